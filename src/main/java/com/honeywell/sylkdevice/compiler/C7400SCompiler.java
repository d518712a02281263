package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;

/**
 * The C7400SCompiler builds the proxy store of a C7400S sensor.
 * Its file stores and tables come with the compile issue; here the store holds the device address only.
 */
public class C7400SCompiler extends AbstractSylkDeviceCompiler
{
   public C7400SCompiler()
   {
   }

   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice device)
   {
      BSylkDeviceStore store = new BSylkDeviceStore();
      store.getSylkDeviceDescriptor().setDeviceAddress(device.getAddress().getOrdinal());
      return store;
   }
}
