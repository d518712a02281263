// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

public final class BDouble extends BNumber
{
  public static final Type TYPE = Sys.loadType(BDouble.class);

  public static final BDouble DEFAULT = new BDouble(0);

  private final double value;

  private BDouble(double value)
  {
    this.value = value;
  }

  public static BDouble make(double value)
  {
    return new BDouble(value);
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
    return o instanceof BDouble && Double.compare(((BDouble) o).value, value) == 0;
  }

  @Override
  public int hashCode()
  {
    return Double.hashCode(value);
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
      return make(Double.parseDouble(s.trim()));
    }
    catch (NumberFormatException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
