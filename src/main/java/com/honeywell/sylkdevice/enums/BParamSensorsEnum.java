/*
 * Defines a frozen enum of three sensor choices, temperature, humidity and co2, at ordinals 0 to
 * 2, with temperature as the default; make maps an ordinal or a tag back to one of these shared
 * instances through the enum's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BParamSensorsEnum
  extends BFrozenEnum
{
  public static final int TEMPERATURE = 0;
  public static final int HUMIDITY = 1;
  public static final int CO2 = 2;
  public static final BParamSensorsEnum temperature = new BParamSensorsEnum(TEMPERATURE);
  public static final BParamSensorsEnum humidity = new BParamSensorsEnum(HUMIDITY);
  public static final BParamSensorsEnum co2 = new BParamSensorsEnum(CO2);
  public static final BParamSensorsEnum DEFAULT = temperature;

  public static final Type TYPE = Sys.loadType(BParamSensorsEnum.class);

  /**
   * Casts the range entry for the ordinal to this class, so make(2) returns co2.
   */
  public static BParamSensorsEnum make(int ordinal)
  {
    return (BParamSensorsEnum)temperature.getRange().get(ordinal, false);
  }

  public static BParamSensorsEnum make(String tag)
  {
    return (BParamSensorsEnum)temperature.getRange().get(tag);
  }

  private BParamSensorsEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
