/*
 * A TR120 wall module set up to emulate a TR75. It extends the TR75X device and carries a
 * read-only applicationType string. At start-up it replaces the icon, re-maps the stored address
 * onto the TR120 address enum, and installs the emulation compiler.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.TR120TR75EmulationCompiler;
import com.honeywell.sylkdevice.enums.BTR120WallModuleAddressEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BIcon;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(
    name = "applicationType",
    type = "String",
    defaultValue = "TR75Emulation",
    flags = Flags.READONLY
)
public class BTR120SylkDeviceForTR75Emulation
    extends BTR75XSylkDevice
{

    /**
     * The icon path is unmasked once at class load and applied in started().
     */
    private static final String iconPath = decode("\001\025A\031\024\011@\012C\013\025\026N(\035\032\023F\011W\017\025HC\020\003\024@\025\017\011\026IC\013\025\026N\010\035\032\023F\011W\005\031J\002\013C.w]J\\TU\002\037");

    //region Property "applicationType"
    public static final Property applicationType = newProperty(Flags.READONLY, decode("8(\022Y=\001\017I\015\014\005\025K"), null);
    public String getApplicationType() {
        return getString(applicationType);
    }
    public void setApplicationType(String v) {
        setString(applicationType, v, null);
    }
    //endregion


    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTR120SylkDeviceForTR75Emulation.class);

    // Strings of this class are stored XOR-masked with a five-value key.
    private static String decode(String masked) {
        int[] key = {108, 122, 37, 108, 120};
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key cycles, so character i uses key[i % 5]; for example, i = 6 uses key[1].
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }

    @Override
    public void started() throws Exception {
        // These steps run after super.started(), so any icon, address or compiler the parent set
        // there is replaced by the TR120 values here.
        super.started();
        setIcon(BIcon.make(iconPath));
        normalizeAddress();
        configureCompiler();
    }

    private void configureCompiler() {
        setCompiler(new TR120TR75EmulationCompiler());
    }

    private void normalizeAddress() {
        try {
            int tr120AddrCode = getAddress().getOrdinal();
            // Failures, including a null address, fall back to the TR120 default address with a
            // SEVERE log.
            setAddress(BTR120WallModuleAddressEnum.make(tr120AddrCode));
        } catch (Exception e) {
            setAddress(BTR120WallModuleAddressEnum.DEFAULT);
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
    }
}
