// Stand-in for a Niagara station that loads the sylkDevice module: it starts the stand-in station (stubs/) with one
// ExampleSylkContainer (the host) holding one device of each kind, runs the module's jobs and prints what they return.
// Start: mvn -q compile exec:java
package com.honeywell.sylkdevice.example;

import com.honeywell.sylk.proxy.file.ProxyFileBuilder;
import com.honeywell.sylkdevice.BC7400SylkDevice;
import com.honeywell.sylkdevice.BSylkActuatorDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BSylkJob;
import com.honeywell.sylkdevice.BTR120SylkDeviceForTR75Emulation;
import com.honeywell.sylkdevice.BTR40SylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR71XSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.compiler.BTR42PVIDHolder;
import com.honeywell.sylkdevice.compiler.PVIDGenerator;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.configuration.BCO2Param;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyStatus;
import com.honeywell.sylkdevice.configuration.BPasswordConfig;
import com.honeywell.sylkdevice.configuration.BSensorOffsetParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorInputParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSylkTime;
import com.honeywell.sylkdevice.configuration.BSystemStatus;
import com.honeywell.sylkdevice.configuration.BSystemCommand;
import com.honeywell.sylkdevice.configuration.BTR7XHomeScreenDetailsConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.configuration.BZelixParam;
import com.honeywell.sylkdevice.configuration.parameters.organize.BCategoriesAndParametersNode;
import com.honeywell.sylkdevice.configuration.parameters.organize.BCategoryNode;
import com.honeywell.sylkdevice.configuration.parameters.organize.BParameterNode;
import com.honeywell.sylkdevice.enums.BC7400SylkDevAddressEnum;
import com.honeywell.sylkdevice.decompiler.SylkProxyFileDecompiler;
import com.honeywell.sylkdevice.enums.BDefaultSystemCommandEnum;
import com.honeywell.sylkdevice.enums.BFanStateEnum;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BScheduleStateEnum;
import com.honeywell.sylkdevice.enums.BSetpointTypesEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BSystemCommandEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTimeHoursEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTypeEnum;
import com.honeywell.sylkdevice.enums.BTimeDisplayFormatEnum;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.schedule.BHonEnumSchedule;
import com.honeywell.sylkdevice.schedule.BSylkSchedule;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.baja.naming.SlotPath;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDaySchedule;
import javax.baja.schedule.BTimeSchedule;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BMonth;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Clock;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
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
    run("J5 ping", () -> ping(container));
    run("J15 setpoint write and read", () -> setpointWriteAndRead(container));
    run("J16 device read", () -> deviceRead(container));
    run("J17 Sylk time", () -> sylkTime(container));
    run("J18 parameter rules", () -> parameterRules());
    run("J4 validate", () -> validate(container));
    run("J6/J7 device pick-lists", () -> devicePickLists(container));
    run("J14 categories and parameters", () -> categoriesNode(container));
    run("J9-J11 proxy file", () -> proxyFile());
    run("J19/J16 schedule", () -> schedule());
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

  /** J1: each device's model, address enum and status; then a device outside any container and one in a folder. */
  public static List<String> startUp(ExampleSylkContainer c) throws Exception
  {
    List<String> out = new ArrayList<>();
    for (BSylkDevice d : c.getSylkDevices())
      out.add(describe(d) + " address " + d.getAddress().getClass().getSimpleName() + "(" + d.getAddress().getOrdinal() + ")");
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

  /** J6/J7: the sylkDevice pick-lists of a few parameters and a Sylk time before and after each action and device change. */
  public static List<String> devicePickLists(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    BComponent folder = (BComponent) c.get(ExampleSylkContainer.parameters);
    c.addSylkParam("None", "SystemStatus", new BSystemStatus());
    c.addSylkParam("None", "TemperatureParam", new BTemperatureParam());
    c.addSylkParam("None", "ZelixParam", new BZelixParam());
    folder.add("None_SylkTime", new BSylkTime());
    pickLists(out, "before", folder);
    c.getSylkDevice("TR40_C").invoke(BSylkDevice.attachUnassignedParams, null, null);
    pickLists(out, "TR40_C attachUnassignedParams", folder);
    c.getSylkDevice("TR75_A").invoke(BSylkDevice.attachUnassignedParams, null, null);
    pickLists(out, "TR75_A attachUnassignedParams", folder);
    c.addSylkDevice("TR71_X", new BTR71XSylkDevice());
    c.addSylkParam("TR71_X", "TemperatureParam", new BTemperatureParam());
    pickLists(out, "TR71_X added (and a parameter for it)", folder);
    c.rename(c.getProperty("TR71_X"), "TR71_Y");
    pickLists(out, "TR71_X renamed TR71_Y", folder);
    List<String> removed = new ArrayList<>();
    for (BSylkParam p : folder.getChildren(BSylkParam.class))
      removed.add(p.getName());
    c.getSylkDevice("TR71_Y").invoke(BSylkDevice.deleteAssociatedParams, null, null);
    for (BSylkParam p : folder.getChildren(BSylkParam.class))
      removed.remove(p.getName());
    out.add("TR71_Y deleteAssociatedParams removed " + removed);
    c.remove("TR71_Y");
    pickLists(out, "TR71_Y deleted", folder);
    for (String name : new String[] {"None_SystemStatus", "None_TemperatureParam", "None_ZelixParam", "None_SylkTime"})
      folder.remove(name);
    return out;
  }

  /** One line per shown parameter or Sylk time: its device and the range of its sylkDevice enum. */
  private static void pickLists(List<String> out, String when, BComponent folder)
  {
    out.add(when + ":");
    for (String name : new String[] {"TR75_A_NetworkSetpointParam", "TR40_C_CO2Param", "ACT_F_SylkActuatorInputParam",
      "TR75_A_TemperatureParam", "None_SystemStatus", "None_TemperatureParam", "None_ZelixParam", "None_SylkTime", "TR71_X_TemperatureParam"})
    {
      BValue v = folder.get(name);
      BEnum e = v instanceof BSylkParam ? ((BSylkParam) v).getSylkDevice() : v instanceof BSylkTime ? ((BSylkTime) v).getSylkDevice() : null;
      if (null != e)
        out.add("  " + name + " -> " + e.getTag() + " of " + Arrays.stream(e.getRange().getOrdinals()).mapToObj(e.getRange()::getTag).toList());
    }
  }

  /**
   * J4: validateSylkDevice on each device of the container (all pass), then on rule-breaking devices in a second
   * container (removed afterwards, so that later jobs see only the first): the job's state and why it failed.
   */
  public static List<String> validate(ExampleSylkContainer c) throws Exception
  {
    List<String> out = new ArrayList<>();
    for (BSylkDevice d : c.getSylkDevices())
      validated(c, d, out);
    boolean[] overloaded = {false};
    ExampleSylkContainer bad = new ExampleSylkContainer()
    {
      @Override
      public boolean validateSylkPowerConsumption() { return !overloaded[0]; }
    };
    Sys.getStation().add("BadSylkContainer", bad);
    bad.addSylkDevice("TR40_OK", new BTR40SylkDevice());
    addRuleBreakers(bad);
    BSylkDevice sameAddress = bad.addSylkDevice("TR40_SAME", new BTR40SylkDevice());
    sameAddress.setAddress(BTR4XWallModuleAddressEnum.make(bad.getSylkDevice("TR40_OK").getAddress().getOrdinal()));
    for (BSylkDevice d : bad.getSylkDevices())
      if (!d.getName().equals("TR40_OK"))
        validated(bad, d, out);
    bad.remove("TR40_SAME");
    validated(bad, bad.getSylkDevice("TR40_OK"), out);
    overloaded[0] = true;
    out.add("host over its power budget:");
    validated(bad, bad.getSylkDevice("TR40_OK"), out);
    Sys.getStation().remove("BadSylkContainer");
    return out;
  }

  /** Devices that break the name rules, a TR40 without an address, a TR42 with two occupancy statuses, an actuator with two inputs of one type, a TR75 with a bad password and label and a sensor offset stepping 0.5 without decimals. */
  public static void addRuleBreakers(ExampleSylkContainer c)
  {
    c.addSylkDevice("9TR40", new BTR40SylkDevice());
    c.addSylkDevice(SlotPath.escape("TR40-X"), new BTR40SylkDevice());
    c.addSylkDevice("TR40_with_a_name_of_31_chars_xx", new BTR40SylkDevice());
    c.addSylkDevice("TR40_NO_ADDRESS", new BTR40SylkDevice()).setAddress(BTR4XWallModuleAddressEnum.unassigned);
    c.addSylkDevice("TR42_TWO", new BTR42SylkDevice());
    c.addSylkParam("TR42_TWO", "OccupancyStatus1", new BOccupancyStatus());
    c.addSylkParam("TR42_TWO", "OccupancyStatus2", new BOccupancyStatus());
    c.addSylkDevice("ACT_TWO", new BSylkActuatorDevice());
    c.addSylkParam("ACT_TWO", "Input1", new BSylkActuatorInputParam());
    c.addSylkParam("ACT_TWO", "Input2", new BSylkActuatorInputParam());
    BPasswordConfig password = ((BTR75XSylkDevice) c.addSylkDevice("TR75_PW", new BTR75XSylkDevice())).getPasswordProtection();
    password.setEnablePasswordProtection(true);
    password.setPasswordLabel("Code#1");
    password.setPassword("12a");
    BSensorOffsetParam offset = new BSensorOffsetParam();
    offset.setIncrementDecrement(BIncrementDecrementValueEnum.point_five);
    c.addSylkParam("TR75_PW", "SensorOffset", offset);
  }

  /** Invokes the validateSylkDevice action; the job's state, why it failed and the faults the host logged meanwhile. */
  private static void validated(ExampleSylkContainer host, BSylkDevice d, List<String> out)
  {
    int from = host.getLog().size();
    d.validateSylkDevice();
    BSylkJob validation = host.getLastJob();
    out.add(SlotPath.unescape(d.getName()) + ": " + validation.getJobState()
      + (null == validation.getFailureCause() ? "" : " \"" + validation.getFailureCause().getMessage() + "\""));
    for (String line : host.getLog().subList(from, host.getLog().size()))
      if (line.startsWith("SEVERE"))
        out.add("  " + line);
  }

  /**
   * J9-J11: a second host with a TR40, an actuator and a C7400S (C74_E: temperature, humidity; the TR7X and TR42
   * compilers come with their issues) builds its proxy file: the PVIDs (Sylk/host) given to each parameter slot, the
   * host send table, the C7400S's compiled store, then the file's sections as the bus takes them on a download.
   */
  public static List<String> proxyFile()
  {
    ExampleSylkContainer c = downloadHost();
    BTR42SylkDevice tr42 = downloadTR42(c);
    downloadTR7X(c);
    BSylkDevice c74 = new BC7400SylkDevice();
    c74.setAddress(BC7400SylkDevAddressEnum.DEFAULT);
    device(c, "C74_E", c74, BSylkDeviceTypeEnum.c7400, new BTemperatureParam(), new BHumidityParam());
    ByteBuffer file = new ProxyFileBuilder().generateSylkProxyFile(c);
    List<String> out = new ArrayList<>();
    for (BComponent param : ((BComponent) c.get(ExampleSylkContainer.parameters)).getChildren(BSylkParam.class))
      out.add(param.getName() + ":" + pvids(param, ""));
    for (ExampleSylkContainer.SendEntry row : c.getHostSendTable())
      out.add("host send table: " + row);
    storeRows(c.getSylkDevice("C74_E").getSylkDeviceStore(), "C74_E", out);
    tr7xUsage(c, out);
    out.add("progress " + c.getProgress() + ", proxy file " + file.getLength() + " bytes");
    out.addAll(c.getBus().download(file));
    out.add(tr42Values(file, tr42));
    Sys.getStation().remove(c.getName());
    return out;
  }

  /** A second host under the running station: TR40_C (temperature, humidity, CO2) and ACT_F (one input, one output). */
  public static ExampleSylkContainer downloadHost()
  {
    ExampleSylkContainer c = new ExampleSylkContainer();
    Sys.getStation().add("DownloadHost", c);
    device(c, "TR40_C", new BTR40SylkDevice(), BSylkDeviceTypeEnum.tr40hco2,
      new BTemperatureParam(), new BHumidityParam(), new BCO2Param());
    device(c, "ACT_F", new BSylkActuatorDevice(), BSylkDeviceTypeEnum.sylk_actuator,
      new BSylkActuatorInputParam(), new BSylkActuatorOutputParam());
    return c;
  }

  /** J10: a compiled device store, one line per part that holds values: descriptors, file headers, table rows. */
  static void storeRows(BComponent part, String path, List<String> out)
  {
    int at = out.size();
    StringBuilder values = new StringBuilder();
    for (Property p : part.getPropertiesArray())
      if (part.get(p) instanceof BComponent)
        storeRows((BComponent) part.get(p), path + "." + p.getName(), out);
      else
        values.append(' ').append(p.getName()).append('=').append(part.get(p));
    if (values.length() > 0)
      out.add(at, path + ":" + values);
  }

  /**
   * J10/J12: TR42_D joins the download host after its actuator: temperature in Celsius with sensor offset 1.5, humidity
   * with offset -2, a network setpoint shown graphically (limits 15..30 Celsius) and a 3-hour occupancy override.
   */
  public static BTR42SylkDevice downloadTR42(ExampleSylkContainer c)
  {
    BTemperatureParam temperature = new BTemperatureParam();
    temperature.setTemperatureUnit(BParameterTempUnitsEnum.celsius);
    temperature.getTR4XConfig().setDefaultSensorOffsetValue(1.5f);
    BHumidityParam humidity = new BHumidityParam();
    humidity.getTR4XConfig().setDefaultSensorOffsetValue(-2f);
    BNetworkSetpointParam setpoint = new BNetworkSetpointParam();
    setpoint.getTR4XConfig().setDisplayType(BSetpointTypesEnum.graphical);
    setpoint.getTR4XConfig().setLowLimit(15);
    setpoint.getTR4XConfig().setHighLimit(30);
    BOccupancyOverrideCommand override = new BOccupancyOverrideCommand();
    override.getTR4XConfig().setOverrideType(BTR42OverrideTypeEnum.timedOverrideInHours);
    override.getTR4XConfig().setOverrideTimeHours(BTR42OverrideTimeHoursEnum.three);
    // the parameter's validation checks its TR7X settings too: a 3-hour override to occupied
    override.getTR7XConfig().getOverrideToOccupiedSettings().setOverrideOccupiedState(true);
    override.getTR7XConfig().getOverrideToOccupiedSettings().setMaxTimeHours(3);
    device(c, "TR42_D", new BTR42SylkDevice(), BSylkDeviceTypeEnum.tr42h, temperature, humidity, setpoint, override);
    return (BTR42SylkDevice) c.getSylkDevice("TR42_D");
  }

  /**
   * J10/J13: TR75_A (temperature and humidity in category Sensors, a network setpoint in Comfort, one home screen),
   * TR120_B (temperature, network setpoint) and TR71_H (temperature, humidity) join the download host.
   */
  public static void downloadTR7X(ExampleSylkContainer c)
  {
    BTemperatureParam temperature = new BTemperatureParam();
    BHumidityParam humidity = new BHumidityParam();
    BNetworkSetpointParam setpoint = new BNetworkSetpointParam();
    temperature.setCategory("Sensors");
    humidity.setCategory("Sensors");
    setpoint.setCategory("Comfort");
    device(c, "TR75_A", new BTR75XSylkDevice(), BSylkDeviceTypeEnum.tr75h, temperature, humidity, setpoint);
    BTR7XHomeScreenDetailsConfig home = new BTR7XHomeScreenDetailsConfig();
    home.setTopLeftParam(temperature.getHandleOrd());
    home.setMiddleParam(setpoint.getHandleOrd());
    ((BTR7XSylkDevice) c.getSylkDevice("TR75_A")).getHomeScreenOptions().add("home", home);
    device(c, "TR120_B", new BTR120SylkDeviceForTR75Emulation(), BSylkDeviceTypeEnum.tr120h_tr75E,
      new BTemperatureParam(), new BNetworkSetpointParam());
    device(c, "TR71_H", new BTR71XSylkDevice(), BSylkDeviceTypeEnum.tr71h, new BTemperatureParam(), new BHumidityParam());
  }

  /** J10/J13: each TR7X device's table row counts per file and the resource usage its compile measured (file sizes with their 4-byte header). */
  public static void tr7xUsage(ExampleSylkContainer c, List<String> out)
  {
    for (String name : new String[] {"TR75_A", "TR120_B", "TR71_H"})
    {
      BTR7XSylkDevice d = (BTR7XSylkDevice) c.getSylkDevice(name);
      StringBuilder rows = new StringBuilder(name + " rows:");
      for (BSylkDeviceFileStore file : d.getSylkDeviceStore().getChildren(BSylkDeviceFileStore.class))
      {
        rows.append(' ').append(file.getName());
        for (BSylkDeviceTableData table : file.getFileData().getChildren(BSylkDeviceTableData.class))
          rows.append(' ').append(table.getName()).append('=').append(table.getNoOfRows());
      }
      out.add(rows.toString());
      StringBuilder usage = new StringBuilder(name + " usage (non-zero):");
      for (Property p : d.getSylkDeviceResourceUsage().getPropertiesArray())
        if (!"0".equals(d.getSylkDeviceResourceUsage().get(p).toString()))
          usage.append(' ').append(p.getName()).append('=').append(d.getSylkDeviceResourceUsage().get(p));
      out.add(usage.toString());
    }
  }

  /** J12: the TR42's values read back out of the proxy file. */
  public static String tr42Values(ByteBuffer file, BTR42SylkDevice tr42)
  {
    int address = tr42.getAddress().getOrdinal();
    BTR42PVIDHolder holder = tr42.getTr42PVIDHolder();
    try
    {
      return tr42.getName() + " decompiled: temperature offset " + SylkProxyFileDecompiler.getTR42TemperatureOffset(file, address)
        + ", humidity offset " + SylkProxyFileDecompiler.getTR42HumidityOffset(file, address)
        + ", language " + SylkProxyFileDecompiler.getTR42Language(file, address, holder)
        + ", display unit " + SylkProxyFileDecompiler.getTR42DisplayUnit(file, address, holder)
        + ", home screen " + SylkProxyFileDecompiler.getTR42HomeScreen(file, address, holder)
        + ", display type " + SylkProxyFileDecompiler.getTR42DisplayType(file, address, holder);
    }
    catch (IOException e)
    {
      return tr42.getName() + " cannot be decompiled: " + e.getMessage();
    }
  }

  /** " slot sylkPVID/hostPVID" for each slot of the component, and of the configs below it, that has PVID facets. */
  public static String pvids(BComponent comp, String path)
  {
    StringBuilder text = new StringBuilder();
    for (Property p : comp.getPropertiesArray())
    {
      BFacets facets = comp.getSlotFacets(p);
      if (null != facets.get("hostPVID"))
        text.append(' ').append(path).append(p.getName()).append(' ').append(facets.geti("sylkPVID", -1))
          .append('/').append(facets.geti("hostPVID", -1));
      if (comp.get(p) instanceof BComponent)
        text.append(pvids((BComponent) comp.get(p), path + p.getName() + "."));
    }
    return text.toString();
  }

  /**
   * J18: a third host with a TR42 and a TR75, each given a temperature, a fan command, a system command and a network
   * setpoint: the slots the parameters' rules set on each device kind, what follows a change of a watched slot, then
   * one broken rule of each parameter and its fault.
   */
  public static List<String> parameterRules()
  {
    ExampleSylkContainer c = new ExampleSylkContainer();
    Sys.getStation().add("RulesHost", c);
    device(c, "TR42_D", new BTR42SylkDevice(), BSylkDeviceTypeEnum.tr42h,
      new BTemperatureParam(), new BFanCommand(), new BSystemCommand(), new BNetworkSetpointParam());
    device(c, "TR75_A", new BTR75XSylkDevice(), BSylkDeviceTypeEnum.tr75h,
      new BTemperatureParam(), new BFanCommand(), new BSystemCommand(), new BNetworkSetpointParam());
    BComponent folder = (BComponent) c.get(ExampleSylkContainer.parameters);
    List<String> out = new ArrayList<>();
    for (String name : new String[] {"TR42_D", "TR75_A"})
    {
      out.add(commandRules((BSylkInputOutputParam) folder.get(name + "_FanCommand")));
      out.add(commandRules((BSylkInputOutputParam) folder.get(name + "_SystemCommand")));
      BSylkParam setpoint = (BSylkParam) folder.get(name + "_NetworkSetpointParam");
      out.add(setpoint.getName() + ": paramPermissions " + setpoint.getParamPermissions().getType() + "." + setpoint.getParamPermissions().getTag());
    }
    BFanCommand fan = (BFanCommand) folder.get("TR75_A_FanCommand");
    fan.setSetAsNetworkSetpoint(true);
    out.add("setAsNetworkSetpoint set: " + commandRules(fan));
    fan.setSetAsNetworkSetpoint(false);
    BNetworkSetpointParam setpoint = (BNetworkSetpointParam) folder.get("TR42_D_NetworkSetpointParam");
    ((BTemperatureParam) folder.get("TR42_D_TemperatureParam")).setTemperatureUnit(BParameterTempUnitsEnum.celsius);
    out.add("TR42_D_TemperatureParam in celsius: " + setpoint.getName() + " wiresheetUnit " + setpoint.getTR4XConfig().getWiresheetUnit()
      + ", " + fault(setpoint));
    setpoint.getTR4XConfig().setLowLimit(15);
    setpoint.getTR4XConfig().setHighLimit(30);
    out.add("limits 15..30: " + fault(setpoint));
    fan.setFanStates(BFanStateEnum.onAuto);
    out.add("broken: " + fan.getName() + " fanStates onAuto, default fan state " + fan.getTR7XConfig().getDefaultFanState() + ": " + fault(fan));
    BSystemCommand command = (BSystemCommand) folder.get("TR75_A_SystemCommand");
    command.setSystemCommands(BSystemCommandEnum.coolOnly);
    command.setDefaultSystemCommand(BDefaultSystemCommandEnum.heat);
    out.add("broken: " + command.getName() + " systemCommands coolOnly, default heat: " + fault(command));
    setpoint.getTR4XConfig().setLowLimit(35);
    out.add("broken: " + setpoint.getName() + " limits 35..30: " + fault(setpoint));
    Sys.getStation().remove(c.getName());
    return out;
  }

  /** J18: the slots a fan or system command's rules set: in and setAsNetworkSetpoint (writable or not), poll interval, hidden slots. */
  static String commandRules(BSylkInputOutputParam p)
  {
    return p.getName() + ": in " + access(p, "in") + ", setAsNetworkSetpoint=" + p.get("setAsNetworkSetpoint") + " " + access(p, "setAsNetworkSetpoint")
      + ", pollInterval " + p.getPollInterval() + ", category " + ((p.getFlags(BSylkParam.category) & Flags.HIDDEN) != 0 ? "hidden" : "shown")
      + ", paramPermissions " + ((p.getFlags(BSylkParam.paramPermissions) & Flags.HIDDEN) != 0 ? "hidden" : "shown");
  }

  static String access(BComponent comp, String slot)
  {
    return (comp.getFlags(comp.getSlot(slot)) & Flags.READONLY) != 0 ? "(read-only)" : "(writable)";
  }

  static String fault(BSylkParam p)
  {
    return "status " + p.getStatus() + (p.getFaultCause().isEmpty() ? "" : " \"" + p.getFaultCause() + "\"");
  }

  /** J5: TR40_C is on the bus at its address; TR71_H's address is taken off the bus, then brought back. */
  public static List<String> ping(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    BSylkDevice tr40 = c.getSylkDevice("TR40_C");
    BSylkDevice tr71 = c.getSylkDevice("TR71_H");
    tr40.invoke(BSylkDevice.ping, null, null);
    out.add("ping present address: " + describe(tr40));
    c.getBus().setOffline(tr71.getAddress().getOrdinal(), true);
    tr71.invoke(BSylkDevice.ping, null, null);
    out.add("ping absent address: " + describe(tr71));
    c.getBus().setOffline(tr71.getAddress().getOrdinal(), false);
    tr71.invoke(BSylkDevice.ping, null, null);
    out.add("ping again, back on the bus: " + describe(tr71));
    return out;
  }

  /** PVIDs given and every device downloaded, as a download leaves them. */
  public static void markDownloaded(ExampleSylkContainer c)
  {
    new PVIDGenerator().generatePVIDs(c);
    for (BSylkDevice d : c.getSylkDevices())
      d.setIsConfigurationDownloaded(true);
  }

  /** J15: TR75_A's network setpoint: in=74 is written to the device and read back; invalid reads; the device goes off the bus. */
  public static List<String> setpointWriteAndRead(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    markDownloaded(c);
    BNetworkSetpointParam setpoint = (BNetworkSetpointParam) ((BComponent) c.get(ExampleSylkContainer.parameters)).get("TR75_A_NetworkSetpointParam");
    int address = c.getSylkDevice("TR75_A").getAddress().getOrdinal();
    int pvid = SylkUtil.getHostPVIDsForSlot(setpoint, BNetworkSetpointParam.in);
    Map<Integer, Float> device = c.getBus().connect(address);
    setpoint.setIn(new BStatusNumeric(74, BStatus.ok));
    out.add("in=74: the device holds " + device.get(pvid) + " under host PVID " + pvid + ", writeFlag=" + setpoint.getWriteFlag());
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    out.add("read back: OUT=" + setpoint.getOUT() + ", writeFlag=" + setpoint.getWriteFlag());
    c.getBus().answerInvalid(address, pvid, 3);
    for (int i = 1; i <= 4; i++)
    {
      setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
      out.add("read " + i + (i <= 3 ? " (device answers Float.MAX_VALUE)" : "") + ": OUT=" + setpoint.getOUT());
    }
    c.getBus().setOffline(address, true);
    setpoint.readAndUpdateParameterValueFromOnlineSylkDevice();
    out.add("read, device off the bus: status " + setpoint.getStatus() + " \"" + setpoint.getFaultCause() + "\"");
    c.getBus().setOffline(address, false);
    return out;
  }

  /** J16: device-level reads; each device holds values for its parameters' OUT (and the TR4X offsets and TR42 limits). */
  public static List<String> deviceRead(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    markDownloaded(c);
    BComponent folder = (BComponent) c.get(ExampleSylkContainer.parameters);
    BTemperatureParam t40 = (BTemperatureParam) folder.get("TR40_C_TemperatureParam");
    BHumidityParam h40 = (BHumidityParam) folder.get("TR40_C_HumidityParam");
    BNetworkSetpointParam sp42 = (BNetworkSetpointParam) folder.get("TR42_D_NetworkSetpointParam");
    ((BTR42SylkDevice) c.getSylkDevice("TR42_D")).getTr42PVIDHolder().setTempSetPointTypeHostPvid(0x7B00);  // the TR42 compile sets it
    put(c, t40.getTR4XConfig(), "defaultSensorOffsetValue", 1.5f);
    put(c, h40.getTR4XConfig(), "defaultSensorOffsetValue", -2);
    put(c, sp42.getTR4XConfig(), "lowLimit", 60);
    put(c, sp42.getTR4XConfig(), "highLimit", 80);
    c.getBus().connect(c.getSylkDevice("TR42_D").getAddress().getOrdinal()).put(0x7B00, 1f);
    float value = 20;
    for (String name : new String[] {"TR40_C", "TR42_D", "C74_E", "ACT_F", "TR71_H"})
    {
      BSylkDevice d = c.getSylkDevice(name);
      for (BSylkParam p : d.getSylkParams(c))
        put(c, p, "OUT", value++);
      d.readAndUpdateParameterValuesFromOnlineSylkDevice();
      StringBuilder line = new StringBuilder(name + " read:");
      for (BSylkParam p : d.getSylkParams(c))
        if (null != p.get("OUT"))
          line.append(' ').append(p.getName().substring(name.length() + 1)).append(" OUT=").append(p.get("OUT"));
      out.add(line.toString());
    }
    out.add("TR40_C offsets: temperature " + t40.getTR4XConfig().getDefaultSensorOffsetValue() + ", humidity "
      + h40.getTR4XConfig().getDefaultSensorOffsetValue() + "; TR42_D setpoint limits " + sp42.getTR4XConfig().getLowLimit() + ".."
      + sp42.getTR4XConfig().getHighLimit() + ", displayType " + sp42.getTR4XConfig().getDisplayType());
    return out;
  }

  /**
   * J17: a Sylk time on TR75_A: the host time 2024-03-15 09:30 is written to the device and read back; the device's
   * clock moves on a minute and is read again; then reads and writes while the device is off the bus.
   */
  public static List<String> sylkTime(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    BComponent folder = (BComponent) c.get(ExampleSylkContainer.parameters);
    BSylkTime time = addSylkTime(c, "TR75_A");
    int address = c.getSylkDevice("TR75_A").getAddress().getOrdinal();
    Map<Integer, Float> device = c.getBus().connect(address);
    c.setSylkHostTime(BAbsTime.make(2024, BMonth.march, 15, 9, 30));
    time.writeSylkTimeToOnlineSylkDevice();
    StringBuilder held = new StringBuilder();
    for (String part : new String[] {"todParam", "year", "month", "day", "hour", "minute"})
      held.append(' ').append(part).append('=').append(device.get(((BSylkParam) time.get(part)).getHostPVID(part.equals("todParam") ? BSylkInputParam.in : BSylkInputOutputParam.OUT)));
    out.add("host time 2024-03-15 09:30 written, status " + time.getStatus() + ", writeFlag=" + time.getWriteFlag() + "; the device holds" + held);
    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    out.add("read back: OUT=" + time.getOUT() + ", writeFlag=" + time.getWriteFlag());
    device.put(time.getMinute().getHostPVID(BSylkInputOutputParam.OUT), 31f);
    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    out.add("device clock at 09:31, read: OUT=" + time.getOUT() + ", host time " + c.getSylkHostTime());
    c.getBus().setOffline(address, true);
    time.readAndUpdateSylkTimeFromOnlineSylkDevice();
    out.add("read, device off the bus: status " + time.getStatus() + " \"" + time.getFaultCause() + "\"");
    time.writeSylkTimeToOnlineSylkDevice();
    out.add("write, device off the bus: status " + time.getStatus() + " \"" + time.getFaultCause() + "\"");
    c.getBus().setOffline(address, false);
    folder.remove(time.getName());
    c.getSylkDevice("TR75_A").getSylkParams(c);   // reloads TR75_A's categories node: the removed time's parts leave it
    return out;
  }

  /** A Sylk time for the device in the parameters folder, PVIDs given and devices downloaded. */
  public static BSylkTime addSylkTime(ExampleSylkContainer c, String deviceName)
  {
    BSylkTime time = new BSylkTime();
    time.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {deviceName})));
    ((BComponent) c.get(ExampleSylkContainer.parameters)).add(deviceName + "_SylkTime", time);
    markDownloaded(c);
    return time;
  }

  /** Gives the device of the component the value under the host PVID of the component's slot. */
  public static void put(ExampleSylkContainer c, BComponent comp, String slot, float value)
  {
    BSylkDevice d = BSylkDevice.getSylkDeviceFromSylkParam(BSylkDevice.getSylkParam(comp));
    if (null != comp.getSlot(slot) && null != comp.getSlotFacets(comp.getSlot(slot)).get("hostPVID"))
      c.getBus().connect(d.getAddress().getOrdinal()).put(SylkUtil.getHostPVIDsForSlot(comp, comp.getSlot(slot)), value);
  }

  /**
   * J14: TR75_A's categories and parameters node: loaded (Sensors, Setpoints and the hidden parts of a Sylk time), humidity
   * moved to Setpoints, Setpoints renamed Comfort, Comfort put first, humidity put first in it; after each the tree, the
   * order getSylkParams hands the parameters on in and whether the edit left TR75_A downloaded.
   */
  public static List<String> categoriesNode(ExampleSylkContainer c)
  {
    List<String> out = new ArrayList<>();
    BTR7XSylkDevice tr75 = (BTR7XSylkDevice) c.getSylkDevice("TR75_A");
    BComponent folder = (BComponent) c.get(ExampleSylkContainer.parameters);
    for (String name : new String[] {"TemperatureParam", "HumidityParam", "NetworkSetpointParam"})
      ((BSylkParam) folder.get("TR75_A_" + name)).setCategory(name.startsWith("Network") ? "Setpoints" : "Sensors");
    BSylkTime time = addSylkTime(c, "TR75_A");
    BCategoriesAndParametersNode node = tr75.getCategoriesAndParametersNode();
    node.loadCategoriesAndParameters();
    categoriesAfter("loaded", c, tr75, out);
    moveParameterNode((BParameterNode) ((BComponent) node.get("Sensors")).get("TR75_A_HumidityParam"), (BCategoryNode) node.get("Setpoints"));
    categoriesAfter("TR75_A_HumidityParam moved to Setpoints", c, tr75, out);
    node.rename(node.getProperty("Setpoints"), "Comfort");
    categoriesAfter("Setpoints renamed Comfort", c, tr75, out);
    node.reorder(new Property[] {node.getProperty("Comfort")});
    categoriesAfter("Comfort put first", c, tr75, out);
    BCategoryNode comfort = (BCategoryNode) node.get("Comfort");
    comfort.reorder(new Property[] {comfort.getProperty("TR75_A_HumidityParam")});
    categoriesAfter("TR75_A_HumidityParam put first in Comfort", c, tr75, out);
    folder.remove(time.getName());
    return out;
  }

  private static void categoriesAfter(String when, ExampleSylkContainer c, BTR7XSylkDevice d, List<String> out)
  {
    out.add(when + " (downloaded=" + d.getIsConfigurationDownloaded() + "): " + categoryTree(d));
    out.add("  order: " + paramOrder(d, c));
    d.setIsConfigurationDownloaded(true);
  }

  /** The categories node of a TR7X device as it stands: "category: parameter ... | ...", (h) = hidden. */
  public static String categoryTree(BTR7XSylkDevice d)
  {
    List<String> categories = new ArrayList<>();
    for (BCategoryNode category : d.getCategoriesAndParametersNode().getChildren(BCategoryNode.class))
    {
      StringBuilder sb = new StringBuilder(category.getName() + ":");
      for (BParameterNode p : category.getChildren(BParameterNode.class))
        sb.append(' ').append(p.getName()).append((category.getFlags(p.getPropertyInParent()) & Flags.HIDDEN) != 0 ? "(h)" : "");
      categories.add(sb.toString());
    }
    return String.join(" | ", categories);
  }

  /** The parameter names in the order getSylkParams hands them to the PVID generator and the compiler. */
  public static String paramOrder(BSylkDevice d, ExampleSylkContainer c)
  {
    List<String> names = new ArrayList<>();
    for (BSylkParam p : d.getSylkParams(c))
      names.add(p.getName());
    return String.join(" ", names);
  }

  /** Cut and paste of a parameter node: marked as a pending move, removed from its category, added to the other. */
  public static void moveParameterNode(BParameterNode n, BCategoryNode to)
  {
    String name = n.getName();
    n.setPendingMove(true);
    ((BComponent) n.getParent()).remove(name);
    to.add(name, n);
  }

  static String describe(BSylkDevice d)
  {
    return d.getName() + " " + d.getModel().getTag() + " status " + d.getStatus()
      + (d.getFaultCause().isEmpty() ? "" : " \"" + d.getFaultCause() + "\"");
  }

  /**
   * J19/J16: a host with a TR75 whose schedule is editable on the wall module and a Sylk schedule (Mon-Fri occupied
   * 08:00-17:00) on the clock of Monday 2024-03-11 07:30: the outputs after a tick and an hour on, a special event today,
   * a second schedule at fault (and the TR75's validation with it); then the TR75's compile, the schedule written to the device, a day edited in the station
   * (the subscriber writes it) and a day edited on the wall module read back.
   */
  public static List<String> schedule()
  {
    List<String> out = new ArrayList<>();
    ExampleSylkContainer c = new ExampleSylkContainer();
    Sys.getStation().add("ScheduleHost", c);
    device(c, "TR75_A", new BTR75XSylkDevice(), BSylkDeviceTypeEnum.tr75h, new BTemperatureParam());
    BTR75XSylkDevice tr75 = (BTR75XSylkDevice) c.getSylkDevice("TR75_A");
    Clock.advance(BAbsTime.now().delta(BAbsTime.make(2024, BMonth.march, 11, 7, 30)));
    BSylkSchedule schedule = new BSylkSchedule();
    BDailySchedule[] week = schedule.getWeekSchedule().schedulesInOrder(null);
    for (int day = 1; day <= 5; day++)
      week[day].getDay().add("time", block(8, 0, 17, 0, BScheduleStateEnum.Occupied));
    c.add("Schedule", schedule);
    Clock.tick();
    out.add("Mon 2024-03-11 07:30, a tick: " + outputs(schedule));
    Clock.advance(BRelTime.makeMinutes(60));
    out.add("an hour on (a tick every 30 s): " + outputs(schedule));
    BDailySchedule today = new BDailySchedule();
    today.setDate(BAbsTime.make(2024, BMonth.march, 11, 0, 0));
    today.getDay().add("time", block(9, 0, 10, 0, BScheduleStateEnum.Standby));
    schedule.getSpecialEventsSchedule().add("holiday", today);
    Clock.tick();
    out.add("special event today, standby 09:00-10:00: " + outputs(schedule));

    BSylkSchedule bad = (BSylkSchedule) schedule.newCopy();
    for (int hour = 18; hour < 22; hour++)
      bad.getWeekSchedule().schedulesInOrder(null)[1].getDay().add("time", block(hour, 0, hour, 30, BScheduleStateEnum.Standby));
    BDailySchedule other = new BDailySchedule();
    other.getDay().add("time", block(11, 0, 12, 0, BScheduleStateEnum.Standby));
    bad.getSpecialEventsSchedule().add("holiday2", other);
    c.add("BadSchedule", bad);
    out.add("a schedule with five Monday events and special events that differ: status " + bad.getStatus() + " " + bad.doValidate());
    tr75.getSchedule().setScheduleEditableFromZio(true);
    validated(c, tr75, out);
    bad.copySpecialDayEvents();
    BDaySchedule monday = bad.getWeekSchedule().schedulesInOrder(null)[1].getDay();
    monday.remove(monday.getTimesInOrder()[4].getPropertyInParent());
    bad.setSchedule((BHonEnumSchedule) bad.getSchedule().newCopy());
    out.add("copySpecialDayEvents, the fifth Monday event removed, the schedule saved: status " + bad.getStatus() + " " + bad.doValidate());
    c.remove("BadSchedule");
    new PVIDGenerator().generatePVIDs(c);
    tr75.compile(c);
    StringBuilder rows = new StringBuilder("TR75_A compiled:");
    for (String table : new String[] {"paramTable", "categoryTable", "eventTable", "pvidTable", "copyTable", "sendTable"})
      rows.append(' ').append(table).append('=')
        .append(((BSylkDeviceTableData) ((BSylkDeviceFileStore) tr75.getSylkDeviceStore().get("file1")).getFileData().get(table)).getNoOfRows());
    BFacets pvids = (BFacets) tr75.getSchedule().get("schedulePVIDFacets");
    out.add(rows + "; " + pvids.list().length / 2 + " events with a Sylk and a host PVID, e.g. Monday's first "
      + pvids.get("schedule0MondaySylkPVID") + " -> " + pvids.get("schedule0MondayHostPVID") + "; host send table " + c.getHostSendTable().size() + " rows");
    tr75.writeSylkParameterValueToOnlineSylkDevice();
    Map<Integer, Float> bus = c.getBus().connect(tr75.getAddress().getOrdinal());
    out.add("written (state<<16 | start<<8 | finish, 15-minute steps): " + busEvents(bus, pvids, "Monday") + ", " + busEvents(bus, pvids, "Holiday"));
    week[3].getDay().add("time", block(17, 0, 19, 0, BScheduleStateEnum.Standby));
    out.add("Wednesday edited in the station (standby 17:00-19:00), the subscriber wrote: " + busEvents(bus, pvids, "Wednesdy"));
    bus.put(pvids.geti("schedule0TuesdayHostPVID", -1), (float) (7 * 4 << 8 | 17 * 4));
    tr75.readAndUpdateParameterValuesFromOnlineSylkDevice();
    out.add("Tuesday edited on the wall module (occupied 07:00-17:00), read back: Tuesday " + blocks(week[2].getDay())
      + ", Wednesday " + blocks(week[3].getDay()) + "; the bus still " + busEvents(bus, pvids, "Tuesday"));
    Sys.getStation().remove(c.getName());
    return out;
  }

  /** A block of a day's schedule: from start to finish the schedule's output is the state. */
  public static BTimeSchedule block(int startHour, int startMinute, int finishHour, int finishMinute, BScheduleStateEnum state)
  {
    BTimeSchedule block = new BTimeSchedule();
    block.set(BTimeSchedule.start, BTime.make(startHour, startMinute, 0));
    block.set(BTimeSchedule.finish, BTime.make(finishHour, finishMinute, 0));
    block.set(BTimeSchedule.effectiveValue, new BStatusEnum(state, BStatus.ok));
    return block;
  }

  /** The blocks of a day, e.g. "[08:00-17:00 Occupied]". */
  public static String blocks(BDaySchedule day)
  {
    List<String> blocks = new ArrayList<>();
    for (BTimeSchedule block : day.getTimesInOrder())
      blocks.add(block.getStart() + "-" + block.getFinish() + " " + ((BStatusEnum) block.getEffectiveValue()).getValue().getTag());
    return blocks.toString();
  }

  /** A Sylk schedule's status and outputs. */
  public static String outputs(BSylkSchedule s)
  {
    return "status " + s.getStatus() + ", CURRENT_STATE " + s.getCURRENT_STATE().getValue().getTag() + ", NEXT_STATE "
      + s.getNEXT_STATE().getValue().getTag() + ", TUNCOS " + (int) s.getTUNCOS().getValue() + " min";
  }

  /** The values the device holds for a day's four events (day: a BEnumScheduleLabels tag), in hex. */
  public static String busEvents(Map<Integer, Float> bus, BFacets pvids, String day)
  {
    StringBuilder values = new StringBuilder(day);
    for (int event = 0; event < 4; event++)
      values.append(' ').append(Integer.toHexString(bus.get(pvids.geti("schedule" + event + day + "HostPVID", -1)).intValue()));
    return values.toString();
  }

  /** Prints the job's name, runs it (the host's log lines come meanwhile) and prints what it returns. */
  private static void run(String name, Callable<List<String>> job) throws Exception
  {
    System.out.println("== " + name);
    for (String line : job.call())
      System.out.println("   => " + line);
  }
}
