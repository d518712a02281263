// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** Root of all Niagara objects. */
public class BObject
{
  public static final Type TYPE = Sys.loadType(BObject.class);

  public BObject()
  {
  }

  public Type getType()
  {
    return Sys.loadType(getClass());
  }
}
