/*
 * Compiles one TR7X wall module from its device object into a store of six file stores holding the
 * descriptor and tables, and fails the compilation with localized messages when the result exceeds
 * the model's limits. compile runs compileTR71XSylkDevice, which resets the per-run state, builds
 * the descriptor and empty file stores, then walks the device's parameters in order; each
 * parameter is counted, turned into table rows, and given send-table entries. Categories, home
 * screens and the fail-detect table come after the loop, because they look up the row index each
 * parameter received in parameterIndices. The resource checks, group table, size/offset pass and
 * file-size checks then run on the finished store. The instance fields hold one run's state, so a
 * single instance must not compile two devices at once.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_1_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_2_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_3_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_4_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_8_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_9_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_3_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_4_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_6_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_7_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_7_Entry_ForParameters;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_8_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_9_Entry;
import com.honeywell.sylkdevice.compiler.validation.BSylkAbstractResourceLimits;
import com.honeywell.sylkdevice.compiler.validation.SylkResourceLimitsFactory;
import com.honeywell.sylkdevice.configuration.BBypassTimeParam;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyStatus;
import com.honeywell.sylkdevice.configuration.BOverrideDetailsConfig;
import com.honeywell.sylkdevice.configuration.BParamLimitConfig;
import com.honeywell.sylkdevice.configuration.BPasswordConfig;
import com.honeywell.sylkdevice.configuration.BSensorOffsetParam;
import com.honeywell.sylkdevice.configuration.BSylkDeviceLabelDisplayConfig;
import com.honeywell.sylkdevice.configuration.BSylkInputOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSylkSensorParam;
import com.honeywell.sylkdevice.configuration.BSystemCommand;
import com.honeywell.sylkdevice.configuration.BSystemStatus;
import com.honeywell.sylkdevice.configuration.BTR7XHomeScreenDetailsConfig;
import com.honeywell.sylkdevice.configuration.BTR7XNWSetpointAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTR7XOccupancyOverrideAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.configuration.BTimeFieldParam;
import com.honeywell.sylkdevice.configuration.BTimeOfDayParam;
import com.honeywell.sylkdevice.configuration.BValueFromControllerParam;
import com.honeywell.sylkdevice.configuration.BValueFromWallModuleParam;
import com.honeywell.sylkdevice.configuration.parameters.organize.BCategoryNode;
import com.honeywell.sylkdevice.configuration.parameters.organize.BParameterNode;
import com.honeywell.sylkdevice.enums.BContractorModePasswordEnableEnum;
import com.honeywell.sylkdevice.enums.BDisplayOccupancyStatusEnum;
import com.honeywell.sylkdevice.enums.BFanTypeEnum;
import com.honeywell.sylkdevice.enums.BOverrideValuesEnum;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BSystemModeEnum;
import com.honeywell.sylkdevice.enums.BTimeDisplayFormatEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;
import com.honeywell.sylkdevice.util.MiddleAlertLabelValidator;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;
import com.honeywell.sylkdevice.util.TopAlertLabelValidator;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;

/**
 * The TR71Compiler builds the proxy store of a TR7X wall module (TR71; TR75Compiler adds the schedule on top):
 * the descriptor (type 3/10) and six files.
 * <ul>
 * <li>file0 (read-only): the hardware table</li>
 * <li>file1 (write-only): group, send and fail-detect tables, then table 2: parameters (2_1), labels (2_2),
 * limits (2_3), categories (2_4), schedule events/PVIDs/copies (2_5-2_7, TR75) and enums (2_8/2_9)</li>
 * <li>file2 (read-write): the values set at the wall module (table 8)</li>
 * <li>file3 (read-write): the sensor offsets (table 9)</li>
 * <li>file4 (write-only): home screens (table 3) and overrides (table 4)</li>
 * <li>file5 (write-only): wall module configuration (table 6), view-more index and changeable parameters (table 7)</li>
 * </ul>
 * The parameter order is the device's (BTR7XSylkDevice.getSylkParams: the categories node first). Every parameter
 * but the device-level ones (fan, system command, occupancy status/override, system status, bypass time, which go
 * into table 6 and 4) gets a parameter row; file 1, 2, 4 and 5 start with [u16 table count][u16 offset of the
 * first table][u16 end of each table], the offsets counted from the file's [checksum][length] header.
 */
public class TR71Compiler extends AbstractSylkDeviceCompiler
{
   /**
    * Created anew by initialize for each compilation and shared with the inherited send-table and
    * group-table helpers.
    */
   protected BGroupIDGenerator groupIDGenerator;
   /**
    * The row index the next table-2_1 parameter row gets; after the loop it equals the number of
    * parameter rows, which is the count checked against MAX_INDEX.
    */
   protected int parameterIndex;
   /**
    * Next index for category row names; it only grows inside addCategories and is reset by
    * initialize.
    */
   protected int categoryIndex;

   /**
    * The device being compiled; the validation messages read its name and the limit lookups read
    * its model.
    */
   private BSylkDevice sylkDevice;
   /**
    * Kept so validateLabelOrParamLimitExceeded can read the label table without being passed the
    * store.
    */
   private BSylkDeviceStore deviceStore;
   /**
    * Keyed by object identity, so a lookup only hits when the exact parameter instance from the
    * compiled list is given. This matters for categories and home screens, which resolve ords back
    * to objects.
    */
   private Map<BSylkParam, Integer> parameterIndices;
   /**
    * These counts are compared with the model's resource limits in
    * validateLabelOrParamLimitExceeded; countParam increments them.
    */
   private int inParams;
   private int outParams;
   private int inOutParams;
   private int sensorParams;
   private int offsetParams;

   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice sylk)
   {
      // Builds all tables except the group table; the remaining steps work on this store.
      BSylkDeviceStore store = compileTR71XSylkDevice(container, sylk);

      // Checks run before the group table is added, and any error throws, so the steps below never
      // run on an over-limit device.
      validateLabelOrParamLimitExceeded(container);
      // File 1's group rows must exist before sizes are computed on the next line, or its offsets
      // and length would leave them out.
      addGroupTable(groupIDGenerator, container, store);
      // Must come after every table is filled, because validateProxyTableLimits reads the lengths
      // written here.
      updateFilesLengthAndOffsets(store);
      validateProxyTableLimits(container, store);

      return store;
   }

   protected BSylkDeviceStore compileTR71XSylkDevice(BISylkContainer container, BSylkDevice sylk)
   {
      // Clears the counters and maps from any earlier run on this instance, so indices start at 0
      // again.
      initialize();
      sylkDevice = sylk;
      // A device that is not a BTR7XSylkDevice makes this cast throw ClassCastException before
      // anything is built.
      BTR7XSylkDevice device = (BTR7XSylkDevice) sylk;
      // The order of this list decides the parameter row indices, label indices and send-table
      // order.
      List<BSylkParam> params = sylk.getSylkParams(container);

      deviceStore = new BSylkDeviceStore();
      // The return value is not needed here; the call fills the store's own descriptor in place.
      getSylkDeviceDescriptor(deviceStore, sylk);
      // Must run before the parameter loop, which fetches the wall module configuration, sensor
      // offset and view-more rows that this step creates by name.
      createFileStores(deviceStore, device);

      for (BSylkParam param : params)
      {
         countParam(param);
         addParam(container, deviceStore, param);
         addSendEntries(container, deviceStore, param);
      }
      // These three steps need the full parameterIndices map, so they have to follow the loop.
      addCategories(deviceStore, device);
      addHomeScreens(container, deviceStore, device);
      addFDTable(deviceStore, params);

      return deviceStore;
   }

   protected void initialize()
   {
      // A new generator per compilation, so group IDs do not carry over from an earlier run.
      groupIDGenerator = new BGroupIDGenerator(50);
      parameterIndex = 0;
      categoryIndex = 0;
      // IdentityHashMap instead of HashMap, so parameters are matched by instance, not by equals.
      parameterIndices = new IdentityHashMap<BSylkParam, Integer>();
      inParams = 0;
      outParams = 0;
      inOutParams = 0;
      sensorParams = 0;
      offsetParams = 0;
   }

   protected BSylkDeviceDescriptor getSylkDeviceDescriptor(BSylkDeviceStore store, BSylkDevice sylk)
   {
      BSylkDeviceDescriptor deviceDescriptor = store.getSylkDeviceDescriptor();
      deviceDescriptor.setDeviceDisable(0);
      deviceDescriptor.setIsOptional(0);
      // The device address is the ordinal of the address enum, and the same value is written into
      // each file descriptor.
      deviceDescriptor.setDeviceAddress(sylk.getAddress().getOrdinal());

      BEnum model = sylk.getModel();
      // Only the tr71 and tr71h models set the device type here; for any other model the major and
      // minor fields keep whatever the descriptor already held.
      if (model.equals(BSylkDeviceTypeEnum.tr71) || model.equals(BSylkDeviceTypeEnum.tr71h))
      {
         deviceDescriptor.setDeviceTypeMajor(3);
         deviceDescriptor.setDeviceTypeMinor(10);
      }
      return deviceDescriptor;
   }

   /** The index of the label in the label table (2_2); a label not there yet is added. */
   protected int getlabelIndex(BSylkDeviceStore store, String label)
   {
      // Labels are deduplicated by exact string match, so parameters, categories and overrides
      // that share a label also share one row. Example: with rows "Temp" and "Hum", looking up
      // "Hum" returns 1, and "CO2" is appended and returns 2.
      BSylkDeviceTableData labelTable = getTable(store, FILE_ID_1, LABEL_TABLE);
      BTR7XTable_2_2_Entry[] labels = labelTable.getChildren(BTR7XTable_2_2_Entry.class);
      for (int index = 0; index < labels.length; index++)
      {
         if (labels[index].getLabel().equals(label))
         {
            // The position in the children array is taken as the row index, which holds because
            // addRow appends rows in index order.
            return index;
         }
      }
      BTR7XTable_2_2_Entry entry = new BTR7XTable_2_2_Entry();
      entry.setLabel(label);
      return addRow(labelTable, LABEL_ENTRY, entry);
   }

   protected BTR7XTable_6_Entry getWMConfigTable(BSylkDeviceStore store)
   {
      // Returns the single table-6 row that createFileStores adds; addParam and addParamEntry fill
      // its fields in place.
      return (BTR7XTable_6_Entry) getTable(store, FILE_ID_5, WM_CONFIG_TABLE).get(WM_CONFIG_ENTRY);
   }

   /** Table 7 holds one bit per parameter (8 a row, after the view-more row): set when the tenant sees the parameter. */
   protected void addToWMChangableConfigTable(BSylkDeviceStore store, boolean permissionCheck, int paramIndex)
   {
      BSylkDeviceTableData table = getTable(store, FILE_ID_5, CHANGEABLE_CONFIG_TABLE);
      // Appends rows until one covers this parameter, even when no bit will be set, so rows stay
      // aligned with parameter indices. Example: paramIndex 9 needs row 9 / 8 = 1, so a second row
      // is added when only one exists.
      while (table.getChildren(BTR7XTable_7_Entry_ForParameters.class).length <= paramIndex / 8)
      {
         addRow(table, CHANGEABLE_CONFIG_ENTRY, new BTR7XTable_7_Entry_ForParameters());
      }
      BTR7XTable_7_Entry_ForParameters entry = table.getChildren(BTR7XTable_7_Entry_ForParameters.class)[paramIndex / 8];
      if (permissionCheck)
      {
         // paramIndex % 8 selects the bit within the row; for index 9 that is PARAMETER_BITS[1],
         // the parameter2 bit.
         entry.setBoolean(PARAMETER_BITS[paramIndex % 8], true, null);
      }
   }

   protected void updateFilesLengthAndOffsets(BSylkDeviceStore store)
   {
      // Works on every file store, including those without a table header, whose length is just
      // the sum of their table sizes.
      for (BSylkDeviceFileStore fileStore : store.getChildren(BSylkDeviceFileStore.class))
      {
         BSylkDeviceFileData fileData = fileStore.getFileData();
         BSylkDeviceTableData[] tables = fileData.getChildren(BSylkDeviceTableData.class);
         Property[] props = fileData.getDynamicPropertiesArray();
         // Only headed files start with the tableCount integer added by addFileStore, so the type
         // of the first dynamic property tells which layout a file has.
         boolean hasHeader = fileData.get(props[0]) instanceof BInteger;
         // A headed file counts the 4-byte checksum/length header, tableCount, firstTableOffset
         // and one u16 end per table. Example: file4 with two tables starts at 4 + 4 + 2 * 2 = 12.
         int size = hasHeader ? FILE_HEADER_SIZE + 4 + tables.length * 2 : FILE_HEADER_SIZE;
         if (hasHeader)
         {
            // props[0] and props[1] are tableCount and firstTableOffset because addFileStore adds
            // them first.
            fileData.set(props[0], BInteger.make(tables.length));
            fileData.set(props[1], BInteger.make(size));
         }
         for (int i = 0; i < tables.length; i++)
         {
            // Running total, so each header slot holds the end offset of its table. Example: with
            // a start of 12 and tables of 10 and 6 bytes, the ends are 22 and 28.
            size += tables[i].getSize();
            if (hasHeader)
            {
               // props[i + 2] lines up with tables[i] because addFileStore adds the end slots and
               // the tables in the same order.
               fileData.set(props[i + 2], BInteger.make(size));
            }
         }
         // The stored length leaves out the 4-byte file header; in the example above it is 28 - 4
         // = 24.
         fileData.setLength(size - FILE_HEADER_SIZE);
      }
   }

   /** The label and parameter counts against the u8 indices and the device's parameter limits. */
   protected void validateLabelOrParamLimitExceeded(BISylkContainer container)
   {
      // Limits depend on the model, so tr71 and tr71h can have different allowances.
      BSylkAbstractResourceLimits limits = SylkResourceLimitsFactory.getResourceLimit(sylkDevice.getModel());
      List<String> errors = new ArrayList<String>();
      // The label and parameter row counts are checked against MAX_INDEX; a count of 256 fails and
      // 255 passes.
      checkLimit(errors, "compiler.tr7x.labelLimitExceeded", getTable(deviceStore, FILE_ID_1, LABEL_TABLE).getNoOfRows(), MAX_INDEX);
      checkLimit(errors, "compiler.tr7x.paramLimitExceeded", parameterIndex, MAX_INDEX);
      checkLimit(errors, "compiler.tr7x.inParamLimitExceeded", inParams, limits.getInParamaterLimit());
      checkLimit(errors, "compiler.tr7x.outParamLimitExceeded", outParams, limits.getOutParameterLimit());
      checkLimit(errors, "compiler.tr7x.inOutParamLimitExceeded", inOutParams, limits.getInOutParameterLimit());
      checkLimit(errors, "compiler.tr7x.sensorParamLimitExceeded", sensorParams, limits.getSensorParameterLimit());
      checkLimit(errors, "compiler.tr7x.offsetParamLimitExceeded", offsetParams, limits.getOffsetParameterLimit());
      // All limits are checked first, so a single failure reports every exceeded limit together.
      failOnErrors(container, errors);
   }

   /** Each file's size (with its 4-byte header), the device's total and the group, send, fail-detect and schedule PVID rows. */
   protected void validateProxyTableLimits(BISylkContainer container, BSylkDeviceStore store)
   {
      BSylkAbstractResourceLimits limits = SylkResourceLimitsFactory.getResourceLimit(sylkDevice.getModel());
      List<String> errors = new ArrayList<String>();
      int total = 0;
      for (BSylkDeviceFileStore fileStore : store.getChildren(BSylkDeviceFileStore.class))
      {
         int fileId = fileStore.getFileDescriptor().getFileId();
         // Adds back the 4-byte header that updateFilesLengthAndOffsets left out of the stored
         // length.
         int used = fileStore.getFileData().getLength() + FILE_HEADER_SIZE;
         int maximum = limits.getFileSize(fileId, false, false, false);
         // The total includes files that exceed their own limit, so the proxy-size check still
         // sees their full size.
         total += used;
         String[] args = {sylkDevice.getName(), Integer.toString(fileId), Integer.toString(used), Integer.toString(maximum)};
         if (used > maximum)
         {
            errors.add(SylkDeviceLexicon.getLexicon().getText("compiler.tr7x.fileSizeExceeded", SylkUtil.getUnescapedStringArray(args)));
         }
         else if (fileId != FILE_ID_0 && fileId != FILE_ID_3 && used > limits.getWarnFileSize(fileId, false, false, false))
         {
            logMessage(container, Level.WARNING, SylkDeviceLexicon.getLexicon().getText("compiler.tr7x.fileSizeWarning", SylkUtil.getUnescapedStringArray(args)));
         }
      }
      checkLimit(errors, "compiler.tr7x.proxySizeExceeded", total, limits.getTotalFileSize());
      // Each of these row counts is read from a file-1 table, since checkTableLimit always looks
      // in file 1.
      checkTableLimit(errors, store, GROUP_TABLE, limits.getPVIDGroupTableEntriesLimit());
      checkTableLimit(errors, store, SEND_TABLE, limits.getPVIDSendTableGroupIndicesLimit());
      checkTableLimit(errors, store, FD_TABLE, limits.getFailDetectLimit());
      checkTableLimit(errors, store, PVID_TABLE, limits.getSchedulePVIDsLimit());
      failOnErrors(container, errors);
   }

   private void createFileStores(BSylkDeviceStore store, BTR7XSylkDevice device)
   {
      int address = device.getAddress().getOrdinal();
      // The last three flags give readOnly, writeOnly and whether the file gets a
      // table-count/offset header. The hardware file is read-only with no header, and file 3 is
      // headerless but readable and writable.
      addFileStore(store, FILE_ID_0, address, POLL_INTERVAL_60_SEC, 1, 0, false, HARDWARE_TABLE);
      // The table order here is the order of the table-end slots and of the tables inside file 1,
      // and so the layout the size pass writes.
      addFileStore(store, FILE_ID_1, address, POLL_INTERVAL_30_SEC, 0, 1, true, GROUP_TABLE, SEND_TABLE, FD_TABLE, PARAM_TABLE, LABEL_TABLE,
            LIMIT_TABLE, CATEGORY_TABLE, EVENT_TABLE, PVID_TABLE, COPY_TABLE, ENUM_TABLE, ENUM_ITEM_TABLE);
      addFileStore(store, FILE_ID_2, address, POLL_INTERVAL_30_SEC, 0, 0, true, SETPOINT_TABLE);
      addFileStore(store, FILE_ID_3, address, POLL_INTERVAL_30_SEC, 0, 0, false, SENSOR_OFFSET_TABLE);
      addFileStore(store, FILE_ID_4, address, POLL_INTERVAL_30_SEC, 0, 1, true, HOME_SCREEN_TABLE, OVERRIDE_TABLE);
      addFileStore(store, FILE_ID_5, address, POLL_INTERVAL_30_SEC, 0, 1, true, WM_CONFIG_TABLE, CHANGEABLE_CONFIG_TABLE);

      BHardwareTableEntry hardware = new BHardwareTableEntry();
      hardware.setDeviceTypeMajor(3);
      // Model number 2 for tr71h and 1 for every other model; the type major and minor are fixed.
      hardware.setModelNumber(device.getModel().equals(BSylkDeviceTypeEnum.tr71h) ? 2 : 1);
      hardware.setDeviceTypeMinor(10);
      getTable(store, FILE_ID_0, HARDWARE_TABLE).add(HARDWARE_ENTRY, hardware);

      BTR7XTable_6_Entry wmConfig = new BTR7XTable_6_Entry();
      // The time-format enum is mapped to the table's enum by ordinal, so both enums must list
      // their values in the same order.
      wmConfig.setClockFormat24Hrs(BTimeDisplayFormatEnum.make(device.getTimeFormat().getOrdinal()));
      BPasswordConfig password = device.getPasswordProtection();
      if (password.getEnablePasswordProtection())
      {
         wmConfig.setContractorModePasswordEnable(BContractorModePasswordEnableEnum.make(1));
         // The password is stored as a number; Integer.parseInt throws NumberFormatException for
         // text that is not a decimal integer, which aborts the compilation.
         wmConfig.setContractorModePassword(Integer.parseInt(password.getPassword()));
      }
      getTable(store, FILE_ID_5, WM_CONFIG_TABLE).add(WM_CONFIG_ENTRY, wmConfig);
      // Created here under a fixed name so addHomeScreens can later set the view-more index on
      // this same row.
      getTable(store, FILE_ID_5, CHANGEABLE_CONFIG_TABLE).add(VIEW_MORE_ENTRY, new BTR7XTable_7_Entry());
      // The single sensor-offset row exists before the parameter loop, because temperature,
      // humidity and offset parameters write into it.
      getTable(store, FILE_ID_3, SENSOR_OFFSET_TABLE).add(SENSOR_OFFSET_ENTRY, new BTR7XTable_9_Entry());
   }

   private void addFileStore(BSylkDeviceStore store, int fileId, int address, int interval, int readOnly, int writeOnly,
                             boolean withHeader, String... tableNames)
   {
      BSylkDeviceFileStore fileStore = new BSylkDeviceFileStore();
      BSylkDeviceFileDescriptor descriptor = fileStore.getFileDescriptor();
      descriptor.setDeviceAddress(address);
      descriptor.setInterval(interval);
      descriptor.setFileId(fileId);
      descriptor.setReadOnly(readOnly);
      descriptor.setWriteOnly(writeOnly);

      BSylkDeviceFileData fileData = fileStore.getFileData();
      if (withHeader)
      {
         // Every header value is an unsigned 16-bit element, matching the u16 counts and offsets
         // written later.
         BFacets u16 = CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null);
         // These header slots must be added before the tables, because updateFilesLengthAndOffsets
         // finds them by position.
         fileData.add("tableCount", BInteger.make(0), 0, u16, null);
         fileData.add("firstTableOffset", BInteger.make(0), 0, u16, null);
         for (int i = 0; i < tableNames.length; i++)
         {
            fileData.add("table" + i + "End", BInteger.make(0), 0, u16, null);
         }
      }
      for (String tableName : tableNames)
      {
         fileData.add(tableName, new BSylkDeviceTableData());
      }
      // The store slot name comes from FILE_STORES, so fileId must be 0 to 5; getTable uses the
      // same array to find the file again.
      store.add(FILE_STORES[fileId], fileStore);
   }

   private void countParam(BSylkParam param)
   {
      // A parameter matching none of these types is not counted toward any limit.
      if (param instanceof BSylkInputParam)
      {
         inParams++;
      }
      else if (param instanceof BSylkOutputParam)
      {
         outParams++;
         // Sensor parameters are counted only among outputs, so a sensor parameter is also counted
         // once in outParams.
         sensorParams += param instanceof BSylkSensorParam ? 1 : 0;
      }
      else if (param instanceof BSylkInputOutputParam)
      {
         inOutParams++;
      }
      else if (param instanceof BSensorOffsetParam)
      {
         offsetParams++;
      }
   }

   /** Device-level parameters go into the wall module configuration (table 6) and the overrides (table 4), the others into table 2. */
   private void addParam(BISylkContainer container, BSylkDeviceStore store, BSylkParam param)
   {
      BTR7XTable_6_Entry wmConfig = getWMConfigTable(store);
      // The PVID is computed before the type dispatch, because the device-level branches store it
      // in table 6 instead of a parameter row.
      int pvid = param.getSylkPVID(getValueSlot(param));
      if (param instanceof BFanCommand)
      {
         // Fan states map to the fan type by ordinal; the same ordinal mapping is used for system
         // mode and occupancy display below.
         wmConfig.setFanType(BFanTypeEnum.make(((BFanCommand) param).getFanStates().getOrdinal()));
         wmConfig.setFanSetpointPvid(pvid);
      }
      else if (param instanceof BSystemCommand)
      {
         wmConfig.setSystemMode(BSystemModeEnum.make(((BSystemCommand) param).getSystemCommands().getOrdinal()));
         wmConfig.setSystemModeSetpointPvid(pvid);
      }
      else if (param instanceof BOccupancyStatus)
      {
         wmConfig.setDisplayOccupancyStatus(BDisplayOccupancyStatusEnum.make(
               ((BOccupancyStatus) param).getTR7XConfig().getOccupancyStatusDisplay().getOrdinal()));
         wmConfig.setOccupancyStatusPvid(pvid);
      }
      else if (param instanceof BSystemStatus)
      {
         wmConfig.setSystemStatusPvid(pvid);
      }
      else if (param instanceof BBypassTimeParam)
      {
         wmConfig.setNciBypassTimePvid(pvid);
      }
      else if (param instanceof BOccupancyOverrideCommand)
      {
         // Device-level parameters like this one get no parameter row, no parameterIndex and no
         // table-7 bit, so they cannot appear on home screens or in category counts.
         wmConfig.setOccupancyOverridePvid(pvid);
         BTR7XOccupancyOverrideAdditionalConfig overrides = ((BOccupancyOverrideCommand) param).getTR7XConfig();
         // States 0, 1 and 2 select the occupied, unoccupied and standby labels and flags in
         // addOverride; a disabled override adds nothing.
         addOverride(store, overrides.getOverrideToOccupiedSettings().getOverrideOccupiedState(), overrides.getOverrideToOccupiedSettings(), 0);
         addOverride(store, overrides.getOverrideToUnoccupiedSettings().getOverrideUnoccupiedState(), overrides.getOverrideToUnoccupiedSettings(), 1);
         addOverride(store, overrides.getOverrideToStandbySettings().getOverrideStandbyState(), overrides.getOverrideToStandbySettings(), 2);
      }
      else
      {
         addParamEntry(container, store, param, pvid);
      }
   }

   private void addParamEntry(BISylkContainer container, BSylkDeviceStore store, BSylkParam param, int pvid)
   {
      BTR7XTable_2_1_Entry entry = new BTR7XTable_2_1_Entry();
      entry.setPvid(pvid);
      String name = SlotPath.unescape(param.getName());
      // The fallback label is the name's first eight characters, e.g. "ZoneTemperature" gives
      // "ZoneTemp"; a name of eight or fewer characters is passed whole.
      entry.setLabelIndex(getlabelIndex(store, TopAlertLabelValidator.getValidTopAlertLabel(name, name.substring(0, Math.min(8, name.length())))));
      // Permission ordinal 2 makes the value editable on the view-more screen; ordinals 1 and 2
      // both set the table-7 visibility bit further down.
      entry.setEditableOnViewMore(param.getParamPermissions().getOrdinal() == 2);
      // NONE stays in place for parameter kinds that add no limit or enum row.
      entry.setLimitEnumIndex(NONE);
      BTR7XTable_9_Entry offsets = (BTR7XTable_9_Entry) getTable(store, FILE_ID_3, SENSOR_OFFSET_TABLE).get(SENSOR_OFFSET_ENTRY);

      if (param instanceof BTemperatureParam)
      {
         BTemperatureParam temperature = (BTemperatureParam) param;
         setDisplay(entry, temperature.getTR7XConfig().getSelectLabelsToShowOnScreen(), temperature.getTR7XConfig().getNumberOfDecimals());
         offsets.setTemperatureSensorOffset(temperature.getTR7XConfig().getDefaultSensorOffsetValue());
         // Temperature units live once in table 6, so when several temperature parameters exist,
         // the last one processed sets them.
         getWMConfigTable(store).setTemperatureUnitsDegC(BParameterTempUnitsEnum.make(temperature.getTemperatureUnit().getOrdinal()));
      }
      else if (param instanceof BHumidityParam)
      {
         BHumidityParam humidity = (BHumidityParam) param;
         setDisplay(entry, humidity.getTR7XConfig().getSelectLabelsToShowOnScreen(), humidity.getTR7XConfig().getNumberOfDecimals());
         offsets.setHumiditySensorOffset(humidity.getTR7XConfig().getDefaultSensorOffsetValue());
      }
      else if (param instanceof BSensorOffsetParam)
      {
         BSensorOffsetParam offset = (BSensorOffsetParam) param;
         setDisplay(entry, offset.getSelectLabelsToShowOnScreen(), offset.getNumberOfDecimals());
         entry.setLimitEnumIndex(addLimitEntry(container, store, offset.getLimitConfig(), offset.getIncrementDecrement()));
         // The selected sensor's ordinal indexes SENSOR_OFFSETS, so ordinals 0, 1 and 2 write the
         // temperature, humidity and CO2 offsets.
         offsets.setFloat(SENSOR_OFFSETS[offset.getSelectSensor().getOrdinal()], offset.getDefaultValue(), null);
      }
      else if (param instanceof BNetworkSetpointParam)
      {
         BTR7XNWSetpointAdditionalConfig config = ((BNetworkSetpointParam) param).getTR7XConfig();
         setDisplay(entry, config.getSelectLabelsToShowOnScreen(), config.getNumberOfDecimals());
         entry.setEnableInvalid(((BNetworkSetpointParam) param).getAllowNullValue());
         entry.setEnumeration(config.getEnumerated());
         // One index field carries either an enum-table index or a limit-table index, and the
         // enumeration flag set just above tells which one.
         entry.setLimitEnumIndex(config.getEnumerated() ? addEnumEntries(store, config.getEnumDefinition(), config.getDefaultEnumValue())
               : addLimitEntry(container, store, config.getLimitConfig(), config.getIncrementDecrement()));
      }
      else if (param instanceof BValueFromWallModuleParam)
      {
         BValueFromWallModuleParam value = (BValueFromWallModuleParam) param;
         setDisplay(entry, value.getSelectLabelsToShowOnScreen(), value.getNumberOfDecimals());
         entry.setEnableInvalid(value.getAllowNullValue());
         entry.setEnumeration(value.getEnumerated());
         entry.setLimitEnumIndex(value.getEnumerated() ? addEnumEntries(store, value.getEnumDefinition(), value.getDefaultEnumValue())
               : addLimitEntry(container, store, value.getLimitConfig(), value.getIncrementDecrement()));
         BTR7XTable_8_Entry setpoint = new BTR7XTable_8_Entry();
         // Enumerated values store the default tag's ordinal as the setpoint; others store the
         // default number. Table-8 rows follow the order of these parameters.
         setpoint.setSetpointValue(value.getEnumerated() ? value.getDefaultEnumValue().getOrdinal() : value.getDefaultValue());
         addRow(getTable(store, FILE_ID_2, SETPOINT_TABLE), SETPOINT_ENTRY, setpoint);
      }
      else if (param instanceof BValueFromControllerParam)
      {
         BValueFromControllerParam value = (BValueFromControllerParam) param;
         setDisplay(entry, value.getSelectLabelsToShowOnScreen(), value.getNumberOfDecimals());
         entry.setEnumeration(value.getEnumerated());
         // A controller value that is not enumerated keeps the limit index NONE, because it has no
         // limits.
         if (value.getEnumerated())
         {
            entry.setLimitEnumIndex(addEnumEntries(store, value.getEnumDefinition(), value.getDefaultEnumValue()));
         }
      }
      else if (param instanceof BTimeFieldParam)
      {
         BTimeFieldParam time = (BTimeFieldParam) param;
         setDisplay(entry, time.getSelectLabelsToShowOnScreen(), time.getNumberOfDecimals());
         BTR7XTable_2_3_Entry limit = new BTR7XTable_2_3_Entry();
         limit.setLoLimitValue(time.getLowLimit());
         limit.setHiLimitValue(time.getHighLimit());
         // Time fields take fixed low/high values instead of limits resolved from other
         // parameters, but use the same step mapping as addLimitEntry.
         limit.setStepSize(STEP_SIZES[time.getIncrementDecrement().getOrdinal()]);
         entry.setLimitEnumIndex(addRow(getTable(store, FILE_ID_1, LIMIT_TABLE), LIMIT_ENTRY, limit));
      }
      else if (param instanceof BTimeOfDayParam)
      {
         // A time-of-day value has no decimals, so null is passed and both decimal flags are
         // cleared.
         setDisplay(entry, ((BTimeOfDayParam) param).getSelectLabelsToShowOnScreen(), null);
         entry.setColon(true);
      }

      int permission = param.getParamPermissions().getOrdinal();
      // The bit is set for the index this row is about to get, so it must be called before
      // parameterIndex is incremented.
      addToWMChangableConfigTable(store, permission == 1 || permission == 2, parameterIndex);
      // Rows are named by index, e.g. the fourth parameter row is "paramEntry3".
      getTable(store, FILE_ID_1, PARAM_TABLE).add(PARAM_ENTRY + parameterIndex, entry);
      // Recorded only for parameters that got a row; categories and home screens depend on this
      // map.
      parameterIndices.put(param, parameterIndex);
      parameterIndex++;
   }

   private void setDisplay(BTR7XTable_2_1_Entry entry, BSylkDeviceLabelDisplayConfig labels, BEnum decimals)
   {
      for (Property property : labels.getFrozenPropertiesArray())
      {
         // Each frozen property of the label-display config is copied into the entry property of
         // the same name, so the two types must share those property names.
         entry.setBoolean(entry.getProperty(property.getName()), labels.getBoolean(property), null);
      }
      // Decimals ordinal 1 sets only decimal1, ordinal 2 only decimal2, and 0 or null clears both.
      entry.setDecimal1(null != decimals && decimals.getOrdinal() == 1);
      entry.setDecimal2(null != decimals && decimals.getOrdinal() == 2);
   }

   /** A limit row (2_3): each limit is a value, or the PVID of the parameter it comes from. */
   private int addLimitEntry(BISylkContainer container, BSylkDeviceStore store, BParamLimitConfig limits, BEnum step)
   {
      BTR7XTable_2_3_Entry entry = new BTR7XTable_2_3_Entry();
      // A limit tied to another parameter resolves to that parameter; an empty ord or a target
      // that is not a parameter gives null, and the fixed value is used.
      BSylkParam low = resolveParam(container, limits.getLowLimitFromSylkParam());
      BSylkParam high = resolveParam(container, limits.getHighLimitFromSylkParam());
      if (null == low)
      {
         entry.setLoLimitValue(limits.getLowLimit());
      }
      else
      {
         // The linked parameter's PVID is taken from its value slot, so the device reads the
         // current limit from that parameter.
         entry.setLoLimitPVID(low.getSylkPVID(getValueSlot(low)));
      }
      if (null == high)
      {
         entry.setHiLimitValue(limits.getHighLimit());
      }
      else
      {
         entry.setHiLimitPVID(high.getSylkPVID(getValueSlot(high)));
      }
      // The increment/decrement ordinal indexes STEP_SIZES; e.g. ordinal 2 gives 50.
      entry.setStepSize(STEP_SIZES[step.getOrdinal()]);
      // Limit rows are shared by parameters and timed overrides, so the returned index counts rows
      // from both.
      return addRow(getTable(store, FILE_ID_1, LIMIT_TABLE), LIMIT_ENTRY, entry);
   }

   /** An enum row (2_8) over its items (2_9): ordinal and 4-character label of each tag. */
   private int addEnumEntries(BSylkDeviceStore store, BFacets enumDefinition, BEnum defaultEnum)
   {
      // The tags are first passed through SylkUtil's supported-character conversion before labels
      // are made.
      BEnumRange range = SylkUtil.getEnumRangeInSylkSupportedCharector((BEnumRange) enumDefinition.get(RANGE));
      BSylkDeviceTableData items = getTable(store, FILE_ID_1, ENUM_ITEM_TABLE);
      BTR7XTable_2_8_Entry entry = new BTR7XTable_2_8_Entry();
      // Items are appended at the end of the shared item table, so this enum's items start at the
      // current row count.
      entry.setStartEnumLabelIndex(items.getNoOfRows());
      for (int ordinal : range.getOrdinals())
      {
         BTR7XTable_2_9_Entry item = new BTR7XTable_2_9_Entry();
         String tag = SlotPath.unescape(range.getTag(ordinal));
         item.setEnumValue(ordinal);
         item.setEnumLabel(MiddleAlertLabelValidator.getValidMiddleAlertLabel(tag, tag));
         if (ordinal == defaultEnum.getOrdinal())
         {
            // If no ordinal equals the default's, the default index keeps the entry's initial
            // value.
            entry.setDefaultEnumLabelIndex(items.getNoOfRows());
         }
         addRow(items, ENUM_ITEM_ENTRY, item);
      }
      // The end index is inclusive. Example: with 5 existing items and 3 tags, start is 5 and end
      // is 7; a default at the second tag gives 6. An empty range gives end = start - 1.
      entry.setEndEnumLabelIndex(items.getNoOfRows() - 1);
      return addRow(getTable(store, FILE_ID_1, ENUM_TABLE), ENUM_ENTRY, entry);
   }

   /** An override row (table 4) for an enabled override; a timed one gets its minimum/maximum time as a limit row. */
   private void addOverride(BSylkDeviceStore store, boolean enabled, BOverrideDetailsConfig settings, int state)
   {
      if (!enabled)
      {
         return;
      }
      int type = settings.getOverrideType().getOrdinal();
      // Only the two timed types show the remaining time and may get a limit row.
      boolean timed = type == BOverrideValuesEnum.TIMED_HOURS || type == BOverrideValuesEnum.TIMED_DAYS;
      BTR7XTable_4_Entry entry = new BTR7XTable_4_Entry();
      // Override labels come from the lexicon and share the parameter label table, so they count
      // toward the same label limit.
      entry.setLabelIndex(getlabelIndex(store, SylkDeviceLexicon.getLexicon().getText(OVERRIDE_LABELS[state])));
      entry.setOverrideType(BOverrideValuesEnum.make(type));
      entry.setOverride(true);
      entry.setRemaining(timed);
      entry.setOccupied(state == 0);
      entry.setUnoccupied(state == 1);
      entry.setStandby(state == 2);
      // The colon is shown only for hours, because hours are entered as hours:minutes.
      entry.setColon(type == BOverrideValuesEnum.TIMED_HOURS);
      entry.setLimitIndex(NONE);
      if (timed && !settings.getUseNetworkBypassTimeOnly())
      {
         boolean hours = type == BOverrideValuesEnum.TIMED_HOURS;
         BTR7XTable_2_3_Entry limit = new BTR7XTable_2_3_Entry();
         // Hour limits are stored in minutes, e.g. a minimum of 1 h 30 min gives 90; day limits
         // are stored as days.
         limit.setLoLimitValue(hours ? settings.getMinTimeHours() * 60 + settings.getMinTimeMinutes() : settings.getMinTimeDays());
         limit.setHiLimitValue(hours ? settings.getMaxTimeHours() * 60 + settings.getMaxTimeMinutes() : settings.getMaxTimeDays());
         // Always the last, largest step, i.e. 100.
         limit.setStepSize(STEP_SIZES[STEP_SIZES.length - 1]);
         entry.setLimitIndex(addRow(getTable(store, FILE_ID_1, LIMIT_TABLE), LIMIT_ENTRY, limit));
      }
      // Rows follow the order addParam calls this in (occupied, unoccupied, standby), skipping
      // disabled ones.
      addRow(getTable(store, FILE_ID_4, OVERRIDE_TABLE), OVERRIDE_ENTRY, entry);
   }

   /**
    * The wall module sends what is measured or set at it (outputs, the OUT of in/out parameters, sensor offsets);
    * the host sends it the inputs, the in of in/out parameters and sensor offsets.
    */
   private void addSendEntries(BISylkContainer container, BSylkDeviceStore store, BSylkParam param)
   {
      int pollFrequency = getPollFrequency(param);
      if (!(param instanceof BSylkInputParam))
      {
         // An in/out parameter is sent from its OUT slot; other non-input parameters use their
         // value slot.
         Slot slot = param instanceof BSylkInputOutputParam ? BSylkInputOutputParam.OUT : getValueSlot(param);
         addRowToSendTable(groupIDGenerator, getTable(store, FILE_ID_1, SEND_TABLE), param.getSylkPVID(slot), param.getHostPVID(slot), pollFrequency);
      }
      // In/out and sensor-offset parameters are neither inputs nor outputs, so they get both a
      // device send row and a host send entry.
      if (!(param instanceof BSylkOutputParam))
      {
         Slot slot = getValueSlot(param);
         int address = sylkDevice.getAddress().getOrdinal();
         // With custom intervals enabled, the host entry gets the raw poll interval and the send
         // delta (inputs only, 0.0 for others) instead of the send group.
         if (container.isCustomDefinedSendIntervalEnabled())
         {
            double senDelta = param instanceof BSylkInputParam ? ((BSylkInputParam) param).getSenDelta() : 0.0;
            container.addEntryToHostSendTable(address, param.getHostPVID(slot), param.getSylkPVID(slot), param.getPollInterval(), senDelta);
         }
         else
         {
            container.addEntryToHostSendTable(address, param.getHostPVID(slot), param.getSylkPVID(slot), pollFrequency);
         }
      }
   }

   /** One category row (2_4) per category node: its label and the number of its parameters, which follow one another. */
   private void addCategories(BSylkDeviceStore store, BTR7XSylkDevice device)
   {
      for (BCategoryNode category : device.getCategoriesAndParametersNode().getChildren(BCategoryNode.class))
      {
         int count = 0;
         for (BParameterNode node : category.getChildren(BParameterNode.class))
         {
            // The ord is resolved on the running station; a parameter without a row, such as a
            // device-level one, is not counted.
            count += parameterIndices.containsKey(node.getParameterOrd().resolve(Sys.getStation()).get()) ? 1 : 0;
         }
         String name = SlotPath.unescape(category.getName());
         BTR7XTable_2_4_Entry entry = new BTR7XTable_2_4_Entry();
         // The label is made the same way as a parameter label, falling back to the first eight
         // characters of the name.
         entry.setLabelParamIndex(getlabelIndex(store, TopAlertLabelValidator.getValidTopAlertLabel(name, name.substring(0, Math.min(8, name.length())))));
         entry.setParamCount(count);
         getTable(store, FILE_ID_1, CATEGORY_TABLE).add(CATEGORY_ENTRY + categoryIndex, entry);
         categoryIndex++;
      }
   }

   /** One row (table 3) per home screen: the parameter indices shown; the view-more screen comes after them. */
   private void addHomeScreens(BISylkContainer container, BSylkDeviceStore store, BTR7XSylkDevice device)
   {
      BSylkDeviceTableData homeScreens = getTable(store, FILE_ID_4, HOME_SCREEN_TABLE);
      for (BTR7XHomeScreenDetailsConfig screen : device.getHomeScreenOptions().getChildren(BTR7XHomeScreenDetailsConfig.class))
      {
         BTR7XTable_3_Entry entry = new BTR7XTable_3_Entry();
         // Each position gets the parameter's row index, or NONE when it is unset or has no row.
         entry.setTopLeftParamIndex(getParamIndex(container, screen.getTopLeftParam()));
         entry.setTopRightParamIndex(getParamIndex(container, screen.getTopRightParam()));
         entry.setMiddleParamIndex(getParamIndex(container, screen.getMiddleParam()));
         addRow(homeScreens, HOME_SCREEN_ENTRY, entry);
      }
      ((BTR7XTable_7_Entry) getTable(store, FILE_ID_5, CHANGEABLE_CONFIG_TABLE).get(VIEW_MORE_ENTRY))
            .setHomeScreenIndexViewMore(homeScreens.getNoOfRows());
   }

   private int getParamIndex(BISylkContainer container, BOrd ord)
   {
      BSylkParam param = resolveParam(container, ord);
      // Unresolved parameters and those without a parameter row both give NONE.
      return null == param || !parameterIndices.containsKey(param) ? NONE : parameterIndices.get(param);
   }

   private static BSylkParam resolveParam(BISylkContainer container, BOrd ord)
   {
      if (null == ord || ord.isNull())
      {
         return null;
      }
      // SylkUtil.getSylkParamOrd maps the ord relative to the container before it is resolved on
      // the station.
      BObject target = SylkUtil.getSylkParamOrd(container, ord).resolve(Sys.getStation()).get();
      return target instanceof BSylkParam ? (BSylkParam) target : null;
   }

   /** The slot whose PVIDs carry the parameter's value. */
   private static Slot getValueSlot(BSylkParam param)
   {
      // Sensor offsets are checked first and use their default value slot instead of a shared
      // in/out slot.
      if (param instanceof BSensorOffsetParam)
      {
         return BSensorOffsetParam.defaultValue;
      }
      if (param instanceof BSylkOutputParam)
      {
         return BSylkOutputParam.OUT;
      }
      // Any parameter that is not an input falls through to the in/out parameter's in slot.
      return param instanceof BSylkInputParam ? BSylkInputParam.in : BSylkInputOutputParam.in;
   }

   /** Send group of the parameter: 0 every 5 s, 1 every 60 s, 2 on change only (not polled). */
   private static int getPollFrequency(BSylkParam param)
   {
      if (param.getPollInterval().equals(BParamSendIntervalEnum.cov))
      {
         return 2;
      }
      // Every interval other than cov and five maps to group 1.
      return param.getPollInterval().equals(BParamSendIntervalEnum.five) ? 0 : 1;
   }

   private static BSylkDeviceTableData getTable(BSylkDeviceStore store, int fileId, String tableName)
   {
      // Finds the file store by its FILE_STORES name, then the table by name; the cast assumes the
      // slot holds table data.
      return (BSylkDeviceTableData) ((BSylkDeviceFileStore) store.get(FILE_STORES[fileId])).getFileData().get(tableName);
   }

   private static int addRow(BSylkDeviceTableData table, String rowPrefix, BSylkDeviceTableEntry entry)
   {
      // The index is the row count before adding, so the third row of the limit table is named
      // "limitEntry2" and its index is 2.
      int index = table.getNoOfRows();
      table.add(rowPrefix + index, entry);
      return index;
   }

   private void checkLimit(List<String> errors, String key, int count, int maximum)
   {
      // Only counts strictly above the maximum are errors; the message arguments are device name,
      // count and maximum.
      if (count > maximum)
      {
         errors.add(SylkDeviceLexicon.getLexicon().getText(key,
               SylkUtil.getUnescapedStringArray(new String[] {sylkDevice.getName(), Integer.toString(count), Integer.toString(maximum)})));
      }
   }

   private void checkTableLimit(List<String> errors, BSylkDeviceStore store, String tableName, int maximum)
   {
      // Always reads a file-1 table, so only file-1 table names can be passed.
      int rows = getTable(store, FILE_ID_1, tableName).getNoOfRows();
      if (rows > maximum)
      {
         errors.add(SylkDeviceLexicon.getLexicon().getText("compiler.tr7x.tableLimitExceeded", SylkUtil.getUnescapedStringArray(
               new String[] {sylkDevice.getName(), tableName, Integer.toString(rows), Integer.toString(maximum)})));
      }
   }

   /** Logs every error, then fails the compilation with them. */
   private void failOnErrors(BISylkContainer container, List<String> errors)
   {
      for (String error : errors)
      {
         logMessage(container, Level.SEVERE, error);
      }
      if (!errors.isEmpty())
      {
         // The errors are joined with "; " into one exception, which stops the compilation at the
         // step that called this.
         throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(), String.join("; ", errors));
      }
   }

   private void logMessage(BISylkContainer container, Level level, String message)
   {
      // Each message goes both to the module logger and to the container's own log.
      SylkDeviceLogger.getLogger().log(level, message);
      container.logSylkMessage(level, message);
   }

   /**
    * Package-visible marker written into an index field that points at no row.
    */
   static final int NONE = 255;
   /**
    * Upper bound for the label and parameter row counts checked in
    * validateLabelOrParamLimitExceeded.
    */
   private static final int MAX_INDEX = 255;
   /**
    * Size in bytes of each file's checksum/length header, added to or removed from lengths during
    * the size pass and the checks.
    */
   private static final int FILE_HEADER_SIZE = 4;
   /**
    * Facet key that holds the BEnumRange of an enum definition.
    */
   private static final String RANGE = "range";
   /** Step of the increment/decrement enum (0.01, 0.1, 0.5, 1) in hundredths. */
   private static final int[] STEP_SIZES = {1, 10, 50, 100};
   /**
    * Ordered to match the ordinals of the offset parameter's selected sensor.
    */
   private static final Property[] SENSOR_OFFSETS = {BTR7XTable_9_Entry.temperatureSensorOffset,
         BTR7XTable_9_Entry.humiditySensorOffset, BTR7XTable_9_Entry.co2SensorOffset};
   /**
    * Indexed by parameter index % 8 to pick a parameter's bit within its table-7 row.
    */
   private static final Property[] PARAMETER_BITS = {BTR7XTable_7_Entry_ForParameters.parameter1,
         BTR7XTable_7_Entry_ForParameters.parameter2, BTR7XTable_7_Entry_ForParameters.parameter3,
         BTR7XTable_7_Entry_ForParameters.parameter4, BTR7XTable_7_Entry_ForParameters.parameter5,
         BTR7XTable_7_Entry_ForParameters.parameter6, BTR7XTable_7_Entry_ForParameters.parameter7,
         BTR7XTable_7_Entry_ForParameters.parameter8};
   /**
    * Indexed by the override state 0, 1 or 2 that addParam passes to addOverride.
    */
   private static final String[] OVERRIDE_LABELS = {"compiler.tr7x.override.occupied",
         "compiler.tr7x.override.unoccupied", "compiler.tr7x.override.standby"};

   /**
    * Indexed by file ID, so its order must match FILE_ID_0 through FILE_ID_5.
    */
   private static final String[] FILE_STORES = {"file0", "file1", "file2", "file3", "file4", "file5"};
   private static final String HARDWARE_TABLE = "hardwareTable";
   private static final String HARDWARE_ENTRY = "hardwareEntry";
   private static final String GROUP_TABLE = "groupTable";
   private static final String SEND_TABLE = "sendTable";
   private static final String FD_TABLE = "fdTable";
   private static final String PARAM_TABLE = "paramTable";
   private static final String PARAM_ENTRY = "paramEntry";
   private static final String LABEL_TABLE = "labelTable";
   private static final String LABEL_ENTRY = "labelEntry";
   private static final String LIMIT_TABLE = "limitTable";
   private static final String LIMIT_ENTRY = "limitEntry";
   private static final String CATEGORY_TABLE = "categoryTable";
   private static final String CATEGORY_ENTRY = "categoryEntry";
   private static final String EVENT_TABLE = "eventTable";
   private static final String PVID_TABLE = "pvidTable";
   private static final String COPY_TABLE = "copyTable";
   private static final String ENUM_TABLE = "enumTable";
   private static final String ENUM_ENTRY = "enumEntry";
   private static final String ENUM_ITEM_TABLE = "enumItemTable";
   private static final String ENUM_ITEM_ENTRY = "enumItemEntry";
   private static final String SETPOINT_TABLE = "setpointTable";
   private static final String SETPOINT_ENTRY = "setpointEntry";
   private static final String SENSOR_OFFSET_TABLE = "sensorOffsetTable";
   private static final String SENSOR_OFFSET_ENTRY = "sensorOffsetEntry";
   private static final String HOME_SCREEN_TABLE = "homeScreenTable";
   private static final String HOME_SCREEN_ENTRY = "homeScreenEntry";
   private static final String OVERRIDE_TABLE = "overrideTable";
   private static final String OVERRIDE_ENTRY = "overrideEntry";
   private static final String WM_CONFIG_TABLE = "wmConfigTable";
   private static final String WM_CONFIG_ENTRY = "wmConfigEntry";
   private static final String CHANGEABLE_CONFIG_TABLE = "changeableConfigTable";
   private static final String CHANGEABLE_CONFIG_ENTRY = "changeableConfigEntry";
   /**
    * Named apart from the changeableConfigEntry rows, so addRow's numbered names never clash with
    * the view-more row.
    */
   private static final String VIEW_MORE_ENTRY = "viewMoreEntry";
}
