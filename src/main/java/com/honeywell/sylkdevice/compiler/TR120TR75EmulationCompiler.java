/*
 * Adapts TR75 compilation for TR120 models emulating a TR75 by overriding two hooks. One edits the
 * hardware entry in file 0 and the other edits the store's device descriptor. Both set device type
 * major 3 and, for the tr120_tr75E and tr120h_tr75E models, minor 20.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import javax.baja.sys.BEnum;

public class TR120TR75EmulationCompiler extends TR75Compiler
{
   /**
    * {@inheritDoc}
    */
   @Override
   protected void updateFile0Data(BSylkDeviceFileData fileData, BEnum model)
   {
      // The table is found by key strings[1] and the entry within it by strings[0]. The cast
      // requires that entry to be a BHardwareTableEntry.
      BHardwareTableEntry entry = (BHardwareTableEntry)((BSylkDeviceTableData)
            fileData.get(strings[1])).get(strings[0]);
      // Major 3 is set for every model, while minor 20 is set only for the two emulation models.
      // Other models keep whatever minor the entry already had.
      entry.setDeviceTypeMajor(3);
      // Only tr120h_tr75E gets model number 1; every other model gets 0.
      int modelNumber = model.equals(
            BSylkDeviceTypeEnum.tr120h_tr75E) ? 1 : 0;
      entry.setModelNumber(modelNumber);
      if(model.equals(BSylkDeviceTypeEnum.tr120h_tr75E) ||
         model.equals(BSylkDeviceTypeEnum.tr120_tr75E))
      {
         entry.setDeviceTypeMinor(20);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected BSylkDeviceDescriptor getSylkDeviceDescriptor(BSylkDeviceStore deviceStore, BSylkDevice device)
   {
      // The descriptor already in the store is edited in place and returned.
      BSylkDeviceDescriptor descriptor = deviceStore.getSylkDeviceDescriptor();
      descriptor.setDeviceDisable(0);
      descriptor.setIsOptional(0);
      descriptor.setDeviceAddress(device.getAddress().getOrdinal());

      // The cast requires the device model to be a BSylkDeviceTypeEnum. Other models keep the
      // descriptor's existing type values.
      BSylkDeviceTypeEnum sylkDeviceType = (BSylkDeviceTypeEnum)device.getModel();
      if(sylkDeviceType.equals(BSylkDeviceTypeEnum.tr120_tr75E) ||
         sylkDeviceType.equals(BSylkDeviceTypeEnum.tr120h_tr75E))
      {
         descriptor.setDeviceTypeMajor(3);
         descriptor.setDeviceTypeMinor(20);
      }
      return descriptor;
   }
   /**
    * The keys are decoded at class load by the same five-position XOR loop, with different
    * constants.
    */
   private static final String[] strings;

   static 
   {
      // decode the XOR-encoded lookup keys
      String[] encoded = { "p^C[+yMTz2lMH", "p^C[+yMTk=zST" };
      String[] decoded = new String[encoded.length];
      for (int id = 0; id < encoded.length; id++)
      {
         char[] chars = encoded[id].toCharArray();
         for (int i = 0; i < chars.length; i++)
         {
            switch (i % 5)
            {
               case 0:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x18)));
                  break;
               case 1:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x3f)));
                  break;
               case 2:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x31)));
                  break;
               case 3:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x3f)));
                  break;
               default:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x5c)));
                  break;
            }
         }
         decoded[id] = new String(chars).intern();
      }
      strings = decoded;
   }
}
