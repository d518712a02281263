/*
 * Defines the schedule states Occupied, Unoccupied, Standby and Null as a Niagara frozen enum,
 * declared twice: once in the NiagaraEnum annotation and once as hand-written constants and
 * instances. The two lists carry the same tags and ordinals, and both name Null as the default, so
 * a change to one needs the same change in the other.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BScheduleStateEnum
 *
 */
@NiagaraType
@NiagaraEnum(
   range = {
      @Range(value = "Occupied", ordinal = 0),
      @Range(value = "Unoccupied", ordinal = 1),
      @Range(value = "Standby", ordinal = 3),
      @Range(value = "Null", ordinal = 255)
   },
   defaultValue = "Null"
)
public final class BScheduleStateEnum extends BFrozenEnum
{
   public static final int OCCUPIED = 0;
   public static final int UNOCCUPIED = 1;
   // Ordinals are not contiguous: 2 is skipped and NULL jumps to 255.
   public static final int STANDBY = 3;
   public static final int NULL = 255;

   public static final BScheduleStateEnum Occupied = new BScheduleStateEnum(OCCUPIED);
   public static final BScheduleStateEnum Unoccupied = new BScheduleStateEnum(UNOCCUPIED);
   public static final BScheduleStateEnum Standby = new BScheduleStateEnum(STANDBY);
   public static final BScheduleStateEnum Null = new BScheduleStateEnum(NULL);

   // Matches the annotation's defaultValue of "Null".
   public static final BScheduleStateEnum DEFAULT = Null;
   
   public static BScheduleStateEnum make(int ordinal)
   {
      // Example: make(3) returns Standby and make(255) returns Null, because the lookup is by
      // ordinal and not by position in the list.
      return (BScheduleStateEnum)Occupied.getRange().get(ordinal, false);
   }

   public static BScheduleStateEnum make(String tag)
   {
      return (BScheduleStateEnum)Occupied.getRange().get(tag);
   }
   
   private BScheduleStateEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BScheduleStateEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BScheduleStateEnum.
    */
   public static final Type TYPE = Sys.loadType(BScheduleStateEnum.class); 
}
