// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import javax.baja.naming.SlotPath;

/** An ordinal/tag pair belonging to a BEnumRange. */
public abstract class BEnum extends BSimple
{
  public static final Type TYPE = Sys.loadType(BEnum.class);

  public abstract int getOrdinal();

  public abstract String getTag();

  public abstract BEnumRange getRange();

  /** The tag in readable form (unescaped). */
  public String getDisplayTag(Context cx)
  {
    return SlotPath.unescape(getTag());
  }

  @Override
  public String toString()
  {
    return getTag();
  }
}
