/*
 * Describes one TR7X home screen through three ords, one for each position: top left, top right
 * and middle. A local change in a station at steady state clears the device's configuration
 * downloaded flag, and values written under a PollFromWallModuleContext are skipped. doValidate
 * checks that each set ord resolves to a Sylk parameter of the given container. It returns the
 * error messages, which the home screen container logs.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One home screen of a TR7X wall module: the parameters shown top left, top right and in the middle.
 */
@NiagaraType
@NiagaraProperties(
   {
      @NiagaraProperty(
         name = "topLeftParam",
         type = "BOrd",
         defaultValue = "BOrd.DEFAULT"
      ),
      @NiagaraProperty(
         name = "topRightParam",
         type = "BOrd",
         defaultValue = "BOrd.DEFAULT"
      ),
      @NiagaraProperty(
         name = "middleParam",
         type = "BOrd",
         defaultValue = "BOrd.DEFAULT"
      )
   }
)
public class BTR7XHomeScreenDetailsConfig extends BSylkComponent
{
   public static final Property topLeftParam = newProperty(0, BOrd.DEFAULT, null);
   public static final Property topRightParam = newProperty(0, BOrd.DEFAULT, null);
   public static final Property middleParam = newProperty(0, BOrd.DEFAULT, null);

   public BOrd getTopLeftParam()
   {
      return (BOrd) get(topLeftParam);
   }

   public void setTopLeftParam(BOrd v)
   {
      set(topLeftParam, v, null);
   }

   public BOrd getTopRightParam()
   {
      return (BOrd) get(topRightParam);
   }

   public void setTopRightParam(BOrd v)
   {
      set(topRightParam, v, null);
   }

   public BOrd getMiddleParam()
   {
      return (BOrd) get(middleParam);
   }

   public void setMiddleParam(BOrd v)
   {
      set(middleParam, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BTR7XHomeScreenDetailsConfig.class);

   /**
    * The home screens are part of the device configuration: a change clears the
    * configuration downloaded flag of the device.
    */
   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      // Unlike the container, this handler has no isRunning check; the station, the steady state
      // and the poll context are the only guards.
      if (!Sys.isStation() || !Sys.atSteadyState() || context instanceof PollFromWallModuleContext)
      {
         return;
      }
      BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
   }

   /**
    * Each parameter that is set must be a Sylk parameter of the container.
    *
    * @return list of errors, empty if valid.
    */
   public List<String> doValidate(BISylkContainer container)
   {
      List<String> errors = new ArrayList<String>();
      // The slots are checked in a fixed order (top left, top right, middle), so the errors come
      // out in that order.
      for (Property property : new Property[] {topLeftParam, topRightParam, middleParam})
      {
         BOrd ord = (BOrd) get(property);
         // A slot whose ord is null is unset and causes no error.
         if (ord.isNull())
         {
            continue;
         }
         // The ord is first resolved against the container, then checked. If the result is not a
         // Sylk parameter, the slot gets one error naming the screen, the slot and the ord. The
         // container membership check is then skipped, so a middleParam that points at a non-Sylk
         // component yields exactly one error.
         if (!SylkUtil.isOrdSylkParameter(SylkUtil.getSylkParamOrd(container, ord)))
         {
            errors.add(SylkDeviceLexicon.getLexicon().getText("homeScreen.param.notSylkParam",
                  SylkUtil.getUnescapedStringArray(new String[] {getName(), property.getName(), ord.toString()})));
            continue;
         }
         // The membership check may add any number of messages for this slot.
         errors.addAll(SylkUtil.validateOrdBelongsToSylkContainer(container, this, ord));
      }
      // An empty list means every set slot passed.
      return errors;
   }
}
