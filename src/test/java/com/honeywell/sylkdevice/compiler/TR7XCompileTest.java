/*
 * Compiles TR7X devices (TR75, TR71 and the TR120 in TR75 emulation) in a fresh container and
 * checks what the compile writes into each device's store, along with the TR75 resource usage
 * meter. Each test adds devices and parameters before starting the station. Before compiling, it
 * generates PVIDs over the whole container and then compiles one device. The checks read back
 * table row counts, single fields, or a row encoded little endian as the proxy file would hold it.
 * A last test overloads a TR71 and checks the single exception that lists every limit it breaks,
 * with each message also logged.
 */
package com.honeywell.sylkdevice.compiler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR120SylkDeviceForTR75Emulation;
import com.honeywell.sylkdevice.BTR71XSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_2_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_9_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_6_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_8_Entry;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupiedOverrideDetailsConfig;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTR7XHomeScreenDetailsConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.configuration.BTimeOfDayParam;
import com.honeywell.sylkdevice.configuration.BValueFromWallModuleParam;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.resource.calculator.BResourceUsageMeter;

import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #8: TR71/TR75/TR120 compile (TR71Compiler and its subclasses) and the resource usage meter. */
class TR7XCompileTest
{
  /**
   * A new empty container per test; nothing is started until a test calls Sys.startStation().
   */
  private ExampleSylkContainer container;

  @BeforeEach
  void newContainer()
  {
    // Clears any station left running so the container is the only one added.
    Sys.stopStation();
    container = new ExampleSylkContainer();
    Sys.getStation().add("SylkContainer", container);
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  @Test
  void tr75WithCategoriesParametersAndHomeScreenCompilesIntoItsRowsAndMeter()
  {
    // Added before its parameters, so the parameter helper can bind them to this device by name.
    BTR75XSylkDevice tr75 = (BTR75XSylkDevice) container.addSylkDevice("TR75", new BTR75XSylkDevice());
    BTemperatureParam temperature = (BTemperatureParam) param("TR75", "RoomTemp", "Sensors", new BTemperatureParam());
    temperature.setTemperatureUnit(BParameterTempUnitsEnum.celsius);
    temperature.getTR7XConfig().setNumberOfDecimals(BParameterDecimalsEnum.one);
    // Marking the room label for the top left is what sets the flag bits seen in the first row
    // below.
    temperature.getTR7XConfig().getSelectLabelsToShowOnScreen().setRoomTopLeft(true);
    temperature.getTR7XConfig().setDefaultSensorOffsetValue(1.5f);
    param("TR75", "RoomHum", "Sensors", new BHumidityParam());
    BNetworkSetpointParam setpoint = (BNetworkSetpointParam) param("TR75", "Setpoint", "Comfort", new BNetworkSetpointParam());
    setpoint.getTR7XConfig().getLimitConfig().setLowLimit(15);
    setpoint.getTR7XConfig().getLimitConfig().setHighLimit(30);
    setpoint.getTR7XConfig().setIncrementDecrement(BIncrementDecrementValueEnum.point_five);
    // Tenant read-write is what makes the setpoint row editable.
    setpoint.setParamPermissions(BTenantReadWriteParamPermissionsEnum.tenantReadWrite);
    BValueFromWallModuleParam mode = (BValueFromWallModuleParam) param("TR75", "Mode", "Comfort", new BValueFromWallModuleParam());
    // Three items with ordinals 0 to 2; the default of 1 ("On") becomes the setpoint value checked
    // in file 2.
    BEnumRange range = BEnumRange.make(new int[] {0, 1, 2}, new String[] {"Off", "On", "Auto"});
    mode.setEnumerated(true);
    mode.setEnumDefinition(BFacets.make("range", range));
    mode.setDefaultEnumValue(BDynamicEnum.make(1, range));
    // An empty category keeps the fan and the override out of the category table, so both count at
    // device level.
    BFanCommand fan = (BFanCommand) param("TR75", "Fan", "", new BFanCommand());
    BOccupancyOverrideCommand override = (BOccupancyOverrideCommand) param("TR75", "Override", "", new BOccupancyOverrideCommand());
    BOccupiedOverrideDetailsConfig occupied = override.getTR7XConfig().getOverrideToOccupiedSettings();
    occupied.setOverrideOccupiedState(true);
    occupied.setMinTimeMinutes(30);
    occupied.setMaxTimeHours(3);
    // The home screen entry is added before the start, but its slots are filled only after the
    // start, with the parameters' handle ords.
    BTR7XHomeScreenDetailsConfig home = new BTR7XHomeScreenDetailsConfig();
    tr75.getHomeScreenOptions().add("home", home);
    Sys.startStation();
    home.setTopLeftParam(temperature.getHandleOrd());
    home.setMiddleParam(setpoint.getHandleOrd());

    // PVIDs are generated first, so the rows below carry the parameters' own PVIDs.
    BSylkDeviceStore store = compiled(tr75);

    // descriptor 3/15; file 1 rows: params in category order (Sensors: RoomTemp, RoomHum; Comfort: Setpoint, Mode), fan and override at device level
    assertDescriptor(store, tr75, 15);
    // Names and order are both checked, because the helper joins every table of the file in child
    // order.
    assertRows(store, "file1", "groupTable=1 sendTable=6 fdTable=0 paramTable=4 labelTable=7 limitTable=2 categoryTable=2"
      + " eventTable=0 pvidTable=0 copyTable=0 enumTable=1 enumItemTable=3");
    assertRows(store, "file4", "homeScreenTable=1 overrideTable=1");
    // Labels are ordered as the four parameters, then "Occupied" from the override, then the two
    // categories, which places the category labels at 5 and 6.
    String[] labels = {"RoomTemp", "RoomHum", "Setpoint", "Mode", "Occupied", "Sensors", "Comfort"};
    for (int i = 0; i < labels.length; i++)
      assertEquals(labels[i], ((BTR7XTable_2_2_Entry) table(store, "file1", "labelTable").get("labelEntry" + i)).getLabel());

    // RoomTemp: PVID 8192, room shown top left, one decimal, label 0, no limits; Setpoint: PVID 24576, editable, label 2, limit row 0
    assertBytes(store, "file1", "paramTable", "paramEntry0", 0x00, 0x20, 0x80, 0x01, 0x00, 0, 255, 0x00);
    // Field 6 is the label index (2 for Setpoint) and field 7 the limit row (0), where RoomTemp
    // has 255 for no limit row.
    assertBytes(store, "file1", "paramTable", "paramEntry2", 0x00, 0x60, 0x00, 0x00, 0x10, 2, 0, 0x00);
    // The two 4-byte fields are the limits set above, stored as little-endian floats.
    assertBytes(store, "file1", "limitTable", "limitEntry0", 0x00, 0x00, 0xF0, 0x41, 0x00, 0x00, 0x70, 0x41, 50);
    // Mode: enum row 0 over items 0..2 (default 1; "Auto" as the seven-segment field shows it), its default value kept in file 2;
    // the categories: label, parameter count
    assertBytes(store, "file1", "paramTable", "paramEntry3", 0x00, 0x30, 0x00, 0x00, 0x00, 3, 0, 0x01);
    // Item range 0 to 2 and default 1, taken from the enum definition and default set on Mode.
    assertBytes(store, "file1", "enumTable", "enumEntry0", 0, 2, 1);
    assertEquals("AUtO", ((BTR7XTable_2_9_Entry) table(store, "file1", "enumItemTable").get("enumItemEntry2")).getEnumLabel());
    assertEquals(1f, ((BTR7XTable_8_Entry) table(store, "file2", "setpointTable").get("setpointEntry0")).getSetpointValue());
    // Label 5 ("Sensors") with its two parameters, RoomTemp and RoomHum.
    assertBytes(store, "file1", "categoryTable", "categoryEntry0", 5, 2);
    // Label 6 ("Comfort") with its two parameters, Setpoint and Mode.
    assertBytes(store, "file1", "categoryTable", "categoryEntry1", 6, 2);

    // home screen: RoomTemp top left, nothing top right, Setpoint in the middle; the occupied override 0:30..3:00 hours
    assertBytes(store, "file4", "homeScreenTable", "homeScreenEntry0", 0, 255, 2);
    assertBytes(store, "file4", "overrideTable", "overrideEntry0", 4, 0x39, 1);
    assertBytes(store, "file1", "limitTable", "limitEntry1", 0x00, 0x00, 0x34, 0x43, 0x00, 0x00, 0xF0, 0x41, 100);
    BTR7XTable_6_Entry wmConfig = (BTR7XTable_6_Entry) table(store, "file5", "wmConfigTable").get("wmConfigEntry");
    // The wall module config points at the fan's input PVID and the override's output PVID, not at
    // rows in the parameter table.
    assertEquals(fan.getSylkPVID(BFanCommand.in), wmConfig.getFanSetpointPvid());
    assertEquals(override.getSylkPVID(BOccupancyOverrideCommand.OUT), wmConfig.getOccupancyOverridePvid());
    assertEquals(BParameterTempUnitsEnum.celsius, wmConfig.getTemperatureUnitsDegC());
    assertBytes(store, "file5", "changeableConfigTable", "viewMoreEntry", 1);
    assertBytes(store, "file5", "changeableConfigTable", "changeableConfigEntry1", 0x20);
    // The offset row takes its bytes from the default sensor offset of 1.5 set on RoomTemp.
    assertBytes(store, "file3", "sensorOffsetTable", "sensorOffsetEntry", 0, 0, 0xC0, 0x3F, 0, 0, 0, 0, 0, 0, 0, 0);
    assertEquals(2, container.getHostSendTable().size());

    // the meter: parameters by kind, categories, home screens, table rows, file sizes with their 4-byte header
    BResourceUsageMeter meter = tr75.getSylkDeviceResourceUsage();
    // Traced field by field: 6 parameters are counted (RoomTemp, RoomHum, Setpoint, Mode, Fan,
    // Override), 4 of them output and 2 in-out, with no input. The rest are 2 sensors, 1 network
    // setpoint, 1 fan, 1 value from the wall module, 1 occupancy override, 2 categories and 1 home
    // screen. Last come 1 group row, 6 send rows matching the send table above, and no other fd
    // rows.
    assertEquals("6 4 2 0 2 1 1 1 1 2 1 1 6 0",
      meter.getParamCounter() + " " + meter.getOutParamCount() + " " + meter.getInOutParamCount() + " " + meter.getInParamCount()
        + " " + meter.getSensorParamCount() + " " + meter.getNetworkSPParamCount() + " " + meter.getFanCounter() + " "
        + meter.getValFromWMCounter() + " " + meter.getOccOverCounter() + " " + meter.getCategoryCounter() + " " + meter.getHSCounter()
        + " " + meter.getGroupTableCounter() + " " + meter.getSendTableCounter() + " " + meter.getOtherFDCount());
    assertEquals(14, meter.getFile0Used());
    // The meter counts file 1 as its data length plus the 4-byte header.
    assertEquals(((BSylkDeviceFileStore) store.get("file1")).getFileData().getLength() + 4, meter.getFile1Used());
    // 16 is 4 more than the 12 bytes of the sensor offset row checked above.
    assertEquals(16, meter.getFile3Used());
  }

  @Test
  void tr71AndTr120EmulationCompileTheirDescriptorsAndHardwareRows()
  {
    BSylkDevice tr71 = container.addSylkDevice("TR71", new BTR71XSylkDevice());
    // The model is set by hand so the descriptor and meter report these exact models.
    tr71.setModel(BSylkDeviceTypeEnum.tr71h);
    param("TR71", "RoomTemp", "", new BTemperatureParam());
    BSylkDevice tr120 = container.addSylkDevice("TR120", new BTR120SylkDeviceForTR75Emulation());
    tr120.setModel(BSylkDeviceTypeEnum.tr120h_tr75E);
    param("TR120", "RoomTemp", "", new BTemperatureParam());
    // Both devices are added before the single start, so one station serves both loops.
    Sys.startStation();

    for (BSylkDevice device : new BSylkDevice[] {tr71, tr120})
    {
      BSylkDeviceStore store = compiled(device);
      // TR71 expects minor 10 and model number 2; the TR120 emulation expects minor 20 and model
      // number 1.
      int minor = device == tr71 ? 10 : 20;
      assertDescriptor(store, device, minor);
      BHardwareTableEntry hardware = (BHardwareTableEntry) table(store, "file0", "hardwareTable").get("hardwareEntry");
      assertEquals("3 " + minor + " " + (device == tr71 ? 2 : 1),
        hardware.getDeviceTypeMajor() + " " + hardware.getDeviceTypeMinor() + " " + hardware.getModelNumber());
      BSylkDeviceFileStore[] files = store.getChildren(BSylkDeviceFileStore.class);
      // Six file stores, and the loop checks each one's file id matches its position.
      assertEquals(6, files.length);
      for (int id = 0; id < files.length; id++)
        assertEquals(id, files[id].getFileDescriptor().getFileId());
      // One parameter with no category gives one send, parameter and label row each, and no
      // category row.
      assertRows(store, "file1", "groupTable=1 sendTable=1 fdTable=0 paramTable=1 labelTable=1 limitTable=0 categoryTable=0"
        + " eventTable=0 pvidTable=0 copyTable=0 enumTable=0 enumItemTable=0");
      BResourceUsageMeter meter = ((BTR7XSylkDevice) device).getSylkDeviceResourceUsage();
      assertEquals(device.getModel(), meter.getModel());
      assertEquals(1, meter.getSensorParamCount());
    }
  }

  @Test
  void aLimitTheDeviceExceedsFailsTheCompileWithItsMessage()
  {
    // 4 temperatures and 252 more parameters: 256 labels and parameter rows for u8 indices, 4 sensors where 3 fit
    BSylkDevice tr71 = container.addSylkDevice("TR71", new BTR71XSylkDevice());
    // Indices 0 to 3 are temperatures; the other 252 alternate between wall-module values (even)
    // and time-of-day parameters (odd).
    for (int i = 0; i < 256; i++)
      param("TR71", "P" + i, "", i < 4 ? new BTemperatureParam() : i % 2 == 0 ? new BValueFromWallModuleParam() : new BTimeOfDayParam());
    Sys.startStation();
    // PVIDs are generated by hand here because compile is called directly, not through the
    // compiled helper.
    new PVIDGenerator().generatePVIDs(container);

    // One exception carries every limit broken, so the compile does not stop at the first.
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> tr71.compile(container));

    String[] messages = {"Sylk device TR71 uses 256 labels; the maximum is 255",
      "Sylk device TR71 has 256 rows in its parameter table; the maximum is 255", "Sylk device TR71 has 4 sensor parameters; the maximum is 3"};
    // The messages are joined with "; " in the order labels, parameter rows, sensors.
    assertEquals(String.join("; ", messages), e.getMessage());
    for (String message : messages)
      assertTrue(container.getLog().contains("SEVERE " + message), message);
  }

  /** A parameter of the device under the container's parameter folder, named as given (its label on the wall module). */
  private BSylkParam param(String device, String name, String category, BSylkParam param)
  {
    // A one-item enum whose only tag is the device's name binds the parameter to that device.
    param.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {device})));
    param.setCategory(category);
    ((BComponent) container.get(ExampleSylkContainer.parameters)).add(name, param);
    return param;
  }

  private BSylkDeviceStore compiled(BSylkDevice device)
  {
    // PVIDs are generated for the whole container before one device compiles.
    new PVIDGenerator().generatePVIDs(container);
    device.compile(container);
    return device.getSylkDeviceStore();
  }

  private static void assertDescriptor(BSylkDeviceStore store, BSylkDevice device, int minor)
  {
    BSylkDeviceDescriptor descriptor = store.getSylkDeviceDescriptor();
    // Address, major and minor are compared as one string; the major is 3 for every device here.
    assertEquals(device.getAddress().getOrdinal() + " 3 " + minor,
      descriptor.getDeviceAddress() + " " + descriptor.getDeviceTypeMajor() + " " + descriptor.getDeviceTypeMinor());
  }

  private static void assertRows(BSylkDeviceStore store, String file, String expected)
  {
    StringBuilder rows = new StringBuilder();
    for (BSylkDeviceTableData table : ((BSylkDeviceFileStore) store.get(file)).getFileData().getChildren(BSylkDeviceTableData.class))
      rows.append(rows.length() == 0 ? "" : " ").append(table.getName()).append('=').append(table.getNoOfRows());
    assertEquals(expected, rows.toString());
  }

  /** The row as the proxy file holds it (little endian). */
  private static void assertBytes(BSylkDeviceStore store, String file, String table, String row, int... expected)
  {
    ByteBuffer buffer = new ByteBuffer();
    // The row is encoded little endian, as the proxy file holds it.
    buffer.setBigEndian(false);
    ((BSylkDeviceTableEntry) table(store, file, table).get(row)).encodeToByteArray(buffer);
    byte[] bytes = new byte[expected.length];
    for (int i = 0; i < expected.length; i++)
      bytes[i] = (byte) expected[i];
    // The whole array is compared, so a row longer or shorter than expected also fails.
    assertArrayEquals(bytes, buffer.toByteArray(), row);
  }

  private static BSylkDeviceTableData table(BSylkDeviceStore store, String file, String table)
  {
    // Returns the table found under the file slot's data by its slot name.
    return (BSylkDeviceTableData) ((BSylkDeviceFileStore) store.get(file)).getFileData().get(table);
  }
}
