package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_1_3_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_1_5_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_2_0_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_2_1_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_0_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_14_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_17_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_1_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_22_Entry;
import com.honeywell.sylkdevice.configuration.BBypassTimeParam;
import com.honeywell.sylkdevice.configuration.BCO2Param;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyStatus;
import com.honeywell.sylkdevice.configuration.BSylkInputOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTR42OccupancyOverrideAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BTR42IncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.List;
import java.util.function.IntConsumer;
import java.util.logging.Level;

import javax.baja.sys.BInteger;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;

/**
 * The TR42Compiler builds the proxy store of a BTR42SylkDevice (device type 15/10, four files). It keeps the TR40's
 * files and tables (TR40Compiler: hardware file 0; configuration file 1 with the group, send, fail-detect, parameter,
 * unit-item and sensor-configuration tables; status file 2 with the sensor offsets) and adds what the TR42's display
 * needs:
 * <ul>
 * <li>status file 2, second table: the wall-module settings the TR42 changes itself, one value each at index
 *     PVID - 2304 (the TR4X changeable-configuration PVIDs); their PVIDs go to the device's BTR42PVIDHolder, where
 *     the TR42 configurations and SylkProxyFileDecompiler read them;</li>
 * <li>display file 3: the tr4x table 3 tables in TR42IndexHolder order, rows at its indices, then the LCD setup.</li>
 * </ul>
 */
public class TR42Compiler extends TR40Compiler
{
   /** Device PVID of the first wall-module setting: the TR4X changeable-configuration range. */
   public static final int CHANGEABLE_CFG_PVID_BASE = 2304;

   /** The display file's tables: TR42IndexHolder's order (its changeable-configuration table is in file 2), then the LCD setup. */
   private static final String[] DISPLAY_TABLES = { "enumTable", "enumItemTable", "paramLimitTable", "screenObjectTable",
      "compositeItemTable", "compositeTable", "dynamicObjItemTable", "dynamicObjTable", "screenActionTable", "setpointTable",
      "categoryItemTable", "dynamicActionItemTable", "dynamicActionTable", "categoryTable", "screenTable", "lcdSetupTable" };

   /**
    * Keys of the file stores in the device store. createFileStores adds file3, and every table
    * lookup below depends on these names.
    */
   private static final String FILE_1 = "file1";
   private static final String FILE_2 = "file2";
   private static final String FILE_3 = "file3";

   /** The language setting's value: the module configures no other language than the first. */
   private static final int DEFAULT_LANGUAGE = 0;

   /**
    * The step order matters. The sensor-configuration and sensor-offset rows must exist before the
    * parameter rows look them up. The home screen's index must be known before the settings are
    * added. The group table and the file lengths come last, over the finished tables.
    */
   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice sylkDevice)
   {
      // Any other device gets no store: the error is logged and null is returned instead of an
      // exception.
      if (!(sylkDevice instanceof BTR42SylkDevice))
      {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText("compiler.deviceType.notSupported",
            new String[] {sylkDevice.getModel().getTag()}));
         return null;
      }
      BTR42SylkDevice tr42 = (BTR42SylkDevice) sylkDevice;
      // One generator for the whole compilation, so the send-table rows of the parameters and of
      // the settings take their groups from the same sequence.
      BGroupIDGenerator groupID = new BGroupIDGenerator(50);
      // One holder serves both the display rows and the settings rows, so the indices in file 3
      // and in the second status table stay in step across the steps.
      TR42IndexHolder indices = new TR42IndexHolder();
      BTR4XTable_3_22_Entry lcdSetup = new BTR4XTable_3_22_Entry();
      List<BSylkParam> params = tr42.getSylkParams(container);

      BSylkDeviceStore store = new BSylkDeviceStore();
      createFileStores(store, tr42);
      // These two must run before addParamTableEntries, which fetches sensorConfigEntry0..2 and
      // sensorOffsetEntry0..2 and casts them; a missing row fails there.
      addSensorConfig(store);
      addSensorOffset(store);
      int homeScreen = addParamTableEntries(container, tr42, groupID, indices, store, params, lcdSetup);
      addTR40UnitItemsTable(store);
      updateSendTableForSensorOffsets(container, tr42, groupID, store, params);
      // Needs the home screen's index from the step above, and fills the settings' PVIDs into
      // lcdSetup.
      addSettings(container, tr42, groupID, indices, store, params, homeScreen, lcdSetup);
      // Added only here, after addParamTableEntries and addSettings have set the PVIDs it carries.
      table(store, FILE_3, "lcdSetupTable").add("lcdSetupEntry", lcdSetup);
      addFDTable(store, params);
      // Runs after every send-table row, for parameters and settings alike, has taken its group
      // from groupID.
      addGroupTable(groupID, container, store);
      // Last, since the table ends and file lengths come from the final table sizes.
      updateFilesLengthAndOffsets(store);
      return store;
   }

   /** The TR40's files with the TR42's type and model, a second status table for the settings, and the display file. */
   @Override
   protected void createFileStores(BSylkDeviceStore deviceStore, BTR4XSylkDevice sylkDevice)
   {
      super.createFileStores(deviceStore, sylkDevice);
      // The descriptor and the hardware entry carry the same major type; change both together.
      deviceStore.getSylkDeviceDescriptor().setDeviceTypeMajor(15);
      BHardwareTableEntry hardware = (BHardwareTableEntry) table(deviceStore, "file0", "hardwareTable").get("hardwareEntry");
      // The model number counts from TR_42, so it relies on the four TR42 models' ordinals
      // following TR_42 one after another.
      hardware.setDeviceTypeMajor(15);
      // tr42 1, tr42h 2, tr42co2 3, tr42hco2 4 (as the TR40 models)
      hardware.setModelNumber(sylkDevice.getModel().getOrdinal() - BSylkDeviceTypeEnum.TR_42 + 1);

      // the settings table follows the sensor offsets; the header's table ends come before both tables
      BSylkDeviceFileData status = ((BSylkDeviceFileStore) deviceStore.get(FILE_2)).getFileData();
      // The new table end is appended behind the existing data. The reorder below puts the four
      // header properties back ahead of the tables, in count, first offset, table0End, table1End
      // order.
      addHeader(status, "table1End");
      status.add("changeableConfigTable", new BSylkDeviceTableData());
      status.reorder(new Property[] {status.getProperty("tableCount"), status.getProperty("firstTableOffset"),
         status.getProperty("table0End"), status.getProperty("table1End")});

      // the display file is written like the configuration file
      BSylkDeviceFileDescriptor descriptor =
         (BSylkDeviceFileDescriptor) ((BSylkDeviceFileStore) deviceStore.get(FILE_1)).getFileDescriptor().newCopy();
      // This is a copy of file 1's descriptor, so the display file shares its address, interval
      // and access flags. Setting the file ID does not touch file 1.
      descriptor.setFileId(FILE_ID_3);
      BSylkDeviceFileData display = new BSylkDeviceFileData();
      // The header is two u16 words plus one end per table, all 0 until the lengths are set: 2 +
      // 16 tables = 18 words, 36 bytes. The header words are added before the tables.
      addHeader(display, "tableCount");
      addHeader(display, "firstTableOffset");
      for (int i = 0; i < DISPLAY_TABLES.length; i++)
      {
         addHeader(display, "table" + i + "End");
      }
      for (String name : DISPLAY_TABLES)
      {
         display.add(name, new BSylkDeviceTableData());
      }
      BSylkDeviceFileStore displayStore = new BSylkDeviceFileStore();
      displayStore.setFileDescriptor(descriptor);
      displayStore.setFileData(display);
      deviceStore.add(FILE_3, displayStore);
   }

   /**
    * One parameter-table row per parameter: the sensors as on the TR40 (unit, sensor configuration, offset), the network
    * setpoint with its limits (pointers to its limit PVIDs) and its step, the other TR42 points by PVID (also in the LCD
    * setup). A point the device reports goes to its send table, one the host sends to the host's send table.
    * The sensors and the setpoint are the objects of the home screen; returns the home screen's index.
    */
   private int addParamTableEntries(BISylkContainer container, BTR42SylkDevice device, BGroupIDGenerator groupID,
      TR42IndexHolder indices, BSylkDeviceStore store, List<BSylkParam> params, BTR4XTable_3_22_Entry lcdSetup)
   {
      BSylkDeviceTableData sendTable = table(store, FILE_1, "sendTable");
      BTR4XTable_3_0_Entry homeScreen = new BTR4XTable_3_0_Entry();
      // The home screen's objects are the screen-object rows that follow from this index;
      // numOfObjects counts them.
      homeScreen.setScreenObjectTableOffset(indices.getScreenObjectTblIndex());
      int paramId = 0;
      for (BSylkParam param : params)
      {
         // An output carries its value on OUT, an input or in/out parameter on in.
         Slot slot = param instanceof BSylkOutputParam ? BSylkOutputParam.OUT
            : param instanceof BSylkInputParam ? BSylkInputParam.in : BSylkInputOutputParam.in;
         int pvid = param.getSylkPVID(slot);
         int hostPVID = param.getHostPVID(slot);
         BTR4XTable_1_3_Entry entry = new BTR4XTable_1_3_Entry();
         entry.setPvid(pvid);

         // Sensor index: 0 temperature, 1 humidity, 2 CO2, -1 none. It is also the suffix of the
         // sensor-configuration and sensor-offset row names.
         int sensor = param instanceof BTemperatureParam ? 0 : param instanceof BHumidityParam ? 1 : param instanceof BCO2Param ? 2 : -1;
         if (sensor >= 0)
         {
            // units: 0 Fahrenheit, 1 Celsius, 2 CO2 ppm, 3 % relative humidity (the unit-item rows)
            entry.setSylkUnitIndex(0 == sensor ? ((BTemperatureParam) param).getTemperatureUnit().getOrdinal() : 1 == sensor ? 3 : 2);
            ((BTR4XTable_1_5_Entry) table(store, FILE_1, "sensorConfigTable").get("sensorConfigEntry" + sensor)).setParameterId(paramId);
            // CO2 gets an offset of 0.0; only temperature and humidity take one from their
            // configuration.
            float offset = 0 == sensor ? ((BTemperatureParam) param).getTR4XConfig().getDefaultSensorOffsetValue()
               : 1 == sensor ? ((BHumidityParam) param).getTR4XConfig().getDefaultSensorOffsetValue() : 0.0f;
            ((BTR4XTable_2_0_Entry) table(store, FILE_2, "sensorOffsetTable").get("sensorOffsetEntry" + sensor)).setSensorOffset(offset);
         }
         if (param instanceof BNetworkSetpointParam)
         {
            BTR42NWSetpointAdditionalConfig config = ((BNetworkSetpointParam) param).getTR4XConfig();
            BTR4XTable_3_14_Entry limits = new BTR4XTable_3_14_Entry();
            limits.setLowLimitPVID(config.getSylkPVID(BTR42NWSetpointAdditionalConfig.lowLimit));
            limits.setHighLimitPVID(config.getSylkPVID(BTR42NWSetpointAdditionalConfig.highLimit));
            entry.setLimitsIndex(addRow(store, "paramLimitTable", "paramLimitEntry", indices.getParamLimitIndexInc(), limits));
            // step in tenths of a degree
            BTR4XTable_3_17_Entry step = new BTR4XTable_3_17_Entry();
            // Any step other than point_five becomes a whole degree (10).
            step.setStep(config.getIncrementDecrement().equals(BTR42IncrementDecrementValueEnum.point_five) ? 5 : 10);
            entry.setSteps(addRow(store, "setpointTable", "setpointEntry", indices.getSetpointTblindexInc(), step));
            // The setpoint's unit-item index is its wiresheet unit's ordinal.
            entry.setSylkUnitIndex(config.getWiresheetUnit().getOrdinal());
            entry.setEditable(true);
            entry.setAllowInvalidValue(((BNetworkSetpointParam) param).getAllowNullValue());
         }
         // Only sensors and the network setpoint become home-screen objects; each object points at
         // its parameter row by paramId.
         if (sensor >= 0 || param instanceof BNetworkSetpointParam)
         {
            BTR4XTable_3_1_Entry object = new BTR4XTable_3_1_Entry();
            object.setObjectParameter(paramId);
            addRow(store, "screenObjectTable", "screenObjectEntry", indices.getScreenObjectTblIndexInc(), object);
            homeScreen.setNumOfObjects(homeScreen.getNumOfObjects() + 1);
         }
         // Every parameter is offered; a later parameter of the same kind overwrites the PVID set
         // by an earlier one.
         setLcdSetupPVID(lcdSetup, param, pvid);

         // Outputs and in/out parameters are sent by the device; inputs and in/out parameters are
         // sent by the host.
         if (!(param instanceof BSylkInputParam))
         {
            addRowToSendTable(groupID, sendTable, pvid, hostPVID, 0);
         }
         if (!(param instanceof BSylkOutputParam))
         {
            addHostSendEntry(container, device, hostPVID, pvid, param.getPollInterval(), 0);
         }
         // paramId is both the row's name suffix and the index that the sensor configuration and
         // the screen objects refer to, so it grows by exactly one per parameter.
         table(store, FILE_1, "paramTable").add("paramEntry" + paramId, entry);
         paramId++;
      }
      // The screen row is added after the loop, once numOfObjects is final.
      return addRow(store, "screenTable", "screenEntry", indices.getScreenTblIndexInc(), homeScreen);
   }

   private static void setLcdSetupPVID(BTR4XTable_3_22_Entry lcdSetup, BSylkParam param, int pvid)
   {
      if (param instanceof BOccupancyOverrideCommand)
      {
         lcdSetup.setOccOverridePVID(pvid);
      }
      if (param instanceof BOccupancyStatus)
      {
         lcdSetup.setOccStatusPVID(pvid);
      }
      if (param instanceof BFanCommand)
      {
         lcdSetup.setFanSetpointPVID(pvid);
      }
      if (param instanceof BBypassTimeParam)
      {
         lcdSetup.setNciBypassTimePVID(pvid);
      }
   }

   /**
    * The wall-module settings, in BTR42PVIDHolder order: setpoint display type, temperature unit, override setting,
    * home screen and language. Each is a value in the status file's second table (device PVID 2304 + its index) with a
    * new host PVID; the device sends it to the host when it is changed at the wall module, the host sends it to the
    * device. Their PVIDs go to the device's BTR42PVIDHolder and to the LCD setup.
    */
   private void addSettings(BISylkContainer container, BTR42SylkDevice device, BGroupIDGenerator groupID, TR42IndexHolder indices,
      BSylkDeviceStore store, List<BSylkParam> params, int homeScreen, BTR4XTable_3_22_Entry lcdSetup)
   {
      // Each value is 0 when the list has no such parameter; with several, the last one wins.
      float displayType = 0;
      float unit = 0;
      float override = 0;
      for (BSylkParam param : params)
      {
         if (param instanceof BNetworkSetpointParam)
         {
            displayType = ((BNetworkSetpointParam) param).getTR4XConfig().getDisplayType().getOrdinal();
         }
         if (param instanceof BTemperatureParam)
         {
            unit = ((BTemperatureParam) param).getTemperatureUnit().getOrdinal();
         }
         if (param instanceof BOccupancyOverrideCommand)
         {
            override = overrideSetting(((BOccupancyOverrideCommand) param).getTR4XConfig());
         }
      }

      // each setting's value, then where its device PVID and its host PVID go
      BTR42PVIDHolder holder = device.getTr42PVIDHolder();
      // The call order fixes the settings' rows and, through 2304 + index, their PVIDs; it must
      // follow BTR42PVIDHolder's order.
      addSetting(container, device, groupID, indices, store, displayType, holder::setTempSetPointTypeSylkPvid, holder::setTempSetPointTypeHostPvid);
      addSetting(container, device, groupID, indices, store, unit, pvid -> { holder.setTempUnitSylkPvid(pvid); lcdSetup.setUnitSetPVID(pvid); },
         holder::setTempUnitHostPvid);
      addSetting(container, device, groupID, indices, store, override,
         pvid -> { holder.setOverrideSettingSylkPvid(pvid); lcdSetup.setOverrideSettingsPVID(pvid); }, holder::setOverrideSettingHostPvid);
      addSetting(container, device, groupID, indices, store, homeScreen,
         pvid -> { holder.setHomeScreenSylkPvid(pvid); lcdSetup.setHomeScreenPVID(pvid); }, holder::setHomeScreenHostPvid);
      addSetting(container, device, groupID, indices, store, DEFAULT_LANGUAGE,
         pvid -> { holder.setLanguageSylkPvid(pvid); lcdSetup.setLanguagePVID(pvid); }, holder::setLanguageHostPvid);
   }

   /** Adds one setting with its value and hands on its device and host PVIDs. */
   private void addSetting(BISylkContainer container, BTR42SylkDevice device, BGroupIDGenerator groupID, TR42IndexHolder indices,
      BSylkDeviceStore store, float value, IntConsumer toSylkPVID, IntConsumer toHostPVID)
   {
      // Each setting gets a new host PVID. -1 means none is left, and the compilation stops before
      // this setting's row is added.
      int hostPVID = container.getSylkNewPVID(device);
      if (-1 == hostPVID)
      {
         throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(),
            SylkDeviceLexicon.getLexicon().getText("pvid.noneAvailableForDevice", new String[] {device.getName()}));
      }
      BTR4XTable_2_1_Entry entry = new BTR4XTable_2_1_Entry();
      entry.setValue(value);
      // The device PVID is the base plus the row's index: row 3 gives 2307.
      int pvid = CHANGEABLE_CFG_PVID_BASE
         + addRow(store, FILE_2, "changeableConfigTable", "changeableConfigEntry", indices.getWmChangeableCfgTblindexInc(), entry);

      // Both directions use send option 2; the host uses cov when it sets intervals.
      addRowToSendTable(groupID, table(store, FILE_1, "sendTable"), pvid, hostPVID, 2);
      addHostSendEntry(container, device, hostPVID, pvid, BParamSendIntervalEnum.cov, 2);
      // The PVIDs are handed on only after both send rows exist.
      toSylkPVID.accept(pvid);
      toHostPVID.accept(hostPVID);
   }

   /** 0 override disabled at the wall module, 1 network bypass time only, 2..25 a timed override of 1..24 hours. */
   private static float overrideSetting(BTR42OccupancyOverrideAdditionalConfig config)
   {
      if (config.getOverrideType().equals(BTR42OverrideTypeEnum.disabledInWallmodule))
      {
         return 0;
      }
      if (config.getOverrideType().equals(BTR42OverrideTypeEnum.useNetworkBypassTimeOnly))
      {
         return 1;
      }
      return config.getOverrideTimeHours().getOrdinal() + 1;
   }

   /** The host sends its PVID's value to the device PVID: at the interval when the host sets intervals, else with the option. */
   private static void addHostSendEntry(BISylkContainer container, BSylkDevice device, int hostPVID, int pvid,
      BParamSendIntervalEnum interval, int option)
   {
      // With host-defined intervals the entry takes the interval and a delta of 0.0; otherwise the
      // option selects the send group.
      if (container.isCustomDefinedSendIntervalEnabled())
      {
         container.addEntryToHostSendTable(device.getAddress().getOrdinal(), hostPVID, pvid, interval, 0.0);
      }
      else
      {
         container.addEntryToHostSendTable(device.getAddress().getOrdinal(), hostPVID, pvid, option);
      }
   }

   private static void addHeader(BSylkDeviceFileData fileData, String name)
   {
      // A u16 header word, 0 until the file lengths and offsets are set.
      fileData.add(name, BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
   }

   private static BSylkDeviceTableData table(BSylkDeviceStore store, String file, String name)
   {
      // The file and table must have been added by createFileStores under exactly these names.
      return (BSylkDeviceTableData) ((BSylkDeviceFileStore) store.get(file)).getFileData().get(name);
   }

   /** Adds the row at the index (named prefix + index) to the display file's table, or the given file's; returns the index. */
   private static int addRow(BSylkDeviceStore store, String name, String prefix, int index, BSylkDeviceTableEntry entry)
   {
      // Without a file argument, the row goes to the display file.
      return addRow(store, FILE_3, name, prefix, index, entry);
   }

   private static int addRow(BSylkDeviceStore store, String file, String name, String prefix, int index, BSylkDeviceTableEntry entry)
   {
      // The row name ends with the index, so the returned index and the row name agree. The index
      // comes from the caller (TR42IndexHolder), not from the table's row count.
      table(store, file, name).add(prefix + index, entry);
      return index;
   }
}
