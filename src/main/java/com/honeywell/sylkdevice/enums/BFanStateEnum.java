/*
 * Frozen Niagara enum with four fan-state ordinals from 0 to 3, in the order none, onAuto,
 * offOnAuto, offAutoLowMediumHigh. The default is offOnAuto. Both make methods look the constant
 * up in the range of the none constant, either by ordinal or by tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFanStateEnum
  extends BFrozenEnum
{
  public static final int NONE = 0;
  public static final int ON_AUTO = 1;
  public static final int OFF_ON_AUTO = 2;
  public static final int OFF_AUTO_LOW_MEDIUM_HIGH = 3;
  public static final BFanStateEnum none = new BFanStateEnum(NONE);
  public static final BFanStateEnum onAuto = new BFanStateEnum(ON_AUTO);
  public static final BFanStateEnum offOnAuto = new BFanStateEnum(OFF_ON_AUTO);
  public static final BFanStateEnum offAutoLowMediumHigh = new BFanStateEnum(OFF_AUTO_LOW_MEDIUM_HIGH);
  /**
   * The ordinals and tags are the same as in BFanTypeEnum, but that type defaults to none.
   */
  public static final BFanStateEnum DEFAULT = offOnAuto;

  public static final Type TYPE = Sys.loadType(BFanStateEnum.class);

  public static BFanStateEnum make(int ordinal)
  {
    // The range of any constant lists all four, so none is used as the entry point.
    return (BFanStateEnum)none.getRange().get(ordinal, false);
  }

  public static BFanStateEnum make(String tag)
  {
    return (BFanStateEnum)none.getRange().get(tag);
  }

  /**
   * The private constructor means these four constants are the only instances.
   */
  private BFanStateEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
