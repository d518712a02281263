package com.honeywell.sylkdevice.compiler.stores;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_1_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr4x.BTR4XTable_3_21_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_4_Entry;
import com.honeywell.sylkdevice.enums.BOverrideValuesEnum;

import javax.baja.nre.util.ByteBuffer;

import org.junit.jupiter.api.Test;

class TableEntryEncodingTest
{
  // the proxy file is written little endian (ProxyFileBuilder)
  private static byte[] encode(BSylkDeviceTableEntry entry)
  {
    ByteBuffer buffer = new ByteBuffer();
    buffer.setBigEndian(false);
    entry.encodeToByteArray(buffer);
    return buffer.toByteArray();
  }

  @Test
  void tr4xRowPacksItsBitFieldsIntoByteZeroAndTheOperandAfterIt()
  {
    BTR4XTable_3_21_Entry entry = new BTR4XTable_3_21_Entry();
    // A bit offset counts from the high bit: 2 in the top two bits is 0x80.
    entry.setOperandType(2);      // ub byte 0, bitOffset 0, 2 bits -> the top two bits
    entry.setOperatortype(0x15);  // ub byte 0, bitOffset 2, 6 bits -> the low six bits
    // 0x80 | 0x15 = 0x95 in byte 0, then 0x1234 low byte first: 0x34, 0x12.
    entry.setOperand(0x1234);     // u16 at byte 1

    byte[] bytes = encode(entry);

    assertArrayEquals(new byte[] {(byte) 0x95, 0x34, 0x12}, bytes);
    // getSize must agree with the bytes actually written.
    assertEquals(bytes.length, entry.getSize());
  }

  @Test
  void tr4xObjectDescriptorReportsTheSevenBytesItWrites()
  {
    ByteBuffer buffer = new ByteBuffer();
    // The return value of encodeToByteArray is the number of bytes written. The byte order is left
    // at its default, since only the length is checked.
    assertEquals(7, new BTR4XTable_3_1_Entry().encodeToByteArray(buffer));
    assertEquals(7, buffer.toByteArray().length);
  }

  @Test
  void tr7xRowPacksItsFlagsIntoByteOneBetweenTheTwoIndices()
  {
    BTR7XTable_4_Entry entry = new BTR7XTable_4_Entry();
    entry.setLabelIndex(7);                              // u8 at byte 0
    entry.setOverrideType(BOverrideValuesEnum.make(2));  // eb byte 1, bitOffset 0, 2 bits -> 0x80
    entry.setOverride(true);                             // bb byte 1, bitOffset 2 -> 0x20
    entry.setStandby(true);                              // bb byte 1, bitOffset 6 -> 0x02
    entry.setColon(true);                                // bb byte 1, bitOffset 7 -> 0x01
    entry.setLimitIndex(0x33);                           // u8 at byte 2

    byte[] bytes = encode(entry);

    // Byte 1 is 0x80 | 0x20 | 0x02 | 0x01 = 0xA3.
    assertArrayEquals(new byte[] {7, (byte) 0xA3, 0x33}, bytes);
    assertEquals(bytes.length, entry.getSize());
  }
}
