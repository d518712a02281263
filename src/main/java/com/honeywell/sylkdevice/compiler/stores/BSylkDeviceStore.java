/*
 * Holds the device descriptor and reports its own subscription changes to the enclosing Sylk
 * container, so the container is told when this store starts and stops being watched.
 */
package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.util.SylkUtil;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(
    name = "sylkDeviceDescriptor",
    type = "BSylkDeviceDescriptor",
    defaultValue = "new BSylkDeviceDescriptor()"
  )
  

public class BSylkDeviceStore
  extends BVector
{

  public static final Property sylkDeviceDescriptor = newProperty(0, new BSylkDeviceDescriptor(), null);

  public BSylkDeviceDescriptor getSylkDeviceDescriptor()
  {
    return (BSylkDeviceDescriptor) get(sylkDeviceDescriptor);
  }
  public void setSylkDeviceDescriptor(BSylkDeviceDescriptor v)
  {
    set(sylkDeviceDescriptor, v, null);
  }
  
  @Override
  public Type getType()
  {
    return TYPE;
  }
  
  @Override
  public void subscribed() {
    // The framework's subscription handling runs first, before the container is notified.
    super.subscribed();
    
    // The container is looked up on every call. A store that is not placed under a container gets
    // null, and no notification is sent.
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if(null != sylkContainer)
    {
      sylkContainer.notifySylkComponentSubscription(this);
    }
  }

  @Override
  public void unsubscribed() {
    super.unsubscribed();
    
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if(null != sylkContainer)
    {
      // The unsubscription notice mirrors the subscription notice, so a container that tracked
      // this store can drop it again.
      sylkContainer.notifySylkComponentUnsubscription(this);
    }
  }
  
  public static final Type TYPE = Sys.loadType(BSylkDeviceStore.class);
}
