/*
 * Defines the seven weekdays, Sunday through Saturday at ordinals 0 to 6, plus Holiday at ordinal
 * 7, as a Niagara frozen enum. Each constant feeds one shared instance, and make converts a stored
 * ordinal or tag back into that instance through the type's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSylkWeekDayEnum
 *
 */
public final class BSylkWeekDayEnum extends BFrozenEnum
{
   
   /**
    * The week starts at Sunday, ordinal 0, so Monday is 1 and Saturday is 6.
    */
   public static final int SUNDAY = 0;
   public static final int MONDAY = 1;
   public static final int TUESDAY = 2;
   public static final int WEDNESDY = 3;
   public static final int THURSDAY = 4;
   public static final int FRIDAY = 5;
   public static final int SATURDAY = 6;
   /**
    * Holiday takes ordinal 7 as an eighth entry after the seven days.
    */
   public static final int HOLIDAY = 7;
   
   public static final BSylkWeekDayEnum Sunday = new BSylkWeekDayEnum(SUNDAY);
   public static final BSylkWeekDayEnum Monday = new BSylkWeekDayEnum(MONDAY);
   public static final BSylkWeekDayEnum Tuesday = new BSylkWeekDayEnum(TUESDAY);
   public static final BSylkWeekDayEnum Wednesdy = new BSylkWeekDayEnum(WEDNESDY);
   public static final BSylkWeekDayEnum Thursday = new BSylkWeekDayEnum(THURSDAY);
   public static final BSylkWeekDayEnum Friday = new BSylkWeekDayEnum(FRIDAY);
   public static final BSylkWeekDayEnum Saturday = new BSylkWeekDayEnum(SATURDAY);
   public static final BSylkWeekDayEnum Holiday = new BSylkWeekDayEnum(HOLIDAY);

   /**
    * Sunday holds ordinal 0 and is the default.
    */
   public static final BSylkWeekDayEnum DEFAULT = Sunday;
   
   public static BSylkWeekDayEnum make(int ordinal)
   {
      // Example: make(3) returns the Wednesdy instance and make(7) returns Holiday.
      return (BSylkWeekDayEnum)Sunday.getRange().get(ordinal, false);
   }

   public static BSylkWeekDayEnum make(String tag)
   {
      return (BSylkWeekDayEnum)Sunday.getRange().get(tag);
   }
   
   private BSylkWeekDayEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSylkWeekDayEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSylkWeekDayEnum.
    */
   public static final Type TYPE = Sys.loadType(BSylkWeekDayEnum.class); 

}
