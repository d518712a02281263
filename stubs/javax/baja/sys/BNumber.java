// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** Common base of the numeric simples, so that any numeric getter can read any of them. */
public abstract class BNumber extends BSimple
{
  public static final Type TYPE = Sys.loadType(BNumber.class);

  public abstract double getNumber();
}
