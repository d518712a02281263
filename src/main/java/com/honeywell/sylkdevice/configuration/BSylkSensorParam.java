package com.honeywell.sylkdevice.configuration;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Abstract parameter for a sensor of the wall module; the sensor value is read from the Sylk device (OUT).
 */
@NiagaraType
public abstract class BSylkSensorParam extends BSylkOutputParam
{
   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkSensorParam.class);
}
