// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.nre.platform;

/** Runtime profiles of a module's parts; the station runtime is {@code rt}. */
public enum RuntimeProfile
{
  rt
}
