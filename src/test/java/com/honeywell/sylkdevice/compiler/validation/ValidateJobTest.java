package com.honeywell.sylkdevice.compiler.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR40SylkDevice;
import com.honeywell.sylkdevice.BValidateSylkDevicesJob;
import com.honeywell.sylkdevice.configuration.BSylkActuatorInputParam;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.List;

import javax.baja.job.BJobState;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BEnumRange;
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
    return String.join("\n", container.getLog().subList(from, container.getLog().size())
      .stream().filter(line -> line.startsWith("SEVERE")).toList());
  }

  @Test
  void theJobSucceedsOnEveryDeviceOfTheExampleAndTheActionSubmitsIt()
  {
    int from = container.getLog().size();
    BValidateSylkDevicesJob job = new BValidateSylkDevicesJob(container, container.getSylkDevices());
    container.submitJob(job, null);
    assertEquals(BJobState.success, job.getJobState());
    assertEquals(100, job.getProgress());

    container.getSylkDevice("TR42_D").validateSylkDevice();
    assertEquals("INFO BValidateSylkDevicesJob success", container.getLog().get(container.getLog().size() - 1));
    assertEquals("", faultsSince(from));
  }

  @Test
  void nameDeviceParamAddressAndPowerRulesAreEachLoggedThenOneExceptionEndsTheValidation()
  {
    SylkStationExample.addRuleBreakers(container);
    BSylkDevice thirty = container.addSylkDevice("TR40_with_a_name_of_30_chars_x", new BTR40SylkDevice());
    container.getSylkDevice("TR40_C").setAddress(BTR4XWallModuleAddressEnum.make(container.getSylkDevice("TR42_D").getAddress().getOrdinal()));

    int from = container.getLog().size();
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
      "Parameter TR75_PW_SensorOffset (station:|h:"})
      assertTrue(faults.contains(fault), fault + " in\n" + faults);

    ExampleSylkContainer overloaded = new ExampleSylkContainer()
    {
      @Override
      public boolean validateSylkPowerConsumption() { return false; }
    };
    assertThrows(LocalizableRuntimeException.class, () -> new SylkValidator().validateSylkDevices(overloaded, new BSylkDevice[0]));
    assertEquals("SEVERE The Sylk devices need more power than the host can supply", overloaded.getLog().get(0));
  }

  @Test
  void characterTablesFaultEnumTagsTheWallModuleCannotShowAndMapAccentedLetters()
  {
    assertEquals("AEUN-1", SylkUtil.getEnumNameInSylkSupportedCharector("\u00e4\u00c9\u00fc\u00f1-1"));
    BSylkActuatorInputParam param = new BSylkActuatorInputParam();
    assertEquals(List.of(), SylkUtil.validateEnumRange(param, BEnumRange.make(new String[] {"on", SlotPath.escape("a-1")})));
    assertEquals(List.of("Enum definition of null has a tag with characters the wall module cannot show"),
      SylkUtil.validateEnumRange(param, BEnumRange.make(new String[] {"on", SlotPath.escape("a#")})));
    assertEquals(List.of("Enum definition of null has tags that read the same on the wall module"),
      SylkUtil.validateEnumRange(param, BEnumRange.make(new String[] {SlotPath.escape("\u00c4"), "a"})));
  }
}
