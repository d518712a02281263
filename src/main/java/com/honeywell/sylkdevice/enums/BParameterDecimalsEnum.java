/*
 * Defines a frozen enum of three decimals choices, zero, one and two, whose ordinals equal the
 * number each name spells, with zero as the default; make resolves an ordinal or a tag to one of
 * these shared instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BParameterDecimalsEnum
  extends BFrozenEnum
{
  public static final int ZERO = 0;
  public static final int ONE = 1;
  public static final int TWO = 2;
  public static final BParameterDecimalsEnum zero = new BParameterDecimalsEnum(ZERO);
  public static final BParameterDecimalsEnum one = new BParameterDecimalsEnum(ONE);
  public static final BParameterDecimalsEnum two = new BParameterDecimalsEnum(TWO);
  public static final BParameterDecimalsEnum DEFAULT = zero;

  public static final Type TYPE = Sys.loadType(BParameterDecimalsEnum.class);

  /**
   * Because ordinal and spelled count agree, make(2) returns two and make(0) returns zero.
   */
  public static BParameterDecimalsEnum make(int ordinal)
  {
    return (BParameterDecimalsEnum)zero.getRange().get(ordinal, false);
  }

  public static BParameterDecimalsEnum make(String tag)
  {
    return (BParameterDecimalsEnum)zero.getRange().get(tag);
  }

  private BParameterDecimalsEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
