/*
 * Stores the default fan state of a TR7X fan command, starting at BDefaultFanStateEnum.DEFAULT.
 * Each local change in a station at steady state re-validates the owning Sylk param after the base
 * handler has run. Values written under a PollFromWallModuleContext are not validated.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BDefaultFanStateEnum;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * TR7X configuration of the fan command: the default fan state, which must be one of the
 * states allowed by the fan states of the command.
 */
@NiagaraType
@NiagaraProperty(
   name = "defaultFanState",
   type = "BEnum",
   defaultValue = "BDefaultFanStateEnum.DEFAULT"
)
public class BTR7XFanCommandAdditionalConfig extends BTR7XSylkDeviceAdditionalConfig
{
   public static final Property defaultFanState = newProperty(0, BDefaultFanStateEnum.DEFAULT, null);

   public BEnum getDefaultFanState()
   {
      return (BEnum) get(defaultFanState);
   }

   public void setDefaultFanState(BEnum v)
   {
      set(defaultFanState, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BTR7XFanCommandAdditionalConfig.class);

   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);

      // Unlike the TR4X temperature config, this handler does not check that the owning param is
      // running; only the station, the steady state and the poll context can stop it.
      if (!Sys.isStation() || !Sys.atSteadyState() || context instanceof PollFromWallModuleContext)
      {
         return;
      }
      // If getSylkParam finds no owning param, validation is skipped.
      BSylkParam param = BSylkDevice.getSylkParam(this);
      if (null == param)
      {
         return;
      }
      param.validateSylkParam();
   }
}
