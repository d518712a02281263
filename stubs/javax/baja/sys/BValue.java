// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** A value that can be stored in a property slot. */
public abstract class BValue extends BObject
{
  public static final Type TYPE = Sys.loadType(BValue.class);

  /** Simples are immutable and return themselves; complexes return a deep copy. */
  public BValue newCopy()
  {
    return this;
  }
}
