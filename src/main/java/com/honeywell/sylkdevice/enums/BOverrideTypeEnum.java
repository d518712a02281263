/*
 * Frozen Niagara enum with four override-type ordinals from 0 to 3, in the order timedHours,
 * timedDays, untilNextEvent, permanent. The default is timedHours. Both make methods look the
 * constant up in the range of timedHours, by ordinal or by tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOverrideTypeEnum
  extends BFrozenEnum
{
  public static final int TIMED_HOURS = 0;
  public static final int TIMED_DAYS = 1;
  public static final int UNTIL_NEXT_EVENT = 2;
  public static final int PERMANENT = 3;
  public static final BOverrideTypeEnum timedHours = new BOverrideTypeEnum(TIMED_HOURS);
  public static final BOverrideTypeEnum timedDays = new BOverrideTypeEnum(TIMED_DAYS);
  public static final BOverrideTypeEnum untilNextEvent = new BOverrideTypeEnum(UNTIL_NEXT_EVENT);
  public static final BOverrideTypeEnum permanent = new BOverrideTypeEnum(PERMANENT);
  /**
   * BOverrideValuesEnum uses the same ordinals and tags but is a separate type, so its constants
   * are not instances of this class.
   */
  public static final BOverrideTypeEnum DEFAULT = timedHours;

  public static final Type TYPE = Sys.loadType(BOverrideTypeEnum.class);

  public static BOverrideTypeEnum make(int ordinal)
  {
    // For example, make(2) returns untilNextEvent.
    return (BOverrideTypeEnum)timedHours.getRange().get(ordinal, false);
  }

  public static BOverrideTypeEnum make(String tag)
  {
    return (BOverrideTypeEnum)timedHours.getRange().get(tag);
  }

  private BOverrideTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
