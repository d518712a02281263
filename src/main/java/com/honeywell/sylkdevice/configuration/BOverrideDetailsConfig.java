/*
 * Holds the settings of one occupancy override: yes/no switches for overriding into occupied,
 * unoccupied and standby, a switch for using only the network bypass time, an override type, and
 * minimum and maximum times split into days, hours and minutes. Subclasses hide the switches they
 * don't use, as the occupied one does in started(), and build on doValidate(), which only checks
 * that a minimum doesn't exceed its maximum. Any property change inside a running station at
 * steady state revalidates the owning BSylkParam and clears the configuration downloaded flag of
 * its device, so the edit reaches the device only after a new download.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BOverrideTypeEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Configuration of one occupancy override of a TR7X wall module: whether the override is
 * allowed, the override type and the minimum and maximum override time.
 */
@NiagaraType
@NiagaraProperties(
   {
      // The annotations describe the same slots as the Property constants below and must be kept
      // in step with them; every boolean uses the YES_TEXT and NO_TEXT facets for its display
      // text, and every time field has a min facet of 0.
      @NiagaraProperty(
         name = "overrideOccupiedState",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "overrideUnoccupiedState",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "overrideStandbyState",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "useNetworkBypassTimeOnly",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "overrideType",
         type = "BEnum",
         defaultValue = "BOverrideTypeEnum.DEFAULT"
      ),
      @NiagaraProperty(
         name = "minTimeDays",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(\"min\", BDouble.make(0.0))")}
      ),
      @NiagaraProperty(
         name = "maxTimeDays",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(\"min\", BDouble.make(0.0))")}
      ),
      @NiagaraProperty(
         name = "minTimeHours",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(\"min\", BDouble.make(0.0))")}
      ),
      @NiagaraProperty(
         name = "maxTimeHours",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(\"min\", BDouble.make(0.0))")}
      ),
      @NiagaraProperty(
         name = "minTimeMinutes",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(59.0)))")}
      ),
      @NiagaraProperty(
         name = "maxTimeMinutes",
         type = "int",
         defaultValue = "0",
         facets = {@Facet("BFacets.make(BFacets.make(\"min\", BDouble.make(0.0)), BFacets.make(\"max\", BDouble.make(59.0)))")}
      )
   }
)
public abstract class BOverrideDetailsConfig extends BSylkComponent
{
   // BOccupiedOverrideDetailsConfig runs its time checks only when this switch is true; when it is
   // false, that doValidate returns an empty list even if the times are inconsistent.
   public static final Property overrideOccupiedState = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property overrideUnoccupiedState = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property overrideStandbyState = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   // In the occupied subclass a true value skips the checks that the times are not all zero, but
   // the minimum-versus-maximum checks of doValidate here still run before that return.
   public static final Property useNetworkBypassTimeOnly = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   // Decides which time fields are checked: timedDays uses the day pair, timedHours uses the hour
   // and minute pairs, and any other value passes doValidate with no message.
   public static final Property overrideType = newProperty(0, BOverrideTypeEnum.DEFAULT, null);
   public static final Property minTimeDays = newProperty(0, 0, BFacets.make("min", BDouble.make(0.0)));
   public static final Property maxTimeDays = newProperty(0, 0, BFacets.make("min", BDouble.make(0.0)));
   public static final Property minTimeHours = newProperty(0, 0, BFacets.make("min", BDouble.make(0.0)));
   public static final Property maxTimeHours = newProperty(0, 0, BFacets.make("min", BDouble.make(0.0)));
   // Minutes carry a max facet of 59 besides min 0, matching doValidate, which adds them to hours
   // times 60 to get one total in minutes.
   public static final Property minTimeMinutes = newProperty(0, 0,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(59.0))));
   public static final Property maxTimeMinutes = newProperty(0, 0,
         BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(59.0))));

   public boolean getOverrideOccupiedState()
   {
      return getBoolean(overrideOccupiedState);
   }

   public void setOverrideOccupiedState(boolean v)
   {
      setBoolean(overrideOccupiedState, v, null);
   }

   public boolean getOverrideUnoccupiedState()
   {
      return getBoolean(overrideUnoccupiedState);
   }

   public void setOverrideUnoccupiedState(boolean v)
   {
      setBoolean(overrideUnoccupiedState, v, null);
   }

   public boolean getOverrideStandbyState()
   {
      return getBoolean(overrideStandbyState);
   }

   public void setOverrideStandbyState(boolean v)
   {
      setBoolean(overrideStandbyState, v, null);
   }

   public boolean getUseNetworkBypassTimeOnly()
   {
      return getBoolean(useNetworkBypassTimeOnly);
   }

   public void setUseNetworkBypassTimeOnly(boolean v)
   {
      setBoolean(useNetworkBypassTimeOnly, v, null);
   }

   public BEnum getOverrideType()
   {
      return (BEnum) get(overrideType);
   }

   public void setOverrideType(BEnum v)
   {
      set(overrideType, v, null);
   }

   public int getMinTimeDays()
   {
      return getInt(minTimeDays);
   }

   public void setMinTimeDays(int v)
   {
      setInt(minTimeDays, v, null);
   }

   public int getMaxTimeDays()
   {
      return getInt(maxTimeDays);
   }

   public void setMaxTimeDays(int v)
   {
      setInt(maxTimeDays, v, null);
   }

   public int getMinTimeHours()
   {
      return getInt(minTimeHours);
   }

   public void setMinTimeHours(int v)
   {
      setInt(minTimeHours, v, null);
   }

   public int getMaxTimeHours()
   {
      return getInt(maxTimeHours);
   }

   public void setMaxTimeHours(int v)
   {
      setInt(maxTimeHours, v, null);
   }

   public int getMinTimeMinutes()
   {
      return getInt(minTimeMinutes);
   }

   public void setMinTimeMinutes(int v)
   {
      setInt(minTimeMinutes, v, null);
   }

   public int getMaxTimeMinutes()
   {
      return getInt(maxTimeMinutes);
   }

   public void setMaxTimeMinutes(int v)
   {
      setInt(maxTimeMinutes, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BOverrideDetailsConfig.class);

   /**
    * A change revalidates the parameter and clears the configuration downloaded flag of its device.
    */
   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      // Nothing happens outside a station, before steady state, or when
      // BSylkDevice.isParantSylkParamAndRunning(this) is false, so loading a station does not
      // trigger validation or clear the flag.
      if (Sys.isStation() && Sys.atSteadyState() && BSylkDevice.isParantSylkParamAndRunning(this))
      {
         BSylkParam sylkParam = BSylkDevice.getSylkParam(this);
         // Validation runs on the parameter found by BSylkDevice.getSylkParam, so the status and
         // faultCause that change belong to the parameter, and only its first error is shown
         // there.
         sylkParam.validateSylkParam();

         BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(sylkParam);
         // With no device found for the parameter there is no flag to clear; validation has
         // already run before this return.
         if (null == sylkDevice)
         {
            return;
         }
         // Passing false marks the device configuration as not downloaded, with the changed
         // property passed along.
         BSylkDevice.updateConfigurationDownloadedFlag(sylkParam, property, false);
      }
   }

   /**
    * Common checks of the override time: the minimum must not be greater than the maximum.
    * Returned List can be empty, but never null.
    */
   public List<String> doValidate()
   {
      List<String> errors = new ArrayList<String>();
      // Example with timedDays: min 3 and max 2 adds the days message, while min 2 and max 2
      // passes because equal values are allowed.
      if (getOverrideType().equals(BOverrideTypeEnum.timedDays) && getMinTimeDays() > getMaxTimeDays())
      {
         errors.add(SylkDeviceLexicon.getLexicon().getText("override.minDaysGreaterThanMax",
               new String[] {minTimeDays.getName(), maxTimeDays.getName()}));
      }
      // Hours and minutes are compared as total minutes: min 1 h 30 is 90 and max 1 h 20 is 80, so
      // 90 > 80 adds the message; min 0 h 59 (59) against max 1 h 0 (60) passes.
      if (getOverrideType().equals(BOverrideTypeEnum.timedHours)
            && getMinTimeHours() * 60 + getMinTimeMinutes() > getMaxTimeHours() * 60 + getMaxTimeMinutes())
      {
         errors.add(SylkDeviceLexicon.getLexicon().getText("override.minTimeGreaterThanMax",
               new String[] {minTimeHours.getName(), minTimeMinutes.getName(), maxTimeHours.getName(), maxTimeMinutes.getName()}));
      }
      // A new list is built on each call, so BOccupiedOverrideDetailsConfig can append its own
      // messages to the returned list.
      return errors;
   }

   // Each hide method ORs Flags.HIDDEN into the slot's current flags, so other flags stay set; no
   // method here clears HIDDEN again, and the occupied subclass calls two of them from started().
   public void hideOverrideOccupiedState()
   {
      setFlags(overrideOccupiedState, getFlags(overrideOccupiedState) | Flags.HIDDEN);
   }

   public void hideOverrideUnoccupiedState()
   {
      setFlags(overrideUnoccupiedState, getFlags(overrideUnoccupiedState) | Flags.HIDDEN);
   }

   public void hideOverrideStandbyState()
   {
      setFlags(overrideStandbyState, getFlags(overrideStandbyState) | Flags.HIDDEN);
   }

   public void hideUseNetworkBypassTimeOnly()
   {
      setFlags(useNetworkBypassTimeOnly, getFlags(useNetworkBypassTimeOnly) | Flags.HIDDEN);
   }
}
