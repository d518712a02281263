// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/**
 * A named member of a BComplex. Frozen slots are created by BComplex.newProperty / BComponent.newAction in a
 * class's static initialiser; their name is the name of the static field that holds them, found lazily.
 * Dynamic slots are created by BComponent.add and carry the name given there.
 */
public abstract class Slot
{
  String name;
  final Class<?> owner;
  final int defaultFlags;
  final BFacets defaultFacets;

  Slot(String name, Class<?> owner, int flags, BFacets facets)
  {
    this.name = name;
    this.owner = owner;
    this.defaultFlags = flags;
    this.defaultFacets = facets == null ? BFacets.NULL : facets;
  }

  public String getName()
  {
    if (name == null && owner != null)
    {
      SlotTable.frozenSlots(owner);
    }
    return name;
  }

  /** Facets given when the slot was declared (per-instance facets: BComplex.getSlotFacets). */
  public BFacets getFacets()
  {
    return defaultFacets;
  }

  public boolean isFrozen()
  {
    return owner != null;
  }

  public boolean isDynamic()
  {
    return owner == null;
  }

  @Override
  public String toString()
  {
    return getName();
  }
}
