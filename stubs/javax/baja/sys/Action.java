// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** An action slot of a BComponent; BComponent.invoke runs the component's public do<Name> method. */
public final class Action extends Slot
{
  Action(Class<?> owner, int flags, BFacets facets)
  {
    super(null, owner, flags, facets);
  }
}
