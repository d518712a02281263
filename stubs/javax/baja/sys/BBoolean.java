// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

public final class BBoolean extends BSimple
{
  public static final Type TYPE = Sys.loadType(BBoolean.class);

  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean DEFAULT = FALSE;

  private final boolean value;

  private BBoolean(boolean value)
  {
    this.value = value;
  }

  public static BBoolean make(boolean value)
  {
    return value ? TRUE : FALSE;
  }

  public boolean getBoolean()
  {
    return value;
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public String toString()
  {
    return String.valueOf(value);
  }

  @Override
  public BObject decodeFromString(String s) throws IOException
  {
    if ("true".equals(s) || "false".equals(s))
    {
      return make(Boolean.parseBoolean(s));
    }
    throw new IOException("not a boolean: " + s);
  }
}
