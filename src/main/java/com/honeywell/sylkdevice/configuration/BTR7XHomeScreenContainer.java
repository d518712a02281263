/*
 * Groups the home screen configs of a TR7X wall module. Adding or removing a child in a running
 * station at steady state clears the device's configuration downloaded flag. doValidate collects
 * the messages of every BTR7XHomeScreenDetailsConfig child. It logs each message to both the
 * module logger and the container, then throws one localized exception if there was any message.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds the home screens (BTR7XHomeScreenDetailsConfig children) of a TR7X wall module.
 */
@NiagaraType
public class BTR7XHomeScreenContainer extends BSylkComponent
{
   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BTR7XHomeScreenContainer.class);

   /**
    * Adding a home screen changes the device configuration.
    */
   @Override
   public void added(Property property, Context context)
   {
      super.added(property, context);
      // The isRunning check keeps additions made while the container is loading or starting from
      // clearing the flag.
      if (Sys.isStation() && Sys.atSteadyState() && isRunning())
      {
         BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
      }
   }

   /**
    * Removing a home screen changes the device configuration.
    */
   @Override
   public void removed(Property property, BValue oldValue, Context context)
   {
      super.removed(property, oldValue, context);
      if (Sys.isStation() && Sys.atSteadyState() && isRunning())
      {
         BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
      }
   }

   /**
    * Validates every home screen; each error is logged and an exception is thrown when there is any.
    */
   public void doValidate(BISylkContainer container)
   {
      boolean validationFailed = false;
      // Only children of this type are checked; other children are ignored.
      BTR7XHomeScreenDetailsConfig[] homeScreens = getChildren(BTR7XHomeScreenDetailsConfig.class);
      for (BTR7XHomeScreenDetailsConfig homeScreen : homeScreens)
      {
         for (String message : homeScreen.doValidate(container))
         {
            // Every returned message counts as a failure, and a screen that returns an empty list
            // adds nothing.
            validationFailed = true;
            SylkDeviceLogger.getLogger().log(Level.SEVERE, message);
            container.logSylkMessage(Level.SEVERE, message);
         }
      }

      // The exception is thrown only after all screens are checked, so every error is logged
      // first. Its message names the component that holds this container.
      if (validationFailed)
      {
         // The module name comes from the BISylkDevice type, while the text comes from the
         // lexicon.
         throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(),
               SylkDeviceLexicon.getLexicon().getText("homeScreen.validationFailed", new String[] {getParent().getName()}));
      }
   }
}
