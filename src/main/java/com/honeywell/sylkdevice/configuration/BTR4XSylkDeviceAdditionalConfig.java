package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Abstract class of the additional configs of a parameter for TR4X Sylk devices.
 */
@NiagaraType
@NiagaraProperty(
   name = "writeFlag",
   type = "boolean",
   defaultValue = "false",
   flags = 7
)
public abstract class BTR4XSylkDeviceAdditionalConfig extends BSylkComponent implements BITR4XConfig, INotificationHandler
{
   public static final Property writeFlag = newProperty(7, false, null);

   public boolean getWriteFlag()
   {
      return getBoolean(writeFlag);
   }

   public void setWriteFlag(boolean v)
   {
      setBoolean(writeFlag, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BTR4XSylkDeviceAdditionalConfig.class);

   /**
    * Override to handle validation. By default just returns an empty
    * list. Returned List can be empty, but never null.
    */
   public List<String> doValidate()
   {
      return new ArrayList<String>();
   }

   /**
    * Kept in a Sylk param only.
    */
   @Override
   public boolean isParentLegal(BComponent parent)
   {
      return parent instanceof BSylkParam;
   }

   /**
    * Sub classes that override this call super.changed(property, context) so that the
    * configuration downloaded flag of a TR4X device is cleared.
    */
   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      if (!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this) || context instanceof PollFromWallModuleContext
         || property == writeFlag)
      {
         return;
      }
      if (!Sys.atSteadyState())
      {
         return;
      }
      if (!(BSylkDevice.getSylkDeviceFromSylkParam(BSylkDevice.getSylkParam(this)) instanceof BTR4XSylkDevice))
      {
         return;
      }
      BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
   }

   public int getSylkPVID(Slot slot)
   {
      return getSlotFacets(slot).geti("sylkPVID", -1);
   }

   public int getHostPVID(Slot slot)
   {
      return getSlotFacets(slot).geti("hostPVID", -1);
   }
}
