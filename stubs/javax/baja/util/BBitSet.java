// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.util;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A set of up to 64 bits. Text form: "0x" followed by the bits in hex ("" or "0x0" for none); decimal is read too. */
public final class BBitSet extends BSimple
{
  public static final Type TYPE = Sys.loadType(BBitSet.class);

  public static final BBitSet EMPTY = new BBitSet(0L);

  private final long bits;

  private BBitSet(long bits)
  {
    this.bits = bits;
  }

  public static BBitSet make(long bits)
  {
    return bits == 0L ? EMPTY : new BBitSet(bits);
  }

  @Override
  public BObject decodeFromString(String s) throws IOException
  {
    String t = s == null ? "" : s.trim();
    if (t.isEmpty())
    {
      return EMPTY;
    }
    try
    {
      return make(t.startsWith("0x") || t.startsWith("0X") ? Long.parseUnsignedLong(t.substring(2), 16) : Long.parseLong(t));
    }
    catch (NumberFormatException e)
    {
      throw new IOException("bad bit set: " + s, e);
    }
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BBitSet && ((BBitSet) o).bits == bits;
  }

  @Override
  public int hashCode()
  {
    return Long.hashCode(bits);
  }

  @Override
  public String toString()
  {
    return "0x" + Long.toHexString(bits);
  }
}
