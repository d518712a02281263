/*
 * Frozen Niagara enum with four ordinals from 0 to 3, in the order point_zero_one, point_one,
 * point_five, one. The default is point_zero_one. Both make methods look the constant up in the
 * range of point_zero_one, by ordinal or by tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BIncrementDecrementValueEnum
  extends BFrozenEnum
{
  public static final int POINT_ZERO_ONE = 0;
  public static final int POINT_ONE = 1;
  public static final int POINT_FIVE = 2;
  /**
   * The ordinal is the position in the list, not the value the name suggests: ONE is ordinal 3.
   */
  public static final int ONE = 3;
  public static final BIncrementDecrementValueEnum point_zero_one = new BIncrementDecrementValueEnum(POINT_ZERO_ONE);
  public static final BIncrementDecrementValueEnum point_one = new BIncrementDecrementValueEnum(POINT_ONE);
  public static final BIncrementDecrementValueEnum point_five = new BIncrementDecrementValueEnum(POINT_FIVE);
  public static final BIncrementDecrementValueEnum one = new BIncrementDecrementValueEnum(ONE);
  public static final BIncrementDecrementValueEnum DEFAULT = point_zero_one;

  public static final Type TYPE = Sys.loadType(BIncrementDecrementValueEnum.class);

  public static BIncrementDecrementValueEnum make(int ordinal)
  {
    // For example, make(2) returns point_five and make(3) returns one.
    return (BIncrementDecrementValueEnum)point_zero_one.getRange().get(ordinal, false);
  }

  public static BIncrementDecrementValueEnum make(String tag)
  {
    return (BIncrementDecrementValueEnum)point_zero_one.getRange().get(tag);
  }

  private BIncrementDecrementValueEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
