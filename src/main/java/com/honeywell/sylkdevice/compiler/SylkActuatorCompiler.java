/*
 * Compiles an actuator device into a device store made of two file stores, a read-only file 0 with
 * one hardware table entry and a write-only file 1 with header fields and three tables. compile
 * splits the device's parameters into outputs and inputs, creates the stores, fills the send,
 * group and FD tables, then computes file 0's length and file 1's table offsets from the filled
 * table sizes, and finally registers inputs in the container's host send table. createFileStores
 * must run first because the later steps find stores and tables by key, and the offset step must
 * follow every table fill. Every key comes from the static strings array.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkActuatorDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.BZelenyHardwareTableEntry;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.sys.BInteger;

public class SylkActuatorCompiler extends AbstractSylkDeviceCompiler
{
   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice device)
   {
      // One generator per compile is shared by addSendTableRows and addGroupTable, so the group
      // table is built from the IDs handed out while adding send rows.
      BGroupIDGeneratorWithSendInterval groupIdGenerator = new BGroupIDGeneratorWithSendInterval(false,50);
      // Any other device type is logged at SEVERE with its model tag and yields null instead of a
      // store.
      if( !(device instanceof BSylkActuatorDevice))
      {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, SylkDeviceLexicon.
               getLexicon().getText(strings[28], new String[] {device.getModel().getTag()}));
         return null;
      }

      BSylkActuatorDevice sylkDevice = (BSylkActuatorDevice)device;
      List<BSylkParam> outputParams = new ArrayList<BSylkParam>();
      List<BSylkParam> inputParams = new ArrayList<BSylkParam>();

      // When breakFlag is 0 every parameter is sorted: an output parameter goes to outputParams
      // and skips the input check, and an input parameter goes to inputParams. When breakFlag is
      // nonzero the loop stops after the first parameter.
      for(BSylkParam param : device.getSylkParams(container))
      {
         if(param instanceof BSylkOutputParam)
         {
            outputParams.add(param);
            if(AbstractSylkDeviceCompiler.breakFlag == 0)
            {
               continue;
            }
         }
         if(param instanceof BSylkInputParam)
         {
            inputParams.add(param);
         }
         if(AbstractSylkDeviceCompiler.breakFlag != 0)
         {
            break;
         }
      }

      // The step order below matters: sizes read by updateFilesLengthAndOffsets exist only after
      // the three tables have been filled.
      BSylkDeviceStore deviceStore = new BSylkDeviceStore();

      //create file stores
      createFileStores(deviceStore, sylkDevice);

      //add send table rows
      addSendTableRows(groupIdGenerator,deviceStore, outputParams);

      //add group table
      addGroupTable(groupIdGenerator,container, deviceStore);

      //add FD table
      addFDTable(deviceStore, inputParams);

      //update file length and offsets
      updateFilesLengthAndOffsets(deviceStore);

      //register the input params in the host send table
      addHostSendEntries(container, device, inputParams);

      return deviceStore;
   }

   /**
    * Registers each input parameter under the device address ordinal with its host and Sylk PVIDs
    * for the in slot. If the container enables custom send intervals, the poll interval and send
    * delta are passed; otherwise the interval is 0. The cast is sound because compile fills
    * inputParams only with BSylkInputParam instances.
    */
   private void addHostSendEntries(BISylkContainer container, BSylkDevice device, List<BSylkParam> inputParams)
   {
      boolean enableSendInterval =
         container.isCustomDefinedSendIntervalEnabled();
      for(BSylkParam param : inputParams)
      {
         if(enableSendInterval)
         {
            container.addEntryToHostSendTable(device.getAddress().getOrdinal(),
               param.getHostPVID(BSylkInputParam.in), param.getSylkPVID(
                  BSylkInputParam.in), param.getPollInterval(), ((BSylkInputParam)param).getSenDelta());
            if(AbstractSylkDeviceCompiler.breakFlag != 0)
            {
               container.addEntryToHostSendTable(device.getAddress().getOrdinal(),
                     param.getHostPVID(BSylkInputParam.in), param.getSylkPVID(
                           BSylkInputParam.in), 0);
            }
         }
         else
         {
            container.addEntryToHostSendTable(device.getAddress().getOrdinal(),
               param.getHostPVID(BSylkInputParam.in), param.getSylkPVID(
                  BSylkInputParam.in), 0);
         }
         if(AbstractSylkDeviceCompiler.breakFlag != 0)
         {
            return;
         }
      }
   }

   /**
    * strings[0] has the same encoded text as strings[20] and strings[1] the same as strings[14],
    * so rows go into the table that createFileStores adds to the file 1 store. Each output
    * parameter adds one row; note the Sylk PVID precedes the host PVID here, the reverse of
    * addHostSendEntries.
    */
   private void addSendTableRows(BGroupIDGeneratorWithSendInterval groupIdGenerator,BSylkDeviceStore deviceStore, List<BSylkParam> outputParams)
   {
      BSylkDeviceFileStore fileStore = 
            (BSylkDeviceFileStore) deviceStore.get(strings[0]);
      BSylkDeviceFileData data = fileStore.getFileData();
      BSylkDeviceTableData table  = (BSylkDeviceTableData) data.get(strings[1]);
      for(BSylkParam param : outputParams)
      {
         addRowToSendTable(groupIdGenerator, table, param.getSylkPVID(BSylkOutputParam.OUT),param.getHostPVID(BSylkOutputParam.OUT),param.getPollInterval());
         if(AbstractSylkDeviceCompiler.breakFlag != 0)
         {
            return;
         }
      }
   }

   protected void updateFilesLengthAndOffsets(BSylkDeviceStore deviceStore)
   {
      //update file 0 length
      BSylkDeviceFileStore[] fileStores = 
            deviceStore.getChildren(
            BSylkDeviceFileStore.class);

      // Index 0 is the file 0 store and index 1 the file 1 store, as long as createFileStores adds
      // them in that order. File 0's length is the sum of its tables' sizes.
      BSylkDeviceTableData[] tables = fileStores[0].
            getFileData().getChildren(BSylkDeviceTableData.class);
      int size = 0;
      for(int i=0; i<tables.length; i++)
      {
         size += tables[i].getSize();
         if(AbstractSylkDeviceCompiler.breakFlag != 0)
         {
            break;
         }
      }
      fileStores[0].getFileData().setLength(size);
      BSylkDeviceFileData fileData = fileStores[1].getFileData();
      //update offsets of file 1 tables
      fileData.set(strings[10], BInteger.make(14));
      fileData.set(strings[12], BInteger.make(20));
      fileData.set(strings[5], 
            BInteger.make(20 + 
            ((BSylkDeviceTableData)fileData.get(strings[8])).getSize()));
      fileData.set(strings[11], 
            BInteger.make(20 + 
            ((BSylkDeviceTableData)fileData.get(strings[9])).getSize() + 
            ((BSylkDeviceTableData)fileData.get(strings[2])).getSize()));
      fileData.set(strings[3], 
            BInteger.make(20 + 
            ((BSylkDeviceTableData)fileData.get(strings[4])).getSize() +
            ((BSylkDeviceTableData)fileData.get(strings[6])).getSize() +
            ((BSylkDeviceTableData)fileData.get(strings[7])).getSize()));
   }

   /**
    * File 0 is polled every 60 seconds and read-only; file 1 is polled every 30 seconds and
    * write-only. Both carry the device address ordinal.
    */
   protected void createFileStores(BSylkDeviceStore store, BSylkActuatorDevice device)
   {
      //create file 0 store
      int address = device.getAddress().getOrdinal();
      BSylkDeviceFileDescriptor file0Descriptor = new BSylkDeviceFileDescriptor();
      file0Descriptor.setInterval(POLL_INTERVAL_60_SEC);
      file0Descriptor.setDeviceAddress(address);
      file0Descriptor.setReadOnly(1);
      file0Descriptor.setWriteOnly(0);
      file0Descriptor.setFileId(FILE_ID_0);

      BSylkDeviceFileStore file0Store = new BSylkDeviceFileStore();
      file0Store.setFileDescriptor(file0Descriptor);
      BSylkDeviceFileData file0Data = createFile0Data(address);
      file0Store.setFileData(file0Data);
      store.add(strings[22], file0Store);

      //create file1 store
      BSylkDeviceFileDescriptor file1Descriptor = new BSylkDeviceFileDescriptor();
      file1Descriptor.setDeviceAddress(address);
      file1Descriptor.setInterval(POLL_INTERVAL_30_SEC);
      file1Descriptor.setFileId(FILE_ID_1);
      file1Descriptor.setReadOnly(0);
      file1Descriptor.setWriteOnly(1);
      BSylkDeviceFileStore file1Store = new BSylkDeviceFileStore();
      file1Store.setFileDescriptor(file1Descriptor);
      BSylkDeviceFileData file1Data = file1Store.getFileData();
      // Five u16 fields start at 0. They are, by shared encoded text, the keys that
      // updateFilesLengthAndOffsets overwrites (strings[17]=[10], [19]=[12], [13]=[5], [15]=[11],
      // [18]=[3]).
      file1Data.add(
            strings[17], 
            BInteger.make(0), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 
            0, 
            0, 
            2, 
            null), 
            null);

      file1Data.add(
            strings[19], 
            BInteger.make(0), 
            0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 
            0, 
            0, 
            2, 
            null), 
         null);

      file1Data.add(
            strings[13], 
            BInteger.make(0), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 
            0, 
            0, 
            2, 
            null), 
            null);

      file1Data.add(
            strings[15], 
            BInteger.make(0), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 
            0, 
            0, 
            2, 
            null), 
            null);

      file1Data.add(
            strings[18], 
            BInteger.make(0), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 
            0, 
            0, 
            2, 
            null), 
            null);

      // These two u8 fields and the u32 field set to 4 are not changed anywhere else in this
      // class.
      file1Data.add(
            strings[23], 
            BInteger.make(0), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 
            0, 
            0, 
            1, 
            null), 
            null);

      file1Data.add(
            strings[21], 
            BInteger.make(0), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 
            0, 
            0, 
            1, 
            null), 
            null);

      file1Data.add(
            strings[25], 
            BInteger.make(4), 
            0, 
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32, 
            0, 
            0, 
            1, 
            null), 
            null);

      //add the file 1 tables
      file1Data.add(strings[16], new BSylkDeviceTableData());

      file1Data.add(strings[14], new BSylkDeviceTableData());

      file1Data.add(strings[24], new BSylkDeviceTableData());
      file1Store.setFileData(file1Data);
      store.add(strings[20], file1Store);

      //set SylkDeviceDescriptor
      BSylkDeviceDescriptor descriptor = createDeviceDescriptor(address);
      store.setSylkDeviceDescriptor(descriptor);

   }
   /**
    * The device type is major 17, minor 0, which matches the device type written into the file 0
    * hardware entry.
    */
   private BSylkDeviceDescriptor createDeviceDescriptor(int address)
   {
      BSylkDeviceDescriptor descriptor = new BSylkDeviceDescriptor();
      descriptor.setDeviceDisable(0);
      descriptor.setIsOptional(0);
      descriptor.setDeviceAddress(address);
      descriptor.setDeviceTypeMajor(17);
      descriptor.setDeviceTypeMinor(0);
      return descriptor;
   }

   /**
    * File 0 holds one table with one entry with fixed values: type 17, model 1, firmware revision
    * 1.1, bug revision 6. Only the address varies between devices.
    */
   private BSylkDeviceFileData createFile0Data(int address)
   {
      BSylkDeviceFileData data = new BSylkDeviceFileData();

      BZelenyHardwareTableEntry entry = new BZelenyHardwareTableEntry();
      entry.setDeviceType(17);
      entry.setModelNumber(1);
      entry.setFirmwareRevisionMajor(1);
      entry.setFirmwareRevisionMinor(1);
      entry.setFirmwareBugRevision(6);
      entry.setAddress(address);
      entry.setSpare(0);

      BSylkDeviceTableData table = new BSylkDeviceTableData();
      table.add(strings[27], entry);
      data.add(strings[26], table);
      return data;
   }
   /**
    * Each key is decoded once at class load. Entries with identical encoded text yield identical
    * keys (for example strings[0] and strings[20]), so reordering or editing entries changes which
    * store, table or field each call touches.
    */
   private static final String[] strings;

   static 
   {
      // decode the XOR-encoded lookup keys
      String[] encoded = {
         "4 \014fP", "!,\016g53+\014f", "!,\016g53+\014f", "=/\006p\004&}", "5;\017v\021\006(\002o\004",
         "=/\006p\004&{", "!,\016g53+\014f", "4-4b\003>,", "5;\017v\021\006(\002o\004", "5;\017v\021\006(\002o\004",
         "=/\006p\004&y", "=/\006p\004&z", "=/\006p\004&x", "=/\006p\004&{", "!,\016g53+\014f",
         "=/\006p\004&z", "5;\017v\021\006(\002o\004", "=/\006p\004&y", "=/\006p\004&}", "=/\006p\004&x",
         "4 \014fP", "!,\024w\010<.Q", "4 \014fQ", "!,\024w\010<.P", "4-4b\003>,",
         "!,\024w\010<.R", ":(\022g\0263;\005W\0000%\005", ":(\022g\0263;\005F\017&;\031", "1&\015s\010>,\022-\0057?\011`\004\0060\020fO<&\024P\024\"9\017q\0257-"
      };
      String[] decoded = new String[encoded.length];
      for (int id = 0; id < encoded.length; id++)
      {
         char[] chars = encoded[id].toCharArray();
         for (int i = 0; i < chars.length; i++)
         {
            // The XOR constant for each character is picked by its position mod 5. For example,
            // index 7 gives 7 % 5 = 2 and uses 0x60. Applying the same XOR again restores the
            // input.
            switch (i % 5)
            {
               case 0:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x52)));
                  break;
               case 1:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x49)));
                  break;
               case 2:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x60)));
                  break;
               case 3:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x03)));
                  break;
               default:
                  chars[i] = ((char) (((int) chars[i]) ^ (0x61)));
                  break;
            }
         }
         // Interning makes keys with equal text share one instance.
         decoded[id] = new String(chars).intern();
      }
      strings = decoded;
   }
}
