/*
 * Exercises the Sylk device validation job and the rules SylkValidator checks, each test on a
 * freshly built and started station. Tests record the log size before acting and then look only at
 * the SEVERE lines logged after it, so output from station setup is ignored. The cases are a
 * successful job over every example device, a device without an address that also blocks proxy
 * file generation, and a set of name, address, parameter, enum and power faults that are all
 * logged before one exception ends validation.
 */
package com.honeywell.sylkdevice.compiler.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylk.proxy.file.ProxyFileBuilder;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR40SylkDevice;
import com.honeywell.sylkdevice.BValidateSylkDevicesJob;
import com.honeywell.sylkdevice.configuration.BValueFromControllerParam;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import java.util.List;

import javax.baja.job.BJobState;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #6: the validate job (J4) and the rules SylkValidator rests on. */
class ValidateJobTest
{
  private ExampleSylkContainer container;

  @BeforeEach
  void startStation()
  {
    // Stopping first means the container is fully built before the station starts, and the station
    // runs only for this test.
    Sys.stopStation();
    container = SylkStationExample.buildStation();
    Sys.startStation();
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  /** The SEVERE lines the host logged since the given count. */
  private String faultsSince(int from)
  {
    // The subList from the recorded index to the end keeps only lines logged during the test;
    // joining with newlines gives the empty string when there are no faults.
    return String.join("\n", container.getLog().subList(from, container.getLog().size())
      .stream().filter(line -> line.startsWith("SEVERE")).toList());
  }

  @Test
  void theJobSucceedsOnEveryDeviceOfTheExampleAndTheActionSubmitsIt()
  {
    int from = container.getLog().size();
    BValidateSylkDevicesJob job = new BValidateSylkDevicesJob(container, container.getSylkDevices());
    container.submitJob(job, null);
    // The state and the 100% progress are checked right after submitJob, so the job is expected to
    // have finished by the time the call returns.
    assertEquals(BJobState.success, job.getJobState());
    assertEquals(100, job.getProgress());

    // Validating a single device goes through the same job, whose success line must be the last
    // log entry.
    container.getSylkDevice("TR42_D").validateSylkDevice();
    assertEquals("INFO BValidateSylkDevicesJob success", container.getLog().get(container.getLog().size() - 1));
    assertEquals("", faultsSince(from));
  }

  @Test
  void aDeviceWithoutAnAddressFailsValidationAndNoProxyFileIsBuilt()
  {
    BSylkDevice tr40 = container.getSylkDevice("TR40_C");
    // The unassigned address is the value validation reports as "no address selected".
    tr40.setAddress(BTR4XWallModuleAddressEnum.unassigned);
    int from = container.getLog().size();
    tr40.validateSylkDevice();
    assertEquals(BJobState.failed, container.getLastJob().getJobState());
    assertEquals("SEVERE No address selected for Sylk device TR40_C", faultsSince(from));

    // Proxy file generation refuses to build while validation fails.
    assertThrows(LocalizableRuntimeException.class, () -> new ProxyFileBuilder().generateSylkProxyFile(container));
    // The PVID counter still holds its starting value, so the failed build allocated no PVID.
    assertEquals(0x7000, container.getSylkNewPVID(container), "no PVID was asked for");
  }

  @Test
  void nameDeviceParamAddressAndPowerRulesAreEachLoggedThenOneExceptionEndsTheValidation()
  {
    SylkStationExample.addRuleBreakers(container);
    // A 30-character name is exactly the maximum, so validateName returns no faults for it, while
    // the 31-character one added by addRuleBreakers faults.
    BSylkDevice thirty = container.addSylkDevice("TR40_with_a_name_of_30_chars_x", new BTR40SylkDevice());
    // Giving TR40_C the address of TR42_D creates a duplicate that is reported once from each
    // device's side.
    container.getSylkDevice("TR40_C").setAddress(BTR4XWallModuleAddressEnum.make(container.getSylkDevice("TR42_D").getAddress().getOrdinal()));
    // The escaped '#' tag holds a character the wall module cannot show.
    enumParam("Hash", "on", SlotPath.escape("a#"));
    // The escaped accented tag and the plain "a" display the same on the wall module, which is a
    // duplicate-tag fault.
    enumParam("Accents", SlotPath.escape("\u00c4"), "a");
    // A hyphen is allowed, so the Minus parameter must not appear among the faults.
    enumParam("Minus", "on", SlotPath.escape("a-1"));

    int from = container.getLog().size();
    // Every rule fault is logged first; only after that does one exception with a summary message
    // end validation.
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class,
      () -> new SylkValidator().validateSylkDevices(container, container.getSylkDevices()));
    assertEquals("Validation of the Sylk devices failed; the log lists each fault", e.getMessage());
    assertEquals(List.of(), thirty.validateName());
    String faults = faultsSince(from);
    for (String fault : new String[] {"Name of Sylk device 9TR40 must start with a letter", "Name of Sylk device TR40-X contains invalid characters",
      "Name of Sylk device TR40_with_a_name_of_31_chars_xx has 31 characters; the maximum is 30",
      "Sylk device TR40_C has address 4, which Sylk device TR42_D has too", "Sylk device TR42_D has address 4, which Sylk device TR40_C has too",
      "Occupancy Status TR42_TWO_OccupancyStatus", "Input parameter ACT_TWO_Input2",
      "Password label of Sylk device TR75_PW contains characters the wall module cannot show",
      "The password of Sylk device TR75_PW contains invalid characters; only digits 0-9 are allowed",
      "Parameter TR75_PW_SensorOffset (station:|h:", "Enum definition of TR75_A_Hash has a tag with characters the wall module cannot show",
      "Enum definition of TR75_A_Accents has tags that read the same on the wall module"})
      assertTrue(faults.contains(fault), fault + " in\n" + faults);
    assertFalse(faults.contains("TR75_A_Minus"), faults);

    // An anonymous host that reports insufficient power; with no devices passed in, the power
    // fault is the first line it logs.
    ExampleSylkContainer overloaded = new ExampleSylkContainer()
    {
      @Override
      public boolean validateSylkPowerConsumption() { return false; }
    };
    assertThrows(LocalizableRuntimeException.class, () -> new SylkValidator().validateSylkDevices(overloaded, new BSylkDevice[0]));
    assertEquals("SEVERE The Sylk devices need more power than the host can supply", overloaded.getLog().get(0));
  }

  /** An enumerated value-from-controller parameter of TR75_A with the given tags. */
  private void enumParam(String name, String... tags)
  {
    BValueFromControllerParam param = (BValueFromControllerParam) container.addSylkParam("TR75_A", name, new BValueFromControllerParam());
    param.setEnumerated(true);
    param.setEnumDefinition(BFacets.make("range", BEnumRange.make(tags)));
  }
}
