// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.util.Objects;

/** A complex value with frozen properties only; equal when of the same class with equal property values. */
public class BStruct extends BComplex
{
  public static final Type TYPE = Sys.loadType(BStruct.class);

  public BStruct()
  {
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (o == null || o.getClass() != getClass())
    {
      return false;
    }
    BComplex other = (BComplex) o;
    for (Property p : getPropertiesArray())
    {
      if (!Objects.equals(get(p), other.get(p)))
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int h = getClass().hashCode();
    for (Property p : getPropertiesArray())
    {
      h = 31 * h + Objects.hashCode(get(p));
    }
    return h;
  }
}
