package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BOverrideTypeEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Implementation class for Standby Override Details Configuration
 */
public class BStandbyOverrideDetailsConfig extends BOverrideDetailsConfig {

  // Strings are stored masked and unmasked when the class is loaded
  private static final String[] lexiconKeys = new String[] {
    unmask("\001gT\012W\007uTVA\017hB6J\032BT\014"),
    unmask("\001gT\012W\007uTVM\001dC\013k\001eb\035Q")
  };

  /**
   * @return Type - Object of standby override details configuration
   */
  @Override
  public Type getType() {
    return TYPE;
  }

  @Override
  public void started() throws Exception {
    super.started();

    hideOverrideOccupiedState();
    hideOverrideUnoccupiedState();
    hideUseNetworkBypassTimeOnly();
  }

  @Override
  public List<String> doValidate() {
    List<String> validationErrors = new ArrayList<>();
    if (null == BSylkDevice.getSylkParam(this)) {
      return validationErrors;
    }
    // Common validations when "Override standby state?" is enabled
    if (getOverrideStandbyState()) {
      validationErrors = super.doValidate();
      // Validations for overrideType as "Timed-hours and minutes"
      if (getOverrideType().equals(BOverrideTypeEnum.timedHours) && isHoursUnset() && isMinutesUnset()) {
        validationErrors.add(SylkDeviceLexicon.getLexicon().getText(
          lexiconKeys[1],
          new String[] {
            minTimeHours.getName(), maxTimeHours.getName(), minTimeMinutes.getName(), maxTimeMinutes.getName()}));
      }
      // Validations for overrideType as "Timed-days"
      if (getOverrideType().equals(BOverrideTypeEnum.timedDays) && getMinTimeDays() == 0
        && getMaxTimeDays() == 0) {
        validationErrors.add(SylkDeviceLexicon.getLexicon().getText(
          lexiconKeys[0],
          new String[] {minTimeDays.getName(), maxTimeDays.getName()}));
      }
    }

    return validationErrors;
  }

  /**
   * @return the boolean flag - when both minTime and maxTime values in hours is zero.
   */
  private boolean isHoursUnset() {
    return (getMinTimeHours() == 0 && getMaxTimeHours() == 0);
  }

  /**
   * @return the boolean flag - when both minTime and maxTime values in minutes is zero.
   */
  private boolean isMinutesUnset() {
    return (getMinTimeMinutes() == 0 && getMaxTimeMinutes() == 0);
  }

  private static String unmask(final String masked) {
    final char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 110;
          break;
        case 1:
          key = 17;
          break;
        case 2:
          key = 49;
          break;
        case 3:
          key = 120;
          break;
        default:
          key = 37;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  public static final Type TYPE = Sys.loadType(BStandbyOverrideDetailsConfig.class);
}
