// Stand-in for the Sylk bus and the Sylk devices on it (wall modules, C7400S, actuators), so that the example's host
// has something to talk to: per bus address a table PVID -> value that answers reads, writes and pings; a downloaded
// proxy file is checked section by section as the devices check it.
// An address with no device, or one taken offline, answers down.
package com.honeywell.sylkdevice.example;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.baja.nre.util.ByteBuffer;
import javax.baja.status.BStatus;

public class ExampleSylkBus
{
  /** What the bus answers: the device's status, a fault text when not ok, and the value read or written. */
  public record Answer(BStatus status, String faultCause, float value)
  {
  }

  private final Map<Integer, Map<Integer, Float>> devices = new TreeMap<>();
  private final Set<Integer> offline = new HashSet<>();
  private final Map<String, Integer> invalidReads = new TreeMap<>();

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

  /** The next reads of the PVID at the address answer Float.MAX_VALUE (the device's "invalid value"), the given number of times. */
  public void answerInvalid(int address, int pvid, int times)
  {
    invalidReads.put(address + "/" + pvid, times);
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
    if (invalidReads.merge(address + "/" + pvid, -1, Integer::sum) >= 0)
      return new Answer(BStatus.ok, "", Float.MAX_VALUE);
    return new Answer(BStatus.ok, "", value);
  }

  public Answer write(int address, int pvid, float value)
  {
    if (!isOnline(address))
      return down(address);
    devices.get(address).put(pvid, value);
    return new Answer(BStatus.ok, "", value);
  }

  /** Reads the PVIDs at the address in one transaction: puts all their values and answers ok, or none and the status of the first that fails. */
  public BStatus readBatch(int address, List<Integer> pvids, Map<Integer, Float> values)
  {
    for (int pvid : pvids)
    {
      Answer answer = read(address, pvid);
      if (!answer.status().isOk())
      {
        values.clear();
        return answer.status();
      }
      values.put(pvid, answer.value());
    }
    return BStatus.ok;
  }

  /** Writes the PVIDs' values at the address in one transaction: down (nothing written) when the device does not answer. */
  public BStatus writeBatch(int address, Map<Integer, Float> values)
  {
    if (!isOnline(address))
      return down(address).status();
    devices.get(address).putAll(values);
    return BStatus.ok;
  }

  /**
   * Takes a proxy file as the devices do on a download: re-splits it into its sections (device descriptors, file
   * descriptors - 3 bytes each - then per file descriptor one file) and checks each section's length and checksum
   * (bitwise not of the 16-bit sum of its bytes). Returns one line per section; refuses the file at the first
   * section that does not check out.
   */
  public List<String> download(ByteBuffer proxyFile)
  {
    java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(proxyFile.toByteArray());
    List<String> lines = new ArrayList<>();
    section(in, "device descriptors", 3, lines);
    byte[] files = section(in, "file descriptors", 3, lines);
    in.order(ByteOrder.LITTLE_ENDIAN);       // the file headers are little-endian, the two above big-endian
    for (int i = 0; i < files.length; i += 3)
      section(in, "device " + (files[i] & 0x0F) + " file " + (files[i + 1] & 0x3F), 0, lines);
    if (in.hasRemaining())
      throw new IllegalArgumentException("download refused: " + in.remaining() + " bytes after the last file");
    lines.add("checksums OK, " + in.position() + " bytes accepted");
    return lines;
  }

  /** Reads [u16 checksum][u16 length][data]; shows the data in groups of `group` bytes (0: not shown). */
  private static byte[] section(java.nio.ByteBuffer in, String name, int group, List<String> lines)
  {
    int checksum = in.getChar();
    int length = in.getChar();
    if (length > in.remaining())
      throw new IllegalArgumentException("download refused: " + name + " has length " + length + ", " + in.remaining() + " bytes left");
    byte[] data = new byte[length];
    in.get(data);
    int sum = 0;
    StringBuilder text = new StringBuilder(String.format("%s: %d bytes, checksum %04x", name, length, checksum));
    for (int i = 0; i < length; i++)
    {
      sum += data[i] & 0xFF;
      if (group > 0)
        text.append(i % group == 0 ? (i == 0 ? ": " : " | ") : " ").append(String.format("%02x", data[i]));
    }
    if ((~sum & 0xFFFF) != checksum)
      throw new IllegalArgumentException(String.format("download refused: %s, computed checksum %04x", text, ~sum & 0xFFFF));
    lines.add(text + " ok");
    return data;
  }

  private static Answer down(int address)
  {
    return new Answer(BStatus.down, "No Sylk device answers at address " + address, 0);
  }
}
