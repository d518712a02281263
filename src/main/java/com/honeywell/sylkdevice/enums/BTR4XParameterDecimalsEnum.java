/*
 * Defines a frozen enum of two decimals choices, zero and one, whose ordinals equal the number
 * each name spells, with zero as the default.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR4XParameterDecimalsEnum
  extends BFrozenEnum
{
  public static final int ZERO = 0;
  public static final int ONE = 1;
  public static final BTR4XParameterDecimalsEnum zero = new BTR4XParameterDecimalsEnum(ZERO);
  public static final BTR4XParameterDecimalsEnum one = new BTR4XParameterDecimalsEnum(ONE);
  public static final BTR4XParameterDecimalsEnum DEFAULT = zero;

  public static final Type TYPE = Sys.loadType(BTR4XParameterDecimalsEnum.class);

  /**
   * Resolves an ordinal through the enum's range, so make(1) returns one. Ordinal 2, which
   * BParameterDecimalsEnum has, has no constant here.
   */
  public static BTR4XParameterDecimalsEnum make(int ordinal)
  {
    return (BTR4XParameterDecimalsEnum)zero.getRange().get(ordinal, false);
  }

  public static BTR4XParameterDecimalsEnum make(String tag)
  {
    return (BTR4XParameterDecimalsEnum)zero.getRange().get(tag);
  }

  private BTR4XParameterDecimalsEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
