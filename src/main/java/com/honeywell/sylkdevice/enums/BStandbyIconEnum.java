/*
 * Defines the two icon states Occupied and Standby as a Niagara frozen enum. They are declared
 * both in the NiagaraEnum annotation and as hand-written constants, with the same tags, ordinals
 * and default, so an edit to one list needs the same edit in the other.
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
 * BStandbyIconEnum
 *
 */
@NiagaraType
@NiagaraEnum(
   range = {
      @Range(value = "Occupied", ordinal = 0),
      @Range(value = "Standby", ordinal = 1)
   },
   defaultValue = "Occupied"
)
public final class BStandbyIconEnum extends BFrozenEnum
{
   public static final int OCCUPIED = 0;
   // In this type Standby is ordinal 1, whereas the schedule state enum in this package gives
   // Standby ordinal 3, so ordinals cannot be passed between the two types.
   public static final int STANDBY = 1;

   public static final BStandbyIconEnum Occupied = new BStandbyIconEnum(OCCUPIED);
   public static final BStandbyIconEnum Standby = new BStandbyIconEnum(STANDBY);

   public static final BStandbyIconEnum DEFAULT = Occupied;
   
   public static BStandbyIconEnum make(int ordinal)
   {
      // Example: make(0) returns Occupied and make(1) returns Standby.
      return (BStandbyIconEnum)Occupied.getRange().get(ordinal, false);
   }

   public static BStandbyIconEnum make(String tag)
   {
      return (BStandbyIconEnum)Occupied.getRange().get(tag);
   }
   
   private BStandbyIconEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BStandbyIconEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BStandbyIconEnum.
    */
   public static final Type TYPE = Sys.loadType(BStandbyIconEnum.class); 

}
