/*
 * Humidity sensor parameter in percent that carries two extra configuration blocks, one for TR7X
 * and one for TR4X wall modules. Validation merges the base sensor errors with the errors of both
 * blocks, whatever the owning device. An online read refreshes the base values and then the TR4X
 * block, but only when the parameter's device is a TR4X device. The OUT slot reports percent
 * units, and the RPC returns the matching "%" symbol.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.List;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.rpc.NiagaraRpc;
import javax.baja.rpc.Transport;
import javax.baja.rpc.TransportType;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Humidity sensor of the wall module, in percent.
 */
@NiagaraType
@NiagaraProperties(
   {
      @NiagaraProperty(
         name = "tR7XConfig",
         type = "BTR7XHumidityParamAdditionalConfig",
         defaultValue = "new BTR7XHumidityParamAdditionalConfig()"
      ),
      @NiagaraProperty(
         name = "tR4XConfig",
         type = "BTR4XHumidityParamAdditionalConfig",
         defaultValue = "new BTR4XHumidityParamAdditionalConfig()"
      )
   }
)
public class BHumidityParam extends BSylkSensorParam
{
   // Every humidity parameter holds both blocks by default, whatever its device. Only the TR4X
   // block takes part in the online read below.
   public static final Property tR7XConfig = newProperty(0, new BTR7XHumidityParamAdditionalConfig(), null);
   public static final Property tR4XConfig = newProperty(0, new BTR4XHumidityParamAdditionalConfig(), null);

   public BTR7XHumidityParamAdditionalConfig getTR7XConfig()
   {
      return (BTR7XHumidityParamAdditionalConfig) get(tR7XConfig);
   }

   public void setTR7XConfig(BTR7XHumidityParamAdditionalConfig v)
   {
      set(tR7XConfig, v, null);
   }

   public BTR4XHumidityParamAdditionalConfig getTR4XConfig()
   {
      return (BTR4XHumidityParamAdditionalConfig) get(tR4XConfig);
   }

   public void setTR4XConfig(BTR4XHumidityParamAdditionalConfig v)
   {
      set(tR4XConfig, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BHumidityParam.class);

   @Override
   public List<String> doValidate()
   {
      // Errors are appended to the list returned by super, so that list must be mutable. The order
      // is base errors, then TR7X errors, then TR4X errors.
      List<String> listErrors = super.doValidate();
      listErrors.addAll(getTR7XConfig().doValidate());
      listErrors.addAll(getTR4XConfig().doValidate());
      return listErrors;
   }

   @Override
   public void readAndUpdateParameterValueFromOnlineSylkDevice()
   {
      // The base read always runs first. A parameter outside any container stops after it.
      super.readAndUpdateParameterValueFromOnlineSylkDevice();
      BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }
      BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
      // instanceof is false for null, so a parameter whose device is not found also skips the TR4X
      // read. The TR7X block is never read here.
      if (sylkDevice instanceof BTR4XSylkDevice)
      {
         getTR4XConfig().readAndUpdateParameterValueFromOnlineSylkDevice(sylkContainer);
      }
   }

   /**
    * The sensor output is in percent.
    */
   @Override
   public BFacets getSlotFacets(Slot slot)
   {
      BFacets facets = super.getSlotFacets(slot);
      // Only the OUT slot gets units. BFacets.make merges the percent unit into the base facets,
      // and every other slot keeps the base facets unchanged.
      if (BSylkOutputParam.OUT.getName().equals(slot.getName()))
      {
         facets = BFacets.make(facets, BFacets.make("units", BUnit.getUnit("percent")));
      }
      return facets;
   }

   // Web and box clients call this with RWI permissions. The constant matches the percent unit set
   // on OUT.
   @Override
   @NiagaraRpc(permissions = "RWI", transports = {@Transport(type = TransportType.web), @Transport(type = TransportType.box)})
   public String getUnitsFromSylkOut(Context cx)
   {
      return "%";
   }
}
