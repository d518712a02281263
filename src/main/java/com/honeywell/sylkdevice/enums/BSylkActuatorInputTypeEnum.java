/*
 * Defines the two kinds of actuator input, the actuator itself at ordinal 0 and its travel time at
 * ordinal 1, as a Niagara frozen enum. make converts a stored ordinal or tag back into one of the
 * two shared instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSylkActuatorInputTypeEnum
 *
 */
public final class BSylkActuatorInputTypeEnum extends BFrozenEnum
{
   
   public static final int ACTUATOR = 0;
   public static final int ACT_TRAVEL_TIME = 1;
   
   public static final BSylkActuatorInputTypeEnum actuator = new BSylkActuatorInputTypeEnum(ACTUATOR);
   public static final BSylkActuatorInputTypeEnum actTravelTime = new BSylkActuatorInputTypeEnum(ACT_TRAVEL_TIME);

   /**
    * actuator is the ordinal-0 instance and the default.
    */
   public static final BSylkActuatorInputTypeEnum DEFAULT = actuator;
   
   public static BSylkActuatorInputTypeEnum make(int ordinal)
   {
      // Example: make(1) returns actTravelTime; the lookup reaches the range through the actuator
      // instance, which every instance shares.
      return (BSylkActuatorInputTypeEnum)actuator.getRange().get(ordinal, false);
   }

   public static BSylkActuatorInputTypeEnum make(String tag)
   {
      return (BSylkActuatorInputTypeEnum)actuator.getRange().get(tag);
   }
   
   private BSylkActuatorInputTypeEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSylkActuatorInputTypeEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSylkActuatorInputTypeEnum.
    */
   public static final Type TYPE = Sys.loadType(BSylkActuatorInputTypeEnum.class); 

}
