/*
 * Defines whether a setpoint is presented numerically (ordinal 0) or graphically (ordinal 1) as a
 * Niagara frozen enum. Each value has one shared instance, and make returns that instance for a
 * given ordinal or tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSetpointTypesEnum
 *
 */
public final class BSetpointTypesEnum extends BFrozenEnum
{
   
   public static final int NUMERICAL = 0;
   public static final int GRAPHICAL = 1;
   
   public static final BSetpointTypesEnum numerical = new BSetpointTypesEnum(NUMERICAL);
   public static final BSetpointTypesEnum graphical = new BSetpointTypesEnum(GRAPHICAL);

   /**
    * numerical is ordinal 0 and serves as the default.
    */
   public static final BSetpointTypesEnum DEFAULT = numerical;
   
   public static BSetpointTypesEnum make(int ordinal)
   {
      // Example: make(1) returns graphical.
      return (BSetpointTypesEnum)numerical.getRange().get(ordinal, false);
   }

   public static BSetpointTypesEnum make(String tag)
   {
      return (BSetpointTypesEnum)numerical.getRange().get(tag);
   }
   
   private BSetpointTypesEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSetpointTypesEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSetpointTypesEnum.
    */
   public static final Type TYPE = Sys.loadType(BSetpointTypesEnum.class); 

}
