/*
 * Actuator input parameter that adds one enum slot, inputType, to BSylkInputParam and marks itself
 * with BISylkActuatorConfig; value writing and change handling come unchanged from
 * BSylkInputParam.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.enums.BSylkActuatorInputTypeEnum;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Input of a Sylk actuator; the input type selects the fixed PVID of the actuator.
 */
@NiagaraType
@NiagaraProperty(
   name = "inputType",
   type = "BEnum",
   defaultValue = "BSylkActuatorInputTypeEnum.DEFAULT"
)
public class BSylkActuatorInputParam extends BSylkInputParam implements BISylkActuatorConfig
{
   /**
    * Because it is not the in slot, a change of inputType goes through BSylkParam.changed as a
    * configuration change, with revalidation and a cleared downloaded flag.
    */
   public static final Property inputType = newProperty(0, BSylkActuatorInputTypeEnum.DEFAULT, null);

   public BEnum getInputType()
   {
      return (BEnum) get(inputType);
   }

   public void setInputType(BEnum v)
   {
      set(inputType, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkActuatorInputParam.class);
}
