// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.util;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A text format pattern. */
public final class BFormat extends BSimple
{
  public static final Type TYPE = Sys.loadType(BFormat.class);

  private final String pattern;

  private BFormat(String pattern)
  {
    this.pattern = pattern;
  }

  public static BFormat make(String pattern)
  {
    return new BFormat(pattern);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BFormat && java.util.Objects.equals(((BFormat) o).pattern, pattern);
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hashCode(pattern);
  }

  @Override
  public String toString()
  {
    return pattern;
  }
}
