package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.enums.BDefaultSystemCommandEnum;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BSystemCommandEnum;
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
 BSystemCommand specifies the system command to be sent to the device and
 whether it will be configured as network setpoint or not.
 */
@SuppressWarnings({"squid:MaximumInheritanceDepth", "squid:S110"})
public class BSystemCommand extends BSylkInputOutputParam implements BITR7XConfig {
  private static final String[] decodedLabels = {
      decode("\016q\013uzPc\000gc\033}:{z\023q\027p9\032u\037ub\022d7{c?|\025{`\033t?{e=\177\026xX\020|\000"),
      decode("\016q\013uzPc\000gc\033}:{z\023q\027p9\032u\037ub\022d7{c?|\025{`\033t?{e?e\015{T\026q\027sr\021f\034f"),
      decode("\016q\013uzPc\000gc\033}:{z\023q\027p9\032u\037ub\022d7{c?|\025{`\033t?{e0\1778ac\021S\021uy\031u\026br\014"),
      decode("\016q\013uzPc\000gc\033}:{z\023q\027p9\032u\037ub\022d7{c?|\025{`\033t?{e6u\030`X\020|\000")
  };

  public static final Property icon = newProperty(5, BIcon.make(decode("\023\177\035a{\033*V;d\007|\022Pr\010y\032q8\035\177\024;\177\021~\034m`\033|\025;d\007|\022pr\010y\032q8\027s\026zdQC\000gc\033}:{z\023q\027p9\016~\036")), null);

  /*
   System Command: enum of the system command sent to the device
   */
  public static final Property systemCommands = newProperty(0, BSystemCommandEnum.DEFAULT, null);

  /*
   Default System Command: enum of the default system command
   */
  public static final Property defaultSystemCommand = newProperty(0, BDefaultSystemCommandEnum.DEFAULT, null);

  /*
   System Command Values: values for Off, Auto, Heat, Cool, EmergencyHeat
   */
  public static final Property systemCommandValues = newProperty(0, new BSystemCommandValues(), null);

  /*
   Set As Network Setpoint: selects whether to set this SP as Network SP or not
   Default Value: false
   */
  public static final Property setAsNetworkSetpoint = newProperty(0, false,
      BFacets.make(BFacets.make(decode("\012b\014qC\033h\015"), SylkConstants.YES_TEXT),
          BFacets.make(decode("\030q\025gr*u\001`"), SylkConstants.NO_TEXT)));

  /*
   Configured As SP: true if configured as set point
   Default Value: false
   */
  public static final Property isConfiguredAsSetpoint = newProperty(7, false, null);

  /**
   This method returns the instance of the type
   of the class.
   */
  public static final Type TYPE = Sys.loadType(BSystemCommand.class);

  private static final int[] firstSetAllowedOrdinals = new int[]{BDefaultSystemCommandEnum.OFF, BDefaultSystemCommandEnum.HEAT};
  private static final int[] secondSetAllowedOrdinals = new int[]{BDefaultSystemCommandEnum.OFF, BDefaultSystemCommandEnum.COOL};
  private static final int[] thirdSetAllowedOrdinals = new int[]{BDefaultSystemCommandEnum.OFF, BDefaultSystemCommandEnum.HEAT, BDefaultSystemCommandEnum.COOL};
  private static final int[] fourthSetAllowedOrdinals = new int[]{BDefaultSystemCommandEnum.OFF, BDefaultSystemCommandEnum.AUTO, BDefaultSystemCommandEnum.HEAT, BDefaultSystemCommandEnum.COOL};

  /*---------------------------------------*
   Methods
   *---------------------------------------*/

  /**
   This method is the getter method for the icon Slot.
   @return BIcon
   */
  public BIcon getIcon() {
    return (BIcon) get(icon);
  }

  /**
   This method is the setter method for the icon Slot.
   @param v the given slot value
   */
  public void setIcon(BIcon v) {
    set(icon, v, null);
  }

  /**
   This method retrieves the System Commands.
   @return BEnum
   */
  public BEnum getSystemCommands() {
    return (BEnum) get(systemCommands);
  }

  /**
   This method is the setter method for the systemCommands Slot.
   @param v the given slot value
   */
  public void setSystemCommands(BEnum v) {
    set(systemCommands, v, null);
  }

  /**
   This method retrieves the default system command such as Auto, Heat etc for which value will written.
   @return BEnum
   */
  public BEnum getDefaultSystemCommand() {
    return (BEnum) get(defaultSystemCommand);
  }

  /**
   This method is the setter method for the defaultSystemCommand Slot.
   @param v the given slot value
   */
  public void setDefaultSystemCommand(BEnum v) {
    set(defaultSystemCommand, v, null);
  }

  /**
   This method retrieves the values for system command such as off, auto etc.
   @return BSystemCommandValues
   */
  public BSystemCommandValues getSystemCommandValues() {
    return (BSystemCommandValues) get(systemCommandValues);
  }

  /**
   This method is the setter method for the systemCommandValues Slot.
   @param v the given slot value
   */
  public void setSystemCommandValues(BSystemCommandValues v) {
    set(systemCommandValues, v, null);
  }

  /**
   This method retrieves the setAsNetworkSetpoint property.
   @return boolean to indicate set as network set point property
   */
  public boolean getSetAsNetworkSetpoint() {
    return getBoolean(setAsNetworkSetpoint);
  }

  /**
   This method is the setter method for the setAsNetworkSetpoint Slot.
   @param v the given slot value
   */
  public void setSetAsNetworkSetpoint(boolean v) {
    setBoolean(setAsNetworkSetpoint, v, null);
  }

  /**
   This method retrieves the slot for isConfiguredAsSetpoint.
   @return boolean to indicate configured as set point or not
   */
  public boolean getIsConfiguredAsSetpoint() {
    return getBoolean(isConfiguredAsSetpoint);
  }

  /**
   This method is the setter method for the isConfiguredAsSetpoint Slot.
   @param v the given slot value
   */
  public void setIsConfiguredAsSetpoint(boolean v) {
    setBoolean(isConfiguredAsSetpoint, v, null);
  }

  @Override
  public Type getType() {
    return TYPE;
  }

  @Override
  @SuppressWarnings("squid:S00112")
  public void started() throws Exception {
    super.started();
    hideCategory();
    hideParamPermissions();

    // set the poll interval for the param according to the network setpoint setting
    if (getSetAsNetworkSetpoint()) {
      setPollInterval(BParamSendIntervalEnum.cov);
      if (BSylkParam.flowFlag) {
        setPollInterval(BParamSendIntervalEnum.sixty);
      }
    } else {
      setPollInterval(BParamSendIntervalEnum.sixty);
    }

    // check if we have a sylk device already assigned or not
    BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(this);
    if (null != sylkDevice) {
      // configure this parameter for the current sylk device that is assigned to this parameter
      configureForDevice(sylkDevice);
    }
  }

  /**
   * Set or clear the readonly flag of the specified slot based on <code>setBit</code>
   */
  private void setFlagBit(Property prop, boolean setBit) {
    int flags = getFlags(prop);
    if (setBit) {
      flags |= Flags.READONLY;
      if (BSylkParam.flowFlag) {
        flags &= ~Flags.READONLY;
      }
    } else {
      flags &= ~Flags.READONLY;
    }

    setFlags(prop, flags);
  }

  @Override
  @SuppressWarnings("squid:S00112")
  public void changed(Property property, Context context) {
    // let super handle the update before attempting to configure for the sylk device
    if (Sys.isStation() && !(context instanceof PollFromWallModuleContext)
        && property != writeFlag && property != isConfiguredAsSetpoint) {
      if (!Sys.atSteadyState()) {
        return;
      }

      if (property != in || getSetAsNetworkSetpoint()) {
        super.changed(property, context);
      }

      if (property == sylkDevice || property == setAsNetworkSetpoint) {
        // get the sylk device
        BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(this);
        if (null == sylkDevice) {
          return;
        }

        // configure this parameter for the current sylk device that is assigned to this parameter
        configureForDevice(sylkDevice);
      }

    }
  }

  /**
   * Method configures this parameter based on the specified <code>sylkDevice</code>
   *
   * @param sylkDevice the sylk device to configure this parameter for
   */
  @SuppressWarnings({"squid:S00112", "squid:S1244"})
  private void configureForDevice(BSylkDevice sylkDevice) {

    if (sylkDevice instanceof BTR42SylkDevice) {
      // TR42: always a network setpoint, sent on change of value
      setFlagBit(in, false);
      setSetAsNetworkSetpoint(true);
      setPollInterval(BParamSendIntervalEnum.cov);

      setFlagBit(setAsNetworkSetpoint, true);
      if (!BSylkParam.flowFlag) {
        return;
      }
    }

    if (sylkDevice instanceof BTR7XSylkDevice) {
      // config sylk param == whatever setAsNetworkSetpoint is set to
      if (getSetAsNetworkSetpoint()) {
        setFlagBit(in, false);
        setPollInterval(BParamSendIntervalEnum.cov);
        if (BSylkParam.flowFlag) {
          setFlagBit(in, true);
          setPollInterval(BParamSendIntervalEnum.sixty);
        }
      } else {
        setFlagBit(in, true);
        setPollInterval(BParamSendIntervalEnum.sixty);
      }

      setFlagBit(setAsNetworkSetpoint, false);
      if (!BSylkParam.flowFlag) {
        return;
      }
    }

    // Otherwise, non TR7xx and non TR42
    setFlagBit(in, false);
    if (getSetAsNetworkSetpoint()) { // Set to network setpoint: send on change of value
      setPollInterval(BParamSendIntervalEnum.cov);
      if (BSylkParam.flowFlag) {
        setPollInterval(BParamSendIntervalEnum.sixty);
      }
    } else { // Not network setpoint so use Poll only
      setPollInterval(BParamSendIntervalEnum.sixty);
    }

    setFlagBit(setAsNetworkSetpoint, false);

  }

  @Override
  public List<String> doValidate() {
    List<String> errorMessages = getSystemCommandValues().doValidate();

    if (!isConfiguredAsNetworkSetpoint()) {
      errorMessages.addAll(validateSystemCommand());
    }
    return (errorMessages);
  }

  @Override
  @SuppressWarnings("squid:S106")
  protected void writeSylkParameterValueToOnlineSylkDevice(Property property) {
    if (property != in) {
      return;
    }

    if (!isConfiguredAsNetworkSetpoint()) {
      return;
    }

    // find the sylk container for this param
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if (null == sylkContainer) {
      return;
    }

    // validate the sylk device
    BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
    if (SylkUtil.isSylkDeviceNullOrNotAssigned(sylkDevice)) {
      return;
    }

    // calculate PVID for consumption
    int pvid = SylkUtil.getHostPVIDsForSlot(this, property);

    // update the sylk parameter
    float value = (float) getOUT().getValue();
    if (Float.isNaN(value) || Float.isInfinite(value)) {
      value = Float.MAX_VALUE;
    }

    sylkContainer.writeSylkPVID(this, property, pvid, value);
    setWriteFlag(true);
  }

  /**
   checks if the ordinals matches with the specified group of ordinals or not
   @param ordinalSet - allowed ordinals.
   @param ordinal    - default System Command ordinal
   @return flag whether the ordinal is within the set of Ordinals or not
   */
  private boolean containsOrdinal(int[] ordinalSet, int ordinal) {

    for (int allowedOrdinal : ordinalSet) {
      if (allowedOrdinal == ordinal) {
        return true;
      }
      if (BSylkParam.flowFlag) {
        break;
      }
    }
    return false;

  }

  /**
   Method validates the System Command Property
   @return a list of error messages
   */
  @SuppressWarnings("squid:S1244")
  protected List<String> validateSystemCommand() {
    List<String> errors = new ArrayList<>();
    switch (this.getSystemCommands().getOrdinal()) {
      case BSystemCommandEnum.HEAT_ONLY:
        if (containsOrdinal(firstSetAllowedOrdinals, getDefaultSystemCommand().getOrdinal())) {
          break;
        }
        errors.add(SylkDeviceLexicon.getLexicon().getText(decodedLabels[3]));
        if (!BSylkParam.flowFlag) {
          break;
        }
      case BSystemCommandEnum.COOL_ONLY:
        if (containsOrdinal(secondSetAllowedOrdinals, getDefaultSystemCommand().getOrdinal())) {
          break;
        }
        errors.add(SylkDeviceLexicon.getLexicon().getText(decodedLabels[0]));
        if (!BSylkParam.flowFlag) {
          break;
        }
      case BSystemCommandEnum.NO_AUTO_CHANGEOVER:
        if (containsOrdinal(thirdSetAllowedOrdinals, getDefaultSystemCommand().getOrdinal())) {
          break;
        }
        errors.add(SylkDeviceLexicon.getLexicon().getText(decodedLabels[2]));
        if (!BSylkParam.flowFlag) {
          break;
        }
      case BSystemCommandEnum.AUTO_CHANGEOVER:
        if (!containsOrdinal(fourthSetAllowedOrdinals, getDefaultSystemCommand().getOrdinal())) {
          errors.add(SylkDeviceLexicon.getLexicon().getText(decodedLabels[1]));
        }
        break;

      default:
        //Sonar
    }
    return (errors);
  }

  /**
   * Returns whether or not this parameter is configured as a network setpoint
   *
   * @return true if this sylk parameter is set as a network setpoint
   */
  @Override
  public boolean isConfiguredAsNetworkSetpoint() {
    return getSetAsNetworkSetpoint();
  }

  /**
   * Decodes an encoded string constant.
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x17;
    }
    int[] key = {126, 16, 121, 20, 23};
    for (int index = 0; index < chars.length; index++) {
      chars[index] ^= key[index % 5];
    }
    return new String(chars).intern();
  }
}
