package com.honeywell.sylkdevice.configuration;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * System status of the controller, sent to and shown on TR7X wall modules.
 */
@NiagaraType
public class BSystemStatus extends BSylkInputParam implements BITR7XConfig
{
   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSystemStatus.class);

   @Override
   public void started() throws Exception
   {
      super.started();
      // Hide the category and parameter permission properties
      hideCategory();
      hideParamPermissions();
   }
}
