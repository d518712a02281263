package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_6_Entry;

/**
 * The TR71Compiler builds the proxy store of a TR71 device; TR75Compiler extends it.
 * The TR7X file stores and tables come with the compile issue; here the store holds the descriptor only.
 */
public class TR71Compiler extends AbstractSylkDeviceCompiler
{
   protected BGroupIDGenerator groupIDGenerator;
   protected int parameterIndex;
   protected int categoryIndex;

   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice sylk)
   {
      BSylkDeviceStore store = compileTR71XSylkDevice(container, sylk);

      validateLabelOrParamLimitExceeded(container);
      addGroupTable(groupIDGenerator, container, store);
      updateFilesLengthAndOffsets(store);
      validateProxyTableLimits(container, store);

      return store;
   }

   protected BSylkDeviceStore compileTR71XSylkDevice(BISylkContainer container, BSylkDevice sylk)
   {
      initialize();

      BSylkDeviceStore store = new BSylkDeviceStore();
      getSylkDeviceDescriptor(store, sylk);
      return store;
   }

   protected void initialize()
   {
      groupIDGenerator = new BGroupIDGenerator(50);
      parameterIndex = 0;
      categoryIndex = 0;
   }

   protected BSylkDeviceDescriptor getSylkDeviceDescriptor(BSylkDeviceStore store, BSylkDevice sylk)
   {
      BSylkDeviceDescriptor deviceDescriptor = store.getSylkDeviceDescriptor();
      deviceDescriptor.setDeviceDisable(0);
      deviceDescriptor.setIsOptional(0);
      deviceDescriptor.setDeviceAddress(sylk.getAddress().getOrdinal());
      return deviceDescriptor;
   }

   protected int getlabelIndex(BSylkDeviceStore store, String label)
   {
      return 0;
   }

   protected BTR7XTable_6_Entry getWMConfigTable(BSylkDeviceStore store)
   {
      return new BTR7XTable_6_Entry();
   }

   protected void addToWMChangableConfigTable(BSylkDeviceStore store, boolean permissionCheck, int paramIndex)
   {
   }

   protected void updateFilesLengthAndOffsets(BSylkDeviceStore store)
   {
   }

   protected void validateLabelOrParamLimitExceeded(BISylkContainer container)
   {
   }

   protected void validateProxyTableLimits(BISylkContainer container, BSylkDeviceStore store)
   {
   }
}
