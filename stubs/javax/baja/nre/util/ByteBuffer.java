// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.nre.util;

import java.io.IOException;
import java.util.Arrays;

/**
 * Growable byte buffer: writes append at the end, reads use their own cursor (starting at 0).
 * Multi-byte values are big-endian unless setBigEndian(false).
 */
public class ByteBuffer
{
  private byte[] bytes;
  private int length;
  private int pos;
  private boolean bigEndian = true;

  public ByteBuffer()
  {
    this(64);
  }

  public ByteBuffer(int capacity)
  {
    bytes = new byte[Math.max(capacity, 1)];
  }

  public ByteBuffer(byte[] data)
  {
    bytes = data;
    length = data.length;
  }

  public void setBigEndian(boolean bigEndian)
  {
    this.bigEndian = bigEndian;
  }

  public int getLength()
  {
    return length;
  }

  public byte[] toByteArray()
  {
    return Arrays.copyOf(bytes, length);
  }

////////////////////////////////////////////////////////////////
// Writes (append)
////////////////////////////////////////////////////////////////

  public void writeByte(int v)
  {
    if (length == bytes.length)
      bytes = Arrays.copyOf(bytes, Math.max(2 * bytes.length, 16));
    bytes[length++] = (byte) v;
  }

  public void writeShort(int v)
  {
    writeNumber(v, 2);
  }

  public void writeInt(int v)
  {
    writeNumber(v, 4);
  }

  public void writeFloat(float v)
  {
    writeInt(Float.floatToIntBits(v));
  }

  public void write(byte[] b)
  {
    for (byte x : b)
      writeByte(x);
  }

  private void writeNumber(int v, int size)
  {
    for (int i = 0; i < size; i++)
    {
      int shift = bigEndian ? 8 * (size - 1 - i) : 8 * i;
      writeByte(v >>> shift);
    }
  }

////////////////////////////////////////////////////////////////
// Reads (cursor)
////////////////////////////////////////////////////////////////

  public void seek(int pos)
  {
    this.pos = pos;
  }

  public short readShort()
    throws IOException
  {
    return (short) readNumber(2);
  }

  public int readInt()
    throws IOException
  {
    return readNumber(4);
  }

  public float readFloat()
    throws IOException
  {
    return Float.intBitsToFloat(readInt());
  }

  public int read(byte[] b, int off, int len)
    throws IOException
  {
    checkAvailable(len);
    System.arraycopy(bytes, pos, b, off, len);
    pos += len;
    return len;
  }

  private int readNumber(int size)
    throws IOException
  {
    checkAvailable(size);
    int v = 0;
    for (int i = 0; i < size; i++)
    {
      int shift = bigEndian ? 8 * (size - 1 - i) : 8 * i;
      v |= (bytes[pos++] & 0xFF) << shift;
    }
    return v;
  }

  private void checkAvailable(int size)
    throws IOException
  {
    if (pos < 0 || pos + size > length)
      throw new IOException("read of " + size + " bytes at " + pos + " past the end (" + length + " bytes)");
  }
}
