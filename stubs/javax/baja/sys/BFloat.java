// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

public final class BFloat extends BNumber
{
  public static final Type TYPE = Sys.loadType(BFloat.class);

  public static final BFloat DEFAULT = new BFloat(0);

  private final float value;

  private BFloat(float value)
  {
    this.value = value;
  }

  public static BFloat make(float value)
  {
    return new BFloat(value);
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
    return o instanceof BFloat && Float.compare(((BFloat) o).value, value) == 0;
  }

  @Override
  public int hashCode()
  {
    return Float.hashCode(value);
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
      return make(Float.parseFloat(s.trim()));
    }
    catch (NumberFormatException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
