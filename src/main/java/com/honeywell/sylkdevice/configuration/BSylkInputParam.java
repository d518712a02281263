/*
 * Base for parameters whose value goes from the station to the device through the in slot, a
 * status numeric that is handled apart from configuration edits. changed() hands every other
 * property to BSylkParam.changed. A new in value is written straight away once a container and
 * device are found, the device configuration is downloaded and the device is not down. Reads and
 * writes both find the container with SylkUtil.getSylkContainer and the PVID with
 * SylkUtil.getHostPVIDsForSlot on the in slot, then call readSylkPVID or writeSylkPVID on that
 * container.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkUtil;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Abstract parameter whose value (in) is sent from the controller to the Sylk device.
 */
@NiagaraType
@NiagaraProperties(
   {
      @NiagaraProperty(
         name = "in",
         type = "BStatusNumeric",
         defaultValue = "new BStatusNumeric(Double.NaN, BStatus.nullStatus)",
         flags = 8,
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(9999.0)))")}
      ),
      @NiagaraProperty(
         name = "enableFD",
         type = "boolean",
         defaultValue = "false",
         flags = 5,
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "senDelta",
         type = "float",
         defaultValue = "0.0f",
         flags = 5,
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(9999.0), \"precision\", BInteger.make(2)))")}
      ),
      @NiagaraProperty(
         name = "senDeltaNote",
         type = "String",
         defaultValue = "The value is sent again when it changes by more than senDelta",
         flags = 5
      )
   }
)
public abstract class BSylkInputParam extends BSylkParam
{
   // Starts as NaN with null status, meaning no value yet; the write path turns that state into
   // Float.MAX_VALUE. The facets give a 0 to 9999 range for display.
   public static final Property in = newProperty(8, new BStatusNumeric(Double.NaN, BStatus.nullStatus),
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(9999.0))));
   public static final Property enableFD = newProperty(5, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property senDelta = newProperty(5, 0.0f,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(9999.0), "precision", BInteger.make(2))));
   public static final Property senDeltaNote = newProperty(5, "The value is sent again when it changes by more than senDelta", null);

   public BStatusNumeric getIn()
   {
      return (BStatusNumeric) get(in);
   }

   public void setIn(BStatusNumeric v)
   {
      set(in, v, null);
   }

   public boolean getEnableFD()
   {
      return getBoolean(enableFD);
   }

   public void setEnableFD(boolean v)
   {
      setBoolean(enableFD, v, null);
   }

   public float getSenDelta()
   {
      return getFloat(senDelta);
   }

   public void setSenDelta(float v)
   {
      setFloat(senDelta, v, null);
   }

   public String getSenDeltaNote()
   {
      return getString(senDeltaNote);
   }

   public void setSenDeltaNote(String v)
   {
      setString(senDeltaNote, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkInputParam.class);

   /**
    * A new input value is written to the Sylk device once its configuration is downloaded;
    * other changes are configuration changes.
    */
   @Override
   public void changed(Property property, Context context)
   {
      // Only in is handled here; any other property goes to BSylkParam.changed, and a change of in
      // never reaches that method, so it neither revalidates the parameter nor clears the
      // downloaded flag.
      if (property != in)
      {
         super.changed(property, context);
         return;
      }

      // Nothing is written outside a station, before steady state, while stopped, or for a set
      // made with a PollFromWallModuleContext, such as the one returned by
      // getPollFromWallModuleContext.
      if (!Sys.isStation() || !Sys.atSteadyState() || !isRunning() || context instanceof PollFromWallModuleContext)
      {
         return;
      }

      // Without a container, or without a device found through it, there is nothing to write to,
      // so the change stays in the slot only.
      BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }
      BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
      if (null == sylkDevice)
      {
         return;
      }

      // The value is written at once only after the first configuration download and while the
      // device status is not down; otherwise this method sends nothing and keeps no queue.
      if (sylkDevice.getIsConfigurationDownloaded() && !sylkDevice.getStatus().isDown())
      {
         writeSylkParameterValueToOnlineSylkDevice();
      }
   }

   @Override
   public void readAndUpdateParameterValueFromOnlineSylkDevice()
   {
      BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }
      // Reads need no device check: the container is asked to read the host PVID of the in slot
      // for this parameter and slot.
      int pvid = SylkUtil.getHostPVIDsForSlot(this, in);
      sylkContainer.readSylkPVID(this, in, pvid);
   }

   @Override
   public void writeSylkParameterValueToOnlineSylkDevice()
   {
      BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }
      BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
      // Unlike the read, a write stops when SylkUtil.isSylkDeviceNullOrNotAssigned reports the
      // device as null or not assigned.
      if (SylkUtil.isSylkDeviceNullOrNotAssigned(sylkDevice))
      {
         return;
      }
      int pvid = SylkUtil.getHostPVIDsForSlot(this, in);
      // Narrowing to float can overflow: an input of 1e40 becomes Infinity, which the next check
      // then replaces.
      float valueToWrite = (float) getIn().getValue();

      // NaN, infinite and null values are written as Float.MAX_VALUE
      if (Float.isNaN(valueToWrite) || Float.isInfinite(valueToWrite) || getIn().getStatus().isNull())
      {
         // So the NaN default, an infinite value, or any value with null status, such as 42 with
         // null status, is sent as Float.MAX_VALUE, about 3.4e38.
         valueToWrite = Float.MAX_VALUE;
      }
      sylkContainer.writeSylkPVID(this, in, pvid, valueToWrite);
   }
}
