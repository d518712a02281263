/*
 * Defines the five system commands, heat only through heat pump, as a Niagara frozen enum. The
 * ordinals run from 1 to 5 with no value at 0, and make converts a stored ordinal or tag back into
 * the matching shared instance through the type's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSystemCommandEnum
 *
 */
public final class BSystemCommandEnum extends BFrozenEnum
{
   
   /**
    * Numbering starts at 1, so ordinal 0 names no command in this type.
    */
   public static final int HEAT_ONLY = 1;
   public static final int COOL_ONLY = 2;
   public static final int NO_AUTO_CHANGEOVER = 3;
   public static final int AUTO_CHANGEOVER = 4;
   public static final int HEAT_PUMP = 5;
   
   public static final BSystemCommandEnum heatOnly = new BSystemCommandEnum(HEAT_ONLY);
   public static final BSystemCommandEnum coolOnly = new BSystemCommandEnum(COOL_ONLY);
   public static final BSystemCommandEnum noAutoChangeover = new BSystemCommandEnum(NO_AUTO_CHANGEOVER);
   public static final BSystemCommandEnum autoChangeover = new BSystemCommandEnum(AUTO_CHANGEOVER);
   public static final BSystemCommandEnum heatPump = new BSystemCommandEnum(HEAT_PUMP);
   
   /**
    * The default is heatOnly, ordinal 1, the lowest ordinal defined.
    */
   public static final BSystemCommandEnum DEFAULT = heatOnly;
   
   public static BSystemCommandEnum make(int ordinal)
   {
      // Example: make(4) returns autoChangeover and make(5) returns heatPump; the range is the
      // same whichever instance is used to reach it.
      return (BSystemCommandEnum)heatOnly.getRange().get(ordinal, false);
   }

   public static BSystemCommandEnum make(String tag)
   {
      return (BSystemCommandEnum)heatOnly.getRange().get(tag);
   }
   
   private BSystemCommandEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSystemCommandEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSystemCommandEnum.
    */
   public static final Type TYPE = Sys.loadType(BSystemCommandEnum.class); 

}
