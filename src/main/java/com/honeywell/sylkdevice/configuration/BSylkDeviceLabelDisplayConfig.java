/*
 * Holds fifteen independent yes/no flags that choose which screen labels and units go with a
 * parameter, so any mix, including none, can be set. Each flag is a Niagara boolean property read
 * and written through its getter and setter. Setting one fires changed(), which inside a running
 * station at steady state, with a running parent parameter, marks the device configuration as not
 * downloaded. Unlike the override details, a change here does not revalidate the parameter, and
 * this class has no validation of its own.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkConstants;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Selects the labels and units of the TR7X screen that are shown with a parameter
 * (the label and unit flags of a TR7X parameter table entry); one or more can be chosen.
 */
@NiagaraType
@NiagaraProperties(
   {
      // Each annotation must match its Property constant below in name, default and facets; all
      // fifteen default to false and show YES_TEXT or NO_TEXT instead of true and false.
      @NiagaraProperty(
         name = "roomTopLeft",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "setpointTopLeft",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "outside",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "humidityPercent",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "roomMiddle",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "temperature",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "setpointMiddle",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "override",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "remaining",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "percent",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "LS",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "CFM",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "INCH",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "CM",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "PPM",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      )
   }
)
public class BSylkDeviceLabelDisplayConfig extends BSylkComponent
{
   // roomTopLeft and setpointTopLeft are two separate flags; nothing here makes them exclusive, so
   // both can be true together.
   public static final Property roomTopLeft = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property setpointTopLeft = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property outside = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property humidityPercent = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   // roomMiddle, temperature and setpointMiddle are also independent, so the middle area can have
   // none, one or several of them set.
   public static final Property roomMiddle = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property temperature = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property setpointMiddle = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property override = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property remaining = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property percent = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   // The unit flags LS, CFM, INCH, CM and PPM keep their upper-case names as slot names, which is
   // why their accessors are getLS, setCFM and so on rather than camel case.
   public static final Property LS = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property CFM = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property INCH = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property CM = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property PPM = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));

   // Every setter passes a null context, so a set made from code reaches changed() with no context
   // and is treated like any other edit there.
   public boolean getRoomTopLeft()
   {
      return getBoolean(roomTopLeft);
   }

   public void setRoomTopLeft(boolean v)
   {
      setBoolean(roomTopLeft, v, null);
   }

   public boolean getSetpointTopLeft()
   {
      return getBoolean(setpointTopLeft);
   }

   public void setSetpointTopLeft(boolean v)
   {
      setBoolean(setpointTopLeft, v, null);
   }

   public boolean getOutside()
   {
      return getBoolean(outside);
   }

   public void setOutside(boolean v)
   {
      setBoolean(outside, v, null);
   }

   public boolean getHumidityPercent()
   {
      return getBoolean(humidityPercent);
   }

   public void setHumidityPercent(boolean v)
   {
      setBoolean(humidityPercent, v, null);
   }

   public boolean getRoomMiddle()
   {
      return getBoolean(roomMiddle);
   }

   public void setRoomMiddle(boolean v)
   {
      setBoolean(roomMiddle, v, null);
   }

   public boolean getTemperature()
   {
      return getBoolean(temperature);
   }

   public void setTemperature(boolean v)
   {
      setBoolean(temperature, v, null);
   }

   public boolean getSetpointMiddle()
   {
      return getBoolean(setpointMiddle);
   }

   public void setSetpointMiddle(boolean v)
   {
      setBoolean(setpointMiddle, v, null);
   }

   public boolean getOverride()
   {
      return getBoolean(override);
   }

   public void setOverride(boolean v)
   {
      setBoolean(override, v, null);
   }

   public boolean getRemaining()
   {
      return getBoolean(remaining);
   }

   public void setRemaining(boolean v)
   {
      setBoolean(remaining, v, null);
   }

   public boolean getPercent()
   {
      return getBoolean(percent);
   }

   public void setPercent(boolean v)
   {
      setBoolean(percent, v, null);
   }

   public boolean getLS()
   {
      return getBoolean(LS);
   }

   public void setLS(boolean v)
   {
      setBoolean(LS, v, null);
   }

   public boolean getCFM()
   {
      return getBoolean(CFM);
   }

   public void setCFM(boolean v)
   {
      setBoolean(CFM, v, null);
   }

   public boolean getINCH()
   {
      return getBoolean(INCH);
   }

   public void setINCH(boolean v)
   {
      setBoolean(INCH, v, null);
   }

   public boolean getCM()
   {
      return getBoolean(CM);
   }

   public void setCM(boolean v)
   {
      setBoolean(CM, v, null);
   }

   public boolean getPPM()
   {
      return getBoolean(PPM);
   }

   public void setPPM(boolean v)
   {
      setBoolean(PPM, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkDeviceLabelDisplayConfig.class);

   /**
    * The selected labels are part of the device configuration: a change clears the
    * configuration downloaded flag of the device of the parameter.
    */
   @Override
   public void changed(Property property, Context context)
   {
      // The base handling runs first, before the downloaded flag is touched.
      super.changed(property, context);
      // Outside a station, before steady state, or without a running parent parameter, the change
      // is kept only locally and the flag stays as it was.
      if (Sys.isStation() && Sys.atSteadyState() && BSylkDevice.isParantSylkParamAndRunning(this))
      {
         // This component itself is passed, not the parent parameter, together with the changed
         // flag property and false to mark the configuration as not downloaded.
         BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
      }
   }
}
