/*
 * Frozen Niagara enum with four fan-type ordinals from 0 to 3, in the order none, onAuto,
 * offOnAuto, offAutoLowMediumHigh. The default is none. Both make methods look the constant up in
 * the range of the none constant, by ordinal or by tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFanTypeEnum
  extends BFrozenEnum
{
  public static final int NONE = 0;
  public static final int ON_AUTO = 1;
  public static final int OFF_ON_AUTO = 2;
  public static final int OFF_AUTO_LOW_MEDIUM_HIGH = 3;
  public static final BFanTypeEnum none = new BFanTypeEnum(NONE);
  public static final BFanTypeEnum onAuto = new BFanTypeEnum(ON_AUTO);
  public static final BFanTypeEnum offOnAuto = new BFanTypeEnum(OFF_ON_AUTO);
  public static final BFanTypeEnum offAutoLowMediumHigh = new BFanTypeEnum(OFF_AUTO_LOW_MEDIUM_HIGH);
  /**
   * BFanStateEnum has the same constants, but its default is offOnAuto.
   */
  public static final BFanTypeEnum DEFAULT = none;

  public static final Type TYPE = Sys.loadType(BFanTypeEnum.class);

  public static BFanTypeEnum make(int ordinal)
  {
    // For example, make(3) returns offAutoLowMediumHigh and make(0) returns none.
    return (BFanTypeEnum)none.getRange().get(ordinal, false);
  }

  public static BFanTypeEnum make(String tag)
  {
    return (BFanTypeEnum)none.getRange().get(tag);
  }

  private BFanTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
