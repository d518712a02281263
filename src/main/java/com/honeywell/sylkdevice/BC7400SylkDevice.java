/*
 * Configures a C7400 Sylk device when the component starts. After the parent start-up it hides the
 * inherited timeFormat slot, installs a C7400S compiler, sets the model to c7400, and re-expresses
 * the stored address as a C7400 address enum. Online parameter reads do nothing for this device.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.C7400SCompiler;
import com.honeywell.sylkdevice.enums.BC7400SylkDevAddressEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.logging.Level;

import javax.baja.sys.BIcon;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BC7400SylkDevice extends BSylkDevice {

    /**
     * Hidden, read-only icon slot whose default path is unmasked by decode during class
     * initialisation; this works because decode is a static method.
     */
    public static final Property icon = newProperty(Flags.HIDDEN | Flags.READONLY, BIcon.make(decode("eN]\"Bm\033\026x]qMR\023K~HZ2\001kNTxFgO\\.YmMUx]qMR3K~HZ2\001aBV9]'b\016c\0368\017I9I")), null);

    @Override
    public BIcon getIcon() {return (BIcon)get(icon); }
    @Override
    public void setIcon(BIcon v) { set(icon, v, null); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BC7400SylkDevice.class);

    // Strings of this class are stored XOR-masked with a five-value key.
    private static String decode(String masked) {
        int[] key = {8, 33, 57, 87, 46};
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key repeats every five characters, so index 7 is masked with key[7 % 5] =
            // key[2], and applying the same XOR twice gives back the input.
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }

    @Override
    public void started() throws Exception {
        super.started();
        setTimeFormatHidden();
        configureDevice();
    }

    private void setTimeFormatHidden(){
        int flags = getFlags(timeFormat);
        // OR keeps every existing flag and adds HIDDEN, so calling this again changes nothing.
        flags = flags | Flags.HIDDEN;
        setFlags(timeFormat, flags);
    }

    private void configureDevice() {
        setCompiler(new C7400SCompiler());
        setModel(BSylkDeviceTypeEnum.c7400);
        normalizeAddress();
    }

    private void normalizeAddress() {
        // Any exception here, including a null address, leaves the device on the C7400 default
        // address and is logged as SEVERE, and start-up carries on.
        try {
            int c7400AddrCode = getAddress().getOrdinal();
            setAddress(BC7400SylkDevAddressEnum.make(c7400AddrCode));
        } catch (Exception e) {
            setAddress(BC7400SylkDevAddressEnum.DEFAULT);
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
    }

    @Override
    public void readAndUpdateParameterValuesFromOnlineSylkDevice() {

    }
}
