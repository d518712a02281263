/*
 * Checks, on the example station, how each parameter's Sylk device pick-list follows the
 * container's devices. The pick-list is an enum whose tag is the assigned device and whose range
 * is the allowed choices plus None. The tests cover attaching unassigned parameters to a device,
 * adding, renaming and removing devices, and deleting the parameters of one device. Every test
 * rebuilds the station, so assignments made by one test never reach another.
 */
package com.honeywell.sylkdevice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSylkTime;
import com.honeywell.sylkdevice.configuration.BSystemStatus;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.configuration.BZelixParam;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import java.util.Arrays;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #11: sylkDevice pick-lists (J6 attachUnassignedParams, device add/rename/delete) and J7 deleteAssociatedParams. */
class DevicePickListTest
{
  private ExampleSylkContainer container;
  private BComponent params;

  @BeforeEach
  void startStation()
  {
    // The station is stopped before the example is built and started after it, so each test starts
    // from the same fresh component tree.
    Sys.stopStation();
    container = SylkStationExample.buildStation();
    Sys.startStation();
    params = (BComponent) container.get(ExampleSylkContainer.parameters);
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  /**
   * Lists the range's tags in ordinal order, so the assertions also check the order of the
   * devices, with None last.
   */
  private static List<String> range(BEnum e)
  {
    return Arrays.stream(e.getRange().getOrdinals()).mapToObj(e.getRange()::getTag).toList();
  }

  private BEnum device(String param)
  {
    return ((BSylkParam) params.get(param)).getSylkDevice();
  }

  @Test
  void attachGivesEachKindItsRangeAndNoneParamsThisDevice() throws Exception
  {
    // Parameters added under the device name None are unassigned and get names such as
    // None_SystemStatus.
    container.addSylkParam("None", "SystemStatus", new BSystemStatus());
    container.addSylkParam("None", "TemperatureParam", new BTemperatureParam());
    container.addSylkParam("None", "ZelixParam", new BZelixParam());
    BSylkTime time = new BSylkTime();
    // The time parameter is added straight to the folder, not through addSylkParam.
    params.add("None_SylkTime", time);

    // Attaching to TR40_C takes only the unassigned parameters a TR40 accepts: the temperature
    // parameter moves to it, while the status and the time stay on None.
    container.getSylkDevice("TR40_C").invoke(BSylkDevice.attachUnassignedParams, null, null);
    assertEquals(List.of("TR75_A", "TR120_B", "TR71_H", "None"), range(device("None_SystemStatus")));
    assertEquals("None", device("None_SystemStatus").getTag());   // a TR40 cannot take a TR7X-only parameter
    assertEquals("TR40_C", device("None_TemperatureParam").getTag());
    assertEquals(List.of("TR75_A", "TR120_B", "TR40_C", "TR42_D", "C74_E", "TR71_H", "None"), range(device("None_TemperatureParam")));
    assertEquals("None", time.getSylkDevice().getTag());

    // A second attach, on TR75_A, takes the status and the time, and the time's year child follows
    // it, while the temperature parameter keeps TR40_C.
    container.getSylkDevice("TR75_A").invoke(BSylkDevice.attachUnassignedParams, null, null);
    assertEquals("TR75_A", device("None_SystemStatus").getTag());
    assertEquals("TR40_C", device("None_TemperatureParam").getTag());
    assertEquals("TR75_A", time.getSylkDevice().getTag());
    assertEquals("TR75_A", time.getYear().getSylkDevice().getTag());
    // No device of the example accepts this parameter, so its range holds None alone.
    assertEquals(List.of("None"), range(device("None_ZelixParam")));
    assertEquals(List.of("TR75_A", "TR120_B", "TR42_D", "TR71_H", "None"), range(device("TR75_A_NetworkSetpointParam")));
    assertEquals(List.of("TR40_C", "TR42_D", "None"), range(device("TR40_C_CO2Param")));
    assertEquals(List.of("ACT_F", "None"), range(device("ACT_F_SylkActuatorInputParam")));
  }

  @Test
  void addAndRenameUpdateTheRangesWithoutMarkingDevicesNotDownloaded()
  {
    // Every device is marked downloaded first, so the final loop shows that adding and renaming
    // devices never clear the flag.
    BSylkDevice[] devices = container.getSylkDevices();
    for (BSylkDevice d : devices)
      d.setIsConfigurationDownloaded(true);
    container.addSylkDevice("TR71_X", new BTR71XSylkDevice());
    assertTrue(range(device("TR75_A_TemperatureParam")).contains("TR71_X"));
    container.addSylkParam("TR71_X", "TemperatureParam", new BTemperatureParam());

    // The parameter keeps its TR71_X name after the rename; only its tag changes to the new device
    // name.
    container.rename(container.getProperty("TR71_X"), "TR71_Y");
    assertEquals("TR71_Y", device("TR71_X_TemperatureParam").getTag());
    assertEquals(List.of("TR75_A", "TR120_B", "TR42_D", "TR71_H", "TR71_Y", "None"), range(device("TR75_A_NetworkSetpointParam")));
    assertEquals("TR75_A", device("TR75_A_NetworkSetpointParam").getTag());
    for (BSylkDevice d : devices)
      assertTrue(d.getIsConfigurationDownloaded(), d.getName());
  }

  @Test
  void deleteAssociatedParamsRemovesTheDevicesParamsAndDeletingADeviceUnassignsTheRest()
  {
    container.getSylkDevice("TR75_A").invoke(BSylkDevice.attachUnassignedParams, null, null);
    // Deleting TR40_C's associated parameters removes its three parameters, which leaves 13 in the
    // folder.
    container.getSylkDevice("TR40_C").invoke(BSylkDevice.deleteAssociatedParams, null, null);
    assertNull(params.get("TR40_C_TemperatureParam"));
    assertNull(params.get("TR40_C_HumidityParam"));
    assertNull(params.get("TR40_C_CO2Param"));
    assertEquals(13, params.getChildren(BSylkParam.class).length);

    // Removing the device puts its remaining parameters back on None and drops it from every other
    // range.
    container.remove("TR42_D");
    assertEquals("None", device("TR42_D_TemperatureParam").getTag());
    assertEquals(List.of("TR75_A", "TR120_B", "TR71_H", "None"), range(device("TR42_D_NetworkSetpointParam")));
    assertFalse(range(device("TR75_A_TemperatureParam")).contains("TR42_D"));
  }
}
