// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

public final class BString extends BSimple
{
  public static final Type TYPE = Sys.loadType(BString.class);

  public static final BString DEFAULT = new BString("");

  private final String value;

  private BString(String value)
  {
    this.value = value;
  }

  public static BString make(String value)
  {
    return new BString(value);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BString && java.util.Objects.equals(((BString) o).value, value);
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hashCode(value);
  }

  /** The raw string. */
  @Override
  public String toString()
  {
    return value;
  }

  @Override
  public BObject decodeFromString(String s) throws IOException
  {
    return make(s);
  }
}
