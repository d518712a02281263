/*
 * Defines eight fixed delta choices as a Niagara frozen enum, with one shared instance per ordinal
 * from 0 to 7 in declaration order. Callers use the static instances directly, or convert a stored
 * ordinal or tag back through make, which searches the type's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSENDeltaEnum
 *
 */
public final class BSENDeltaEnum extends BFrozenEnum
{
   
   public static final int POINT_ZERO_ONE = 0;
   public static final int POINT_ZERO_TWO = 1;
   public static final int POINT_ZERO_FIVE = 2;
   public static final int POINT_ONE = 3;
   public static final int POINT_TWO = 4;
   public static final int POINT_FIVE = 5;
   /**
    * ZERO and ONE come after the point-prefixed values, so ordinal order is declaration order and
    * not the order of the values the names suggest.
    */
   public static final int ZERO = 6;
   public static final int ONE = 7;
   
   public static final BSENDeltaEnum point_zero_one = new BSENDeltaEnum(POINT_ZERO_ONE);
   public static final BSENDeltaEnum point_zero_two = new BSENDeltaEnum(POINT_ZERO_TWO);
   public static final BSENDeltaEnum point_zero_five = new BSENDeltaEnum(POINT_ZERO_FIVE);
   public static final BSENDeltaEnum point_one = new BSENDeltaEnum(POINT_ONE);
   public static final BSENDeltaEnum point_two = new BSENDeltaEnum(POINT_TWO);
   public static final BSENDeltaEnum point_five = new BSENDeltaEnum(POINT_FIVE);
   public static final BSENDeltaEnum zero = new BSENDeltaEnum(ZERO);
   public static final BSENDeltaEnum one = new BSENDeltaEnum(ONE);

   /**
    * DEFAULT is the ordinal-0 instance, the same object as point_zero_one.
    */
   public static final BSENDeltaEnum DEFAULT = point_zero_one;
   
   public static BSENDeltaEnum make(int ordinal)
   {
      // Example: make(6) returns zero and make(3) returns point_one, since each constant is the
      // ordinal passed to its instance's constructor.
      return (BSENDeltaEnum)point_zero_one.getRange().get(ordinal, false);
   }

   public static BSENDeltaEnum make(String tag)
   {
      return (BSENDeltaEnum)point_zero_one.getRange().get(tag);
   }
   
   private BSENDeltaEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSENDeltaEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSENDeltaEnum.
    */
   public static final Type TYPE = Sys.loadType(BSENDeltaEnum.class); 

}
