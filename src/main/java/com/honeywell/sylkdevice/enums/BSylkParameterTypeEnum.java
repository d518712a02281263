/*
 * Lists the eight sources a parameter value can come from, ordinals 0 to 7, as a Niagara frozen
 * enum. Controller, wall module, network setpoint, sensor readings, offset and time each have one
 * shared instance, and make maps an ordinal or tag back onto it through the type's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSylkParameterTypeEnum
 *
 */
public final class BSylkParameterTypeEnum extends BFrozenEnum
{
   public static final int VALUE_FROM_CONTROLLER = 0;
   public static final int VALUE_FROM_WALL_MODULE = 1;
   public static final int NETWORK_SETPOINT = 2;
   public static final int TEMPERATURE_FROM_WALL_MODULE = 3;
   /**
    * Its ordinal is 4, between the temperature source at 3 and the humidity source at 5.
    */
   public static final int C_O2FROM_WALL_MODULE = 4;
   public static final int HUMIDITY_FROM_WALL_MODULE = 5;
   public static final int SENSOR_OFFSET_VALUE = 6;
   public static final int TIME = 7;
   
   public static final BSylkParameterTypeEnum valueFromController = new BSylkParameterTypeEnum(VALUE_FROM_CONTROLLER);
   /**
    * Spacing inside the constructor call differs from line to line but has no effect; each
    * instance still gets the constant passed to it.
    */
   public static final BSylkParameterTypeEnum valueFromWallModule =new BSylkParameterTypeEnum( VALUE_FROM_WALL_MODULE);
   public static final BSylkParameterTypeEnum networkSetpoint = new BSylkParameterTypeEnum( NETWORK_SETPOINT);
   public static final BSylkParameterTypeEnum temperatureFromWallModule = new BSylkParameterTypeEnum( TEMPERATURE_FROM_WALL_MODULE);
   public static final BSylkParameterTypeEnum cO2FromWallModule = new BSylkParameterTypeEnum( C_O2FROM_WALL_MODULE);
   public static final BSylkParameterTypeEnum humidityFromWallModule = new BSylkParameterTypeEnum( HUMIDITY_FROM_WALL_MODULE);
   public static final BSylkParameterTypeEnum sensorOffsetValue = new BSylkParameterTypeEnum(SENSOR_OFFSET_VALUE);
   public static final BSylkParameterTypeEnum time = new BSylkParameterTypeEnum(TIME);

   /**
    * valueFromController is ordinal 0 and the default.
    */
   public static final BSylkParameterTypeEnum DEFAULT = valueFromController;
   
   public static BSylkParameterTypeEnum make(int ordinal)
   {
      // Example: make(2) returns networkSetpoint and make(7) returns time.
      return (BSylkParameterTypeEnum)valueFromController.getRange().get(ordinal, false);
   }

   public static BSylkParameterTypeEnum make(String tag)
   {
      // Looks up by tag in the same range as the ordinal form, so both forms return the same
      // shared instance.
      return (BSylkParameterTypeEnum)valueFromController.getRange().get(tag);
   }
   
   private BSylkParameterTypeEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSylkParameterTypeEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSylkParameterTypeEnum.
    */
   public static final Type TYPE = Sys.loadType(BSylkParameterTypeEnum.class); 

}
