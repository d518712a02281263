/*
 * Drives parameter values between the station and the example's simulated Sylk bus. It covers ping
 * status, the write of a changed input, and write flags that stay set until the device reports the
 * written value. It also covers the reads and writes of sensor offsets, setpoint limits and
 * override settings, the device-level read, ignored invalid reads, and answers from offline
 * addresses. Each test runs on a freshly built station: a sensor offset and an occupancy override
 * command are added, and the TR42 gets two fixed host PVIDs. Every device is then marked
 * downloaded, because writes are sent only to downloaded devices.
 */
package com.honeywell.sylkdevice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BSensorOffsetParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTR4XHumidityParamAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.enums.BSetpointTypesEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTimeHoursEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTypeEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.Map;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #12: ping (J5), parameter values read and written through the container and the example's bus (J15), device-level read (J16). */
class OnlineValuesTest
{
  private ExampleSylkContainer container;
  private BComponent folder;

  @BeforeEach
  void startStation()
  {
    Sys.stopStation();
    container = SylkStationExample.buildStation();
    Sys.startStation();
    folder = (BComponent) container.get(ExampleSylkContainer.parameters);
    // Added to the built example, so they take part in the online reads and writes.
    container.addSylkParam("TR75_A", "SensorOffsetParam", new BSensorOffsetParam());
    container.addSylkParam("TR42_D", "OccupancyOverrideCommand", new BOccupancyOverrideCommand());
    BTR42SylkDevice tr42 = (BTR42SylkDevice) container.getSylkDevice("TR42_D");
    // Fixed host PVIDs for the TR42 setpoint display type and the override setting; the tests read
    // and write 0x7B00 and 0x7B01 on the bus directly.
    tr42.getTr42PVIDHolder().setTempSetPointTypeHostPvid(0x7B00);
    tr42.getTr42PVIDHolder().setOverrideSettingHostPvid(0x7B01);
    SylkStationExample.markDownloaded(container);
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  private <T> T param(String name)
  {
    @SuppressWarnings("unchecked")
    T param = (T) folder.get(name);
    return param;
  }

  /**
   * Map of PVID to value at the device's bus address: puts play the device's current values and
   * gets show what the station wrote, and the tests rely on repeated calls reaching the same
   * values.
   */
  private Map<Integer, Float> bus(String device)
  {
    return container.getBus().connect(container.getSylkDevice(device).getAddress().getOrdinal());
  }

  /**
   * Host PVID assigned to the named slot, which is the key of the value on the bus.
   */
  private static int host(BComponent comp, String slot)
  {
    return SylkUtil.getHostPVIDsForSlot(comp, comp.getSlot(slot));
  }

  @Test
  void j5PingSetsTheDeviceStatusFromTheAnswerAtItsAddress()
  {
    BSylkDevice tr40 = container.getSylkDevice("TR40_C");
    tr40.invoke(BSylkDevice.ping, null, null);
    assertEquals(BStatus.ok, tr40.getStatus());
    // Address 3 is TR40_C's address, as the fault cause shows; bringing it back clears the fault
    // cause to an empty string.
    container.getBus().setOffline(3, true);
    tr40.invoke(BSylkDevice.ping, null, null);
    assertEquals(BStatus.down, tr40.getStatus());
    assertEquals("No Sylk device answers at address 3", tr40.getFaultCause());
    container.getBus().setOffline(3, false);
    tr40.invoke(BSylkDevice.ping, null, null);
    assertEquals(BStatus.ok, tr40.getStatus());
    assertEquals("", tr40.getFaultCause());
  }

  @Test
  void j15ChangeOfInWritesTheSetpointAndTheReadClearsTheWriteFlagOnceTheDeviceHasIt()
  {
    BNetworkSetpointParam setpoint = param("TR75_A_NetworkSetpointParam");
    // The reads below use this same PVID for OUT, so a read after the write sees the value the
    // write put there.
    int pvid = host(setpoint, "in");
    setpoint.setIn(new BStatusNumeric(74, BStatus.ok));
    assertEquals(74f, bus("TR75_A").get(pvid));
    assertTrue(setpoint.getWriteFlag());
    // Trace: the station wrote 74 and the device reports 70, so OUT stays 74 and the flag stays
    // set; 74 then clears the flag, and 72 is taken as a change made on the wall module.
    bus("TR75_A").put(pvid, 70f);                      // the device still shows its old value: the write is pending
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(74, setpoint.getOUT().getValue());
    assertTrue(setpoint.getWriteFlag());
    bus("TR75_A").put(pvid, 74f);
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertFalse(setpoint.getWriteFlag());
    bus("TR75_A").put(pvid, 72f);                      // changed on the wall module
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(72, setpoint.getOUT().getValue());
    assertTrue(container.getSylkDevice("TR75_A").getIsConfigurationDownloaded());
    // With the flag cleared, changing in to 60 sends nothing and the bus keeps 72.
    container.getSylkDevice("TR75_A").setIsConfigurationDownloaded(false);   // not downloaded: no write
    setpoint.setIn(new BStatusNumeric(60, BStatus.ok));
    assertEquals(72f, bus("TR75_A").get(pvid));
  }

  @Test
  void j15ReadsAndWritesOfTheOffsetsLimitsAndOverridesKeepTheDeviceDownloaded()
  {
    BTemperatureParam temperature = param("TR40_C_TemperatureParam");
    BHumidityParam humidity = param("TR40_C_HumidityParam");
    BTR4XHumidityParamAdditionalConfig humidityOffset = humidity.getTR4XConfig();
    SylkStationExample.put(container, temperature, "OUT", 21.5f);
    SylkStationExample.put(container, temperature.getTR4XConfig(), "defaultSensorOffsetValue", 1.5f);
    temperature.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(21.5, temperature.getOUT().getValue());
    assertEquals(1.5f, temperature.getTR4XConfig().getDefaultSensorOffsetValue());
    humidityOffset.setDefaultSensorOffsetValue(3);
    container.getSylkDevice("TR40_C").setIsConfigurationDownloaded(true);
    // The write sends 3 and sets the offset's flag; reading the humidity parameter also reads its
    // TR4X config, which clears that flag because the device reports 3.
    humidityOffset.writeSylkParameterValueToOnlineSylkDevice();
    assertEquals(3f, bus("TR40_C").get(host(humidityOffset, "defaultSensorOffsetValue")));
    assertTrue(humidityOffset.getWriteFlag());
    humidity.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertFalse(humidityOffset.getWriteFlag());
    assertTrue(container.getSylkDevice("TR40_C").getIsConfigurationDownloaded());

    BSensorOffsetParam offset = param("TR75_A_SensorOffsetParam");
    offset.setDefaultValue(2);
    container.getSylkDevice("TR75_A").setIsConfigurationDownloaded(true);
    offset.writeSylkParameterValueToOnlineSylkDevice();
    assertEquals(2f, bus("TR75_A").get(host(offset, "defaultValue")));
    // The device reports -1 while 2 is pending.
    bus("TR75_A").put(host(offset, "defaultValue"), -1f);
    offset.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(2f, offset.getDefaultValue());        // pending write: only the written value is taken
    bus("TR75_A").put(host(offset, "defaultValue"), 2f);
    offset.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertFalse(offset.getWriteFlag());

    BTR42NWSetpointAdditionalConfig limits = this.<BNetworkSetpointParam>param("TR42_D_NetworkSetpointParam").getTR4XConfig();
    limits.setLowLimit(55);
    limits.setHighLimit(80);
    limits.setDisplayType(BSetpointTypesEnum.graphical);
    container.getSylkDevice("TR42_D").setIsConfigurationDownloaded(true);
    // Low 55 and high 80 go to their own PVIDs, and the graphical display type goes to 0x7B00 as
    // 1.
    limits.writeSylkParameterValueToOnlineSylkDevice();
    assertEquals(55f, bus("TR42_D").get(host(limits, "lowLimit")));
    assertEquals(80f, bus("TR42_D").get(host(limits, "highLimit")));
    assertEquals(1f, bus("TR42_D").get(0x7B00));
    // Reading 0 back at 0x7B00 turns the display type to numerical, and because the limits already
    // match, both limit flags clear.
    bus("TR42_D").put(0x7B00, 0f);
    limits.readAndUpdateParameterValueFromSylkDevice(container);
    assertFalse(limits.getLowLimitWriteFlag() || limits.getHighLimitWriteFlag());
    assertEquals(BSetpointTypesEnum.numerical, limits.getDisplayType());
    bus("TR42_D").put(host(limits, "highLimit"), 85f);
    limits.readAndUpdateParameterValueFromSylkDevice(container);
    assertEquals(85f, limits.getHighLimit());

    BOccupancyOverrideCommand override = param("TR42_D_OccupancyOverrideCommand");
    SylkStationExample.put(container, override, "OUT", 1);
    // The test expects a setting of 5 to read as a timed override in hours of four hours.
    bus("TR42_D").put(0x7B01, 5f);
    override.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(1, override.getOUT().getValue());
    assertEquals(BTR42OverrideTypeEnum.timedOverrideInHours, override.getTR4XConfig().getOverrideType());
    assertEquals(BTR42OverrideTimeHoursEnum.four, override.getTR4XConfig().getOverrideTimeHours());
    override.getTR4XConfig().setOverrideType(BTR42OverrideTypeEnum.useNetworkBypassTimeOnly);
    // Writing useNetworkBypassTimeOnly puts 1 at 0x7B01.
    override.getTR4XConfig().writeSylkParameterValueToOnlineSylkDevice();
    assertEquals(1f, bus("TR42_D").get(0x7B01));
    assertTrue(container.getSylkDevice("TR40_C").getIsConfigurationDownloaded());
  }

  @Test
  void j16Tr4xDevicesReadTheirParametersTheOthersReadNothingAtDeviceLevel()
  {
    // Every parameter of the four devices gets 20 on the bus; after the device-level read, only
    // the TR4 devices show 20 in OUT, and the others stay NaN.
    float value = 20;
    for (String name : new String[] {"TR40_C", "C74_E", "ACT_F", "TR71_H"})
    {
      BSylkDevice device = container.getSylkDevice(name);
      for (BSylkParam p : device.getSylkParams(container))
        SylkStationExample.put(container, p, "OUT", value);
      device.readAndUpdateParameterValuesFromOnlineSylkDevice();
      for (BSylkParam p : device.getSylkParams(container))
        if (p instanceof BSylkOutputParam)
          assertEquals(name.startsWith("TR4") ? value : Double.NaN, ((BSylkOutputParam) p).getOUT().getValue(), p.getName());
    }
  }

  @Test
  void anInvalidReadIsIgnoredRetryCountTimesThenGivesNaN()
  {
    BNetworkSetpointParam setpoint = param("TR75_A_NetworkSetpointParam");
    int pvid = host(setpoint, "OUT");
    bus("TR75_A").put(pvid, 72f);
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    // The next three reads of this PVID are invalid: the first two leave OUT at 72, the third sets
    // NaN, and the following valid read brings 72 back.
    container.getBus().answerInvalid(1, pvid, 3);
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(72, setpoint.getOUT().getValue());   // 2 = container.getRetryCountToIgnoreInvalidReadSylkValues()
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertTrue(Double.isNaN(setpoint.getOUT().getValue()));
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertEquals(72, setpoint.getOUT().getValue());

    // NaN from the device itself reaches OUT; while a NaN written is pending, another value is not taken
    bus("TR75_A").put(pvid, Float.NaN);
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertTrue(Double.isNaN(setpoint.getOUT().getValue()));
    // Writing NaN makes a write pending, so the 72 the device then reports is not taken, and OUT
    // stays NaN with the flag still set.
    setpoint.setIn(new BStatusNumeric(Double.NaN, BStatus.ok));
    bus("TR75_A").put(pvid, 72f);
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertTrue(setpoint.getWriteFlag());
    assertTrue(Double.isNaN(setpoint.getOUT().getValue()));
    BTemperatureParam temperature = param("TR40_C_TemperatureParam");
    SylkStationExample.put(container, temperature, "OUT", Float.NaN);
    temperature.readAndUpdateParameterValueFromOnlineSylkDevice();
    assertTrue(Double.isNaN(temperature.getOUT().getValue()));
  }

  @Test
  void aDownAnswerSetsTheParameterStatusAndFaultCause()
  {
    // Addresses 3 and 4 hold TR40_C and TR42_D; both a write to one and a device-level read of the
    // other leave each parameter down, with a fault cause naming the address.
    container.getBus().setOffline(3, true);
    container.getBus().setOffline(4, true);
    BHumidityParam humidity = param("TR40_C_HumidityParam");
    humidity.getTR4XConfig().writeSylkParameterValueToOnlineSylkDevice();
    container.getSylkDevice("TR42_D").readAndUpdateParameterValuesFromOnlineSylkDevice();
    for (BSylkParam p : new BSylkParam[] {humidity, param("TR42_D_NetworkSetpointParam"), param("TR42_D_OccupancyOverrideCommand")})
    {
      assertEquals(BStatus.down, p.getStatus(), p.getName());
      assertTrue(p.getFaultCause().startsWith("No Sylk device answers at address "), p.getName());
    }
  }
}
