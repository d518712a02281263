/*
 * Holds the TR4X temperature sensor offset of a temperature parameter. A local edit in a running
 * station at steady state goes through the base changed handler and then re-validates the owning
 * Sylk param. Readings from the wall module arrive through notify, which writes them under a
 * PollFromWallModuleContext so that both changed handlers skip them. writeFlag controls when a
 * polled reading may replace the local value, and accepting a reading clears it.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * TR4X configuration of the temperature parameter: the temperature sensor offset.
 */
@NiagaraType
@NiagaraProperty(
   name = "defaultSensorOffsetValue",
   type = "float",
   defaultValue = "0f",
   facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(-9.0f)), BFacets.make(\"max\", BDouble.make(9.0f), \"precision\", BInteger.make(1)))")}
)
public class BTR4XTempParamAdditionalConfig extends BTR4XSylkDeviceAdditionalConfig
{
   // The facets declare a range of -9 to 9 and a precision of one decimal place.
   public static final Property defaultSensorOffsetValue = newProperty(0, 0f,
         BFacets.make(BFacets.make("min", BDouble.make(-9.0f)), BFacets.make("max", BDouble.make(9.0f), "precision", BInteger.make(1))));

   public float getDefaultSensorOffsetValue()
   {
      return getFloat(defaultSensorOffsetValue);
   }

   public void setDefaultSensorOffsetValue(float v)
   {
      setFloat(defaultSensorOffsetValue, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BTR4XTempParamAdditionalConfig.class);

   @Override
   public void changed(Property property, Context context)
   {
      // The base handler runs first, so its handling of the downloaded flag happens before
      // validation here.
      super.changed(property, context);

      // Edits outside a station, edits while the owning param isn't running, and values written by
      // notify from a poll do not trigger validation.
      if (!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this) || context instanceof PollFromWallModuleContext)
      {
         return;
      }
      // Changes made before the station reaches steady state are not validated.
      if (!Sys.atSteadyState())
      {
         return;
      }

      BSylkParam parent = BSylkDevice.getSylkParam(this);
      if (null == parent)
      {
         return;
      }
      parent.validateSylkParam();
   }

   @Override
   public List<String> doValidate()
   {
      List<String> validationResults = super.doValidate();
      // The parent must be a BTemperatureParam; any other parent type makes this cast throw a
      // ClassCastException.
      BTemperatureParam parent = (BTemperatureParam) getParent();
      if (null == parent)
      {
         return new ArrayList<String>();
      }
      float defaultSensorOffsetVal = getDefaultSensorOffsetValue();
      // Only NaN and infinity are reported; the facet range is not checked here.
      if (Float.isNaN(defaultSensorOffsetVal) || Float.isInfinite(defaultSensorOffsetVal))
      {
         // The message names the param and this config, then adds the param's handle ord so the
         // failing component can be found.
         String value = parent.getName() + "/" + getName() + " " + parent.getHandleOrd().toString();
         validationResults.add(SylkDeviceLexicon.getLexicon().getText("param.sensorOffset.notANumber",
               SylkUtil.getUnescapedStringArray(new String[] {value, defaultSensorOffsetVal + ""})));
      }
      return validationResults;
   }

   public void readAndUpdateParameterValueFromOnlineSylkDevice(BISylkContainer sylkContainer)
   {
      // The offset is read by the host PVID from the slot's facets, through the container's
      // readSylkPVID.
      int hostPVID = SylkUtil.getHostPVIDsForSlot(this, defaultSensorOffsetValue);
      sylkContainer.readSylkPVID(this, defaultSensorOffsetValue, hostPVID);
   }

   @Override
   public void notify(INotificationHandler proxy, Property property, BStatus status, String faultCause, float value)
   {
      // While SylkUtil reports the device as modified, readings are ignored completely, including
      // status.
      if (SylkUtil.isSylkDeviceModified(proxy))
      {
         return;
      }
      BSylkParam parent = BSylkDevice.getSylkParam(this);
      if (null == parent)
      {
         return;
      }
      // update status on the param as well
      parent.updateStatus(status);
      // Status and fault cause reach the parent before any value check, so a failed reading still
      // marks the param.
      parent.setFaultCause(faultCause);
      if (status != BStatus.ok)
      {
         return;
      }

      if (Float.isNaN(value) || Float.isInfinite(value))
      {
         return;
      }

      // BigDecimal.valueOf widens the float to a double. A reading equal to Float.MAX_VALUE is
      // then dropped and never stored.
      BigDecimal bd = BigDecimal.valueOf(value);
      if (bd.compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0)
      {
         return;
      }

      // Status and fault cause are applied for any property, but only this property's value is
      // stored.
      if (property != defaultSensorOffsetValue)
      {
         return;
      }
      // While writeFlag is set, a reading must equal the local value to be stored. For example,
      // with a local value of 2.5 and writeFlag set, a reading of 1.0 is ignored, and a reading of
      // 2.5 is stored and clears the flag.
      if (getWriteFlag() && bd.compareTo(BigDecimal.valueOf(getDefaultSensorOffsetValue())) != 0)
      {
         return;
      }
      set(defaultSensorOffsetValue, BFloat.make(value), new PollFromWallModuleContext());
      // The setter passes a null context, so changed in this class re-validates the param; the
      // base handler skips writeFlag.
      setWriteFlag(false);
   }
}
