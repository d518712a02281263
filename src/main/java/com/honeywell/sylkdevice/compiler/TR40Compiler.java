/*
 * Builds the store a TR40 device is sent over the SylkBus. compile first creates three file stores
 * (model, config and status), each with a descriptor. It then fills their tables from the device's
 * temperature, humidity and CO2 parameters, adds device send-table and host send-table entries,
 * and finally writes each file's table count, table offsets and length. Each step finds its tables
 * in the store by keys from KEYS, so later steps depend on stores and rows made by earlier ones.
 * The length pass must run last because it sums the finished table sizes. One BGroupIDGenerator is
 * shared by every send-table row the steps add.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR40SylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_1_3_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_1_4_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_1_5_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_2_0_Entry;
import com.honeywell.sylkdevice.configuration.BCO2Param;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTR4XHumidityParamAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTR4XTempParamAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.List;
import java.util.logging.Level;

import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;

/**
 * The TR40Compiler extends the AbstractSylkDeviceCompiler and builds the file stores
 * and tables of a BTR40SylkDevice.
 */
public class TR40Compiler extends AbstractSylkDeviceCompiler {

    /** Lookup keys for the file stores, tables and rows, kept in encoded form. */
    private static final String[] KEYS = new String[50];

    static {
        // Each entry becomes the key at the same index of KEYS, and there are exactly 50 entries
        // to fill it. Some positions hold identical text and so name the same thing: 6, 8, 11, 23,
        // 28, 29 and 31 name the store added as configStore; 5, 25 and 49 the status store. Among
        // tables, 13, 32 and 34 match, as do 1 and 42; 9, 26 and 35; 3, 19 and 48; and 30 and 45.
        final String[] encoded = {
                "\\\000\033/*]\013\037\036\015]\034\013", "Y\017\000:\016}\017\0207\006", "Y\017\000:\016l\000\006)\032", "Z\013\034(\014[!\024=\020L\032&:\001E\013", "Z\013\034(\014[-\0355\005@\01175\027[\027C", "O\007\036>Q", "O\007\036>R", "Z\013\034(\014[!\024=\020L\03275\027[\027C", "O\007\036>R", "Z\013\034(\014[-\0355\005@\011&:\001E\013",
                "Z\013\034(\014[!\024=\020L\03275\027[\027@", "O\007\036>R", "Z\013\034(\014[-\0355\005@\01175\027[\027@", "Z\013\034?7H\014\036>", "Z\013\034(\014[-\0355\005@\01175\027[\027B", "Z\013\034(\014[!\024=\020L\03275\027[\027B", "A\017\000?\024H\034\027\017\002K\002\027", "A\017\000?\024H\034\027\036\015]\034\013", "O\007\000(\027}\017\0207\006f\010\024(\006]", "Z\013\034(\014[!\024=\020L\032&:\001E\013",
                "]\017\0207\006\031+\034?", "]\017\0207\006j\001\0075\027", "J\001\037+\012E\013\000u\007L\030\0338\006}\027\002>MG\001\006\010\026Y\036\035)\027L\012", "O\007\036>R", "O\007\036>S", "O\007\036>Q", "Z\013\034(\014[-\0355\005@\011&:\001E\013", "Z\013\034(\014[-\0355\005@\01175\027[\027", "O\007\036>R", "O\007\036>R",
                "\\\000\033/*]\013\037\017\002K\002\027", "O\007\036>R", "Z\013\034?7H\014\036>", "N\034\035.\023}\017\0207\006", "Z\013\034?7H\014\036>", "Z\013\034(\014[-\0355\005@\011&:\001E\013", "O\007\000(\027}\017\0207\006f\010\024(\006]", "]\017\0207\006\033+\034?", "]\017\0207\006\034+\034?", "]\017\0207\006\031+\034?",
                "]\017\0207\006\032+\034?", "]\017\0207\006\035+\034?", "Y\017\000:\016}\017\0207\006", "]\017\0207\006\030+\034?", "O\012&:\001E\013", "\\\000\033/*]\013\037\017\002K\002\027", "]\017\0207\006j\001\0075\027", "Z\013\034(\014[!\024=\020L\03275\027[\027", "Z\013\034(\014[!\024=\020L\032&:\001E\013", "O\007\036>Q"
        };
        // Runs once at class load, so every method can index KEYS directly without further setup.
        for (int i = 0; i < encoded.length; i++) {
            KEYS[i] = decode(encoded[i]);
        }
    }

    // XOR every character with a repeating five value sequence
    private static String decode(final String encoded) {
        // Works on a copy of the characters and XORs each one with one of five masks, chosen by
        // its position modulo 5. Positions restart at 0 for every string, so equal encoded entries
        // always decode to equal keys.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 41;
                    break;
                case 1:
                    mask = 110;
                    break;
                case 2:
                    mask = 114;
                    break;
                case 3:
                    mask = 91;
                    break;
                default:
                    mask = 99;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interning makes repeated keys share one String instance.
        return new String(chars).intern();
    }

    /* (non-Javadoc)
     * @see com.honeywell.sylkdevice.compiler.AbstractSylkDeviceCompiler#compile(com.honeywell.sylkdevice.BISylkContainer, com.honeywell.sylkdevice.BSylkDevice)
     */
    @Override
    public BSylkDeviceStore compile(final BISylkContainer container, final BSylkDevice sylkDevice) {
        // Create a group generator for use with all the tables
        final BGroupIDGenerator groupID = new BGroupIDGenerator(50);

        // Stays null when the device is not a BTR40SylkDevice, so in that case the caller gets
        // null back and only the logged error reports the problem.
        BSylkDeviceStore deviceFileStore = null;
        if (sylkDevice instanceof BTR40SylkDevice) {
            final BTR40SylkDevice tr40SylkDevice = (BTR40SylkDevice) sylkDevice;

            // Get a list of all the parameters that should go onto the SylkBus for this device
            final List<BSylkParam> params = sylkDevice.getSylkParams(container);

            // Create the file stores
            deviceFileStore = new BSylkDeviceStore();
            // The three stores must exist before any later step, because every step fetches its
            // tables from them by key. addSensorConfig and addSensorOffset must also run before
            // addParamTableEntries, because that method writes into the fixed rows they create.
            createFileStores(deviceFileStore, tr40SylkDevice);

            // Create the sensor configuration table
            addSensorConfig(deviceFileStore);

            // Create the sensor offsets table
            addSensorOffset(deviceFileStore);

            // Populate the parameter relational table
            addParamTableEntries(groupID, deviceFileStore, params);

            // Create the unit items table
            addTR40UnitItemsTable(deviceFileStore);

            // Adjust the values in the send table
            updateSendTableForSensorOffsets(container, sylkDevice, groupID, deviceFileStore, params);

            // Add the group table
            addGroupTable(groupID, container, deviceFileStore);

            // Set the File Length and Offsets
            updateFilesLengthAndOffsets(deviceFileStore);
        } else {
            // The message comes from the lexicon under KEYS[22], with the model tag as its one
            // argument.
            SylkDeviceLogger.getLogger().log(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(KEYS[22], new String[] {sylkDevice.getModel().getTag()}));
        }

        return deviceFileStore;

    }

    /**
     * Adds a second send-table row for each temperature and humidity parameter, using the PVIDs
     * their TR4X config returns for the default sensor offset value. CO2 parameters are passed
     * over here. The rows go into the same config send table that addParamTableEntries filled,
     * since KEYS[32] and KEYS[13] match. Each pair is also registered in the container's host send
     * table under the device address.
     */
    protected void updateSendTableForSensorOffsets(
            final BISylkContainer container,
            final BSylkDevice sylkDevice,
            final BGroupIDGenerator groupID,
            final BSylkDeviceStore sylkDeviceStore,
            final List<BSylkParam> params) {
        final int flowFlag = AbstractSylkDeviceCompiler.flowFlag;

        // Depends on createFileStores having added the config store and its send table.
        final BSylkDeviceTableData deviceSendTable = (BSylkDeviceTableData) ((BSylkDeviceFileStore) sylkDeviceStore.get(KEYS[31])).getFileData().get(KEYS[32]);

        for (final BSylkParam param : params) {
            if (param instanceof BTemperatureParam) {
                final BTemperatureParam tParam = (BTemperatureParam) param;

                // Add the send table entries
                addRowToSendTable(groupID, deviceSendTable, tParam.getTR4XConfig().getSylkPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), tParam.getTR4XConfig().getHostPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), 2);

                // Add to the host send table
                if (container.isCustomDefinedSendIntervalEnabled()) {
                    // With custom send intervals enabled, the entry uses the cov interval with
                    // 0.0; otherwise the overload ending in 2 is used. The host table takes the
                    // host PVID before the Sylk PVID, which is the reverse of addRowToSendTable's
                    // order.
                    container.addEntryToHostSendTable(sylkDevice.getAddress().getOrdinal(), tParam.getTR4XConfig().getHostPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), tParam.getTR4XConfig().getSylkPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), BParamSendIntervalEnum.cov, 0.0);
                    if (flowFlag != 0) {
                        container.addEntryToHostSendTable(sylkDevice.getAddress().getOrdinal(), tParam.getTR4XConfig().getHostPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), tParam.getTR4XConfig().getSylkPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), 2);
                    }
                } else {
                    container.addEntryToHostSendTable(sylkDevice.getAddress().getOrdinal(), tParam.getTR4XConfig().getHostPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), tParam.getTR4XConfig().getSylkPVID(BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue), 2);
                }
            }

            // Add the Humidity information to the host send table
            if (param instanceof BHumidityParam) {
                final BHumidityParam hParam = (BHumidityParam) param;

                // Add the send table entries for the TR40
                addRowToSendTable(groupID, deviceSendTable, hParam.getTR4XConfig().getSylkPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), hParam.getTR4XConfig().getHostPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), 2);

                // Add to the host send table
                if (container.isCustomDefinedSendIntervalEnabled()) {
                    container.addEntryToHostSendTable(sylkDevice.getAddress().getOrdinal(), hParam.getTR4XConfig().getHostPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), hParam.getTR4XConfig().getSylkPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), BParamSendIntervalEnum.cov, 0.0);
                    if (flowFlag != 0) {
                        container.addEntryToHostSendTable(sylkDevice.getAddress().getOrdinal(), hParam.getTR4XConfig().getHostPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), hParam.getTR4XConfig().getSylkPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), 2);
                    }
                } else {
                    container.addEntryToHostSendTable(sylkDevice.getAddress().getOrdinal(), hParam.getTR4XConfig().getHostPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), hParam.getTR4XConfig().getSylkPVID(BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue), 2);
                }
            }

            if (flowFlag != 0) {
                break;
            }
        }
    }

    /**
     * The first child store is taken to be the model file, the first store createFileStores adds,
     * and its length is just the sum of its table sizes. Every later store is a file with a
     * header: a table count, the first table's offset, then each table's running end offset.
     */
    protected void updateFilesLengthAndOffsets(final BSylkDeviceStore deviceStore) {
        final int flowFlag = AbstractSylkDeviceCompiler.flowFlag;
        final BSylkDeviceFileStore[] deviceFileStores = deviceStore.getChildren(BSylkDeviceFileStore.class);
        final BSylkDeviceTableData[] deviceTables = deviceFileStores[0].getFileData().getChildren(BSylkDeviceTableData.class);
        int size = 0;
        for(int i = 0; i < deviceTables.length; i++) {
            size += deviceTables[i].getSize();

            if(flowFlag != 0) {
                break;
            }
        }
        // The model file has no header fields, so nothing else is written for it.
        deviceFileStores[0].getFileData().setLength(size);

        for(int j = 1; j < deviceFileStores.length; j++) {
            size = 0;
            final BSylkDeviceFileData fileData = deviceFileStores[j].getFileData();
            final BSylkDeviceTableData[] deviceTables2 = fileData.getChildren(BSylkDeviceTableData.class);

            // Header values are written by position: props[0], props[1], then one slot per table.
            // A file therefore needs two more leading integer properties than tables.
            // createConfigFileData (eight integers, six tables) and createStatusFileData (three
            // integers, one table) lay them out this way.
            final Property[] props = fileData.getDynamicPropertiesArray();
            fileData.set(props[0], BInteger.make(deviceTables2.length));   // Number of tables
            // The first table starts after 6 plus 2 per table plus 2. For the config file's six
            // tables that is 6 + 12 + 2 = 20; for the status file's one table it is 6 + 2 + 2 =
            // 10.
            fileData.set(props[1], BInteger.make(6 + (deviceTables2.length * 2) + 2));   // Offset of first table
            size = ((BInteger) fileData.get(props[1])).getInt();
            for(int i = 0; i < deviceTables2.length; i++) {
                size += deviceTables2[i].getSize();
                // Each slot holds the offset where a table ends, which is where the next one
                // begins. Example: two tables of 10 and 20 give a first offset of 12 and slots of
                // 22 and 42.
                fileData.set(props[i + 2], BInteger.make(size));

                if(flowFlag != 0) {
                    break;
                }
            }
            // The stored length is six less than the final end offset. For the status file with
            // one 8-byte table that gives 10 + 8 - 6 = 12.
            fileData.setLength(size - 2 - 2 - 2);

            if(flowFlag != 0) {
                break;
            }
        }
    }

    /**
     * Creates three rows, named KEYS[27] followed by 0, 1 or 2, each with parameter id 0xFFF. They
     * go in the config table that addParamTableEntries reaches as paramIdTable, because KEYS[26],
     * KEYS[9] and KEYS[35] match. Rows for sensor kinds absent from the parameter list keep 0xFFF.
     */
    protected void addSensorConfig(final BSylkDeviceStore deviceFileStore ) {
        final int flowFlag = AbstractSylkDeviceCompiler.flowFlag;
        final BSylkDeviceFileStore deviceConfigStore = (BSylkDeviceFileStore) deviceFileStore.get(KEYS[28]);
        final BSylkDeviceTableData sensorConfigTable = (BSylkDeviceTableData) deviceConfigStore.getFileData().get(KEYS[26]);

        // Add one row for each sensor
        for (int rowNum = 0; rowNum < 3; rowNum++) {
            final BTR4XTable_1_5_Entry sensorConfigRow = new BTR4XTable_1_5_Entry();
            sensorConfigRow.setParameterId(0xFFF);
            sensorConfigTable.add(KEYS[27] + rowNum, sensorConfigRow);

            if(flowFlag != 0) {
                break;
            }
        }
    }

    /**
     * Creates three rows, named KEYS[47] plus 0 to 2, in the status file's only table (KEYS[48]
     * matches KEYS[19] and KEYS[3]). Each starts with offset 0.0 until addParamTableEntries sets
     * the rows for the sensors present.
     */
    protected void addSensorOffset(final BSylkDeviceStore deviceFileStore ) {
        final int flowFlag = AbstractSylkDeviceCompiler.flowFlag;
        final BSylkDeviceFileStore deviceConfigStore = (BSylkDeviceFileStore) deviceFileStore.get(KEYS[49]);
        final BSylkDeviceTableData sensorOffsetTable = (BSylkDeviceTableData) deviceConfigStore.getFileData().get(KEYS[48]);

        // add one row for each sensor
        for (int rowNum = 0; rowNum < 3; rowNum++) {
            final BTR4XTable_2_0_Entry sensorOffsetRow = new BTR4XTable_2_0_Entry();
            sensorOffsetRow.setSensorOffset(0.0f);
            sensorOffsetTable.add(KEYS[47] + rowNum, sensorOffsetRow);

            if(flowFlag != 0) {
                break;
            }
        }
    }
	
    /**
     * Walks the parameters in list order, giving each the next paramId from 0 and a param-table
     * row named KEYS[2] plus that id. The row gets the output PVID and a unit index matching
     * addTR40UnitItemsTable's rows. Each kind also writes its id and default offset into one fixed
     * row of the param-id and offset tables, so a second parameter of the same kind replaces the
     * first one's values. Example: temperature, humidity and CO2 in that order get ids 0, 1 and 2.
     */
    private void addParamTableEntries(final BGroupIDGenerator groupID, final BSylkDeviceStore deviceStore, final List<BSylkParam> params) {
        final int flowFlag = AbstractSylkDeviceCompiler.flowFlag;
        final BSylkDeviceTableData deviceSendTable = (BSylkDeviceTableData) ((BSylkDeviceFileStore) deviceStore.get(KEYS[11])).getFileData().get(KEYS[13]);

        final BSylkDeviceTableData paramTable = (BSylkDeviceTableData) ((BSylkDeviceFileStore) deviceStore.get(KEYS[6])).getFileData().get(KEYS[1]);
        final BSylkDeviceTableData paramIdTable = (BSylkDeviceTableData) ((BSylkDeviceFileStore) deviceStore.get(KEYS[8])).getFileData().get(KEYS[9]);
        final BSylkDeviceTableData sensorOffsetTable = (BSylkDeviceTableData) ((BSylkDeviceFileStore) deviceStore.get(KEYS[5])).getFileData().get(KEYS[3]);

        int paramId = 0;

        for (final BSylkParam param : params) {
            final BTR4XTable_1_3_Entry entry = new BTR4XTable_1_3_Entry();
            // break paramEntry leaves the block once a kind is handled, so only the code for the
            // matching kind runs before the row is added.
            paramEntry: {
                if (param instanceof BTemperatureParam) {
                    final BTemperatureParam tParam = (BTemperatureParam) param;

                    // OUT selects the output PVID. The row gets it, and it is paired with the host
                    // output PVID in a send-table row whose last argument is 0.
                    final int pvid = tParam.getSylkPVID(BSylkOutputParam.OUT);
                    entry.setPvid(pvid);

                    // Add the send table entries
                    addRowToSendTable(groupID, deviceSendTable, pvid, tParam.getHostPVID(BSylkOutputParam.OUT), 0);

                    // Set the unit for the temperature
                    if (tParam.getTemperatureUnit().equals(BParameterTempUnitsEnum.fahrenheit)) {
                        // Fahrenheit points at unit row 0; any other temperature unit points at
                        // row 1, the Celsius row.
                        entry.setSylkUnitIndex(0);
                        if (flowFlag != 0) {
                            entry.setSylkUnitIndex(1);
                        }
                    } else {
                        entry.setSylkUnitIndex(1);
                    }

                    // Add to Param ID table
                    ((BTR4XTable_1_5_Entry) paramIdTable.get(KEYS[14])).setParameterId(paramId);

                    // Add the custom offset value
                    ((BTR4XTable_2_0_Entry) sensorOffsetTable.get(KEYS[15])).setSensorOffset(tParam.getTR4XConfig().getDefaultSensorOffsetValue());

                    if (flowFlag == 0) {
                        break paramEntry;
                    }
                }

                if (param instanceof BHumidityParam) {
                    final BHumidityParam hParam = (BHumidityParam) param;

                    final int pvid = hParam.getSylkPVID(BSylkOutputParam.OUT);
                    entry.setPvid(pvid);

                    // Add the send table entries
                    addRowToSendTable(groupID, deviceSendTable, pvid, hParam.getHostPVID(BSylkOutputParam.OUT), 0);

                    // Set the unit for humidity
                    entry.setSylkUnitIndex(3);

                    // Add to Param ID table
                    ((BTR4XTable_1_5_Entry) paramIdTable.get(KEYS[4])).setParameterId(paramId);

                    // Add the custom offset value
                    ((BTR4XTable_2_0_Entry) sensorOffsetTable.get(KEYS[7])).setSensorOffset(hParam.getTR4XConfig().getDefaultSensorOffsetValue());

                    if (flowFlag == 0) {
                        break paramEntry;
                    }
                }

                // Any parameter that is neither temperature nor humidity is handled as CO2, so the
                // list must hold only these three kinds or this cast throws ClassCastException.
                final BCO2Param cParam = (BCO2Param) param;

                final int pvid = cParam.getSylkPVID(BSylkOutputParam.OUT);
                entry.setPvid(pvid);

                // Add the send table entries
                addRowToSendTable(groupID, deviceSendTable, pvid, cParam.getHostPVID(BSylkOutputParam.OUT), 0);

                // Set the unit for co2
                entry.setSylkUnitIndex(2);

                // Add to Param ID table
                ((BTR4XTable_1_5_Entry) paramIdTable.get(KEYS[12])).setParameterId(paramId);

                // Remove the sensor offset for CO2
                ((BTR4XTable_2_0_Entry) sensorOffsetTable.get(KEYS[10])).setSensorOffset(0.0f);
            }

            // add Row to the param table
            paramTable.add(KEYS[2] + paramId, entry);
            // Incremented after every added row, so ids stay dense and follow the list order.
            paramId++;

            if (flowFlag != 0) {
                break;
            }
        }
    }

    /**
     * Writes four rows, named KEYS[0] plus 0 to 3, into the config table under KEYS[30] (the same
     * text as KEYS[45]). Each row carries a low and high value and a low and high limit. For
     * example, row 0 holds 32 to 212 with limits -40 to 149, and row 1 holds 0 to 100 with limits
     * -40 to 65. The row numbers are the unit indices stored by addParamTableEntries.
     */
    protected void addTR40UnitItemsTable(final BSylkDeviceStore deviceFileStore) {
        /*
         *  Row 0: Temperature Fahrenheit
         *  Row 1: Temperature Celsius
         *  Row 2: CO2 PPM
         *  Row 3: % Relative Humidity
         */
        final int flowFlag = AbstractSylkDeviceCompiler.flowFlag;

        final BSylkDeviceFileStore deviceConfigStore = (BSylkDeviceFileStore) deviceFileStore.get(KEYS[29]);
        final BSylkDeviceTableData unitItemTable = (BSylkDeviceTableData) deviceConfigStore.getFileData().get(KEYS[30]);

        // The loop index picks one case per pass, so each of the four rows is added once.
        for(int i = 0; i < 4; i++) {
            switch(i) {
                case 0: // TEMP FAHR
                    addUnitItem(unitItemTable, 0, 32.0f, 212.0f, -40f, 149f);
                    if(flowFlag == 0) {
                        break;
                    }
                case 1: // TEMP CELSIUS
                    addUnitItem(unitItemTable, 1, 0.0f, 100.0f, -40f, 65f);
                    if(flowFlag == 0) {
                        break;
                    }
                case 2: // CO2 PPM
                    addUnitItem(unitItemTable, 2, 0.0f, 2500.0f, 0.0f, 9999f);
                    if(flowFlag == 0) {
                        break;
                    }
                case 3: // HUMIDITY
                    addUnitItem(unitItemTable, 3, 0.0f, 100.0f, 1f, 100f);
                    break;
                default:
                    break;
            }

            if(flowFlag != 0) {
                break;
            }
        }
    }

    /**
     * The arguments go into the entry in the order low, high, low limit, high limit; the row
     * number only forms the row's name.
     */
    private void addUnitItem(final BSylkDeviceTableData unitItemTable, final int row, final float low, final float high, final float lLimit, final float hLimit) {
        final BTR4XTable_1_4_Entry unitItemEntry = new BTR4XTable_1_4_Entry();
        unitItemEntry.setLow(low);
        unitItemEntry.setHigh(high);
        unitItemEntry.setLowLimit(lLimit);
        unitItemEntry.setHighLimit(hLimit);
        unitItemTable.add(KEYS[0] + row, unitItemEntry);
    }

    /**
     * Builds three stores for one device address: the model file is read-only, polled every 60
     * seconds, with FILE_ID_0; the config file is write-only with FILE_ID_1; the status file is
     * read-write with FILE_ID_2. The last two are polled every 30 seconds. They are added model
     * first, which is the order updateFilesLengthAndOffsets expects.
     */
    protected void createFileStores(final BSylkDeviceStore deviceStore, final BTR4XSylkDevice sylkDevice) {
        // The same address ordinal goes into the device descriptor and into all three file
        // descriptors.
        final int address = sylkDevice.getAddress().getOrdinal();
        final BEnum deviceTypeEnum = sylkDevice.getModel();


        final BSylkDeviceFileStore modelStore = new BSylkDeviceFileStore();
        final BSylkDeviceFileDescriptor modelFileDescriptor = createReadOnlyDescriptor(address);
        modelStore.setFileDescriptor(modelFileDescriptor);
        final BSylkDeviceFileData modelFileData = createModelFileData(deviceTypeEnum);
        modelStore.setFileData(modelFileData);

        final BSylkDeviceFileStore configStore = new BSylkDeviceFileStore();
        final BSylkDeviceFileDescriptor configFileDescriptor = createWriteOnlyDescriptor(address);
        configStore.setFileDescriptor(configFileDescriptor);
        final BSylkDeviceFileData configFileData = createConfigFileData();
        configStore.setFileData(configFileData);

        final BSylkDeviceFileStore statusStore = new BSylkDeviceFileStore();
        final BSylkDeviceFileDescriptor statusFileDescriptor = createReadWriteDescriptor(address);
        statusStore.setFileDescriptor(statusFileDescriptor);
        final BSylkDeviceFileData statusFileData = createStatusFileData();
        statusStore.setFileData(statusFileData);

        // Create the device descriptor
        deviceStore.setSylkDeviceDescriptor( createDeviceDescriptor(address) );

        // Add the store's to the store
        deviceStore.add(KEYS[24], modelStore);
        deviceStore.add(KEYS[23], configStore);
        deviceStore.add(KEYS[25], statusStore);
    }

    /**
     * Major type 14 and minor type 10 repeat the values createModelFileData puts in the hardware
     * row; the disable and optional flags are both 0.
     */
    private BSylkDeviceDescriptor createDeviceDescriptor(final int address) {
        final BSylkDeviceDescriptor deviceDescriptor = new BSylkDeviceDescriptor();
        deviceDescriptor.setDeviceDisable(0);
        deviceDescriptor.setIsOptional(0);
        deviceDescriptor.setDeviceAddress(address);
        deviceDescriptor.setDeviceTypeMajor(14);
        deviceDescriptor.setDeviceTypeMinor(10);
        return deviceDescriptor;
    }

    /**
     * Three u16 fields of size 2 start at 0. In the order they are added,
     * updateFilesLengthAndOffsets later sets them to the table count, the first table's offset and
     * that table's end offset. They are followed by the single table that addSensorOffset and
     * addParamTableEntries fill.
     */
    private BSylkDeviceFileData createStatusFileData() {
        final BSylkDeviceFileData fileData = new BSylkDeviceFileData();

        fileData.add(KEYS[21], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[18], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[20], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[19], new BSylkDeviceTableData());

        return fileData;
    }

    /**
     * Eight u16 header fields come first, then six tables. The header receives the count 6, the
     * offset 20 and six end offsets, so the field count must stay two more than the table count.
     * Tables filled later by key include the send table (KEYS[34]), the param table (KEYS[42]),
     * the unit item table (KEYS[45]) and the param-id table (KEYS[35]).
     */
    private BSylkDeviceFileData createConfigFileData() {
        final BSylkDeviceFileData fileData = new BSylkDeviceFileData();

        fileData.add(KEYS[46], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[36], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[39], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[43], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[37], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[40], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[41], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[38], BInteger.make(0), 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null), null);
        fileData.add(KEYS[33], new BSylkDeviceTableData() );
        fileData.add(KEYS[34], new BSylkDeviceTableData());
        fileData.add(KEYS[44], new BSylkDeviceTableData());
        fileData.add(KEYS[42], new BSylkDeviceTableData());
        fileData.add(KEYS[45], new BSylkDeviceTableData());
        fileData.add(KEYS[35], new BSylkDeviceTableData());

        return fileData;
    }

    /**
     * Holds one hardware table with a single row. The model number is 4 for tr40hco2, 2 for tr40h,
     * 3 for tr40co2 and 1 for tr40, and stays 0 for any other model.
     */
    private BSylkDeviceFileData createModelFileData(final BEnum deviceTypeEnum) {
        final BSylkDeviceFileData fileData = new BSylkDeviceFileData();

        final BHardwareTableEntry hardTableEntry = new BHardwareTableEntry();

        // Setup the correct type and minor type
        hardTableEntry.setDeviceTypeMajor(14);
        int model = 0;

        if (deviceTypeEnum.equals(BSylkDeviceTypeEnum.tr40hco2)) {
            model = 4;
        }

        if (deviceTypeEnum.equals(BSylkDeviceTypeEnum.tr40h)) {
            model = 2;
        }

        if (deviceTypeEnum.equals(BSylkDeviceTypeEnum.tr40co2)) {
            model = 3;
        }

        if (deviceTypeEnum.equals(BSylkDeviceTypeEnum.tr40)) {
            model = 1;
        }

        hardTableEntry.setModelNumber(model);

        hardTableEntry.setDeviceTypeMinor(10);

        final BSylkDeviceTableData hardwareTable = new BSylkDeviceTableData();
        hardwareTable.add(KEYS[17], hardTableEntry);

        fileData.add(KEYS[16], hardwareTable);

        return fileData;
    }

    private BSylkDeviceFileDescriptor createReadWriteDescriptor(final int address) {
        final BSylkDeviceFileDescriptor readWriteFileDescriptor = new BSylkDeviceFileDescriptor();

        readWriteFileDescriptor.setDeviceAddress(address);
        readWriteFileDescriptor.setInterval(POLL_INTERVAL_30_SEC);
        readWriteFileDescriptor.setFileId(FILE_ID_2);
        readWriteFileDescriptor.setReadOnly(0);
        readWriteFileDescriptor.setWriteOnly(0);


        return readWriteFileDescriptor;
    }

    private BSylkDeviceFileDescriptor createWriteOnlyDescriptor(final int address) {
        final BSylkDeviceFileDescriptor writeOnlyFileDescriptor = new BSylkDeviceFileDescriptor();

        writeOnlyFileDescriptor.setDeviceAddress(address);
        writeOnlyFileDescriptor.setInterval(POLL_INTERVAL_30_SEC);
        writeOnlyFileDescriptor.setFileId(FILE_ID_1);
        writeOnlyFileDescriptor.setReadOnly(0);
        writeOnlyFileDescriptor.setWriteOnly(1);


        return writeOnlyFileDescriptor;
    }

    /**
     * Only the model file's descriptor uses the 60-second interval and sets the read-only flag.
     */
    private BSylkDeviceFileDescriptor createReadOnlyDescriptor(final int address) {
        final BSylkDeviceFileDescriptor modelFileDescriptor = new BSylkDeviceFileDescriptor();

        modelFileDescriptor.setDeviceAddress(address);
        modelFileDescriptor.setInterval(POLL_INTERVAL_60_SEC);
        modelFileDescriptor.setFileId(FILE_ID_0);
        modelFileDescriptor.setReadOnly(1);
        modelFileDescriptor.setWriteOnly(0);


        return modelFileDescriptor;
    }

}
