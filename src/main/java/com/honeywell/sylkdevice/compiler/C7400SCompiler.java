package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BC7400SylkDevice;
import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BC7400SToolConfigEntry;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.List;
import java.util.logging.Level;

import javax.baja.sys.BInteger;

/**
 * The C7400SCompiler builds the proxy store of a C7400S sensor (device type 1/0, two files):
 * file 0 holds the hardware table; file 1 a header (table count, offset of the first table, end of each table)
 * and the group, send, fail-detect and tool configuration tables. Each sensor (temperature, humidity, CO2)
 * sends its value to the host: one send-table row from its Sylk PVID to its host PVID, in the 5 s group.
 * The host writes nothing to a C7400S, so no rows go into the host send table.
 */
public class C7400SCompiler extends AbstractSylkDeviceCompiler
{
   private static final String FILE_0 = "file0";
   private static final String FILE_1 = "file1";
   private static final String HARDWARE_TABLE = "hardwareTable";
   private static final String TOOL_CONFIG_TABLE = "toolConfigTable";
   private static final String SEND_TABLE = "sendTable";

   /** The file-1 tables in file order; the group, send and fail-detect tables come first as for every Sylk device. */
   private static final String[] FILE_1_TABLES = {"groupTable", SEND_TABLE, "fdTable", TOOL_CONFIG_TABLE};

   public C7400SCompiler()
   {
   }

   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice device)
   {
      if( !(device instanceof BC7400SylkDevice))
      {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, SylkDeviceLexicon.
               getLexicon().getText("compiler.deviceType.notSupported", new String[] {device.getModel().getTag()}));
         return null;
      }

      BGroupIDGenerator groupID = new BGroupIDGenerator(50);
      List<BSylkParam> params = device.getSylkParams(container);
      int address = device.getAddress().getOrdinal();

      BSylkDeviceStore deviceStore = new BSylkDeviceStore();
      BSylkDeviceDescriptor descriptor = deviceStore.getSylkDeviceDescriptor();
      descriptor.setDeviceAddress(address);
      descriptor.setDeviceTypeMajor(1);
      descriptor.setDeviceTypeMinor(0);

      //create file stores
      deviceStore.add(FILE_0, createFileStore(address, FILE_ID_0, POLL_INTERVAL_60_SEC, 1, 0, createHardwareFileData()));
      deviceStore.add(FILE_1, createFileStore(address, FILE_ID_1, POLL_INTERVAL_30_SEC, 0, 1, createConfigFileData()));

      //add send table rows and the tool configuration
      addSensorRows(groupID, deviceStore, params);

      //add group table
      addGroupTable(groupID, container, deviceStore);

      //add FD table
      addFDTable(deviceStore, params);

      //update file length and offsets
      updateFilesLengthAndOffsets(deviceStore);

      return deviceStore;
   }

   private void addSensorRows(BGroupIDGenerator groupID, BSylkDeviceStore deviceStore, List<BSylkParam> params)
   {
      BSylkDeviceFileData data = ((BSylkDeviceFileStore) deviceStore.get(FILE_1)).getFileData();
      BSylkDeviceTableData sendTable = (BSylkDeviceTableData) data.get(SEND_TABLE);
      BC7400SToolConfigEntry toolConfig = new BC7400SToolConfigEntry();
      for(BSylkParam param : params)
      {
         addRowToSendTable(groupID, sendTable, param.getSylkPVID(BSylkOutputParam.OUT), param.getHostPVID(BSylkOutputParam.OUT), 0);
         if(param instanceof BTemperatureParam)
         {
            // the display unit: 0 = Fahrenheit, 1 = Celsius (BParameterTempUnitsEnum ordinals)
            toolConfig.setUnit(((BTemperatureParam) param).getTemperatureUnit().getOrdinal());
         }
      }
      ((BSylkDeviceTableData) data.get(TOOL_CONFIG_TABLE)).add("toolConfigEntry", toolConfig);
   }

   private void updateFilesLengthAndOffsets(BSylkDeviceStore deviceStore)
   {
      BSylkDeviceFileData file0Data = ((BSylkDeviceFileStore) deviceStore.get(FILE_0)).getFileData();
      file0Data.setLength(((BSylkDeviceTableData) file0Data.get(HARDWARE_TABLE)).getSize());

      // offsets count from the start of the file's checksum and length (4 bytes)
      BSylkDeviceFileData file1Data = ((BSylkDeviceFileStore) deviceStore.get(FILE_1)).getFileData();
      int offset = 6 + (FILE_1_TABLES.length * 2) + 2;
      file1Data.set("tableCount", BInteger.make(FILE_1_TABLES.length));
      file1Data.set("firstTableOffset", BInteger.make(offset));
      for(int i = 0; i < FILE_1_TABLES.length; i++)
      {
         offset += ((BSylkDeviceTableData) file1Data.get(FILE_1_TABLES[i])).getSize();
         file1Data.set("table" + i + "End", BInteger.make(offset));
      }
      file1Data.setLength(offset - 4);
   }

   private BSylkDeviceFileStore createFileStore(int address, int fileId, int interval, int readOnly, int writeOnly, BSylkDeviceFileData data)
   {
      BSylkDeviceFileDescriptor fileDescriptor = new BSylkDeviceFileDescriptor();
      fileDescriptor.setDeviceAddress(address);
      fileDescriptor.setInterval(interval);
      fileDescriptor.setFileId(fileId);
      fileDescriptor.setReadOnly(readOnly);
      fileDescriptor.setWriteOnly(writeOnly);
      BSylkDeviceFileStore fileStore = new BSylkDeviceFileStore();
      fileStore.setFileDescriptor(fileDescriptor);
      fileStore.setFileData(data);
      return fileStore;
   }

   private BSylkDeviceFileData createConfigFileData()
   {
      BSylkDeviceFileData data = new BSylkDeviceFileData();
      data.add("tableCount", BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
      data.add("firstTableOffset", BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
      for(int i = 0; i < FILE_1_TABLES.length; i++)
      {
         data.add("table" + i + "End", BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
      }
      for(String table : FILE_1_TABLES)
      {
         data.add(table, new BSylkDeviceTableData());
      }
      return data;
   }

   private BSylkDeviceFileData createHardwareFileData()
   {
      // the C7400S has one model; its type is the descriptor's 1/0
      BHardwareTableEntry entry = new BHardwareTableEntry();
      entry.setDeviceTypeMajor(1);
      entry.setModelNumber(1);
      entry.setDeviceTypeMinor(0);

      BSylkDeviceTableData table = new BSylkDeviceTableData();
      table.add("hardwareEntry", entry);
      BSylkDeviceFileData data = new BSylkDeviceFileData();
      data.add(HARDWARE_TABLE, table);
      return data;
   }
}
