// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.naming.SlotPath;

/**
 * Set of ordinal/tag pairs. Dynamic ranges come from make(...); the range of a BFrozenEnum class holds its
 * canonical instances. Text form: "tag=ordinal,..." (tags escaped with SlotPath.escape), or "frozen:<class>".
 */
public final class BEnumRange extends BSimple
{
  public static final Type TYPE = Sys.loadType(BEnumRange.class);

  public static final BEnumRange DEFAULT = new BEnumRange(new int[0], new String[0], null, null);
  public static final BEnumRange NULL = DEFAULT;

  private final int[] ordinals;
  private final String[] tags;
  private final Class<?> frozenClass;
  private final BEnum[] instances;

  private BEnumRange(int[] ordinals, String[] tags, Class<?> frozenClass, BEnum[] instances)
  {
    this.ordinals = ordinals;
    this.tags = tags;
    this.frozenClass = frozenClass;
    this.instances = instances;
  }

  /** Ordinals 0..n-1 in array order. */
  public static BEnumRange make(String[] tags)
  {
    int[] ordinals = new int[tags.length];
    for (int i = 0; i < ordinals.length; i++)
    {
      ordinals[i] = i;
    }
    return make(ordinals, tags);
  }

  public static BEnumRange make(int[] ordinals, String[] tags)
  {
    if (ordinals.length != tags.length)
    {
      throw new IllegalArgumentException("ordinals and tags differ in length");
    }
    return new BEnumRange(ordinals.clone(), tags.clone(), null, null);
  }

  private static final Map<Class<?>, BEnumRange> FROZEN = new ConcurrentHashMap<>();

  /** The range of a BFrozenEnum class, built from its public static final fields of its own type. */
  static BEnumRange frozen(Class<?> c)
  {
    BEnumRange r = FROZEN.get(c);
    if (r != null)
    {
      return r;
    }
    List<BEnum> found = new ArrayList<>();
    List<String> names = new ArrayList<>();
    boolean complete = true;
    for (Field f : c.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isPublic(m) || !Modifier.isFinal(m) || !c.isAssignableFrom(f.getType()))
      {
        continue;
      }
      Object v;
      try
      {
        f.setAccessible(true);
        v = f.get(null);
      }
      catch (IllegalAccessException e)
      {
        continue;
      }
      if (v == null)
      {
        complete = false;
        continue;
      }
      if (found.contains(v))
      {
        continue;
      }
      found.add((BEnum) v);
      names.add(f.getName());
    }
    int[] ordinals = new int[found.size()];
    for (int i = 0; i < ordinals.length; i++)
    {
      ordinals[i] = found.get(i).getOrdinal();
    }
    r = new BEnumRange(ordinals, names.toArray(new String[0]), c, found.toArray(new BEnum[0]));
    if (complete)
    {
      FROZEN.put(c, r);
    }
    return r;
  }

  private int index(int ordinal)
  {
    for (int i = 0; i < ordinals.length; i++)
    {
      if (ordinals[i] == ordinal)
      {
        return i;
      }
    }
    return -1;
  }

  private int index(String tag)
  {
    for (int i = 0; i < tags.length; i++)
    {
      if (tags[i].equals(tag))
      {
        return i;
      }
    }
    return -1;
  }

  public int[] getOrdinals()
  {
    return ordinals.clone();
  }

  public boolean isTag(String tag)
  {
    return index(tag) >= 0;
  }

  /** The tag of the ordinal; the ordinal in decimal when it is not in the range. */
  public String getTag(int ordinal)
  {
    int i = index(ordinal);
    return i < 0 ? String.valueOf(ordinal) : tags[i];
  }

  /** A frozen enum's tag shows as its text in its module's lexicon (key = tag) when there, else as the tag unescaped. */
  public String getDisplayTag(int ordinal, Context cx)
  {
    String tag = SlotPath.unescape(getTag(ordinal));
    return null == instances ? tag : new LocalizableRuntimeException(instances[0].getType().getModule().getModuleName(), tag).getMessage();
  }

  /** The enum for the ordinal (the canonical instance for a frozen range); unknown ordinal throws. */
  public BEnum get(int ordinal)
  {
    int i = index(ordinal);
    if (i < 0)
    {
      throw new IllegalArgumentException("ordinal " + ordinal + " not in range " + this);
    }
    return instances != null ? instances[i] : BDynamicEnum.make(ordinal, this);
  }

  /** Same as get(ordinal); the module only passes false. */
  public BEnum get(int ordinal, boolean unused)
  {
    return get(ordinal);
  }

  /** The enum for the tag (the canonical instance for a frozen range); unknown tag throws. */
  public BEnum get(String tag)
  {
    int i = index(tag);
    if (i < 0)
    {
      throw new IllegalArgumentException("tag " + tag + " not in range " + this);
    }
    return instances != null ? instances[i] : BDynamicEnum.make(ordinals[i], this);
  }

  /** True for an empty range. */
  public boolean isNull()
  {
    return ordinals.length == 0;
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange))
    {
      return false;
    }
    BEnumRange r = (BEnumRange) o;
    return r.frozenClass == frozenClass && Arrays.equals(r.ordinals, ordinals) && Arrays.equals(r.tags, tags);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(frozenClass, Arrays.hashCode(ordinals), Arrays.hashCode(tags));
  }

  @Override
  public String encodeToString()
  {
    if (frozenClass != null)
    {
      return "frozen:" + frozenClass.getName();
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < tags.length; i++)
    {
      sb.append(i == 0 ? "" : ",").append(SlotPath.escape(tags[i])).append('=').append(ordinals[i]);
    }
    return sb.toString();
  }

  @Override
  public BObject decodeFromString(String s) throws IOException
  {
    try
    {
      if (s.startsWith("frozen:"))
      {
        return frozen(Class.forName(s.substring(7)));
      }
      if (s.isEmpty())
      {
        return DEFAULT;
      }
      String[] parts = s.split(",");
      int[] ords = new int[parts.length];
      String[] tgs = new String[parts.length];
      for (int i = 0; i < parts.length; i++)
      {
        int eq = parts[i].lastIndexOf('=');
        tgs[i] = SlotPath.unescape(parts[i].substring(0, eq));
        ords[i] = Integer.parseInt(parts[i].substring(eq + 1));
      }
      return make(ords, tgs);
    }
    catch (RuntimeException | ClassNotFoundException e)
    {
      throw new IOException("bad enum range: " + s, e);
    }
  }

  @Override
  public String toString()
  {
    return encodeToString();
  }
}
