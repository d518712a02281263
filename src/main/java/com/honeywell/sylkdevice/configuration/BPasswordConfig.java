/*
 * Holds a device's password-protection settings (an on/off flag, a display label and a password)
 * and checks them before configuration is sent. The parent device is reached through getParent(),
 * and doValidate sends each failure to both the shared logger and the calling container. It throws
 * a single exception only after every check has run, so the user sees all problems at once. Edits
 * made in a running station mark the device's configuration as not yet downloaded, unless the edit
 * came from polling the wall module.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.logging.Level;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPasswordConfig
        extends BSylkComponent
{
    public static final Property icon = newProperty(5, BIcon.make(decodeString(prepareChars("=5?\011c5`tS|)608j&38\031 356Sg?4>\005x567S|)60\030j&38\031 994\022|\177\012:\017|'5)\030! 4<"))), null);
    public static final Property enablePasswordProtection = newProperty(0, false, BFacets.make(BFacets.make(decodeString(prepareChars("$(.\031[5\"/")), SylkConstants.YES_TEXT), BFacets.make(decodeString(prepareChars("6;7\017j\004?#\010")),
            SylkConstants.NO_TEXT)));
    
    public static final Property passwordLabel = newProperty(0, "", null);
    public static final Property password = newProperty(0, "", null);
    // characters of the password label the wall module's display cannot show: it shows letters, digits, '-' and ' ' (not readable from the code)
    private static final char[] charBuffer = "!\"#$%&'()*+,./:;<=>?@[\\]^_`{|}~".toCharArray();
    /**
     * Built from charBuffer, so charBuffer must stay declared above it: static fields initialise
     * in source order.
     */
    private static String forbiddenChars = new String(charBuffer);
    
    @Override
    public BIcon getIcon() { return (BIcon) get(icon); }
    public void setIcon(BIcon v) { set(icon, v, null); }
    
    public boolean getEnablePasswordProtection() { return getBoolean(enablePasswordProtection); }
    public void setEnablePasswordProtection(boolean v) { setBoolean(enablePasswordProtection, v, null); }
    
    public String getPasswordLabel() { return getString(passwordLabel); }
    public void setPasswordLabel(String v) { setString(passwordLabel, v, null); }
    
    public String getPassword() { return getString(password); }
    public void setPassword(String v) { setString(password, v, null); }
    
    public Type getType() { return TYPE; }
    
    @Override
    public void changed(Property property, Context context)
    {
        // Only user edits in a steady-state station count; values written back while polling the
        // wall module, or during startup, would otherwise clear the downloaded flag without a real
        // change.
        if (Sys.isStation() && Sys.atSteadyState() && !(context instanceof PollFromWallModuleContext))
        {
            super.changed(property, context);
            BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
        }
    }
    
    /**
     * With protection disabled, or with no parent device, nothing is checked and no exception is
     * thrown, even if the label and password are invalid.
     */
    public void doValidate(BISylkContainer container)
    {
        boolean validationFailed = false;
        if (!getEnablePasswordProtection())
        {
            return;
        }
        
        BSylkDevice device = (BSylkDevice) getParent();
        if (device == null)
        {
            return;
        }
        
        String deviceName = device.getName();
        // The stored label is tested before it is unescaped; on failure the empty,
        // forbidden-character and length checks are skipped.
        if (SylkUtil.isNameContainsDollerCharacter(getPasswordLabel()))
        {
            validationFailed = true;
            logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[5], SylkUtil.getUnescapedStringArray(new String[] { device.getName() })), container);
        }
        else
        {
            // Length and character checks run on the unescaped text, so an escape sequence in the
            // stored value is measured as the character it stands for.
            String passwordLabel = SlotPath.unescape(getPasswordLabel());
            if (passwordLabel.isEmpty())
            {
                validationFailed = true;
                logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[7], new String[] { deviceName }), container);
            }
            else if (containsForbiddenChar(passwordLabel))
            {
                validationFailed = true;
                logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[8], SylkUtil.getUnescapedStringArray(new String[] { device.getName() })), container);
            }
            
            // Runs even after the empty or forbidden-character check fails, so one label can log
            // two messages. For example, a nine-character label logs the device name, "9" and "8".
            if (passwordLabel.length() > 8)
            {
                validationFailed = true;
                logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[6], new String[] { deviceName, passwordLabel.length() + "", Integer.toString(8) }), container);
            }
        }
        
        // The password is checked even when the label already failed. The flag is threaded through
        // so earlier failures are kept.
        validationFailed = validatePassword(container, validationFailed, deviceName);
        if (validationFailed)
        {
            throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(), SylkDeviceLexicon.getLexicon().getText(messageKeys[4]));
        }
    }
    
    // Checks the password for its length and allowed characters; returns true if any check failed before or here.
    private boolean validatePassword(BISylkContainer container, boolean validationFailed, String deviceName)
    {
        if (getPassword().length() > 4)
        {
            validationFailed = true;
            logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[0], new String[] { deviceName, getPassword().length() + "", Integer.toString(4) }),
                    container);
        }
        
        if (getPassword().length() < 4)
        {
            validationFailed = true;
            logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[3], new String[] { deviceName, "4" }), container);
        }
        
        // The pattern comes from messageKeys[1], and matches() requires the whole password to fit
        // it, not just a part.
        if (!getPassword().matches(messageKeys[1]))
        {
            validationFailed = true;
            logMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(messageKeys[2], new String[] { password.getName(), deviceName }), container);
        }
        return validationFailed;
    }
    
    /**
     * Returns false for an empty string. Otherwise it scans left to right and stops at the first
     * character found in forbiddenChars.
     */
    private boolean containsForbiddenChar(String str)
    {
        boolean found = false;
        for (char curChar : str.toCharArray())
        {
            if (forbiddenChars.indexOf(curChar) > -1)
            {
                found = true;
                break;
            }
        }
        
        return found;
    }
    
    private void logMessage(Level level, String message, BISylkContainer container)
    {
        // Each message goes to the logger first and then to the container, so both record the same
        // text.
        SylkDeviceLogger.getLogger().log(level, message);
        container.logSylkMessage(level, message);
    }
    
    // Encoded string constants are restored in two steps: prepareChars, then decodeString.
    private static char[] prepareChars(String s)
    {
        char[] chars = s.toCharArray();
        // Strings of two or more characters pass through unchanged. A single character has its
        // value XORed with 0xf before decodeString applies its own keys.
        if (chars.length >= 2)
        {
            return chars;
        }
        while (chars.length == 0)
        {
            // an empty input never leaves this loop
        }
        chars[0] ^= 0xf;
        return chars;
    }
    
    private static String decodeString(char[] chars)
    {
        // Each character is XORed with a key chosen by its position modulo 5, so the keys repeat
        // every five characters. For example, index 7 gives 7 % 5 = 2, which uses key 91. The
        // array is changed in place; it is safe because prepareChars hands over the fresh copy
        // from toCharArray.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * Static initialisation fills this array before TYPE below. Index 1 is used as a regular
     * expression; the other entries are looked up as lexicon message keys.
     */
    private static final String[] messageKeys = new String[] {
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~.4\023C?4<")),
            decodeString(prepareChars("\013jvERz")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~35\012n<3??g1((")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~.4\023\\85)\010")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~,:\020f4;/\025`>\034:\025c5>")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~6:\036j<\0364\020c1(")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~6:\036j<\0164\023C?4<")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~6:\036j<\0376\014{)")),
            decodeString(prepareChars("4?-\025l5t+\035|#-4\016k~6:\036j<\0344\016m9>?\031a\0232:\016|")) };
    
    // TYPE
public static final Type TYPE = Sys.loadType(BPasswordConfig.class);
    
}
