/*
 * Frozen Niagara enum with four override-value ordinals from 0 to 3, in the order timedHours,
 * timedDays, untilNextEvent, permanent. The default is timedHours. Both make methods look the
 * constant up in the range of timedHours, by ordinal or by tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOverrideValuesEnum
  extends BFrozenEnum
{
  public static final int TIMED_HOURS = 0;
  public static final int TIMED_DAYS = 1;
  public static final int UNTIL_NEXT_EVENT = 2;
  public static final int PERMANENT = 3;
  public static final BOverrideValuesEnum timedHours = new BOverrideValuesEnum(TIMED_HOURS);
  public static final BOverrideValuesEnum timedDays = new BOverrideValuesEnum(TIMED_DAYS);
  public static final BOverrideValuesEnum untilNextEvent = new BOverrideValuesEnum(UNTIL_NEXT_EVENT);
  public static final BOverrideValuesEnum permanent = new BOverrideValuesEnum(PERMANENT);
  /**
   * The layout is the same as BOverrideTypeEnum, but the constants of the two types are distinct,
   * so a value of one type cannot stand in for the other.
   */
  public static final BOverrideValuesEnum DEFAULT = timedHours;

  public static final Type TYPE = Sys.loadType(BOverrideValuesEnum.class);

  public static BOverrideValuesEnum make(int ordinal)
  {
    // For example, make(3) returns permanent and make(1) returns timedDays.
    return (BOverrideValuesEnum)timedHours.getRange().get(ordinal, false);
  }

  public static BOverrideValuesEnum make(String tag)
  {
    return (BOverrideValuesEnum)timedHours.getRange().get(tag);
  }

  private BOverrideValuesEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
