// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A value made of slots. Frozen slots come from the static Property/Action fields of the class hierarchy
 * (superclass slots first); BComponent adds dynamic slots after them. Each instance gets its own copy of
 * complex defaults.
 */
public abstract class BComplex extends BValue
{
  public static final Type TYPE = Sys.loadType(BComplex.class);

  /** One slot of an instance with its current value, flags and facets. */
  static final class Entry
  {
    final Slot slot;
    BValue value;
    int flags;
    BFacets facets;

    Entry(Slot slot, BValue value, int flags, BFacets facets)
    {
      this.slot = slot;
      this.value = value;
      this.flags = flags;
      this.facets = facets;
    }
  }

  BComplex parent;
  Property propertyInParent;
  private List<Entry> entries;

////////////////////////////////////////////////////////////////
// Slot declaration
////////////////////////////////////////////////////////////////

  private static Class<?> caller()
  {
    return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
      .walk(s -> s.map(StackWalker.StackFrame::getDeclaringClass)
        .filter(c -> c != BComplex.class && c != BComponent.class)
        .findFirst().orElse(null));
  }

  public static Property newProperty(int flags, BValue def, BFacets facets)
  {
    return new Property(null, caller(), flags, def, facets);
  }

  public static Property newProperty(int flags, int def, BFacets facets)
  {
    return new Property(null, caller(), flags, BInteger.make(def), facets);
  }

  public static Property newProperty(int flags, boolean def, BFacets facets)
  {
    return new Property(null, caller(), flags, BBoolean.make(def), facets);
  }

  public static Property newProperty(int flags, float def, BFacets facets)
  {
    return new Property(null, caller(), flags, BFloat.make(def), facets);
  }

  public static Property newProperty(int flags, String def, BFacets facets)
  {
    return new Property(null, caller(), flags, BString.make(def), facets);
  }

  static Action newActionSlot(int flags, BFacets facets)
  {
    return new Action(caller(), flags, facets);
  }

////////////////////////////////////////////////////////////////
// Instance slot table
////////////////////////////////////////////////////////////////

  final List<Entry> entries()
  {
    if (entries == null)
    {
      entries = new ArrayList<>();
      for (Slot s : SlotTable.frozenSlots(getClass()))
      {
        BValue value = null;
        if (s instanceof Property)
        {
          BValue def = ((Property) s).getDefaultValue();
          value = def == null ? null : def.newCopy();
        }
        entries.add(new Entry(s, value, s.defaultFlags, null));
        if (value instanceof BComplex)
        {
          ((BComplex) value).attach(this, (Property) s);
        }
      }
    }
    return entries;
  }

  final Entry entry(Slot slot)
  {
    List<Entry> list = entries();
    for (Entry e : list)
    {
      if (e.slot == slot)
      {
        return e;
      }
    }
    if (slot != null && slot.getName() != null)
    {
      return entry(slot.getName());
    }
    return null;
  }

  final Entry entry(String name)
  {
    for (Entry e : entries())
    {
      if (Objects.equals(e.slot.getName(), name))
      {
        return e;
      }
    }
    return null;
  }

  final Entry entryOrThrow(Slot slot)
  {
    Entry e = entry(slot);
    if (e == null)
    {
      throw new IllegalArgumentException("no slot " + (slot == null ? null : slot.getName()) + " on " + getType());
    }
    return e;
  }

  void attach(BComplex newParent, Property prop)
  {
    parent = newParent;
    propertyInParent = prop;
  }

  void detach()
  {
    parent = null;
    propertyInParent = null;
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  /** Slot name of this value in its parent, or null. */
  public String getName()
  {
    return propertyInParent == null ? null : propertyInParent.getName();
  }

  public BComplex getParent()
  {
    return parent;
  }

  /** The property of the parent that holds this value, or null. */
  public Property getPropertyInParent()
  {
    return propertyInParent;
  }

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public Slot getSlot(String name)
  {
    Entry e = entry(name);
    return e == null ? null : e.slot;
  }

  public Property getProperty(String name)
  {
    Entry e = entry(name);
    return e != null && e.slot instanceof Property ? (Property) e.slot : null;
  }

  /** Frozen and dynamic properties in slot order. */
  public Property[] getPropertiesArray()
  {
    return properties(null);
  }

  public Property[] getFrozenPropertiesArray()
  {
    return properties(Boolean.TRUE);
  }

  /** Dynamic properties in slot (insertion) order. */
  public Property[] getDynamicPropertiesArray()
  {
    return properties(Boolean.FALSE);
  }

  private Property[] properties(Boolean frozen)
  {
    List<Property> list = new ArrayList<>();
    for (Entry e : entries())
    {
      if (e.slot instanceof Property && (frozen == null || frozen == e.slot.isFrozen()))
      {
        list.add((Property) e.slot);
      }
    }
    return list.toArray(new Property[0]);
  }

  /** Property values that are instances of the class, in slot order. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> c)
  {
    List<T> list = new ArrayList<>();
    for (Entry e : entries())
    {
      if (c.isInstance(e.value))
      {
        list.add((T) e.value);
      }
    }
    return list.toArray((T[]) Array.newInstance(c, list.size()));
  }

  public int getFlags(Slot slot)
  {
    return entryOrThrow(slot).flags;
  }

  public void setFlags(Slot slot, int flags)
  {
    entryOrThrow(slot).flags = flags;
  }

  /** Per-instance facets if set (setFacets / add), else the facets the slot was declared with. */
  public BFacets getSlotFacets(Slot slot)
  {
    Entry e = entryOrThrow(slot);
    return e.facets != null ? e.facets : e.slot.getFacets();
  }

////////////////////////////////////////////////////////////////
// Values
////////////////////////////////////////////////////////////////

  /** The live value of the property. */
  public BValue get(Property prop)
  {
    return entryOrThrow(prop).value;
  }

  /** The value of the named property, or null when there is no such property. */
  public BValue get(String name)
  {
    Entry e = entry(name);
    return e == null ? null : e.value;
  }

  public void set(Property prop, BValue value)
  {
    set(prop, value, null);
  }

  public void set(String name, BValue value)
  {
    Entry e = entry(name);
    if (e == null || !(e.slot instanceof Property))
    {
      throw new IllegalArgumentException("no property " + name + " on " + getType());
    }
    set((Property) e.slot, value, null);
  }

  /** Stores the value; no-op if it equals the current one, else changed(prop, cx) fires (when running). */
  public void set(Property prop, BValue value, Context cx)
  {
    Entry e = entryOrThrow(prop);
    BValue old = e.value;
    if (Objects.equals(old, value))
    {
      return;
    }
    if (old instanceof BComplex && ((BComplex) old).parent == this)
    {
      ((BComplex) old).detach();
    }
    e.value = value;
    if (e.slot.isDynamic() && value != null)
    {
      ((Property) e.slot).valueType = value.getType();
    }
    if (value instanceof BComplex)
    {
      ((BComplex) value).attach(this, (Property) e.slot);
    }
    valueSet((Property) e.slot, value, cx);
  }

  /**
   * After a value was stored. A struct reports the change to its parent as a change of the property holding it;
   * BComponent starts a new child and fires changed() and subscriber events.
   */
  void valueSet(Property prop, BValue value, Context cx)
  {
    if (parent != null && propertyInParent != null)
    {
      parent.valueSet(propertyInParent, this, cx);
    }
  }

  public int getInt(Property prop)
  {
    return (int) number(prop);
  }

  public void setInt(Property prop, int value, Context cx)
  {
    set(prop, BInteger.make(value), cx);
  }

  public float getFloat(Property prop)
  {
    return (float) number(prop);
  }

  public void setFloat(Property prop, float value, Context cx)
  {
    set(prop, BFloat.make(value), cx);
  }

  private double number(Property prop)
  {
    BValue v = get(prop);
    if (v instanceof BNumber)
    {
      return ((BNumber) v).getNumber();
    }
    if (v instanceof BEnum)
    {
      return ((BEnum) v).getOrdinal();
    }
    throw new IllegalStateException("property " + prop.getName() + " of " + getType() + " is not a number: " + v);
  }

  public boolean getBoolean(Property prop)
  {
    return ((BBoolean) get(prop)).getBoolean();
  }

  public void setBoolean(Property prop, boolean value, Context cx)
  {
    set(prop, BBoolean.make(value), cx);
  }

  public String getString(Property prop)
  {
    BValue v = get(prop);
    return v == null ? null : v.toString();
  }

  public void setString(Property prop, String value, Context cx)
  {
    set(prop, BString.make(value), cx);
  }

////////////////////////////////////////////////////////////////
// Copy
////////////////////////////////////////////////////////////////

  /** Deep copy: a new instance (no-arg constructor) with copies of all property values, flags and facets. */
  @Override
  public BValue newCopy()
  {
    BComplex copy;
    try
    {
      Constructor<?> ctor = getClass().getDeclaredConstructor();
      ctor.setAccessible(true);
      copy = (BComplex) ctor.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot copy " + getType(), e);
    }
    copy.copyFrom(this);
    return copy;
  }

  void copyFrom(BComplex from)
  {
    for (Entry src : from.entries())
    {
      BValue value = src.value == null ? null : src.value.newCopy();
      if (src.slot.isFrozen())
      {
        Entry dst = entry(src.slot);
        if (dst == null)
        {
          continue;
        }
        if (dst.value instanceof BComplex && ((BComplex) dst.value).parent == this)
        {
          ((BComplex) dst.value).detach();
        }
        dst.value = value;
        dst.flags = src.flags;
        dst.facets = src.facets;
        if (value instanceof BComplex)
        {
          ((BComplex) value).attach(this, (Property) dst.slot);
        }
      }
      else
      {
        Property p = new Property(src.slot.getName(), null, src.slot.defaultFlags, value, src.slot.defaultFacets);
        entries().add(new Entry(p, value, src.flags, src.facets));
        if (value instanceof BComplex)
        {
          ((BComplex) value).attach(this, p);
        }
      }
    }
  }

  @Override
  public String toString()
  {
    String name = getName();
    return name == null ? getType().toString() : getType() + " " + name;
  }
}
