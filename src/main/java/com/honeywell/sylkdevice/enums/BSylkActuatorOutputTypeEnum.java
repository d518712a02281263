/*
 * Defines the five values an actuator can report, from position at ordinal 0 to power report at
 * ordinal 4, as a Niagara frozen enum. Each constant is the ordinal of one shared instance, and
 * make maps an ordinal or tag back onto that instance through the type's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSylkActuatorOutputTypeEnum
 *
 */
public final class BSylkActuatorOutputTypeEnum extends BFrozenEnum
{
   
   public static final int ACTUATOR_POSITION = 0;
   public static final int ACTUATOR_CYCLE_COUNT = 1;
   public static final int ACTUATOR_STATUS = 2;
   public static final int ACTUATOR_OVERRIDDEN = 3;
   /**
    * POWER_REPORT is the last ordinal; a value added after it would take 5 and leave the existing
    * ordinals as they are.
    */
   public static final int POWER_REPORT = 4;
   
   public static final BSylkActuatorOutputTypeEnum actuatorPosition = new BSylkActuatorOutputTypeEnum(ACTUATOR_POSITION);
   public static final BSylkActuatorOutputTypeEnum actuatorCycleCount = new BSylkActuatorOutputTypeEnum(ACTUATOR_CYCLE_COUNT);
   public static final BSylkActuatorOutputTypeEnum actuatorStatus = new BSylkActuatorOutputTypeEnum(ACTUATOR_STATUS);
   public static final BSylkActuatorOutputTypeEnum actuatorOverridden = new BSylkActuatorOutputTypeEnum(ACTUATOR_OVERRIDDEN);
   public static final BSylkActuatorOutputTypeEnum powerReport = new BSylkActuatorOutputTypeEnum(POWER_REPORT);
   
   /**
    * actuatorPosition holds ordinal 0 and is the default.
    */
   public static final BSylkActuatorOutputTypeEnum DEFAULT = actuatorPosition;
   
   public static BSylkActuatorOutputTypeEnum make(int ordinal)
   {
      // Example: make(2) returns actuatorStatus and make(4) returns powerReport.
      return (BSylkActuatorOutputTypeEnum)actuatorPosition.getRange().get(ordinal, false);
   }

   public static BSylkActuatorOutputTypeEnum make(String tag)
   {
      // Looks up by tag in the same range the ordinal form uses.
      return (BSylkActuatorOutputTypeEnum)actuatorPosition.getRange().get(tag);
   }
   
   private BSylkActuatorOutputTypeEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSylkActuatorOutputTypeEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSylkActuatorOutputTypeEnum.
    */
   public static final Type TYPE = Sys.loadType(BSylkActuatorOutputTypeEnum.class); 

}
