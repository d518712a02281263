/*
 * Configures a Sylk actuator device at start-up and checks its parameters during validation.
 * Start-up hides timeFormat, installs the actuator compiler, sets the model, and maps the address
 * onto the TR4X wall-module address enum. Validation runs the parent checks, then scans the
 * container's params for two inputs sharing an input type tag or two outputs sharing an output
 * type tag. Each clash is logged to the device logger and to the container, and any clash fails
 * validation with a localized exception.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.SylkActuatorCompiler;
import com.honeywell.sylkdevice.configuration.BSylkActuatorInputParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BIcon;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(
    name = "icon",
    type = "BIcon",
    defaultValue = "BIcon.make(SylkConstants.ICON_DIR + SylkConstants.SYLK_ACTUATOR_DEVICE_ICON_NAME)",
    flags = Flags.HIDDEN | Flags.READONLY
)
public class BSylkActuatorDevice
    extends BSylkDevice
{

    /**
     * Hidden, read-only icon slot; its default path is unmasked by decode while the class
     * initialises.
     */
    public static final Property icon = newProperty(Flags.HIDDEN | Flags.READONLY, BIcon.make(decode("Vdg=*^1,g5Bgh\014#Mb`-iXdng.Tef11^gog5Bgh,#Mb`-iRhl&5\024Xz$-zhw='Odqf6Ul")), null);

    @Override
    public BIcon getIcon() { return (BIcon)get(icon); }
    @Override
    public void setIcon(BIcon v) { set(icon, v, null); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSylkActuatorDevice.class);

    // Strings of this class are stored XOR-masked with a five-value key.
    private static String decode(String masked) {
        int[] key = {59, 11, 3, 72, 70};
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key index cycles with i % 5, so characters 0 and 5 share key[0].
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
        flags = flags | Flags.HIDDEN;
        setFlags(timeFormat, flags);
    }

    private void configureDevice() {
        setCompiler(new SylkActuatorCompiler());
        setModel(BSylkDeviceTypeEnum.sylk_actuator);
        normalizeAddress();
    }

    private void normalizeAddress() {
        // If reading the address or building the TR4X enum throws, the device falls back to the
        // default TR4X address and start-up continues after a SEVERE log.
        try {
            int tr4xAddrCode = getAddress().getOrdinal();
            setAddress(BTR4XWallModuleAddressEnum.make(tr4xAddrCode));
        } catch (Exception e) {
            setAddress(BTR4XWallModuleAddressEnum.DEFAULT);
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
    }

    @Override
    public void readAndUpdateParameterValuesFromOnlineSylkDevice() {

    }

    @Override
    public void doValidate(BISylkContainer container) {
        boolean DEBUG = BSylkDevice.DEBUG;
        // Parent validation runs first; if it throws, the duplicate check never runs.
        super.doValidate(container);

        //param ambiguity check
        List<BSylkParam> sylkParams = getSylkParams(container);
        List<String> duplicates = findDuplicateParams(this, sylkParams);
        if(!duplicates.isEmpty())
        {
            // Every duplicate is logged before the exception, except in DEBUG mode, where the loop
            // stops after the first one.
            for(String dup : duplicates)
            {
                this.logValidationMessage(Level.SEVERE, dup, container);
                if(DEBUG)
                {
                    break;
                }
            }
            // Thrown whenever at least one duplicate exists, using the module name of BISylkDevice
            // and the lexicon text for messageKeys[0].
            throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(), SylkDeviceLexicon.getLexicon().getText(messageKeys[0]));
        }
    }

    /**
     * Logs the message to the device logger and to the container.
     * */
    private void logValidationMessage(Level level, String message, BISylkContainer container) {
        SylkDeviceLogger.getLogger().log(level, message);
        container.logSylkMessage(level, message);
    }

    /**
     * Returns one message per repeat, not one per tag. For example, three inputs with tag A give
     * two messages, because the first add to inputConfig succeeds and the next two return false.
     */
    private List<String> findDuplicateParams(BSylkActuatorDevice dev, List<BSylkParam> params)
    {
        boolean DEBUG = BSylkDevice.DEBUG;

        List<String> duplicates = new ArrayList<>();

        Set<String> inputConfig = new HashSet<>();
        Set<String> outputConfig = new HashSet<>();

        String inTag;
        String outTag;
        String[] messageFormat;

        for(BSylkParam param : params)
        {
            if(param instanceof BSylkActuatorInputParam)
            {
                inTag = ((BSylkActuatorInputParam) param).getInputType().getTag();
                if(!inputConfig.add(inTag))
                {

                    messageFormat = new String[]{
                        param.getName(),
                        param.getHandleOrd().encodeToString(),
                        dev.getName()
                    };

                    // The message names the repeated param, its handle ord and the device, filled
                    // into messageKeys[2].
                    duplicates.add(SylkDeviceLexicon.getLexicon().getText(messageKeys[2], SylkUtil.getUnescapedStringArray(messageFormat)));
                }
                // Outside DEBUG, an input param goes straight to the next param without the output
                // check.
                if(!DEBUG) continue;
            }

            if(param instanceof BSylkActuatorOutputParam)
            {
                outTag = ((BSylkActuatorOutputParam) param).getOutputType().getTag();
                if(!outputConfig.add(outTag))
                {
                    messageFormat = new String[]{
                        param.getName(),
                        param.getHandleOrd().encodeToString(),
                        dev.getName()
                    };

                    // Output clashes use messageKeys[1] with the same three fields.
                    duplicates.add(SylkDeviceLexicon.getLexicon().getText(messageKeys[1], SylkUtil.getUnescapedStringArray(messageFormat)));
                }
            }

            if(DEBUG) continue;
        }

        return duplicates;
    }

    /**
     * Lexicon keys: index 0 for the overall failure, 1 for a duplicate output, 2 for a duplicate
     * input.
     */
    private static final String[] messageKeys = new String[]
    {
        decode("Zhw='Odqf0Zgj,'Obl&h]jj$#_"),
        decode("Zhw='Odqf)N\177s=2\025ov8*Rhb<#"),
        decode("Zhw='Odqf/U{v<h_~s$/Xjw-")
    };
}
