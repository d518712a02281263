package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BOverrideTypeEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Configuration of the override to the occupied state.
 */
@NiagaraType
public class BOccupiedOverrideDetailsConfig extends BOverrideDetailsConfig
{
   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BOccupiedOverrideDetailsConfig.class);

   @Override
   public void started() throws Exception
   {
      super.started();

      // Hide properties that are not applicable for this config
      hideOverrideUnoccupiedState();
      hideOverrideStandbyState();
   }

   /**
    * When the override to occupied is enabled: the checks of the super class, and the
    * override time must be set unless only the network bypass time is used.
    */
   @Override
   public List<String> doValidate()
   {
      List<String> validationMessages = new ArrayList<String>();
      if (null == BSylkDevice.getSylkParam(this))
      {
         return validationMessages;
      }

      if (getOverrideOccupiedState())
      {
         validationMessages = super.doValidate();
         if (getUseNetworkBypassTimeOnly())
         {
            return validationMessages;
         }

         if (getOverrideType().equals(BOverrideTypeEnum.timedHours)
               && getMinTimeHours() == 0 && getMaxTimeHours() == 0
               && getMinTimeMinutes() == 0 && getMaxTimeMinutes() == 0)
         {
            validationMessages.add(SylkDeviceLexicon.getLexicon().getText("override.occupied.hoursNotSet",
                  new String[] {minTimeHours.getName(), maxTimeHours.getName(), minTimeMinutes.getName(), maxTimeMinutes.getName()}));
         }

         if (getOverrideType().equals(BOverrideTypeEnum.timedDays) && getMinTimeDays() == 0 && getMaxTimeDays() == 0)
         {
            validationMessages.add(SylkDeviceLexicon.getLexicon().getText("override.occupied.daysNotSet",
                  new String[] {minTimeDays.getName(), maxTimeDays.getName()}));
         }
      }

      return validationMessages;
   }
}
