package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.enums.BFanStateEnum;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Fan command value process class to write the fan command values to Sylk device.
 */
public class BFanCommand extends BSylkInputOutputParam implements BITR7XConfig, BITR42Config
{
//region Property "icon"

  /**
   * Slot for the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#getIcon
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setIcon
   */
  public static final Property icon = newProperty(Flags.HIDDEN | Flags.READONLY, BIcon.make( decode("\017R!I*\007\007j\0235\033Q.x#\024T&Yi\001R(\023.\015S E1\007Q)\0235\033Q.X#\024T&Yi\013^*R5M{$R\005\015P(](\006\0235R!") ), null);

  /**
   * Get the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#icon
   */
  public BIcon getIcon() { return (BIcon)get(icon); }

  /**
   * Set the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#icon
   */
  public void setIcon(BIcon v) { set(icon,v,null); }

//endregion Property "icon"

//region Property "fanStates"

  /**
   * Slot for the {@code fanStates} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#getFanStates
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setFanStates
   */
  public static final Property fanStates = newProperty(0, BFanStateEnum.DEFAULT, null);

  /**
   * Get the {@code fanStates} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#fanStates
   */
  public BEnum getFanStates() { return (BEnum)get(fanStates); }

  /**
   * Set the {@code fanStates} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#fanStates
   */
  public void setFanStates(BEnum v) { set(fanStates,v,null); }

//endregion Property "fanStates"

//region Property "fanStatusValues"

  /**
   * Slot for the {@code fanStatusValues} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#getFanStatusValues
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setFanStatusValues
   */
  public static final Property fanStatusValues = newProperty(0, new BFanCommandValues(), null);

  /**
   * Get the {@code fanStatusValues} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#fanStatusValues
   */
  public BFanCommandValues getFanStatusValues() { return (BFanCommandValues)get(fanStatusValues); }

  /**
   * Set the {@code fanStatusValues} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#fanStatusValues
   */
  public void setFanStatusValues(BFanCommandValues v) { set(fanStatusValues,v,null); }

//endregion Property "fanStatusValues"

//region Property "tR7XConfig"

  /**
   * Slot for the {@code tR7XConfig} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#getTR7XConfig
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setTR7XConfig
   */
  public static final Property tR7XConfig = newProperty(0, new BTR7XFanCommandAdditionalConfig(), null);

  /**
   * Get the {@code tR7XConfig} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#tR7XConfig
   */
  public BTR7XFanCommandAdditionalConfig getTR7XConfig() { return (BTR7XFanCommandAdditionalConfig)get(tR7XConfig); }

  /**
   * Set the {@code tR7XConfig} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#tR7XConfig
   */
  public void setTR7XConfig(BTR7XFanCommandAdditionalConfig v) { set(tR7XConfig,v,null); }

//endregion Property "tR7XConfig"

//region Property "setAsNetworkSetpoint"

  /**
   * Slot for the {@code setAsNetworkSetpoint} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#getSetAsNetworkSetpoint
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setSetAsNetworkSetpoint
   */
  public static final Property setAsNetworkSetpoint = newProperty(0, false, BFacets.make(BFacets.make(decode("\026O0Y\022\007E1"), SylkConstants.YES_TEXT), BFacets.make(decode("\004\\)O#6X=H"), SylkConstants.NO_TEXT)));

  /**
   * Get the {@code setAsNetworkSetpoint} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setAsNetworkSetpoint
   */
  public boolean getSetAsNetworkSetpoint() { return getBoolean(setAsNetworkSetpoint); }

  /**
   * Set the {@code setAsNetworkSetpoint} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setAsNetworkSetpoint
   */
  public void setSetAsNetworkSetpoint(boolean v) { setBoolean(setAsNetworkSetpoint,v,null); }

//endregion Property "setAsNetworkSetpoint"

//region Property "isConfiguredAsSetpoint"

  /**
   * Slot for the {@code isConfiguredAsSetpoint} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#getIsConfiguredAsSetpoint
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#setIsConfiguredAsSetpoint
   */
  public static final Property isConfiguredAsSetpoint = newProperty(Flags.HIDDEN | Flags.TRANSIENT | Flags.READONLY, false, null);

  /**
   * Get the {@code isConfiguredAsSetpoint} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#isConfiguredAsSetpoint
   */
  public boolean getIsConfiguredAsSetpoint() { return getBoolean(isConfiguredAsSetpoint); }

  /**
   * Set the {@code isConfiguredAsSetpoint} property.
   * @see com.honeywell.sylkdevice.configuration.BFanCommand#isConfiguredAsSetpoint
   */
  public void setIsConfiguredAsSetpoint(boolean v) { setBoolean(isConfiguredAsSetpoint,v,null); }

//endregion Property "isConfiguredAsSetpoint"

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFanCommand.class);

//endregion Type

//region Private static clause

    private static final int[] lowStateOrdinals = {2, 3};
    private static final int[] midStateOrdinals = {1, 2, 3};
    private static final int[] highStateOrdinals = {1, 3, 4, 5, 6};

    /**
     * Texts used for the validation messages.
     */
    private static final String[] texts = {decode("B\\1\034"), decode("\022\\7]+L[$R\005\015P(](\006\023!Y \003H)H\010\015I\012R\011\020|0H)"), decode("\022\\7]+L[$R\005\015P(](\006\023!Y \003H)H\010\015I\012Z #H1S\012\015J\010Y\"\013H(t/\005U"), decode("\022\\7]+L[$R\005\015P(](\006\023!Y \003H)H\010\015I\012Z -S\012N\007\027I*"), decode("\013")};

//endregion Private static clause

//region Override methods
    /**
     * Called when the object is started. Sets the poll frequency
     * based on whether or not the fan speed will be
     * used as a network setpoint. Also applies the device settings.
     */
    @Override
    public  void started()
            throws Exception
    {
        super.started();

        hideCategory();
        hideParamPermissions();

        //we set the poll time, based on whether it is a network setpoint
        if (getSetAsNetworkSetpoint())
        {
            setPollInterval(BParamSendIntervalEnum.cov);
        } else
        {
            setPollInterval(BParamSendIntervalEnum.sixty);
        }

        //apply the device settings to the poll frequency
        BSylkDevice device = BSylkDevice.getSylkDeviceFromSylkParam(this);
        if (null == device)
        {
            return;
        }

        applyDeviceSettings(device);
    }

    /**
     * Handles property changes and reapplies the device settings when the
     * device or the network setpoint setting changes.
     */
    @Override
    public void changed(Property p, Context c)
    {
        //only handled on the station and not while polling from the wall module
        if (Sys.isStation() && !(c instanceof PollFromWallModuleContext))
        {
            //changes to the write flag and the setpoint indicator are ignored
            if ((p == writeFlag) || (p == isConfiguredAsSetpoint))
            {
                return;
            }

            //we don't want anything to happen here until the station is fully started up
            if (!Sys.atSteadyState())
            {
                return;
            }

            //changes to the input are only handled when configured as a network setpoint
            if (p == in)
            {
                if (!getSetAsNetworkSetpoint())
                {
                    return;
                }
            }

            //call down to super, to finish this event
            super.changed(p, c);

            //apply device settings when the device or the setpoint setting changes
            if (!((p == sylkDevice) || (p == setAsNetworkSetpoint)))
            {
                return;
            }

            BSylkDevice device = BSylkDevice.getSylkDeviceFromSylkParam(this);
            if (null == device)
            {
                return;
            }

            applyDeviceSettings(device);
        }
    }

    /**
     * Apply device settings, based on whether it is a TR42 or TR7X.
     * @param device Device to base poll intervals off of.
     */
    private void applyDeviceSettings(BSylkDevice device)
    {

        if (device instanceof BTR42SylkDevice)
        {
            //the TR42 always takes fan commands as a network setpoint, sent on change of value
            setFlagBit(in, false);
            setSetAsNetworkSetpoint(true);

            setPollInterval(BParamSendIntervalEnum.cov);
            setFlagBit(setAsNetworkSetpoint, true);

            return;
        }

        if (device instanceof BTR7XSylkDevice)
        {
            if (getSetAsNetworkSetpoint())
            {
                //as a network setpoint the input is writable and sent on change of value
                setFlagBit(in, false);
                setPollInterval(BParamSendIntervalEnum.cov);
            } else
            {
                //otherwise the input is read only and sent on the sixty interval
                setFlagBit(in, true);
                setPollInterval(BParamSendIntervalEnum.sixty);
            }

            setFlagBit(setAsNetworkSetpoint, false);
            return;
        }

        //any other device
        setFlagBit(in, false);
        if (getSetAsNetworkSetpoint())
        {
            setPollInterval(BParamSendIntervalEnum.cov);
        } else
        {
            setPollInterval(BParamSendIntervalEnum.sixty);
        }
        setFlagBit(setAsNetworkSetpoint, false);
    }

    /**
     * Provide validation on the required slots.
     */
    @Override
    public List<String> doValidate()
    {
        List<String> errors = getFanStatusValues().doValidate();

        if (!isConfiguredAsNetworkSetpoint())
        {
            errors.addAll(collectFanStateErrors());
            return errors;
        }

        return errors;
    }

    /**
     * Write fan command value to Sylk Device.
     *
     * @param property Property to write.
     */
    @Override
    protected void writeSylkParameterValueToOnlineSylkDevice(Property property)
    {
        if (property != BSylkInputOutputParam.in)
        {
            return;
        }


        if (!isConfiguredAsNetworkSetpoint())
        {
            return;
        }

        //Fetch Sylk container assigned to this parameter
        BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
        if (null == sylkContainer)
        {
            return;
        }

        //if the Sylk Device slot is null or not assigned, we return
        BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
        if (SylkUtil.isSylkDeviceNullOrNotAssigned(device))
        {
            return;
        }

        //determine which pvid we will use
        int pvid = SylkUtil.getHostPVIDsForSlot(this, property);

        //NaN or infinite values are written as Float.MAX_VALUE
        float valueToWrite = (float) getOUT().getValue();
        if (Float.isNaN(valueToWrite) || Float.isInfinite(valueToWrite))
        {
            valueToWrite = Float.MAX_VALUE;
        }

        //attempt to write the value
        sylkContainer.writeSylkPVID(this, property, pvid, valueToWrite);

        //mark the value as written
        setWriteFlag(true);
    }

    /**
     * Whether the fan speed is configured to be a network set point.
     *
     * @return True to indicate that network setpoint has been set, false otherwise.
     */
    @Override
    public boolean isConfiguredAsNetworkSetpoint()
    {
        return getSetAsNetworkSetpoint();
    }
//endregion Override methods

//region Private methods
    /**
     * Sets or clears the read only flag of the given property.
     *
     * @param property Property to change.
     * @param readonly True to set the flag, false to clear it.
     */
    private void setFlagBit(Property property, boolean readonly)
    {
        int flags = getFlags(property);
        if (readonly)
        {
            flags |= Flags.READONLY;
        } else
        {
            flags &= ~Flags.READONLY;
        }
        setFlags(property, flags);
    }

    /**
     * Calculate the fan state errors when validating a fan command parameter.
     * This is added to the list to fire errors.
     *
     * @return List<String> list of errors.
     */
    private List<String> collectFanStateErrors()
    {
        List<String> errors = new ArrayList<>();

        //message context for the error texts
        String message = getName() + texts[4] + getTR7XConfig().getName() + texts[0] + getHandleOrd().toString();

        switch (getFanStates().getOrdinal())
        {
            case 1:
                if (!containsOrdinal(lowStateOrdinals, getTR7XConfig().getDefaultFanState().getOrdinal()))
                {
                    errors.add(SylkDeviceLexicon.getLexicon().getText(texts[1], new String[]{message}));
                }
                break;
            case 2:
                if (containsOrdinal(midStateOrdinals, getTR7XConfig().getDefaultFanState().getOrdinal()))
                {
                    break;
                }
                errors.add(SylkDeviceLexicon.getLexicon().getText(texts[3], new String[]{message}));
                break;
            case 3:
                if (!containsOrdinal(highStateOrdinals, getTR7XConfig().getDefaultFanState().getOrdinal()))
                {
                    errors.add(SylkDeviceLexicon.getLexicon().getText(texts[2], new String[]{message}));
                }

                break;
            default:
                break;
        }

        return errors;
    }

    /**
     * Checks to see if the state is contained in the specified array
     *
     * @param values   Array
     * @param ordinal  State Ordinal
     * @return Indicator to state present or not.
     */
    private boolean containsOrdinal(int[] values, int ordinal)
    {
        for (int stateOrdinal : values)
        {
            if (stateOrdinal == ordinal)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Decodes an encoded string constant.
     */
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
        {
            chars[0] ^= 0x46;
        }
        for (int index = 0; index < chars.length; index++)
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 98;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 60;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

//endregion Private methods
}
