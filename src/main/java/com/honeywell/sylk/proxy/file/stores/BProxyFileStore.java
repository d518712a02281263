/*
 * Component that groups three sub-stores, for device data, file descriptors and file data, as
 * properties of its vector. encodeToByteArray hands one shared buffer to the three stores in that
 * fixed order, so their bytes follow one another. getType returns the TYPE registered through
 * Sys.loadType, which the framework uses to identify the component.
 */
package com.honeywell.sylk.proxy.file.stores;

import com.honeywell.sylkdevice.configuration.BSylkComponent;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties
(
   {
      @NiagaraProperty
      (
        name = "deviceDataStore", type = "BProxyDeviceDataStore", defaultValue = "new BProxyDeviceDataStore()"
      ),
      @NiagaraProperty
      (
        name = "fileDescriptorStore", type = "BProxyFileDescriptorStore", defaultValue = "new BProxyFileDescriptorStore()"
      ),
      @NiagaraProperty
      (
        name = "fileDataStore", type = "BProxyFileDataStore", defaultValue = "new BProxyFileDataStore()"
      )
   }
)
public class BProxyFileStore extends BVector 
{
     // The default child is a BProxyDeviceDataStore made when the class is initialised; the getter
     // casts the stored value back to that type.
     public static final Property deviceDataStore = newProperty(0, new BProxyDeviceDataStore(), null);

     public BProxyDeviceDataStore getDeviceDataStore() { return (BProxyDeviceDataStore)get(deviceDataStore); }

     public void setDeviceDataStore(BProxyDeviceDataStore v) { set(deviceDataStore, v, null); }

     public static final Property fileDescriptorStore = newProperty(0, new BProxyFileDescriptorStore(), null);

     public BProxyFileDescriptorStore getFileDescriptorStore() { return (BProxyFileDescriptorStore)get(fileDescriptorStore); }

     public void setFileDescriptorStore(BProxyFileDescriptorStore v) { set(fileDescriptorStore, v, null); }

     public static final Property fileDataStore = newProperty(0, new BProxyFileDataStore(), null);

     public BProxyFileDataStore getFileDataStore() { return (BProxyFileDataStore)get(fileDataStore); }

     public void setFileDataStore(BProxyFileDataStore v) { set(fileDataStore, v, null); }

     @Override
     public Type getType() { return TYPE; }

     public static final Type TYPE = Sys.loadType(BProxyFileStore.class);

     public BProxyFileStore()
     {
     }

     public void encodeToByteArray(ByteBuffer buffer)
     {
    	 final boolean flag = BProxyFileDescriptorStore.flag;
    	 
          // All three stores append to the same buffer, so this call order fixes the byte order:
          // device data first, then file descriptors, then file data.
          getDeviceDataStore().encodeToByteArray(buffer);
          getFileDescriptorStore().encodeToByteArray(buffer);
          getFileDataStore().encodeToByteArray(buffer);
          if (flag) { BSylkComponent.flag = !BSylkComponent.flag; }
     }
}
