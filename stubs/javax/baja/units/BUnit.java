// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.units;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A unit of measure, identified by its name; one instance per name. */
public final class BUnit extends BSimple
{
  public static final Type TYPE = Sys.loadType(BUnit.class);

  private static final Map<String, BUnit> UNITS = new ConcurrentHashMap<>();

  public static final BUnit NULL = getUnit("null");

  private final String name;

  private BUnit(String name)
  {
    this.name = name;
  }

  /** The unit with this name; any name is accepted. */
  public static BUnit getUnit(String name)
  {
    return UNITS.computeIfAbsent(name, BUnit::new);
  }

  public boolean isNull()
  {
    return this == NULL;
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
