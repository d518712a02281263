package com.honeywell.sylk.proxy.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.compiler.PVIDGenerator;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #7: PVID generation (J9), TR40 and actuator compile (J10) and the proxy file (J11) of the example's download host. */
class ProxyFileTest
{
  private ExampleSylkContainer host;

  @BeforeEach
  void startStation()
  {
    // A station left running by an earlier test is stopped first, so every test builds its proxy
    // file from a freshly started station.
    Sys.stopStation();
    Sys.startStation();
    host = SylkStationExample.downloadHost();
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  private BSylkParam param(String name)
  {
    return (BSylkParam) ((BComponent) host.get(ExampleSylkContainer.parameters)).get(name);
  }

  private String pvids(String paramName)
  {
    return SylkStationExample.pvids(param(paramName), "");
  }

  /** The file's sections, each [u16 checksum][u16 length][data]: the checksum is checked here, the data returned. */
  private static List<byte[]> sections(ByteBuffer file)
  {
    // Reading through java.nio lets each section header use its own byte order; getChar reads the
    // u16 fields unsigned, 0 to 65535, with no sign extension.
    java.nio.ByteBuffer bytes = java.nio.ByteBuffer.wrap(file.toByteArray());
    List<byte[]> sections = new ArrayList<>();
    while (bytes.hasRemaining())
    {
      // The two descriptor sections have big-endian headers and every file section after them has
      // little-endian ones. The order is set again before each header because the section count
      // changes on every pass.
      bytes.order(sections.size() < 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      int checksum = bytes.getChar();
      byte[] data = new byte[bytes.getChar()];
      bytes.get(data);
      // The checksum is the one's complement of the unsigned byte sum, cut to 16 bits. For data
      // {0x01, 0xFF} the sum is 0x0100 and the expected checksum is 0xFEFF.
      int sum = 0;
      for (byte b : data)
        sum += b & 0xFF;
      assertEquals(~sum & 0xFFFF, checksum, "checksum of section " + sections.size());
      sections.add(data);
    }
    return sections;
  }

  @Test
  void twoDeviceFileSectionBySection()
  {
    ByteBuffer file = new ProxyFileBuilder().generateSylkProxyFile(host);

    List<byte[]> sections = sections(file);
    int tr40 = host.getSylkDevice("TR40_C").getAddress().getOrdinal();
    int actuator = host.getSylkDevice("ACT_F").getAddress().getOrdinal();
    // device descriptors (3 bytes: address in the low nibble, type major, minor): TR40 14/10, actuator 17/0, then
    // the devices that joined the host later; one file descriptor (3 bytes) per file, one file section per file
    assertArrayEquals(new byte[] {(byte) tr40, 14, 10, (byte) actuator, 17, 0}, Arrays.copyOf(sections.get(0), 6));
    byte[] files = sections.get(1);
    // There is one file section per 3-byte file descriptor after the two descriptor sections. For
    // example, 15 descriptor bytes mean 5 files and 7 sections.
    assertEquals(2 + files.length / 3, sections.size());
    // TR40 files 0 (read-only), 1 (write-only), 2; actuator files 0 and 1
    int[][] expected = {{tr40, 0}, {tr40, 1}, {tr40, 2}, {actuator, 0}, {actuator, 1}};
    // Only the low nibble of the first descriptor byte (the device address) and the low 6 bits of
    // the second (the file number) are compared.
    for (int i = 0; i < expected.length; i++)
      assertArrayEquals(expected[i], new int[] {files[3 * i] & 0x0F, files[3 * i + 1] & 0x3F}, "file descriptor " + i);
    // TR40 file 1: 16-byte header, 2 group rows, 5 send rows (3 sensors, 2 offsets), 3 param rows, 4 unit items, 3 sensor configs
    assertEquals(List.of(10, 16 + 2 + 5 * 5 + 3 * 13 + 4 * 19 + 3 * 2, 6 + 3 * 4, 10, 16 + 1 + 5),
      sections.subList(2, 7).stream().map(data -> data.length).toList());
    // actuator file 1: its one send row, group 0: output 12288 sent to its host PVID
    int host12288 = param("ACT_F_SylkActuatorOutputParam").getHostPVID(BSylkActuatorOutputParam.OUT);
    // Section 6 is actuator file 1, and 17 skips its 16-byte header and its one group-row byte.
    // The send row that follows is group 0, the host PVID low byte first, then 12288 (0x3000) as
    // 0x00, 0x30.
    assertArrayEquals(new byte[] {0, (byte) host12288, (byte) (host12288 >> 8), 0x00, 0x30},
      Arrays.copyOfRange(sections.get(6), 17, 22));

    assertEquals(60, host.getProgress());
    assertTrue(host.getLog().containsAll(List.of("INFO Compiling Sylk device TR40_C", "INFO Sylk device TR40_C compiled successfully",
      "INFO Sylk device ACT_F compiled successfully", "INFO All Sylk devices compiled; building the proxy file")));
    // host send table: the device PVIDs of the TR40 sensor offsets and of the actuator input
    assertEquals(List.of(1025, 1024, 4097), host.getHostSendTable().stream().map(ExampleSylkContainer.SendEntry::units).toList().subList(0, 3));
  }

  @Test
  void pvidsOfEachParameterSlot()
  {
    // The TR42 is added before PVIDs are generated, so its slots get PVIDs in the same pass as the
    // example's devices.
    host.addSylkDevice("TR42_P", new BTR42SylkDevice()).setModel(BSylkDeviceTypeEnum.tr42h);
    host.addSylkParam("TR42_P", "NetworkSetpointParam", new BNetworkSetpointParam());
    new PVIDGenerator().generatePVIDs(host);

    // " slot devicePVID/hostPVID": fixed device PVIDs for the sensors, their TR4X offsets and the actuator points,
    // counters otherwise (TR42 in/out from 1536: the setpoint's limits first); one host PVID per request, 0x7000 up
    // (the TR42 added last: its host PVIDs depend on the devices before it)
    assertEquals(" OUT 512/28675 tR4XConfig.defaultSensorOffsetValue 1024/28676", pvids("TR40_C_TemperatureParam"));
    assertEquals(" OUT 513/28673 tR4XConfig.defaultSensorOffsetValue 1025/28674", pvids("TR40_C_HumidityParam"));
    assertEquals(" OUT 514/28672", pvids("TR40_C_CO2Param"));
    assertEquals(" in 4097/28677", pvids("ACT_F_SylkActuatorInputParam"));
    assertEquals(" OUT 12288/28678", pvids("ACT_F_SylkActuatorOutputParam"));
    // The host PVIDs ("/n") are stripped because they depend on the devices generated before the
    // TR42; only its device PVIDs are compared.
    assertEquals(" in 1538 OUT 1538 tR4XConfig.lowLimit 1536 tR4XConfig.highLimit 1537",
      pvids("TR42_P_NetworkSetpointParam").replaceAll("/[0-9]+", ""));
  }

  @Test
  void stopsWhenCancelledNoPVIDIsLeftOrADeviceFailsToCompile()
  {
    // Cancellation is reported before any work is counted, so progress stays at 0.
    host.setCancelled(true);
    CancellationException cancelled = assertThrows(CancellationException.class, () -> new ProxyFileBuilder().generateSylkProxyFile(host));
    assertEquals("The Sylk operation was cancelled by the user", cancelled.getMessage());
    assertEquals(0, host.getProgress());

    host.setCancelled(false);
    // This breaks only the TR40 compile, and the log shows the actuator still compiles after that
    // failure.
    host.addSylkParam("TR40_C", "SylkActuatorOutputParam", new BSylkActuatorOutputParam());   // a point the TR40 compiler cannot place
    LocalizableRuntimeException failed = assertThrows(LocalizableRuntimeException.class, () -> new ProxyFileBuilder().generateSylkProxyFile(host));
    assertTrue(host.getLog().containsAll(List.of("SEVERE Compilation of Sylk device TR40_C failed", "INFO Sylk device ACT_F compiled successfully")),
      failed.getMessage());

    // The loop runs until getSylkNewPVID returns -1, which leaves no PVID for the builder to hand
    // out.
    while (-1 != host.getSylkNewPVID(host))
    {
      // use up the host's PVIDs
    }
    // The unplaceable point added above is still on the TR40, yet the missing PVID is what gets
    // reported, naming TR40_C.
    LocalizableRuntimeException noPVID = assertThrows(LocalizableRuntimeException.class, () -> new ProxyFileBuilder().generateSylkProxyFile(host));
    assertEquals("No PVID available for Sylk device TR40_C", noPVID.getMessage());
    assertTrue(host.getLog().contains("SEVERE No PVID is available: the PVID range is exhausted"));
  }
}
