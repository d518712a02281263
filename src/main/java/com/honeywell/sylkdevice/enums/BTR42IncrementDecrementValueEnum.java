/*
 * Defines a frozen enum of two increment/decrement steps, point_five at ordinal 0 and one at
 * ordinal 1, with point_five as the default; make resolves an ordinal or a tag to one of them.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR42IncrementDecrementValueEnum
  extends BFrozenEnum
{
  /**
   * The ordinal is a position, not the step size: POINT_FIVE is 0 and ONE is 1, so make(0) returns
   * point_five.
   */
  public static final int POINT_FIVE = 0;
  public static final int ONE = 1;
  public static final BTR42IncrementDecrementValueEnum point_five = new BTR42IncrementDecrementValueEnum(POINT_FIVE);
  public static final BTR42IncrementDecrementValueEnum one = new BTR42IncrementDecrementValueEnum(ONE);
  public static final BTR42IncrementDecrementValueEnum DEFAULT = point_five;

  public static final Type TYPE = Sys.loadType(BTR42IncrementDecrementValueEnum.class);

  public static BTR42IncrementDecrementValueEnum make(int ordinal)
  {
    return (BTR42IncrementDecrementValueEnum)point_five.getRange().get(ordinal, false);
  }

  public static BTR42IncrementDecrementValueEnum make(String tag)
  {
    return (BTR42IncrementDecrementValueEnum)point_five.getRange().get(tag);
  }

  private BTR42IncrementDecrementValueEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
