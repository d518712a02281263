/*
 * Tests the rules each kind of Sylk parameter applies when it starts under a device of a given
 * kind, when it is moved to another device, and when a watched slot changes, along with the fault
 * status and cause that each broken rule sets. Every test runs on a freshly built and started
 * station whose parameters live in one folder of the container. Helpers add a parameter under its
 * class name, look one up by name, read slot flags, assert a fault and move a parameter by
 * replacing its device enum.
 */
package com.honeywell.sylkdevice.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.enums.BDefaultSystemCommandEnum;
import com.honeywell.sylkdevice.enums.BFanStateEnum;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BOverrideTypeEnum;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BParamSensorsEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BSystemCommandEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTypeEnum;
import com.honeywell.sylkdevice.enums.BTR42ParamPermissionsEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLink;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Issue #16 (J18): the rules each parameter kind runs when it starts under a device of each kind and when a watched slot changes, and its validation faults. */
class ParameterRulesTest
{
  private ExampleSylkContainer container;
  /**
   * The container's parameters folder, where each parameter is stored under a device-prefixed name
   * such as TR75_A_NetworkSetpointParam.
   */
  private BComponent folder;

  /** A host whose send intervals are user-defined. */
  static class CustomIntervalContainer extends ExampleSylkContainer
  {
    /**
     * Returning true is what makes a host's value-from-controller parameters show their send
     * interval slots.
     */
    @Override
    public boolean isCustomDefinedSendIntervalEnabled() { return true; }
  }

  @BeforeEach
  void startStation()
  {
    Sys.stopStation();
    container = SylkStationExample.buildStation();
    Sys.startStation();
    folder = (BComponent) container.get(ExampleSylkContainer.parameters);
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  private <T extends BSylkParam> T add(String device, T param)
  {
    // The name is the simple class name without its first character, so a BFanCommand added to
    // TR75_A is stored as TR75_A_FanCommand.
    container.addSylkParam(device, param.getClass().getSimpleName().substring(1), param);
    return param;
  }

  private <T> T param(String name)
  {
    // Because of erasure the cast is not checked here; a wrong type fails with ClassCastException
    // where the caller assigns the result.
    @SuppressWarnings("unchecked")
    T param = (T) folder.get(name);
    return param;
  }

  private static boolean flag(BComponent comp, String slot, int flag)
  {
    // True when the slot's flags have the given bit set.
    return (comp.getFlags(comp.getSlot(slot)) & flag) != 0;
  }

  private static void assertFault(String fault, BSylkParam param)
  {
    assertEquals(BStatus.fault, param.getStatus());
    assertEquals(fault, param.getFaultCause());
  }

  private static void moveTo(BSylkParam param, String device)
  {
    // Only the tag matters: a one-tag range with ordinal 0 names the target device, and setting it
    // reruns the parameter's rules for that device kind.
    param.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {device})));
  }

  @Nested
  class OutputAndInputOutputParams
  {
    @Test
    void anOutputParamStartsWithASixtySecondPollAndTenantPermissions()
    {
      // Both values set before adding are overwritten when the parameter starts under a TR7X
      // device.
      BValueFromWallModuleParam param = new BValueFromWallModuleParam();
      param.setPollInterval(BParamSendIntervalEnum.five);
      param.setParamPermissions(BTR42ParamPermissionsEnum.tenantReadWrite);
      add("TR75_A", param);
      // Starting forces a sixty-second poll and maps the TR42 permission value onto the tenant
      // read-write enum used on TR7X devices.
      assertEquals(BParamSendIntervalEnum.sixty, param.getPollInterval());
      assertEquals(BTenantReadWriteParamPermissionsEnum.tenantReadWrite, param.getParamPermissions());
    }

    @Test
    void aLinkToInMarksItNonCriticalAndItsRemovalClearsTheMark()
    {
      BNetworkSetpointParam setpoint = param("TR75_A_NetworkSetpointParam");
      // A link whose target slot is "in" sets the 0x10000 bit on that slot, and removing the link
      // clears it again.
      setpoint.add("link", new BLink(BOrd.make("station:|slot:/source"), "out", "in"));
      assertTrue(flag(setpoint, "in", 0x10000));
      setpoint.remove("link");
      assertEquals(0, setpoint.getFlags(setpoint.getSlot("in")) & 0x10000);
    }
  }

  @Nested
  class FanAndSystemCommands
  {
    @Test
    void onATR42TheyAreNetworkSetpointsSentOnChange()
    {
      // Both commands must obey the same TR42 rules, so they are checked in one loop.
      for (BSylkInputOutputParam command : new BSylkInputOutputParam[] {add("TR42_D", new BFanCommand()), add("TR42_D", new BSystemCommand())})
      {
        // On a TR42, setAsNetworkSetpoint is forced true and made read-only, the input stays
        // writable, sending is change-of-value, and category and permissions are hidden.
        assertEquals(true, command.getBoolean(command.getProperty("setAsNetworkSetpoint")));
        assertTrue(flag(command, "setAsNetworkSetpoint", Flags.READONLY));
        assertTrue(!flag(command, "in", Flags.READONLY));
        assertEquals(BParamSendIntervalEnum.cov, command.getPollInterval());
        assertTrue(flag(command, "category", Flags.HIDDEN) && flag(command, "paramPermissions", Flags.HIDDEN));
      }
    }

    @Test
    void onATR7XTheInputIsReadOnlyAndPolledUnlessSetAsNetworkSetpoint()
    {
      BFanCommand fan = add("TR75_A", new BFanCommand());
      BSystemCommand command = add("TR75_A", new BSystemCommand());
      // On a TR7X, the input starts read-only and polled every sixty seconds; turning on
      // setAsNetworkSetpoint makes the input writable and switches sending to change-of-value.
      assertTrue(flag(fan, "in", Flags.READONLY) && flag(command, "in", Flags.READONLY));
      assertEquals(BParamSendIntervalEnum.sixty, fan.getPollInterval());
      fan.setSetAsNetworkSetpoint(true);
      command.setSetAsNetworkSetpoint(true);
      assertTrue(!flag(fan, "in", Flags.READONLY) && !flag(command, "in", Flags.READONLY));
      assertEquals(BParamSendIntervalEnum.cov, command.getPollInterval());
      // Unlike on a TR42, the setAsNetworkSetpoint flag itself stays editable.
      assertTrue(!flag(fan, "setAsNetworkSetpoint", Flags.READONLY));
    }

    @Test
    void onOtherDevicesTheInputStaysWritableAndMovingToATR42ForcesANetworkSetpoint()
    {
      BFanCommand fan = add("TR40_C", new BFanCommand());
      assertTrue(!flag(fan, "in", Flags.READONLY));
      assertEquals(BParamSendIntervalEnum.sixty, fan.getPollInterval());
      // Moving the parameter to a TR42 applies that device's rules, so it becomes a
      // change-of-value network setpoint.
      moveTo(fan, "TR42_D");
      assertTrue(fan.getSetAsNetworkSetpoint());
      assertEquals(BParamSendIntervalEnum.cov, fan.getPollInterval());
    }

    @Test
    void aDefaultStateOutsideTheFanStatesIsAFaultUnlessANetworkSetpoint()
    {
      BFanCommand fan = add("TR75_A", new BFanCommand());
      // With On/Auto fan states, the unchanged default fan state is neither On nor Auto; the fault
      // names the tR7XConfig child and its handle ord.
      fan.setFanStates(BFanStateEnum.onAuto);
      assertFault("TR75_A_FanCommand/tR7XConfig at " + fan.getHandleOrd() + ": with fan states On/Auto the default fan state must be On or Auto", fan);
      // The default state is not checked for a network setpoint, so the fault clears.
      fan.setSetAsNetworkSetpoint(true);
      assertEquals(BStatus.ok, fan.getStatus());
    }

    @Test
    void aDefaultCommandOutsideTheSystemCommandsIsAFault()
    {
      BSystemCommand command = add("TR75_A", new BSystemCommand());
      // Heat lies outside Cool only, where only Off or Cool are accepted as the default.
      command.setSystemCommands(BSystemCommandEnum.coolOnly);
      command.setDefaultSystemCommand(BDefaultSystemCommandEnum.heat);
      assertFault("With system commands Cool only the default system command must be Off or Cool", command);
    }
  }

  @Nested
  class NetworkSetpointAndTemperature
  {
    @Test
    void permissionsFollowTheDeviceKind()
    {
      BNetworkSetpointParam setpoint = param("TR75_A_NetworkSetpointParam");
      // Each move converts the permissions to the target device kind's enum. tenantReadOnly
      // becomes tenantReadWrite on the TR42 and stays tenantReadWrite on the way back, so the
      // original value is not restored.
      setpoint.setParamPermissions(BTenantReadWriteParamPermissionsEnum.tenantReadOnly);
      moveTo(setpoint, "TR42_D");
      assertEquals(BTR42ParamPermissionsEnum.tenantReadWrite, setpoint.getParamPermissions());
      moveTo(setpoint, "TR75_A");
      assertEquals(BTenantReadWriteParamPermissionsEnum.tenantReadWrite, setpoint.getParamPermissions());
      // The TR42 network setpoint built with the station started with contractorOnly.
      assertEquals(BTR42ParamPermissionsEnum.contractorOnly, ((BSylkParam) folder.get("TR42_D_NetworkSetpointParam")).getParamPermissions());
    }

    @Test
    void onATR42TheTemperatureUnitAndTheWiresheetUnitFollowEachOther()
    {
      BTemperatureParam temperature = param("TR42_D_TemperatureParam");
      BNetworkSetpointParam setpoint = param("TR42_D_NetworkSetpointParam");
      // On a TR42, setting the temperature unit copies it to the setpoint's wiresheet unit, and
      // the existing limits then fail the 10 to 65 check.
      temperature.setTemperatureUnit(BParameterTempUnitsEnum.celsius);
      assertEquals(BParameterTempUnitsEnum.celsius, setpoint.getTR4XConfig().getWiresheetUnit());
      assertFault("Absolute setpoint limits must be between 10 and 65", setpoint);
      // The copy also runs in the other direction, and back in Fahrenheit the limits pass again.
      setpoint.getTR4XConfig().setWiresheetUnit(BParameterTempUnitsEnum.fahrenheit);
      assertEquals(BParameterTempUnitsEnum.fahrenheit, temperature.getTemperatureUnit());
      assertEquals(BStatus.ok, setpoint.getStatus());
      setpoint.getTR4XConfig().setWiresheetUnit(BParameterTempUnitsEnum.celsius);
      // A temperature parameter added to the TR42 later takes the current wiresheet unit.
      assertEquals(BParameterTempUnitsEnum.celsius, add("TR42_D", new BTemperatureParam()).getTemperatureUnit());
      // not on a TR7X
      ((BTemperatureParam) folder.get("TR75_A_TemperatureParam")).setTemperatureUnit(BParameterTempUnitsEnum.celsius);
      assertEquals(BParameterTempUnitsEnum.fahrenheit, ((BNetworkSetpointParam) folder.get("TR75_A_NetworkSetpointParam")).getTR4XConfig().getWiresheetUnit());
    }

    @Test
    void tr42LimitAndUnitFaults()
    {
      BTemperatureParam temperature = param("TR42_D_TemperatureParam");
      BNetworkSetpointParam setpoint = param("TR42_D_NetworkSetpointParam");
      // A low limit of 140 over a high limit of 60 is an inverted range.
      setpoint.getTR4XConfig().setLowLimit(140);
      setpoint.getTR4XConfig().setHighLimit(60);
      assertFault("The low limit must not be greater than the high limit", setpoint);
      // When set under a PollFromWallModuleContext, the unit change is not copied to the
      // temperature parameter, so the two units differ and validating the temperature parameter
      // reports it.
      setpoint.getTR4XConfig().set(BTR42NWSetpointAdditionalConfig.wiresheetUnit, BParameterTempUnitsEnum.celsius, new PollFromWallModuleContext());
      temperature.validateSylkParam();
      assertFault("Sylk device TR42_D: the temperature unit of TR42_D_TemperatureParam differs from the wiresheet unit of network setpoint parameter TR42_D_NetworkSetpointParam", temperature);
    }
  }

  @Nested
  class SensorOffsets
  {
    @Test
    void anOffsetParamAndTheTR7XOffsetsTakeEachOthersValueWhenTheyStart()
    {
      BTemperatureParam temperature = param("TR75_A_TemperatureParam");
      // The TR7X offset is set before the offset parameter starts, so the new parameter takes 1.5
      // from it.
      temperature.getTR7XConfig().setDefaultSensorOffsetValue(1.5f);
      BSensorOffsetParam offset = add("TR75_A", new BSensorOffsetParam());
      assertEquals(1.5f, offset.getDefaultValue());
      // The humidity offset parameter is added first and set to -2 afterwards, so only parameters
      // started after that pick up -2.
      BSensorOffsetParam humidity = new BSensorOffsetParam();
      humidity.setSelectSensor(BParamSensorsEnum.humidity);
      container.addSylkParam("TR75_A", "HumidityOffset", humidity);
      humidity.setDefaultValue(-2f);
      // Newly started temperature and humidity parameters take their default offsets from the
      // offset parameter of the matching sensor.
      assertEquals(1.5f, add("TR75_A", new BTemperatureParam()).getTR7XConfig().getDefaultSensorOffsetValue());
      assertEquals(-2f, add("TR75_A", new BHumidityParam()).getTR7XConfig().getDefaultSensorOffsetValue());
      int logged = container.getLog().size();
      // Changing the offset parameter afterwards leaves the existing temperature parameter at 1.5;
      // the mismatch is only logged at FINE level.
      offset.setDefaultValue(2f);
      assertTrue(container.getLog().subList(logged, container.getLog().size()).contains("FINE Default temperature sensor offset of TR75_A_TemperatureParam ("
        + temperature.getHandleOrd() + ") differs from the default value of sensor offset parameter TR75_A_SensorOffsetParam (" + offset.getHandleOrd() + ")"));
    }

    @Test
    void defaultValueFaults()
    {
      BSensorOffsetParam offset = add("TR75_A", new BSensorOffsetParam());
      // NaN gets its own fault message, and -1 then fails the limit check instead.
      offset.setDefaultValue(Float.NaN);
      assertFault("Default sensor offset NaN of TR75_A_SensorOffsetParam at " + offset.getHandleOrd() + " is not a number", offset);
      offset.setDefaultValue(-1);
      assertFault("Default value is outside the low and high limits", offset);
    }
  }

  @Nested
  class ValuesFromControllerAndWallModule
  {
    @Test
    void customSendIntervalsShowTheSendIntervalSlots()
    {
      // Under the example host, the send interval slots are hidden.
      BValueFromControllerParam hidden = add("TR75_A", new BValueFromControllerParam());
      assertTrue(flag(hidden, "pollInterval", Flags.HIDDEN) && flag(hidden, "senDelta", Flags.HIDDEN) && flag(hidden, "enableFD", Flags.HIDDEN));
      // The custom host is added to the running station, so its device and parameter start at once
      // under its rules.
      ExampleSylkContainer custom = new CustomIntervalContainer();
      Sys.getStation().add("CustomHost", custom);
      custom.addSylkDevice("TR75_X", new BTR75XSylkDevice());
      BValueFromControllerParam shown = (BValueFromControllerParam) custom.addSylkParam("TR75_X", "ValueFromController", new BValueFromControllerParam());
      for (String slot : new String[] {"pollInterval", "senDelta", "enableFD"})
        assertTrue(!flag(shown, slot, Flags.HIDDEN) && !flag(shown, slot, Flags.READONLY), slot);
      // The senDeltaNote slot is shown but cannot be edited.
      assertTrue(!flag(shown, "senDeltaNote", Flags.HIDDEN) && flag(shown, "senDeltaNote", Flags.READONLY));
    }

    @Test
    void anEnumDefinitionIsNormalisedAndTheDefaultKeptInItsRange()
    {
      BValueFromControllerParam controller = add("TR75_A", new BValueFromControllerParam());
      BValueFromWallModuleParam wallModule = add("TR75_A", new BValueFromWallModuleParam());
      for (BSylkParam param : new BSylkParam[] {controller, wallModule})
      {
        // Both parameter kinds have the same slot names, so one loop sets them through the generic
        // slot API.
        param.setBoolean(param.getProperty("enumerated"), true, null);
        // A default of 5 lies outside the two-tag range set next, and changing the definition
        // pulls it back to the first tag, OFF.
        param.set("defaultEnumValue", BDynamicEnum.make(5));
        // the accented letter is stored escaped in its tag and reaches the wall module as the plain one
        param.set("enumDefinition", BFacets.make("range", BEnumRange.make(new String[] {"off", SlotPath.escape("\u00f6n")})));
        // Tags are upper-cased, and the escaped accented letter becomes its plain letter.
        assertEquals(BEnumRange.make(new String[] {"OFF", "ON"}), ((BFacets) param.get("enumDefinition")).get("range"));
        assertEquals("OFF", ((BDynamicEnum) param.get("defaultEnumValue")).getTag());
        assertEquals(BStatus.ok, param.getStatus());
      }
      // A default changed after the definition is not corrected; out of range, it becomes a fault.
      controller.setDefaultEnumValue(BDynamicEnum.make(7));
      assertFault("Default enum value of TR75_A_ValueFromControllerParam (" + controller.getHandleOrd() + ") is outside its enum definition on Sylk device TR75_A", controller);
    }

    @Test
    void legacyEnumSlotsMoveIntoTheEnumDefinitionAtSteadyState()
    {
      // The station is stopped so that the parameters, with their legacy slots, start together
      // when the station reaches steady state.
      Sys.stopStation();
      container = SylkStationExample.buildStation();
      BSylkParam[] params = {new BValueFromControllerParam(), new BValueFromWallModuleParam()};
      for (BSylkParam param : params)
      {
        // With both legacy slots present, the resulting LO/HI range shows that enumRange is the
        // one that moves into the enum definition.
        param.add("enumRange", BEnumRange.make(new String[] {"lo", "hi"}));
        param.add("enumFacets", BFacets.make("range", BEnumRange.make(new String[] {"x"})));
        param.add("defaultEnum", BDynamicEnum.make(1));
        add("TR75_A", param);
      }
      Sys.startStation();
      for (BSylkParam param : params)
      {
        assertEquals(BEnumRange.make(new String[] {"LO", "HI"}), ((BFacets) param.get("enumDefinition")).get("range"));
        // Each of the three legacy slots is removed once it has been moved.
        assertNull(param.get("enumRange"));
        assertNull(param.get("enumFacets"));
        assertNull(param.get("defaultEnum"));
      }
    }

    @Test
    void wallModuleDefaultValueFaults()
    {
      BValueFromWallModuleParam param = add("TR75_A", new BValueFromWallModuleParam());
      // NaN counts as a null value, so it is rejected until null values are allowed.
      param.setDefaultValue(Float.NaN);
      assertFault("Default value NaN is not valid: null values are not allowed", param);
      param.setAllowNullValue(true);
      assertEquals(BStatus.ok, param.getStatus());
      param.setNumberOfDecimals(BParameterDecimalsEnum.one);
      // A step of 0.01 needs two decimals, so it is invalid with one.
      param.setIncrementDecrement(BIncrementDecrementValueEnum.point_zero_one);
      assertFault("Increment/decrement value 0.01 is not valid for 1 decimal", param);
    }
  }

  @Nested
  class LimitsBypassAndOverrides
  {
    @Test
    void limitFaultsAndATR7XLimitChangeMarksTheDeviceNotDownloaded()
    {
      BValueFromWallModuleParam param = add("TR75_A", new BValueFromWallModuleParam());
      BSylkDevice tr75 = container.getSylkDevice("TR75_A");
      // The device is marked downloaded so the reset caused by the limit change can be seen.
      tr75.setIsConfigurationDownloaded(true);
      // A low limit of 10000 passes the high limit, and the result of doValidate includes this
      // message.
      param.getLimitConfig().setLowLimit(10000);
      assertTrue(param.doValidate().contains("The low limit must be lower than the high limit"));
      assertEquals(false, tr75.getIsConfigurationDownloaded());
      param.getLimitConfig().setLowLimit(0);
      // A device's ord is not a parameter's, so it is rejected as the source of the low limit.
      param.getLimitConfig().setLowLimitFromSylkParam(container.getSylkDevice("TR40_C").getHandleOrd());
      assertFault("The parameter selected for the low limit is not a Sylk parameter", param);
    }

    @Test
    void aBypassTimeHidesItsPermissionsAndCategoryKeepingTheirOwnFlags()
    {
      BBypassTimeParam bypass = new BBypassTimeParam();
      // A flag set before adding is kept; starting only adds HIDDEN to it.
      bypass.setFlags(BSylkParam.category, Flags.OPERATOR);
      add("TR42_D", bypass);
      assertEquals(Flags.OPERATOR | Flags.HIDDEN, bypass.getFlags(BSylkParam.category));
      // paramPermissions had no flags of its own, so it ends with HIDDEN alone.
      assertEquals(Flags.HIDDEN, bypass.getFlags(BSylkParam.paramPermissions));
    }

    @Test
    void tr7xOverrideSettingsFaults()
    {
      BOccupancyOverrideCommand override = add("TR75_A", new BOccupancyOverrideCommand());
      String at = "TR75_A_OccupancyOverrideCommand at " + override.getHandleOrd() + ": ";
      assertTrue(flag(override, "category", Flags.HIDDEN) && flag(override, "paramPermissions", Flags.HIDDEN));
      // With no override enabled the first rule fails; each later step fixes one fault and reveals
      // the next.
      assertFault(at + "at least one of the occupied, unoccupied or standby overrides must be enabled", override);
      BStandbyOverrideDetailsConfig standby = override.getTR7XConfig().getOverrideToStandbySettings();
      standby.setOverrideStandbyState(true);
      assertFault(at + "override to standby settings: minTimeHours, maxTimeHours, minTimeMinutes and maxTimeMinutes must not all be 0", override);
      // Switching to timed days checks the day fields instead of the hours and minutes.
      standby.setOverrideType(BOverrideTypeEnum.timedDays);
      assertFault(at + "override to standby settings: minTimeDays and maxTimeDays must not both be 0", override);
      standby.setMinTimeDays(3);
      standby.setMaxTimeDays(2);
      assertFault(at + "override to standby settings: minTimeDays must not be greater than maxTimeDays", override);
      standby.setMaxTimeDays(4);
      // A range of 3 to 4 days passes every rule, so the status returns to ok.
      assertEquals(BStatus.ok, override.getStatus());
    }

    @Test
    void tr42NetworkBypassNeedsABypassTimeOfTheSameDevice()
    {
      BOccupancyOverrideCommand override = add("TR42_D", new BOccupancyOverrideCommand());
      // The TR7X network-bypass setting alone needs no bypass time; only the TR42 override type
      // requires one.
      override.getTR7XConfig().getOverrideToOccupiedSettings().setOverrideOccupiedState(true);
      override.getTR7XConfig().getOverrideToOccupiedSettings().setUseNetworkBypassTimeOnly(true);
      assertEquals(BStatus.ok, override.getStatus());
      override.getTR4XConfig().setOverrideType(BTR42OverrideTypeEnum.useNetworkBypassTimeOnly);
      String at = "TR42_D_OccupancyOverrideCommand (" + override.getHandleOrd() + "): ";
      assertFault(at + "no bypass time parameter selected (checked from " + override.getTR4XConfig().getHandleOrd() + ")", override);
      // A bypass time belonging to another device is rejected, while one from TR42_D clears the
      // fault.
      BBypassTimeParam other = add("TR75_A", new BBypassTimeParam());
      override.getTR4XConfig().setBypassTimeParam(other.getHandleOrd());
      assertFault(at + "bypass time parameter " + other.getHandleOrd() + " does not belong to the same Sylk device (checked from "
        + override.getTR4XConfig().getHandleOrd() + ")", override);
      override.getTR4XConfig().setBypassTimeParam(add("TR42_D", new BBypassTimeParam()).getHandleOrd());
      assertEquals(BStatus.ok, override.getStatus());
    }
  }
}
