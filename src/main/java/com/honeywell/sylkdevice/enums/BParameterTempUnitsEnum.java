/*
 * Defines the two temperature units a parameter can be shown in, fahrenheit at ordinal 0 and
 * celsius at ordinal 1, as a Niagara frozen enum with one shared instance per value. Callers take
 * an instance from the static fields or from make, which looks up an ordinal or a tag in the range
 * the type holds for these instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BParameterTempUnitsEnum
 *
 */
public final class BParameterTempUnitsEnum extends BFrozenEnum
{
   
   public static final int FAHRENHEIT = 0;
   public static final int CELSIUS = 1;
   
   public static final BParameterTempUnitsEnum fahrenheit = new BParameterTempUnitsEnum(FAHRENHEIT);
   public static final BParameterTempUnitsEnum celsius = new BParameterTempUnitsEnum(CELSIUS);

   public static final BParameterTempUnitsEnum DEFAULT = fahrenheit;
   
   public static BParameterTempUnitsEnum make(int ordinal)
   {
      // Any instance reaches the same type-wide range, so fahrenheit only serves as the entry
      // point; make(1) returns the celsius instance.
      return (BParameterTempUnitsEnum)fahrenheit.getRange().get(ordinal, false);
   }

   public static BParameterTempUnitsEnum make(String tag)
   {
      return (BParameterTempUnitsEnum)fahrenheit.getRange().get(tag);
   }
   
   private BParameterTempUnitsEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BParameterTempUnitsEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BParameterTempUnitsEnum.
    */
   public static final Type TYPE = Sys.loadType(BParameterTempUnitsEnum.class); 

}
