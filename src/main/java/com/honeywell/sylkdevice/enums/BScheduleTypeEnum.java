/*
 * Lists the four schedule layouts a device can use as a Niagara frozen enum, with ordinals 0 to 3
 * in declaration order. make turns a stored ordinal or tag back into the shared instance, and
 * DEFAULT falls on the first one.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScheduleTypeEnum extends BFrozenEnum
{
   public static final int EIGHT_DAY_SCHEDULE = 0;
   public static final int SEVEN_DAY_SCHEDULE = 1;
   public static final int FIVE_TWO_ONE_SCHEDULE = 2;
   public static final int FIVE_TWO_SCHEDULE = 3;

   public static final BScheduleTypeEnum eightDaySchedule = new BScheduleTypeEnum(EIGHT_DAY_SCHEDULE);
   public static final BScheduleTypeEnum sevenDaySchedule = new BScheduleTypeEnum(SEVEN_DAY_SCHEDULE);
   public static final BScheduleTypeEnum fiveTwoOneSchedule = new BScheduleTypeEnum(FIVE_TWO_ONE_SCHEDULE);
   public static final BScheduleTypeEnum fiveTwoSchedule = new BScheduleTypeEnum(FIVE_TWO_SCHEDULE);

   public static final BScheduleTypeEnum DEFAULT = eightDaySchedule;

   public static BScheduleTypeEnum make(int ordinal)
   {
      // Example: make(2) returns fiveTwoOneSchedule; every instance shares one range, so looking
      // it up through eightDaySchedule gives the same result as through any other instance.
      return (BScheduleTypeEnum)eightDaySchedule.getRange().get(ordinal, false);
   }

   public static BScheduleTypeEnum make(String tag)
   {
      return (BScheduleTypeEnum)eightDaySchedule.getRange().get(tag);
   }

   private BScheduleTypeEnum(int ordinal)
   {
      super(ordinal);
   }

   /**
    * @return the Type for this BScheduleTypeEnum instance.
    */
   public Type getType()
   {
      return TYPE;
   }

   /**
    * Standard Type instance for BScheduleTypeEnum.
    */
   public static final Type TYPE = Sys.loadType(BScheduleTypeEnum.class);

}
