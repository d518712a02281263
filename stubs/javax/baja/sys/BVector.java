// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** A component used as an ordered list of dynamic properties. */
public class BVector extends BComponent
{
  public static final Type TYPE = Sys.loadType(BVector.class);

  public BVector()
  {
  }
}
