// Stand-in for the host: the controller driver's part that holds the Sylk devices and implements BISylkContainer
// (in a real station the driver of a Honeywell controller). Its devices are its BSylkDevice children, its parameters
// sit in its "parameters" folder; log lines go to standard output; read/write/ping go to an ExampleSylkBus.
package com.honeywell.sylkdevice.example;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BSylkJob;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.ITransactionalBatchPVIDNotificationHandler;
import com.honeywell.sylkdevice.SylkDeviceAddedContext;
import com.honeywell.sylkdevice.SylkDeviceDeleteContext;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BSylkWeekDayEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class ExampleSylkContainer
  extends BComponent
  implements BISylkContainer
{
  /** Folder of the Sylk parameters; each names its device in its sylkDevice enum. */
  public static final Property parameters = newProperty(0, new BComponent(), null);

  public static final Type TYPE = Sys.loadType(ExampleSylkContainer.class);
  @Override
  public Type getType() { return TYPE; }

  /** A row of the host send table: the host sends its PVID to the device (recipient) at the given interval. */
  public record SendEntry(int recipient, int pvid, int units, int option, BParamSendIntervalEnum intervalType, double interval)
  {
  }

  private final ExampleSylkBus bus = new ExampleSylkBus();
  private final List<String> log = new ArrayList<>();
  private final List<SendEntry> hostSendTable = new ArrayList<>();
  private int nextHostPVID = 0x7000;          // host PVIDs 0x7000..0x7BFF
  private int nextSchedulePVID = 0x7C00;      // schedule PVIDs 0x7C00..0x7FFF
  private int hostSylkAddress;
  private int progress;
  private boolean cancelled;
  private BSylkJob lastJob;
  private BAbsTime hostTime;
  private final int invalidReadRetries = 2;   // invalid reads a parameter ignores before it shows NaN

  public ExampleSylkBus getBus() { return bus; }
  public List<String> getLog() { return log; }
  public List<SendEntry> getHostSendTable() { return hostSendTable; }
  public int getProgress() { return progress; }
  public BSylkJob getLastJob() { return lastJob; }
  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

////////////////////////////////////////////////////////////////
// What the user does in the station: add devices and parameters
////////////////////////////////////////////////////////////////

  /** Adds a device under this container and gives it the first free address of its kind. */
  public BSylkDevice addSylkDevice(String name, BSylkDevice device)
  {
    add(name, device);
    BSylkDevice.assignUniqueAddresstoSylkDevice(this, device);
    updateDeviceLists(null, null, new SylkDeviceAddedContext());
    return device;
  }

  /** A device renamed in the station: parameters and Sylk times naming the old name now name the new one. */
  @Override
  public void renamed(Property property, String oldName, Context cx)
  {
    if (get(property) instanceof BSylkDevice)
      updateDeviceLists(oldName, property.getName(), new SylkDeviceAddedContext());
  }

  /** A device deleted from the station: the pick-lists lose it (its parameters are J7's, deleteAssociatedParams). */
  @Override
  public void removed(Property property, BValue oldValue, Context cx)
  {
    if (oldValue instanceof BSylkDevice)
      updateDeviceLists(null, null, new SylkDeviceDeleteContext());
  }

  /** Rebuilds the sylkDevice pick-list of every parameter and Sylk time of this container. */
  private void updateDeviceLists(String oldName, String newName, Context cx)
  {
    BSylkDevice.updateSylkParamsWithDevices(this, oldName, newName, cx);
    BSylkDevice.updateSylkTimeWithDevices(this, oldName, newName, cx);
  }

  /** Adds a parameter named deviceName_name to the parameters folder, assigned to that device. */
  public BSylkParam addSylkParam(String deviceName, String name, BSylkParam param)
  {
    param.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {deviceName})));
    ((BComponent) get(parameters)).add(deviceName + "_" + name, param);
    return param;
  }

////////////////////////////////////////////////////////////////
// BISylkContainer
////////////////////////////////////////////////////////////////

  @Override
  public void logSylkMessage(Level logLevel, String message)
  {
    String line = logLevel + " " + message;
    log.add(line);
    System.out.println("  host: " + line);
  }

  @Override
  public BSylkDevice[] getSylkDevices()
  {
    return getChildren(BSylkDevice.class);
  }

  @Override
  public BSylkDevice getSylkDevice(String deviceName)
  {
    return get(deviceName) instanceof BSylkDevice ? (BSylkDevice) get(deviceName) : null;
  }

  @Override
  public void submitJob(BSylkJob job, Context cx)
  {
    lastJob = job;
    job.submit(cx);
    logSylkMessage(Level.INFO, job.getClass().getSimpleName() + " " + job.getJobState());
  }

  @Override
  public int getSylkNewPVID(BComponent comp)
  {
    return nextHostPVID <= 0x7BFF ? nextHostPVID++ : -1;
  }

  @Override
  public int getSylkSchedulePVID(BComponent wrapperComp, BSylkWeekDayEnum dayOfWeek, int numScheduleBlock)
  {
    return nextSchedulePVID <= 0x7FFF ? nextSchedulePVID++ : -1;
  }

  @Override
  public int addEntryToHostSendTable(int recipient, int pvid, int units, int option)
  {
    hostSendTable.add(new SendEntry(recipient, pvid, units, option, null, 0));
    return hostSendTable.size() - 1;
  }

  @Override
  public int addEntryToHostSendTable(int recipient, int pvid, int units, BParamSendIntervalEnum intervalType, double interval)
  {
    hostSendTable.add(new SendEntry(recipient, pvid, units, 0, intervalType, interval));
    return hostSendTable.size() - 1;
  }

  @Override
  public int getHostSylkAddress() { return hostSylkAddress; }

  @Override
  public void setHostSylkAddress(int address) { hostSylkAddress = address; }

  @Override
  public void sylkProgress(int percent) { progress = percent; }

  @Override
  public boolean isSylkOperationCancelled() { return cancelled; }

  @Override
  public void setSylkHostTime(BAbsTime now) { hostTime = now; }

  @Override
  public BAbsTime getSylkHostTime() { return null == hostTime ? BAbsTime.now() : hostTime; }

  @Override
  public int getRetryCountToIgnoreInvalidReadSylkValues() { return invalidReadRetries; }

  @Override
  public void updateSylkDownloadStatus(boolean status)
  {
    logSylkMessage(Level.INFO, "updateSylkDownloadStatus(" + status + ")");
  }

  @Override
  public void updateSylkDevicePowerConsumption(BSylkDevice device)
  {
    logSylkMessage(Level.INFO, "updateSylkDevicePowerConsumption(" + device.getName() + "): " + device.getPowerConsumption() + " mW");
  }

  @Override
  public void updateSylkPowerConsumptionOnHost()
  {
    int total = 0;
    for (BSylkDevice device : getSylkDevices())
      total += device.getPowerConsumption();
    logSylkMessage(Level.INFO, "updateSylkPowerConsumptionOnHost(): " + total + " mW");
  }

  @Override
  public void notifySylkComponentSubscription(BComponent comp)
  {
    logSylkMessage(Level.INFO, "notifySylkComponentSubscription(" + comp.getSlotPath() + ")");
  }

  @Override
  public void notifySylkComponentUnsubscription(BComponent comp)
  {
    logSylkMessage(Level.INFO, "notifySylkComponentUnsubscription(" + comp.getSlotPath() + ")");
  }

  @Override
  public void removeSylkParam(BSylkParam sylkParam)
  {
    // the parts of a Sylk time (todParam, year, ...) are its frozen slots: they go with it, not one by one
    if (sylkParam.getPropertyInParent().isDynamic())
      ((BComponent) sylkParam.getParent()).remove(sylkParam.getName());
  }

////////////////////////////////////////////////////////////////
// To the bus
////////////////////////////////////////////////////////////////

  @Override
  public void pingSylkDevice(BSylkDevice device)
  {
    answer(device, null, bus.ping(device.getAddress().getOrdinal()));
  }

  @Override
  public void readSylkPVID(INotificationHandler handler, Property property, int pvid)
  {
    answer(handler, property, bus.read(addressOf(handler), pvid));
  }

  @Override
  public void writeSylkPVID(INotificationHandler handler, Property property, int pvid, float value)
  {
    answer(handler, property, bus.write(addressOf(handler), pvid, value));
  }

  /** A batch is one transaction: the values of all PVIDs, or the status of the first PVID that fails. */
  @Override
  public void readSylkBatchPVIDs(ITransactionalBatchPVIDNotificationHandler transactor, List<Integer> pvidList)
  {
    Map<Integer, Float> values = new TreeMap<>();
    BStatus status = bus.readBatch(addressOf(transactor), pvidList, values);
    transactor.notifyTransactionalReadBatchUpdate(transactor, values, status);
  }

  @Override
  public void writeSylkBatchPVIDs(ITransactionalBatchPVIDNotificationHandler transactor, Map<Integer, Float> pvidValueMap)
  {
    BStatus status = bus.writeBatch(addressOf(transactor), pvidValueMap);
    transactor.notifyTransactionalWriteBatchUpdate(transactor, pvidValueMap, status);
  }

  /** Bus address of the device a batch's transactor names in its sylkDevice (a Sylk time) or sits in (a TR75's schedule); -1 if none. */
  private int addressOf(ITransactionalBatchPVIDNotificationHandler transactor)
  {
    BEnum tag = (BEnum) ((BComponent) transactor).get("sylkDevice");
    BSylkDevice device = null == tag ? BSylkDevice.getSylkDevice((BComponent) transactor) : BSylkDevice.getSylkDeviceByName(tag.getTag(), this);
    return null == device ? -1 : device.getAddress().getOrdinal();
  }

  private static void answer(INotificationHandler handler, Property property, ExampleSylkBus.Answer answer)
  {
    handler.notify(handler, property, answer.status(), answer.faultCause(), answer.value());
  }

  /** Bus address of the device a handler speaks for: its own device, or the device its parameter is assigned to. */
  private int addressOf(INotificationHandler handler)
  {
    BSylkDevice device = BSylkDevice.getSylkDevice((BComponent) handler);
    if (null == device)
    {
      BSylkParam param = BSylkDevice.getSylkParam((BComponent) handler);
      device = null == param ? null : BSylkDevice.getSylkDeviceByName(param.getSylkDevice().getTag(), this);
    }
    return null == device ? -1 : device.getAddress().getOrdinal();
  }
}
