/*
 * Actuator output parameter that adds one enum slot, outputType, to BSylkOutputParam and marks
 * itself with BISylkActuatorConfig; everything else is inherited from that base class.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.enums.BSylkActuatorOutputTypeEnum;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Output of a Sylk actuator; the output type selects the fixed PVID of the actuator.
 */
@NiagaraType
@NiagaraProperty(
   name = "outputType",
   type = "BEnum",
   defaultValue = "BSylkActuatorOutputTypeEnum.DEFAULT"
)
public class BSylkActuatorOutputParam extends BSylkOutputParam implements BISylkActuatorConfig
{
   /**
    * With flags 0 the slot is not transient, so BSylkParam.isExcludedFromChange returns false for
    * it and does not filter out its edits.
    */
   public static final Property outputType = newProperty(0, BSylkActuatorOutputTypeEnum.DEFAULT, null);

   public BEnum getOutputType()
   {
      return (BEnum) get(outputType);
   }

   public void setOutputType(BEnum v)
   {
      set(outputType, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkActuatorOutputParam.class);
}
