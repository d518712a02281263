/*
 * Groups a file's descriptor and its data as two frozen child properties of a vector. Each child
 * starts as its own default instance, and each getter casts the stored value back to its declared
 * type.
 */
package com.honeywell.sylkdevice.compiler.stores;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties
({
  @NiagaraProperty(
      name = "fileDescriptor",
      type = "BSylkDeviceFileDescriptor",
      defaultValue = "new BSylkDeviceFileDescriptor()"
  ),
  @NiagaraProperty(
      name = "fileData",
      type = "BSylkDeviceFileData",
      defaultValue = "new BSylkDeviceFileData()"
  )
  
})
public class BSylkDeviceFileStore
  extends BVector
{

  // Of the two children, the descriptor is the one shown implementing BISylkStoreCodec; the store
  // itself declares no encoding.
  public static final Property fileDescriptor = newProperty(0, new BSylkDeviceFileDescriptor(), null);
  public static final Property fileData = newProperty(0, new BSylkDeviceFileData(), null);

  public BSylkDeviceFileDescriptor getFileDescriptor()
  {
    return (BSylkDeviceFileDescriptor) get(fileDescriptor);
  }
  public void setFileDescriptor(BSylkDeviceFileDescriptor v)
  {
    set(fileDescriptor, v, null);
  }

  public BSylkDeviceFileData getFileData()
  {
    return (BSylkDeviceFileData) get(fileData);
  }
  public void setFileData(BSylkDeviceFileData v)
  {
    set(fileData, v, null);
  }
  
  @Override
  public Type getType()
  {
    return TYPE;
  }
  
  public static final Type TYPE = Sys.loadType(BSylkDeviceFileStore.class);
}
