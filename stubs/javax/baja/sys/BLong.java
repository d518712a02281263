// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

public final class BLong extends BNumber
{
  public static final Type TYPE = Sys.loadType(BLong.class);

  public static final BLong DEFAULT = new BLong(0);

  private final long value;

  private BLong(long value)
  {
    this.value = value;
  }

  public static BLong make(long value)
  {
    return new BLong(value);
  }

  @Override
  public double getNumber()
  {
    return value;
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BLong && ((BLong) o).value == value;
  }

  @Override
  public int hashCode()
  {
    return Long.hashCode(value);
  }

  @Override
  public String toString()
  {
    return String.valueOf(value);
  }

  @Override
  public BObject decodeFromString(String s) throws IOException
  {
    try
    {
      return make(Long.parseLong(s.trim()));
    }
    catch (NumberFormatException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
