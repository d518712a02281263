// Stand-in for the Sylk bus and the Sylk devices on it (wall modules, C7400S, actuators), so that the example's host
// has something to talk to: per bus address a table PVID -> value that answers reads, writes and pings.
// An address with no device, or one taken offline, answers down.
package com.honeywell.sylkdevice.example;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.baja.status.BStatus;

public class ExampleSylkBus
{
  /** What the bus answers: the device's status, a fault text when not ok, and the value read or written. */
  public record Answer(BStatus status, String faultCause, float value)
  {
  }

  private final Map<Integer, Map<Integer, Float>> devices = new TreeMap<>();
  private final Set<Integer> offline = new HashSet<>();

  /** Puts a device on the bus at the address; returns its PVID -> value table (fill it to give the device values). */
  public Map<Integer, Float> connect(int address)
  {
    return devices.computeIfAbsent(address, a -> new TreeMap<>());
  }

  /** Takes the device at the address off the bus (it keeps its values) or brings it back. */
  public void setOffline(int address, boolean isOffline)
  {
    if (isOffline)
      offline.add(address);
    else
      offline.remove(address);
  }

  public boolean isOnline(int address)
  {
    return devices.containsKey(address) && !offline.contains(address);
  }

  public Answer ping(int address)
  {
    return isOnline(address) ? new Answer(BStatus.ok, "", 0) : down(address);
  }

  public Answer read(int address, int pvid)
  {
    if (!isOnline(address))
      return down(address);
    Float value = devices.get(address).get(pvid);
    if (null == value)
      return new Answer(BStatus.fault, "The Sylk device at address " + address + " has no PVID " + pvid, 0);
    return new Answer(BStatus.ok, "", value);
  }

  public Answer write(int address, int pvid, float value)
  {
    if (!isOnline(address))
      return down(address);
    devices.get(address).put(pvid, value);
    return new Answer(BStatus.ok, "", value);
  }

  private static Answer down(int address)
  {
    return new Answer(BStatus.down, "No Sylk device answers at address " + address, 0);
  }
}
