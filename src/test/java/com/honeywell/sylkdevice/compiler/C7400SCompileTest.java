/*
 * Builds one C7400 device holding a Celsius temperature parameter and a humidity parameter, then
 * generates the proxy file for the container. The result is checked at two levels: the raw proxy
 * bytes, and the per-file tables the compile left in the device's store. The station is assembled
 * by hand inside the test, with the device and its parameters added before it starts, and it is
 * stopped after the test.
 */
package com.honeywell.sylkdevice.compiler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylk.proxy.file.ProxyFileBuilder;
import com.honeywell.sylkdevice.BC7400SylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BC7400SToolConfigEntry;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSendTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.enums.BC7400SylkDevAddressEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Issue #10: a C7400S with a temperature (Celsius) and a humidity sensor compiles into its descriptor, two files and rows. */
class C7400SCompileTest
{
  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  @Test
  void c7400sWithTemperatureAndHumidityCompilesIntoItsDescriptorRowsAndFileSections()
  {
    // There is no per-test setup here, so the test clears any running station itself.
    Sys.stopStation();
    ExampleSylkContainer container = new ExampleSylkContainer();
    Sys.getStation().add("SylkContainer", container);
    BC7400SylkDevice device = new BC7400SylkDevice();
    device.setAddress(BC7400SylkDevAddressEnum.DEFAULT);
    // The address is fixed before adding, so the device keeps the default address.
    container.addSylkDevice("C74", device);
    BTemperatureParam temperature = new BTemperatureParam();
    temperature.setTemperatureUnit(BParameterTempUnitsEnum.celsius);
    container.addSylkParam("C74", "temperature", temperature);
    // The returned parameter is kept so its host PVID can be compared with the send rows.
    BHumidityParam humidity = (BHumidityParam) container.addSylkParam("C74", "humidity", new BHumidityParam());
    Sys.startStation();

    // Generating the proxy file compiles the device, so the store checks below read what this call
    // left.
    byte[] proxy = new ProxyFileBuilder().generateSylkProxyFile(container).toByteArray();

    // descriptor: flags 0 and address 8 in byte 0, type 1/0; then the read-only file 0 (60 s) and write-only file 1 (30 s)
    assertArrayEquals(new byte[] {0x08, 1, 0}, Arrays.copyOfRange(proxy, 4, 7));
    // These six bytes follow the descriptor bytes above and end at offset 16, where the file
    // sections begin.
    assertArrayEquals(new byte[] {(byte) 0xC8, (byte) 0x80, 10, 0x68, 0x41, 10}, Arrays.copyOfRange(proxy, 11, 17));
    BSylkDeviceStore store = device.getSylkDeviceStore();
    BHardwareTableEntry hardware = (BHardwareTableEntry) table(store, "file0", "hardwareTable").get("hardwareEntry");
    assertEquals(1, hardware.getDeviceTypeMajor());
    assertEquals(0, hardware.getDeviceTypeMinor());

    // file 1: the sensors' fixed Sylk PVIDs sent to their host PVIDs in the 5 s group, the unit Celsius, no host rows
    Map<Integer, Integer> sent = new TreeMap<>();
    // Rows are keyed by local PVID in a sorted map, so the comparison does not depend on row
    // order.
    for (BSendTableEntry row : table(store, "file1", "sendTable").getChildren(BSendTableEntry.class))
    {
      sent.put(row.getLocalPvid(), row.getDestinationPvid());
      assertEquals(0, row.getGroupIndex());
    }
    // Both sensors go to the host; 8192 and 8193 are the fixed local PVIDs of temperature and
    // humidity.
    assertEquals(Map.of(8192, temperature.getHostPVID(BSylkOutputParam.OUT), 8193, humidity.getHostPVID(BSylkOutputParam.OUT)), sent);
    assertEquals(1, table(store, "file1", "groupTable").getNoOfRows());
    assertEquals(0, table(store, "file1", "fdTable").getNoOfRows());
    assertEquals(1, ((BC7400SToolConfigEntry) table(store, "file1", "toolConfigTable").get("toolConfigEntry")).getUnit());
    assertTrue(container.getHostSendTable().isEmpty());

    // header: 4 tables, the first at 16; ends after group (1 B), send (2 x 5 B), fd (none), tool config (1 B)
    BSylkDeviceFileData file1 = ((BSylkDeviceFileStore) store.get("file1")).getFileData();
    // The ends add up from the first offset: 16 + 1 = 17, 17 + 2 × 5 = 27, 27 + 0 = 27 and 27 + 1
    // = 28.
    int[] header = {4, 16, 17, 27, 27, 28};
    String[] slots = {"tableCount", "firstTableOffset", "table0End", "table1End", "table2End", "table3End"};
    for (int i = 0; i < slots.length; i++)
      assertEquals(header[i], ((BInteger) file1.get(slots[i])).getInt(), slots[i]);

    // file sections after the two descriptor sections: [u16 checksum][u16 length][data], little endian
    int at = 17;
    // Each step skips the 4-byte checksum and length plus the data: 17 + 4 + 10 = 31, then 31 + 4
    // + 24 = 59.
    for (int length : new int[] {10, 24})
    {
      assertEquals(length, u16(proxy, at + 2));
      at += 4 + length;
    }
    // After the two sections the proxy must end, so no extra bytes may follow.
    assertEquals(proxy.length, at);
  }

  private static BSylkDeviceTableData table(BSylkDeviceStore store, String file, String table)
  {
    // Finds the table by file slot name and then by table slot name in the file's data.
    return (BSylkDeviceTableData) ((BSylkDeviceFileStore) store.get(file)).getFileData().get(table);
  }

  private static int u16(byte[] bytes, int at)
  {
    // Reads little endian: the low byte comes first, so bytes 0x0A 0x00 give 10.
    return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
  }
}
