// Stand-in for a Niagara station that loads the sylkDevice module: it starts the stand-in station (stubs/) with one
// ExampleSylkContainer (the host) holding one device of each kind, runs the module's jobs and prints what they return.
// Start: mvn -q compile exec:java
package com.honeywell.sylkdevice.example;

import com.honeywell.sylkdevice.BC7400SylkDevice;
import com.honeywell.sylkdevice.BSylkActuatorDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR120SylkDeviceForTR75Emulation;
import com.honeywell.sylkdevice.BTR40SylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR71XSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.configuration.BCO2Param;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorInputParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.enums.BC7400SylkDevAddressEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BTimeDisplayFormatEnum;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.baja.sys.BComponent;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;

public final class SylkStationExample
{
  private SylkStationExample()
  {
  }

  public static void main(String[] args) throws Exception
  {
    ExampleSylkContainer container = buildStation();
    Sys.startStation();
    run("J1 start-up", () -> startUp(container));
    run("J2 address change", () -> addressChange(container));
    run("J3 out-of-sync", () -> outOfSync(container));
    run("J8 unique address", () -> uniqueAddress(container));
    run("J20 store subscription", () -> storeSubscription(container));
    Sys.stopStation();
  }

  /** The station, not yet started: one container with one device of each kind, a few parameters each, all on the bus. */
  public static ExampleSylkContainer buildStation()
  {
    ExampleSylkContainer c = new ExampleSylkContainer();
    Sys.getStation().add("SylkContainer", c);
    device(c, "TR75_A", new BTR75XSylkDevice(), BSylkDeviceTypeEnum.tr75h,
      new BTemperatureParam(), new BHumidityParam(), new BNetworkSetpointParam());
    device(c, "TR120_B", new BTR120SylkDeviceForTR75Emulation(), BSylkDeviceTypeEnum.tr120h_tr75E,
      new BTemperatureParam(), new BNetworkSetpointParam());
    device(c, "TR40_C", new BTR40SylkDevice(), BSylkDeviceTypeEnum.tr40hco2,
      new BTemperatureParam(), new BHumidityParam(), new BCO2Param());
    device(c, "TR42_D", new BTR42SylkDevice(), BSylkDeviceTypeEnum.tr42h,
      new BTemperatureParam(), new BNetworkSetpointParam());
    device(c, "C74_E", new BC7400SylkDevice(), BSylkDeviceTypeEnum.c7400,
      new BTemperatureParam(), new BHumidityParam());
    device(c, "ACT_F", new BSylkActuatorDevice(), BSylkDeviceTypeEnum.sylk_actuator,
      new BSylkActuatorInputParam(), new BSylkActuatorOutputParam());
    device(c, "TR71_H", new BTR71XSylkDevice(), BSylkDeviceTypeEnum.tr71h,
      new BTemperatureParam(), new BHumidityParam());
    return c;
  }

  private static void device(ExampleSylkContainer c, String name, BSylkDevice device, BSylkDeviceTypeEnum model, BSylkParam... params)
  {
    device.setModel(model);
    c.addSylkDevice(name, device);
    c.getBus().connect(device.getAddress().getOrdinal());
    for (BSylkParam param : params)
      c.addSylkParam(name, param.getClass().getSimpleName().substring(1), param);
  }

  /** J1: each device's model, address enum, compiler and status; then a device outside any container and one in a folder. */
  public static List<String> startUp(ExampleSylkContainer c) throws Exception
  {
    List<String> out = new ArrayList<>();
    for (BSylkDevice d : c.getSylkDevices())
      out.add(describe(d) + " address " + d.getAddress().getClass().getSimpleName() + "(" + d.getAddress().getOrdinal()
        + ") compiler " + compilerOf(d));
    BComponent folder = new BComponent();
    c.add("folder", folder);
    BSylkDevice stray = new BTR40SylkDevice();
    BSylkDevice nested = new BTR40SylkDevice();
    Sys.getStation().add("strayTR40", stray);
    folder.add("nestedTR40", nested);
    out.add(describe(stray));
    out.add(describe(nested));
    Sys.getStation().remove("strayTR40");
    c.remove("folder");
    return out;
  }

  /** J2: TR40_C loses its address (-1), then gets address 3 back. */
  public static List<String> addressChange(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    BSylkDevice d = c.getSylkDevice("TR40_C");
    int address = d.getAddress().getOrdinal();
    d.setAddress(BTR4XWallModuleAddressEnum.make(-1));
    out.add("address -1: " + describe(d));
    d.setAddress(BTR4XWallModuleAddressEnum.make(address));
    out.add("address " + address + ": " + describe(d));
    return out;
  }

  /** J3: all devices downloaded, then a parameter edit (TR40_C) and a device edit (TR75_A). */
  public static List<String> outOfSync(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    for (BSylkDevice d : c.getSylkDevices())
      d.setIsConfigurationDownloaded(true);
    BSylkParam temperature = (BSylkParam) ((BComponent) c.get(ExampleSylkContainer.parameters)).get("TR40_C_TemperatureParam");
    temperature.setCategory("Sensors");
    out.add("TR40_C_TemperatureParam category edited: TR40_C downloaded=" + c.getSylkDevice("TR40_C").getIsConfigurationDownloaded()
      + ", TR75_A downloaded=" + c.getSylkDevice("TR75_A").getIsConfigurationDownloaded());
    c.getSylkDevice("TR75_A").setTimeFormat(BTimeDisplayFormatEnum.make(1));
    out.add("TR75_A timeFormat edited: TR75_A downloaded=" + c.getSylkDevice("TR75_A").getIsConfigurationDownloaded());
    return out;
  }

  /** J8: the addresses picked when the devices were added, then a new TR71, C7400 and TR40 added to the running station. */
  public static List<String> uniqueAddress(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    StringBuilder picked = new StringBuilder("picked on add:");
    for (BSylkDevice d : c.getSylkDevices())
      picked.append(' ').append(d.getName()).append('=').append(d.getAddress().getOrdinal());
    out.add(picked.toString());
    BSylkDevice c74 = new BC7400SylkDevice();
    c74.setAddress(BC7400SylkDevAddressEnum.DEFAULT);   // a new C7400 comes with a C7400 address
    BSylkDevice[] added = {c.addSylkDevice("TR71_new", new BTR71XSylkDevice()), c.addSylkDevice("C74_new", c74),
      c.addSylkDevice("TR40_new", new BTR40SylkDevice())};
    for (BSylkDevice d : added)
    {
      out.add("new " + d.getName() + " gets address " + d.getAddress().getOrdinal());
      c.remove(d.getName());
    }
    return out;
  }

  /** J20: a subscriber comes to TR75_A's device store and leaves again. */
  public static List<String> storeSubscription(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    BComponent store = c.getSylkDevice("TR75_A").getSylkDeviceStore();
    Subscriber subscriber = new Subscriber();
    subscriber.subscribe(store);
    out.add("subscribed=" + store.isSubscribed() + ", host's last line: " + c.getLog().get(c.getLog().size() - 1));
    subscriber.unsubscribe(store);
    out.add("subscribed=" + store.isSubscribed() + ", host's last line: " + c.getLog().get(c.getLog().size() - 1));
    return out;
  }

  static String describe(BSylkDevice d)
  {
    return d.getName() + " " + d.getModel().getTag() + " status " + d.getStatus()
      + (d.getFaultCause().isEmpty() ? "" : " \"" + d.getFaultCause() + "\"");
  }

  /** The compiler a device installed when it started (BSylkDevice keeps it private). */
  public static String compilerOf(BSylkDevice d) throws ReflectiveOperationException
  {
    Field compiler = BSylkDevice.class.getDeclaredField("compiler");
    compiler.setAccessible(true);
    Object value = compiler.get(d);
    return null == value ? null : value.getClass().getSimpleName();
  }

  /** Prints the job's name, runs it (the host's log lines come meanwhile) and prints what it returns. */
  private static void run(String name, Callable<List<String>> job) throws Exception
  {
    System.out.println("== " + name);
    for (String line : job.call())
      System.out.println("   => " + line);
  }
}
