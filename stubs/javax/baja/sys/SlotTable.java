// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Frozen slots of a class: the static Property/Action fields of the class and its superclasses (superclass first). */
final class SlotTable
{
  private SlotTable()
  {
  }

  private static final Map<Class<?>, Slot[]> FROZEN = new ConcurrentHashMap<>();

  static Slot[] frozenSlots(Class<?> c)
  {
    Slot[] slots = FROZEN.get(c);
    if (slots != null)
    {
      return slots;
    }
    List<Slot> list = new ArrayList<>();
    boolean complete = true;
    Class<?> sup = c.getSuperclass();
    if (sup != null && sup != Object.class)
    {
      Slot[] inherited = frozenSlots(sup);
      complete = FROZEN.containsKey(sup);
      list.addAll(List.of(inherited));
    }
    for (Field f : c.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType()))
      {
        continue;
      }
      Slot s;
      try
      {
        f.setAccessible(true);
        s = (Slot) f.get(null);
      }
      catch (ReflectiveOperationException | RuntimeException e)
      {
        s = null;
      }
      if (s == null)
      {
        // static initialiser not finished yet: do not cache
        complete = false;
        continue;
      }
      if (s.name == null)
      {
        s.name = f.getName();
      }
      if (list.contains(s))
      {
        continue;
      }
      int same = indexOf(list, s.name);
      if (same >= 0)
      {
        list.set(same, s);
      }
      else
      {
        list.add(s);
      }
    }
    slots = list.toArray(new Slot[0]);
    if (complete)
    {
      FROZEN.put(c, slots);
    }
    return slots;
  }

  private static int indexOf(List<Slot> list, String name)
  {
    for (int i = 0; i < list.size(); i++)
    {
      if (name.equals(list.get(i).name))
      {
        return i;
      }
    }
    return -1;
  }
}
