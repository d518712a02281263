// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** A value slot of a BComplex. */
public final class Property extends Slot
{
  private final BValue defaultValue;
  Type valueType;

  Property(String name, Class<?> owner, int flags, BValue def, BFacets facets)
  {
    super(name, owner, flags, facets);
    this.defaultValue = def;
    this.valueType = def == null ? null : def.getType();
  }

  public BValue getDefaultValue()
  {
    return defaultValue;
  }

  /** Type of the slot's value (the declared default's type for frozen slots, the current value's for dynamic ones). */
  public Type getType()
  {
    return valueType;
  }
}
