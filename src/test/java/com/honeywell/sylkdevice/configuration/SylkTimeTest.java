/*
 * Tests a Sylk time that writes the host clock to a wall module and reads it back through year,
 * month, day, hour and minute parameters plus a time-of-day parameter, each found under its host
 * PVID in the device's value map on the bus. A write leaves a write flag set, and the next read
 * clears it; a read that finds a changed device clock updates both the time's output and the host
 * clock. Also covers the faults from a missing PVID, an offline device and an unknown device, and
 * how the chosen device and permissions reach the parts.
 */
package com.honeywell.sylkdevice.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.enums.BTenantReadParamPermissionsEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import java.util.Map;

import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BMonth;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #13 (J17): a Sylk time reads and writes the wall module's clock as a batch of PVIDs. */
class SylkTimeTest
{
  private ExampleSylkContainer container;
  private BSylkTime time;
  /**
   * The PVID-to-value map of TR75_A on the bus; tests read and change it to act as the device
   * side.
   */
  private Map<Integer, Float> device;

  @BeforeEach
  void startStation()
  {
    Sys.stopStation();
    container = SylkStationExample.buildStation();
    Sys.startStation();
    time = SylkStationExample.addSylkTime(container, "TR75_A");
    device = container.getBus().connect(container.getSylkDevice("TR75_A").getAddress().getOrdinal());
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  private int pvid(BSylkInputOutputParam field)
  {
    // Each time field's value is stored under the PVID of its OUT slot.
    return field.getHostPVID(BSylkInputOutputParam.OUT);
  }

  private void deviceShows(float year, float month, float day, float hour, float minute)
  {
    device.put(pvid(time.getYear()), year);
    device.put(pvid(time.getMonth()), month);
    device.put(pvid(time.getDay()), day);
    device.put(pvid(time.getHour()), hour);
    device.put(pvid(time.getMinute()), minute);
  }

  @Test
  void writeThenReadReturnsTheTimeWrittenAndANewDeviceTimeReachesOutAndTheHost()
  {
    BAbsTime written = BAbsTime.make(2024, BMonth.march, 15, 9, 30);
    container.setSylkHostTime(written);
    time.writeSylkTimeToOnlineSylkDevice();
    // The time of day is sent as minutes since midnight: 9 × 60 + 30 = 570.
    assertEquals(570f, device.get(time.getTodParam().getHostPVID(BSylkInputParam.in)));
    assertEquals(2024f, device.get(pvid(time.getYear())));
    assertEquals(3f, device.get(pvid(time.getMonth())));
    assertEquals(15f, device.get(pvid(time.getDay())));
    assertEquals(9f, device.get(pvid(time.getHour())));
    assertEquals(30f, device.get(pvid(time.getMinute())));
    // The flag stays set after the write, and the following read returns the written time and
    // clears it.
    assertTrue(time.getWriteFlag());

    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    assertEquals(written, time.getOUT());
    assertFalse(time.getWriteFlag());
    assertEquals(BStatus.ok, time.getStatus());

    // Changing the map stands for the device clock changing; the next read carries the new time to
    // OUT and to the host clock.
    deviceShows(2025, 1, 2, 23, 5);
    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    BAbsTime read = BAbsTime.make(2025, BMonth.january, 2, 23, 5);
    assertEquals(read, time.getOUT());
    assertEquals(read, container.getSylkHostTime());
    assertEquals(5.0, time.getMinute().getOUT().getValue());
  }

  @Test
  void aFirstReadFillsTheFieldsThatHoldNoValueYet()
  {
    BTimeFieldParam hour = (BTimeFieldParam) container.addSylkParam("TR75_A", "Hour", new BTimeFieldParam());
    SylkStationExample.markDownloaded(container);
    // The separately added hour field reads 7 on its own, and the later batch read still yields
    // the full device time.
    device.put(pvid(hour), 7f);
    hour.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(7.0, hour.getOUT().getValue());
    deviceShows(2025, 1, 2, 23, 5);
    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    assertEquals(BAbsTime.make(2025, BMonth.january, 2, 23, 5), time.getOUT());
  }

  @Test
  void aFailedBatchSetsTheStatusAndFaultCause()
  {
    time.writeSylkTimeToOnlineSylkDevice();
    // Removing one field's PVID makes the whole batch read fail, and OUT keeps its previous value.
    device.remove(pvid(time.getDay()));
    BAbsTime before = time.getOUT();
    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    assertEquals(BStatus.fault, time.getStatus());
    assertEquals("Reading the time from the Sylk device failed", time.getFaultCause());
    assertEquals(before, time.getOUT());

    // With the device offline, the write fails with status down rather than fault.
    container.getBus().setOffline(container.getSylkDevice("TR75_A").getAddress().getOrdinal(), true);
    time.writeSylkTimeToOnlineSylkDevice();
    assertEquals(BStatus.down, time.getStatus());
    assertEquals("Writing the time to the Sylk device failed", time.getFaultCause());
  }

  @Test
  void aSylkTimeWithNoDeviceFaultsAndAChosenDeviceAndPermissionsReachItsParts()
  {
    // An unknown device name faults the time, but the choice is still passed to its parts.
    time.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {"None"})));
    assertEquals(BStatus.fault, time.getStatus());
    assertEquals("The Sylk device selected for the Sylk time cannot be found", time.getFaultCause());
    assertEquals("None", time.getYear().getSylkDevice().getTag());

    // The device is marked downloaded so it can be seen that choosing it for the time clears the
    // mark.
    container.getSylkDevice("TR120_B").setIsConfigurationDownloaded(true);
    time.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {"TR120_B"})));
    assertEquals(BStatus.ok, time.getStatus());
    assertEquals("", time.getFaultCause());
    for (String part : new String[] {"todParam", "year", "month", "day", "hour", "minute"})
      assertEquals("TR120_B", ((BSylkParam) time.get(part)).getSylkDevice().getTag());
    assertFalse(container.getSylkDevice("TR120_B").getIsConfigurationDownloaded());

    // The time-of-day part stays tenant read-only, while the field parts take the chosen
    // permission.
    time.setParamPermissions(BTenantReadWriteParamPermissionsEnum.tenantReadWrite);
    assertEquals(BTenantReadParamPermissionsEnum.tenantReadOnly, time.getTodParam().getParamPermissions());
    assertEquals(BTenantReadWriteParamPermissionsEnum.tenantReadWrite, time.getMinute().getParamPermissions());
  }
}
