// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** Context passed along with changes; null is allowed everywhere. */
public interface Context
{
}
