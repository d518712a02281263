package com.honeywell.sylkdevice.decompiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylk.proxy.file.ProxyFileBuilder;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.compiler.BTR42PVIDHolder;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #9: the TR42 compiled into a proxy file (after an actuator, fewer than 14 devices) and its values decompiled (J10, J11, J12). */
class TR42ProxyRoundTripTest
{
  private ExampleSylkContainer host;
  private BTR42SylkDevice tr42;

  @BeforeEach
  void startStation()
  {
    Sys.stopStation();
    Sys.startStation();
    // downloadHost must run before downloadTR42, because the TR42 is added to that host.
    host = SylkStationExample.downloadHost();
    tr42 = SylkStationExample.downloadTR42(host);
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  @Test
  void tr42ValuesComeBackOutOfTheProxyFile() throws IOException
  {
    ByteBuffer file = new ProxyFileBuilder().generateSylkProxyFile(host);
    int address = tr42.getAddress().getOrdinal();
    BTR42PVIDHolder holder = tr42.getTr42PVIDHolder();

    // sensor offsets 1.5 and -2; language 0, Celsius (1), home screen 0, graphical setpoint (1)
    assertEquals(1.5f, SylkProxyFileDecompiler.getTR42TemperatureOffset(file, address));
    assertEquals(-2f, SylkProxyFileDecompiler.getTR42HumidityOffset(file, address));
    assertEquals(0f, SylkProxyFileDecompiler.getTR42Language(file, address, holder));
    assertEquals(1f, SylkProxyFileDecompiler.getTR42DisplayUnit(file, address, holder));
    assertEquals(0f, SylkProxyFileDecompiler.getTR42HomeScreen(file, address, holder));
    assertEquals(1f, SylkProxyFileDecompiler.getTR42DisplayType(file, address, holder));
    // the 3-hour override setting (4) at its PVID's index in the same table
    byte[] settings = SylkProxyFileDecompiler.getTableData(SylkProxyFileDecompiler.getFileData(file, address, 2), BSylkDeviceTypeEnum.tr42, 2);
    ByteBuffer values = new ByteBuffer(settings);
    // The values are stored little-endian, so reading them with the default byte order would give
    // wrong floats.
    values.setBigEndian(false);
    // The override PVID is 2306 (asserted below), so 2306 % 2304 = 2 is its index, and the read
    // starts at byte 4 × 2 = 8.
    values.seek(4 * (holder.getOverrideSettingSylkPvid() % 2304));
    assertEquals(4f, values.readFloat());

    // the settings' device PVIDs from 2304 in BTR42PVIDHolder order; each host PVID is in the host's send table
    assertEquals(List.of(2304, 2305, 2306, 2307, 2308), List.of(holder.getTempSetPointTypeSylkPvid(), holder.getTempUnitSylkPvid(),
      holder.getOverrideSettingSylkPvid(), holder.getHomeScreenSylkPvid(), holder.getLanguageSylkPvid()));
    // Each setting also has a host PVID, and each one must appear in the host's send table.
    for (int hostPVID : List.of(holder.getTempSetPointTypeHostPvid(), holder.getTempUnitHostPvid(), holder.getOverrideSettingHostPvid(),
      holder.getHomeScreenHostPvid(), holder.getLanguageHostPvid()))
      assertTrue(host.getHostSendTable().stream().anyMatch(row -> row.pvid() == hostPVID), "host PVID " + hostPVID);

    // device descriptor 15/10
    BSylkDeviceStore store = tr42.getSylkDeviceStore();
    // The device descriptor must read major type 15 and minor type 10.
    assertEquals(List.of(15, 10), List.of(store.getSylkDeviceDescriptor().getDeviceTypeMajor(), store.getSylkDeviceDescriptor().getDeviceTypeMinor()));
  }

  @Test
  void aFileTooShortForItsSectionsFails()
  {
    // Each cut copies the same full file; the device address does not change.
    byte[] file = new ProxyFileBuilder().generateSylkProxyFile(host).toByteArray();
    int address = tr42.getAddress().getOrdinal();
    // cut in the first section's header, and in the TR42's last file
    for (int length : new int[] {3, file.length - 1})
    {
      ByteBuffer cut = new ByteBuffer(Arrays.copyOf(file, length));
      // Both cuts must fail with the same message, whether they end inside a section header or
      // inside the device's last file.
      IOException e = assertThrows(IOException.class, () -> SylkProxyFileDecompiler.getTR42TemperatureOffset(cut, address));
      assertEquals("Invalid proxy file data", e.getMessage());
    }
  }
}
