/*
 * Checks how devices behave when a station built by the example builder starts and while it runs.
 * It covers the model tag and address enum each device gets, the faults for a device outside the
 * container or nested below it, the fault and power report on an address change, and the download
 * flag and host notice after an edit. It also covers the address a new device is given and the
 * host notices for store subscription. Each test gets a freshly built, started station that is
 * stopped afterwards. Host effects are read from the container's log: the log size is noted before
 * an action, and only the lines added after it are compared.
 */
package com.honeywell.sylkdevice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BC7400SylkDevAddressEnum;
import com.honeywell.sylkdevice.enums.BTR120WallModuleAddressEnum;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.enums.BTR7XWallModuleAddressEnum;
import com.honeywell.sylkdevice.enums.BTimeDisplayFormatEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import java.util.List;

import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #5 jobs (J1, J2, J3, J8, J20) run through the example's station, container and the module's devices. */
class StartupJobsTest
{
  /**
   * Set anew by each setup; the tests reach devices and the host log only through it.
   */
  private ExampleSylkContainer container;

  @BeforeEach
  void startStation()
  {
    // Stops any station still running so the new one is built from scratch.
    Sys.stopStation();
    // Devices and parameters are added here, before the start, so the start-up logic runs over all
    // of them at once.
    container = SylkStationExample.buildStation();
    Sys.startStation();
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  private BSylkDevice device(String name)
  {
    return container.getSylkDevice(name);
  }

  /** The host lines logged since the given count. */
  private List<String> logSince(int from)
  {
    // A view over the tail of the log; callers take the size before acting, so the view holds
    // exactly the lines that action produced.
    return container.getLog().subList(from, container.getLog().size());
  }

  @Test
  void j1StartUpInstallsModelAndAddressEnumAndFaultsMisplacedDevices()
  {
    // Each row is device name, expected model tag and expected simple class name of its address
    // enum; the actuator shares the TR4X address enum.
    String[][] expected = {
      {"TR75_A", "tr75h", "BTR7XWallModuleAddressEnum"},
      {"TR120_B", "tr120h_tr75E", "BTR120WallModuleAddressEnum"},
      {"TR40_C", "tr40hco2", "BTR4XWallModuleAddressEnum"},
      {"TR42_D", "tr42h", "BTR4XWallModuleAddressEnum"},
      {"C74_E", "c7400", "BC7400SylkDevAddressEnum"},
      {"ACT_F", "sylk_actuator", "BTR4XWallModuleAddressEnum"},
      {"TR71_H", "tr71h", "BTR7XWallModuleAddressEnum"}};
    for (String[] e : expected)
    {
      BSylkDevice d = device(e[0]);
      assertEquals(BStatus.ok, d.getStatus(), e[0]);
      assertEquals(e[1], d.getModel().getTag(), e[0]);
      assertEquals(e[2], d.getAddress().getClass().getSimpleName(), e[0]);
    }

    // Added directly under the station, not the container, so it is faulted on being added.
    BSylkDevice stray = new BTR40SylkDevice();
    Sys.getStation().add("strayTR40", stray);
    assertTrue(stray.getStatus().isDown());
    assertEquals("The Sylk device is not inside a Sylk container", stray.getFaultCause());

    // A plain component inside the container; a device one level below it is still refused.
    BComponent folder = new BComponent();
    container.add("folder", folder);
    BSylkDevice nested = new BTR40SylkDevice();
    folder.add("nestedTR40", nested);
    assertTrue(nested.getStatus().isDown());
    assertEquals("The Sylk device must be placed directly under the Sylk container", nested.getFaultCause());
  }

  @Test
  void j2AddressChangeRecomputesPowerAndSetsOrClearsTheAddressFault()
  {
    BSylkDevice tr40 = device("TR40_C");
    // The host power line is matched among the lines logged after this point.
    int from = container.getLog().size();
    // Ordinal -1 means no address, so the device draws no power (0 mW) and goes down.
    tr40.setAddress(BTR4XWallModuleAddressEnum.make(-1));
    assertTrue(logSince(from).contains("INFO updateSylkPowerConsumptionOnHost(): 0 mW"));
    assertTrue(tr40.getStatus().isDown());
    assertEquals("No address selected for Sylk device TR40_C", tr40.getFaultCause());

    // 3 is the address TR40_C had at start-up, so the device returns to ok and its fault text is
    // emptied.
    tr40.setAddress(BTR4XWallModuleAddressEnum.make(3));
    assertEquals(BStatus.ok, tr40.getStatus());
    assertEquals("", tr40.getFaultCause());
  }

  @Test
  void j3ParamOrDeviceEditMarksTheDeviceNotDownloadedAndTellsTheHost()
  {
    // All flags are set first so that only the edits below can clear them.
    for (BSylkDevice d : container.getSylkDevices())
      d.setIsConfigurationDownloaded(true);
    BSylkParam temperature = (BSylkParam) ((BComponent) container.get(ExampleSylkContainer.parameters)).get("TR40_C_TemperatureParam");

    // The expected log is one line, so the host is told once per edit.
    int from = container.getLog().size();
    temperature.setCategory("Sensors");
    assertFalse(device("TR40_C").getIsConfigurationDownloaded());
    // An edit clears the flag only on the device owning the parameter.
    assertTrue(device("TR75_A").getIsConfigurationDownloaded());
    assertEquals(List.of("INFO updateSylkDownloadStatus(false)"), logSince(from));

    from = container.getLog().size();
    device("TR75_A").setTimeFormat(BTimeDisplayFormatEnum.make(1));
    assertFalse(device("TR75_A").getIsConfigurationDownloaded());
    assertEquals(List.of("INFO updateSylkDownloadStatus(false)"), logSince(from));
  }

  @Test
  void j8NewDeviceGetsTheFirstFreeAddressOfItsKind()
  {
    // Addresses given at start-up, in container order: 1 to 6 plus 8 are taken.
    int[] picked = {1, 2, 3, 4, 8, 5, 6};
    BSylkDevice[] devices = container.getSylkDevices();
    for (int i = 0; i < picked.length; i++)
      assertEquals(picked[i], devices[i].getAddress().getOrdinal(), devices[i].getName());

    // The asserted addresses trace as follows: 7 is the first free one for the new TR71. The C7400
    // starts at its default, which is taken, and gets 9. The TR40 gets 10.
    assertEquals(7, container.addSylkDevice("TR71_new", new BTR71XSylkDevice()).getAddress().getOrdinal());
    BSylkDevice c74 = new BC7400SylkDevice();
    c74.setAddress(BC7400SylkDevAddressEnum.DEFAULT);
    assertEquals(9, container.addSylkDevice("C74_new", c74).getAddress().getOrdinal());
    assertEquals(10, container.addSylkDevice("TR40_new", new BTR40SylkDevice()).getAddress().getOrdinal());

    // TR7X stops at 10: an eleventh TR7X device finds no free address
    BSylkDevice tr71 = container.addSylkDevice("TR71_full", new BTR71XSylkDevice());
    // With every TR7X address taken the device is left at -1 and is down.
    assertEquals(-1, tr71.getAddress().getOrdinal());
    assertTrue(tr71.getStatus().isDown());
    // A device with no free address keeps its own kind's enum class, and TR120_B keeps its own.
    assertEquals(BTR7XWallModuleAddressEnum.class, tr71.getAddress().getClass());
    assertEquals(BTR120WallModuleAddressEnum.class, device("TR120_B").getAddress().getClass());
  }

  @Test
  void j20StoreSubscriptionIsReportedToTheHost()
  {
    // The store is a child component of the device, so its slot path appears in the host notices.
    BSylkDeviceStore store = device("TR75_A").getSylkDeviceStore();
    Subscriber subscriber = new Subscriber();
    int from = container.getLog().size();
    // One subscribe and one unsubscribe give exactly one notice each, in that order.
    subscriber.subscribe(store);
    subscriber.unsubscribe(store);
    // The path is the store's slot path from the station root.
    assertEquals(List.of("INFO notifySylkComponentSubscription(/SylkContainer/TR75_A/sylkDeviceStore)",
      "INFO notifySylkComponentUnsubscription(/SylkContainer/TR75_A/sylkDeviceStore)"), logSince(from));
  }
}
