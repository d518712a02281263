package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
/**
 * Abstract class of Additional configs added to TR7X Sylk device
 */
public abstract class BTR7XSylkDeviceAdditionalConfig extends BSylkComponent implements BITR7XConfig
{
 
//////////////////////////////////////////////////////////////////
 // Type
 //////////////////////////////////////////////////////////////////
 
 /** Type information for this Baja class */
 @Override
 public Type getType() { return TYPE; }
 /** Type information for this Baja class */
 public static final Type TYPE = Sys.loadType(BTR7XSylkDeviceAdditionalConfig.class);

 /**
  * Override to handle validation. By default just returns empty
  * list. Returned List can be empty, but never null.
  */
 public List<String> doValidate()
 {
   return new ArrayList<String>();
 }
 
 @Override
 public boolean isParentLegal(BComponent parent)
 {
   return parent instanceof BSylkParam;
 }
 
  // Custom methods and overrides
 
 @Override
 public void changed(Property p, Context cx)
 {
   if(!Sys.isStation() || !Sys.atSteadyState() || cx instanceof PollFromWallModuleContext)
   {
     return;
   }

   super.changed(p,cx);
   clearDownloadedFlag(p); 
 }
 
 private void clearDownloadedFlag(Property p)
 {
   if(!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this))
     return ;
   
   BSylkParam sylkParam = BSylkDevice.getSylkParam(this);
   BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(sylkParam);
   
   if(sylkDevice instanceof BTR7XSylkDevice)
   {
     BSylkDevice.updateConfigurationDownloadedFlag(this,p,false);
     return ;
   }
 }
}
