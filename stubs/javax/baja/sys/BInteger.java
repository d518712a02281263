// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

public final class BInteger extends BNumber
{
  public static final Type TYPE = Sys.loadType(BInteger.class);

  public static final BInteger DEFAULT = new BInteger(0);

  private final int value;

  private BInteger(int value)
  {
    this.value = value;
  }

  public static BInteger make(int value)
  {
    return new BInteger(value);
  }

  /** Parses decimal text. */
  public static BInteger make(String s)
  {
    return new BInteger(Integer.parseInt(s.trim()));
  }

  public int getInt()
  {
    return value;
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
    return o instanceof BInteger && ((BInteger) o).value == value;
  }

  @Override
  public int hashCode()
  {
    return Integer.hashCode(value);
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
      return make(Integer.parseInt(s.trim()));
    }
    catch (NumberFormatException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
