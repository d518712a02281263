package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;

/**
 * The TR42Compiler builds the proxy store of a BTR42SylkDevice.
 * Its file stores, the tr4x table 3 rows and the BTR42PVIDHolder/TR42IndexHolder filling come with the
 * compile issue; here the store holds the device address only.
 */
public class TR42Compiler extends AbstractSylkDeviceCompiler
{
   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice sylkDevice)
   {
      BSylkDeviceStore store = new BSylkDeviceStore();
      store.getSylkDeviceDescriptor().setDeviceAddress(sylkDevice.getAddress().getOrdinal());
      return store;
   }
}
