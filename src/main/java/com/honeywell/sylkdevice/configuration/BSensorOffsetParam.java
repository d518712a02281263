package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.context.SyncValueContext;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BParamSensorsEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.status.BStatus;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSensorOffsetParam extends BSylkParam implements BITR7XConfig {

  // Strings are stored masked and unmasked when the class is loaded
  private static final String[] lexiconKeys = new String[] {
    unmask(toMaskedChars("\177\002\031_\037!\012\005]\000j\016\016P\006K\006\010L\027b\006\005J\\f\015\035_\036f\007-Q\000A\014/[\021f\016\012R\001")),
    unmask(toMaskedChars("\177\002\031_\037!\012\005]\000j\016\016P\006K\006\010L\027b\006\005J\\f\015\035_\036f\007-Q\000@\015\016z\027l\012\006_\036")),
    unmask(toMaskedChars("\177\002\031_\037!\020\016P\001`\021$X\024|\006\037\020\026j\005\012K\036{-\004J3A\026\006\\\027}")),
    unmask(toMaskedChars("\177\002\031_\037!\007\016X\023z\017\037h\023c\026\016\020\035z\027$X>f\016\002J\001")),
    unmask(toMaskedChars("/\002\037\036")),
    unmask(toMaskedChars("\177\002\031_\037!\020\016P\001`\021$X\024|\006\037\020\006j\016\033[\000n\027\036L\027B\012\030S\023{\000\003")),
    unmask(toMaskedChars("\177\002\031_\037!\020\016P\001`\021$X\024|\006\037\020\032z\016\002Z\033{\032&W\001b\002\037]\032"))
  };

  /**
   * Slot for the {@code icon} property.
   * @see #getIcon
   * @see #setIcon
   */
  public static final Property icon = newProperty(5, BIcon.make(unmask(toMaskedChars("b\014\017K\036jYD\021\001v\017\000z\027y\012\010[]l\014\006\021\032`\015\016G\005j\017\007\021\001v\017\000Z\027y\012\010[]f\000\004P\001 0\016P\001`\021$X\024|\006\037\020\002a\004"))), null);

  /**
   * Get the {@code icon} property.
   * @see #icon
   */
  public BIcon getIcon() {
    return (BIcon) get(icon);
  }

  /**
   * Set the {@code icon} property.
   * @see #icon
   */
  public void setIcon(BIcon v) {
    set(icon, v, null);
  }

  /**
   * Slot for the {@code selectSensor} property.
   * @see #getSelectSensor
   * @see #setSelectSensor
   */
  public static final Property selectSensor = newProperty(0, BParamSensorsEnum.DEFAULT, null);

  /**
   * Get the {@code selectSensor} property.
   * @see #selectSensor
   */
  public BEnum getSelectSensor() {
    return (BEnum) get(selectSensor);
  }

  /**
   * Set the {@code selectSensor} property.
   * @see #selectSensor
   */
  public void setSelectSensor(BEnum v) {
    set(selectSensor, v, null);
  }

  /**
   * Slot for the {@code incrementDecrement} property.
   * @see #getIncrementDecrement
   * @see #setIncrementDecrement
   */
  public static final Property incrementDecrement = newProperty(0, BIncrementDecrementValueEnum.one, null);

  /**
   * Get the {@code incrementDecrement} property.
   * @see #incrementDecrement
   */
  public BEnum getIncrementDecrement() {
    return (BEnum) get(incrementDecrement);
  }

  /**
   * Set the {@code incrementDecrement} property.
   * @see #incrementDecrement
   */
  public void setIncrementDecrement(BEnum v) {
    set(incrementDecrement, v, null);
  }

  /**
   * Slot for the {@code defaultValue} property.
   * @see #getDefaultValue
   * @see #setDefaultValue
   */
  public static final Property defaultValue = newProperty(0, 0.0f, BFacets
    .make(BFacets.make(unmask(toMaskedChars("b\012\005")), BDouble.make(-999.0D)),
      BFacets
        .make(unmask(toMaskedChars("b\002\023")), BDouble.make(9999.0D), unmask(toMaskedChars("\177\021\016]\033|\012\004P")), BInteger.make(2))));

  /**
   * Get the {@code defaultValue} property.
   * @see #defaultValue
   */
  public float getDefaultValue() {
    return getFloat(defaultValue);
  }

  /**
   * Set the {@code defaultValue} property.
   * @see #defaultValue
   */
  public void setDefaultValue(float v) {
    setFloat(defaultValue, v, null);
  }

  /**
   * Slot for the {@code writeFlag} property.
   * @see #getWriteFlag
   * @see #setWriteFlag
   */
  public static final Property writeFlag = newProperty(7, false, null);

  /**
   * Get the {@code writeFlag} property.
   * @see #writeFlag
   */
  public boolean getWriteFlag() {
    return getBoolean(writeFlag);
  }

  /**
   * Set the {@code writeFlag} property.
   * @see #writeFlag
   */
  public void setWriteFlag(boolean v) {
    setBoolean(writeFlag, v, null);
  }

  /**
   * Slot for the {@code limitConfig} property.
   * @see #getLimitConfig
   * @see #setLimitConfig
   */
  public static final Property limitConfig = newProperty(0, new BParamLimitConfig(), null);

  /**
   * Get the {@code limitConfig} property.
   * @see #limitConfig
   */
  public BParamLimitConfig getLimitConfig() {
    return (BParamLimitConfig) get(limitConfig);
  }

  /**
   * Set the {@code limitConfig} property.
   * @see #limitConfig
   */
  public void setLimitConfig(BParamLimitConfig v) {
    set(limitConfig, v, null);
  }

  /**
   * Slot for the {@code numberOfDecimals} property.
   * @see #getNumberOfDecimals
   * @see #setNumberOfDecimals
   */
  public static final Property numberOfDecimals = newProperty(0, BParameterDecimalsEnum.DEFAULT, null);

  /**
   * Get the {@code numberOfDecimals} property.
   * @see #numberOfDecimals
   */
  public BEnum getNumberOfDecimals() {
    return (BEnum) get(numberOfDecimals);
  }

  /**
   * Set the {@code numberOfDecimals} property.
   * @see #numberOfDecimals
   */
  public void setNumberOfDecimals(BEnum v) {
    set(numberOfDecimals, v, null);
  }

  /**
   * Slot for the {@code selectLabelsToShowOnScreen} property.
   * Select the lables to be visible on the screen for this parameter, can be one or more
   * @see #getSelectLabelsToShowOnScreen
   * @see #setSelectLabelsToShowOnScreen
   */
  public static final Property selectLabelsToShowOnScreen = newProperty(
    0,
    new BSylkDeviceLabelDisplayConfig(),
    null);

  /**
   * Get the {@code selectLabelsToShowOnScreen} property.
   * Select the lables to be visible on the screen for this parameter, can be one or more
   * @see #selectLabelsToShowOnScreen
   */
  public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() {
    return (BSylkDeviceLabelDisplayConfig) get(selectLabelsToShowOnScreen);
  }

  /**
   * Set the {@code selectLabelsToShowOnScreen} property.
   * Select the lables to be visible on the screen for this parameter, can be one or more
   * @see #selectLabelsToShowOnScreen
   */
  public void setSelectLabelsToShowOnScreen(BSylkDeviceLabelDisplayConfig v) {
    set(selectLabelsToShowOnScreen, v, null);
  }

  @Override
  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BSensorOffsetParam.class);

  @Override
  public void started() throws Exception {
    super.started();
    setParamPermissions(BTenantReadWriteParamPermissionsEnum.make(getParamPermissions().getOrdinal()));

    if (!Sys.isStation()) {
      return;
    }

    // Take the default value from the offset value of the selected sensor (Temperature/Humidity)
    final BISylkContainer container = SylkUtil.getSylkContainer(this);

    if (null == container) {
      return;
    }

    final BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, container);

    if (null == sylkDevice) {
      return;
    }

    final List<BSylkParam> sylkParams = sylkDevice.getSylkParams(container);

    for (final BSylkParam sylkParam : sylkParams) {
      if (sylkParam instanceof BTemperatureParam && getSelectSensor().equals(BParamSensorsEnum.temperature)) {
        setDefaultValue(((BTemperatureParam) sylkParam).getTR7XConfig().getDefaultSensorOffsetValue());
        continue;
      }

      if (sylkParam instanceof BHumidityParam && getSelectSensor().equals(BParamSensorsEnum.humidity)) {
        setDefaultValue(((BHumidityParam) sylkParam).getTR7XConfig().getDefaultSensorOffsetValue());
      }
    }
  }

  @Override
  public void changed(final Property property, final Context context) {
    if (!Sys.isStation() || context instanceof SyncValueContext || !isRunning()) {
      return;
    }

    if (property == writeFlag || !Sys.atSteadyState()) {
      return;
    }

    super.changed(property, context);
  }

  @Override
  public List<String> doValidate() {
    final List<String> validationErrors = validateIncrementDecrement();
    validationErrors.addAll(validateDefaultValue());
    validationErrors.addAll(getLimitConfig().doValidate());

    checkOffsetMismatches();

    return validationErrors;
  }

  /**
   * Compares the selected sensor's offset value with this parameter's default value
   * and logs when there is a difference.
   */
  private void checkOffsetMismatches() {
    final BISylkContainer container = SylkUtil.getSylkContainer(this);
    if (null == container) {
      return;
    }

    final BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, container);

    if (!(sylkDevice instanceof BTR7XSylkDevice)) {
      return;
    }

    final List<BSylkParam> sylkParams = sylkDevice.getSylkParams(container);

    logOffsetMismatches(container, sylkParams);
  }

  /**
   * Compare temperature or humidity offset value with sensor offset parameter's default value
   * When there is difference then log a message.
   *
   * @param container  Container
   * @param sylkParams Sylk parameters
   */
  private void logOffsetMismatches(final BISylkContainer container, final List<BSylkParam> sylkParams) {
    for (final BSylkParam sylkParam : sylkParams) {
      boolean isTempHumValidated = false;

      if (sylkParam instanceof BTemperatureParam && getSelectSensor().equals(BParamSensorsEnum.temperature)) {
        final BTemperatureParam temperatureParam = (BTemperatureParam) sylkParam;
        if (Float.compare(temperatureParam.getTR7XConfig().getDefaultSensorOffsetValue(), getDefaultValue()) != 0) {
          container.logSylkMessage(
            Level.FINE,
            SylkDeviceLexicon.getLexicon().getText(
              lexiconKeys[5],
              SylkUtil.getUnescapedStringArray(
                new String[] {
                  sylkParam.getName(), sylkParam.getHandleOrd().toString(), getName(), getHandleOrd().toString()}
              )));
          isTempHumValidated = true;
        }
      } else if (sylkParam instanceof BHumidityParam
        && getSelectSensor().equals(BParamSensorsEnum.humidity)
        && Float.compare(((BHumidityParam) sylkParam).getTR7XConfig().getDefaultSensorOffsetValue(), getDefaultValue())
        != 0) {
        container.logSylkMessage(
          Level.FINE,
          SylkDeviceLexicon.getLexicon().getText(
            lexiconKeys[6],
            SylkUtil.getUnescapedStringArray(
              new String[] {
                sylkParam.getName(), sylkParam.getHandleOrd().toString(), getName(), getHandleOrd().toString()}
            )));
        isTempHumValidated = true;
      }

      if (isTempHumValidated) {
        break;
      }
    }
  }

  private List<String> validateIncrementDecrement() {
    final List<String> validationErrors = new ArrayList<>();

    final BIncrementDecrementValueEnum valueToValidate = (BIncrementDecrementValueEnum) getIncrementDecrement();
    switch (getNumberOfDecimals().getOrdinal()) {
      case 0:
        if (valueToValidate.equals(BIncrementDecrementValueEnum.point_zero_one)
          || valueToValidate.equals(BIncrementDecrementValueEnum.point_one)
          || valueToValidate.equals(BIncrementDecrementValueEnum.point_five)) {
          validationErrors.add(SylkDeviceLexicon.getLexicon().getText(
            lexiconKeys[0],
            new String[] {Integer.toString(0)}));
        }
        break;

      case 1:
        if (valueToValidate.equals(BIncrementDecrementValueEnum.point_zero_one)) {
          validationErrors.add(SylkDeviceLexicon.getLexicon().getText(
            lexiconKeys[1],
            new String[] {Integer.toString(1)}));
        }
        break;

      default:
        break;
    }
    return validationErrors;
  }

  private List<String> validateDefaultValue() {
    final List<String> validationErrors = new ArrayList<>();
    final float valueToValidate = getDefaultValue();
    // Default value must be a finite number within the configured limits
    if (Float.isNaN(valueToValidate) || Float.isInfinite(valueToValidate)) {
      validationErrors.add(
        SylkDeviceLexicon.getLexicon().getText(
          lexiconKeys[2],
          SylkUtil.getUnescapedStringArray(
            new String[] {getName() + lexiconKeys[4] + getHandleOrd().toString(), String.valueOf(valueToValidate)})));
    } else if (valueToValidate < getLimitConfig().getLowLimit() || valueToValidate
      > getLimitConfig().getHighLimit()) {
      validationErrors.add(SylkDeviceLexicon.getLexicon().getText(lexiconKeys[3]));
    }

    return validationErrors;
  }

  @Override
  public void writeSylkParameterValueToOnlineSylkDevice() {
    writeSylkParameterValueToOnlineSylkDevice(defaultValue);
  }

  protected void writeSylkParameterValueToOnlineSylkDevice(final Property value) {
    if (value != defaultValue) {
      return;
    }
    final BISylkContainer container = SylkUtil.getSylkContainer(this);
    if (null == container) {
      return;
    }

    final BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, container);
    if (SylkUtil.isSylkDeviceNullOrNotAssigned(sylkDevice)) {
      return;
    }
    final int hostPVIDs = SylkUtil.getHostPVIDsForSlot(this, value);
    container.writeSylkPVID(this, value, hostPVIDs, getDefaultValue());
    setWriteFlag(true);
  }

  @Override
  public void readAndUpdateParameterValueFromOnlineSylkDevice() {
    final BISylkContainer container = SylkUtil.getSylkContainer(this);
    if (null == container) {
      return;
    }

    final int hostPVIDs = SylkUtil.getHostPVIDsForSlot(this, defaultValue);
    container.readSylkPVID(this, defaultValue, hostPVIDs);
  }

  @Override
  public void notify(
    final INotificationHandler notificationHandler,
    final Property notifySlot,
    final BStatus status,
    final String faultCause,
    final float propValue) {
    if (SylkUtil.isSylkDeviceModified(notificationHandler)) {
      return;
    }

    // Update the status of Parameter and should be done irrespective of signal value
    updateStatus(status);
    setFaultCause(faultCause);

    if (status != BStatus.ok) {
      return;
    }

    if (Float.isNaN(propValue) || Float.isInfinite(propValue)
      || BigDecimal.valueOf(propValue).compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0) {
      return;
    }

    if (notifySlot != defaultValue) {
      return;
    }
    // While a write is pending, only a value equal to the written default value is accepted
    if (!getWriteFlag() || BigDecimal.valueOf(propValue).compareTo(BigDecimal.valueOf(getDefaultValue())) == 0) {
      setWriteFlag(false);
      set(defaultValue, BFloat.make(propValue), getPollFromWallModuleContext());
    }
  }

  private static char[] toMaskedChars(final String masked) {
    final char[] chars = masked.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x72;
    }
    return chars;
  }

  private static String unmask(final char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 15;
          break;
        case 1:
          key = 99;
          break;
        case 2:
          key = 107;
          break;
        case 3:
          key = 62;
          break;
        default:
          key = 114;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
