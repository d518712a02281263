/*
 * Holds four integer codes, one for each occupancy state exchanged with the controller, each
 * editable from 0 to 255 with defaults 0 through 3. When any code changes in a running station,
 * the owning Sylk parameter is revalidated and, if it belongs to a device, that device's
 * configuration-downloaded flag is cleared for the changed property. doValidate returns one error
 * whenever two of the four codes are equal.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Numeric values of the fan states exchanged with the controller.
 */
@NiagaraType
@NiagaraProperties(
   {
      @NiagaraProperty(
         name = "off",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(255.0)))")}
      ),
      @NiagaraProperty(
         name = "on",
         type = "int",
         defaultValue = "1",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(255.0)))")}
      ),
      @NiagaraProperty(
         name = "auto",
         type = "int",
         defaultValue = "2",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(255.0)))")}
      ),
      @NiagaraProperty(
         name = "low",
         type = "int",
         defaultValue = "3",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(255.0)))")}
      ),
      @NiagaraProperty(
         name = "medium",
         type = "int",
         defaultValue = "4",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(255.0)))")}
      ),
      @NiagaraProperty(
         name = "high",
         type = "int",
         defaultValue = "5",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(255.0)))")}
      )
   }
)
public class BFanCommandValues extends BSylkComponent
{
   // Each code is a plain int slot with no flags, and its min and max facets limit editing to
   // 0..255. These facets repeat the ones in the NiagaraProperty annotations above, so a change to
   // one must be copied to the other.
   public static final Property off = newProperty(0, 0,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(255.0))));
   public static final Property on = newProperty(0, 1,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(255.0))));
   public static final Property auto = newProperty(0, 2,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(255.0))));
   public static final Property low = newProperty(0, 3,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(255.0))));
   public static final Property medium = newProperty(0, 4,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(255.0))));
   public static final Property high = newProperty(0, 5,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(255.0))));

   public int getOff()
   {
      return getInt(off);
   }

   // Setting a code through any setter fires changed() below, so a programmatic set also
   // revalidates the parameter and clears the download flag.
   public void setOff(int v)
   {
      setInt(off, v, null);
   }

   public int getOn()
   {
      return getInt(on);
   }

   public void setOn(int v)
   {
      setInt(on, v, null);
   }

   public int getAuto()
   {
      return getInt(auto);
   }

   public void setAuto(int v)
   {
      setInt(auto, v, null);
   }

   public int getLow()
   {
      return getInt(low);
   }

   public void setLow(int v)
   {
      setInt(low, v, null);
   }

   public int getMedium()
   {
      return getInt(medium);
   }

   public void setMedium(int v)
   {
      setInt(medium, v, null);
   }

   public int getHigh()
   {
      return getInt(high);
   }

   public void setHigh(int v)
   {
      setInt(high, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BFanCommandValues.class);

   /**
    * A change revalidates the parameter and clears the configuration downloaded flag of its device.
    */
   @Override
   public void changed(Property property, Context context)
   {
      // The base handling runs before this class's own reaction.
      super.changed(property, context);
      // The guard skips all work outside a station and before steady state, so loading a saved
      // station does not clear any download flags. It also skips work when this component is not
      // under a running Sylk parameter.
      if (Sys.isStation() && Sys.atSteadyState() && BSylkDevice.isParantSylkParamAndRunning(this))
      {
         BSylkParam sylkParam = BSylkDevice.getSylkParam(this);
         // The parameter's fault state is refreshed right after the edit.
         sylkParam.validateSylkParam();

         BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(sylkParam);
         // A parameter that is not attached to a device has no flag to clear, but it has still
         // been validated.
         if (null == sylkDevice)
         {
            return;
         }
         // Passing false marks the device configuration as not yet downloaded for the changed
         // property.
         BSylkDevice.updateConfigurationDownloadedFlag(sylkParam, property, false);
      }
   }

   /**
    * The values must be unique.
    *
    * @return list of errors, empty if valid.
    */
   public List<String> doValidate()
   {
      List<String> errors = new ArrayList<String>();
      // Example: the defaults 0,1,2,3,4,5 are all distinct and pass. Setting low to 1 gives
      // 0,1,2,1,4,5, so exactly one error is added. That single message covers any number of
      // repeated values.
      if (!SylkUtil.isValuesUniqueinArray(new int[] {getOff(), getOn(), getAuto(), getLow(), getMedium(), getHigh()}))
      {
         errors.add(SylkDeviceLexicon.getLexicon().getText("fanCommandValues.notUnique"));
      }
      // An empty list means the codes are valid.
      return errors;
   }
}
