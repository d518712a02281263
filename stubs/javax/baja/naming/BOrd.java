// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.naming;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.collection.BITable;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Cursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An object name: queries separated by '|', each "scheme:body". Resolved schemes:
 * "station:" (the station root), "local:" (no-op), "h:<hex>" (component handle, see BComponent.getHandleOrd),
 * "slot:/a/b" (from the root of the current tree) or "slot:a/b" (relative; ".." goes up), and
 * "bql:select * from <module>:<TypeName> [where <slot> = '<value>']" (a BITable over the matching descendants).
 */
public final class BOrd extends BSimple
{
  public static final Type TYPE = Sys.loadType(BOrd.class);

  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;

  private final String ord;

  private BOrd(String ord)
  {
    this.ord = ord;
  }

  public static BOrd make(String ord)
  {
    if (ord == null || ord.isEmpty() || ord.equals("null"))
    {
      return NULL;
    }
    return new BOrd(ord);
  }

  public boolean isNull()
  {
    return this == NULL || ord.equals("null");
  }

  public BOrd getOrd()
  {
    return this;
  }

  /** Resolves against the station root. */
  public OrdTarget resolve()
  {
    return resolve(null);
  }

  /** Resolves against base (the station root when null); throws UnresolvedException when it cannot. */
  public OrdTarget resolve(BObject base)
  {
    if (isNull())
    {
      throw new UnresolvedException("null ord");
    }
    BObject current = base != null ? base : Sys.getStation();
    BComponent component = current instanceof BComponent ? (BComponent) current : null;
    for (String query : ord.split("\\|"))
    {
      query = query.trim();
      int colon = query.indexOf(':');
      if (colon < 0)
      {
        throw new UnresolvedException("bad ord " + ord);
      }
      String scheme = query.substring(0, colon);
      String body = query.substring(colon + 1);
      switch (scheme)
      {
        case "local":
          break;
        case "station":
          current = Sys.getStation();
          break;
        case "h":
          current = handle(body);
          break;
        case "slot":
          current = slot(current, body);
          break;
        case "bql":
          current = query(current, body);
          break;
        // Only the five schemes above resolve in this stub. Niagara also handles other schemes,
        // such as file:, which throw here.
        default:
          throw new UnresolvedException("unknown scheme " + scheme + " in " + ord);
      }
      if (current instanceof BComponent)
      {
        component = (BComponent) current;
      }
    }
    return new OrdTarget(current, component);
  }

  private BObject handle(String hex)
  {
    BComponent c;
    try
    {
      c = BComponent.lookupHandle(Integer.parseInt(hex.trim(), 16));
    }
    catch (NumberFormatException e)
    {
      c = null;
    }
    if (c == null)
    {
      throw new UnresolvedException("no component with handle " + hex + " (" + ord + ")");
    }
    return c;
  }

  private BObject slot(BObject from, String path)
  {
    if (!(from instanceof BComplex))
    {
      throw new UnresolvedException("slot path from a non-complex in " + ord);
    }
    BComplex c = (BComplex) from;
    if (path.startsWith("/"))
    {
      while (c.getParent() != null)
      {
        c = c.getParent();
      }
    }
    BValue value = c;
    for (String name : path.split("/"))
    {
      if (name.isEmpty())
      {
        continue;
      }
      if (!(value instanceof BComplex))
      {
        throw new UnresolvedException("cannot resolve " + ord);
      }
      if (name.equals(".."))
      {
        value = ((BComplex) value).getParent();
      }
      else
      {
        value = ((BComplex) value).get(SlotPath.unescape(name));
      }
      if (value == null)
      {
        throw new UnresolvedException("cannot resolve " + ord);
      }
    }
    return value;
  }

  /**
   * Only "select * from module:Type" is accepted, with at most one where clause of the form slot =
   * 'value'. Niagara's BQL also allows projections and fuller where expressions, which throw
   * UnresolvedException here.
   */
  private static final Pattern BQL = Pattern.compile(
    "\\s*select\\s+\\*\\s+from\\s+([^\\s:]+):(\\S+)(?:\\s+where\\s+(\\S+)\\s*=\\s*'(.*)')?\\s*",
    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  private BObject query(BObject from, String bql)
  {
    Matcher m = BQL.matcher(bql);
    if (!m.matches() || !(from instanceof BComponent))
    {
      throw new UnresolvedException("unsupported query " + bql + " in " + ord);
    }
    // Only the type name in group 2 is used; the module name in group 1 is ignored, and types
    // match by simple class name minus a leading "B". Niagara identifies the type by both module
    // and name.
    String typeName = m.group(2);
    String slot = m.group(3);
    String value = m.group(4);
    List<BComponent> rows = new ArrayList<>();
    collect((BComponent) from, typeName, slot, value, rows);
    return new QueryTable(rows);
  }

  private static void collect(BComponent parent, String typeName, String slot, String value, List<BComponent> rows)
  {
    for (BComponent kid : parent.getChildren(BComponent.class))
    {
      if (isOfType(kid.getClass(), typeName) && (slot == null || slotMatches(kid, slot, value)))
      {
        rows.add(kid);
      }
      collect(kid, typeName, slot, value, rows);
    }
  }

  private static boolean slotMatches(BComponent c, String slot, String value)
  {
    BValue v = c.get(slot);
    if (v == null)
    {
      return false;
    }
    return value.equals(v instanceof BEnum ? ((BEnum) v).getTag() : v.toString());
  }

  /** True if the class or one of its superclasses or interfaces has the type name (simple name minus the "B"). */
  private static boolean isOfType(Class<?> c, String typeName)
  {
    Set<Class<?>> all = new LinkedHashSet<>();
    for (Class<?> k = c; k != null; k = k.getSuperclass())
    {
      all.add(k);
      addInterfaces(k, all);
    }
    for (Class<?> k : all)
    {
      String n = k.getSimpleName();
      if (n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)))
      {
        n = n.substring(1);
      }
      if (n.equals(typeName))
      {
        return true;
      }
    }
    return false;
  }

  private static void addInterfaces(Class<?> c, Set<Class<?>> all)
  {
    for (Class<?> i : c.getInterfaces())
    {
      if (all.add(i))
      {
        addInterfaces(i, all);
      }
    }
  }

  /** Result of a BQL query ord: the matching components in tree order. */
  static final class QueryTable extends BObject implements BITable<BObject>
  {
    private final List<BComponent> rows;

    QueryTable(List<BComponent> rows)
    {
      this.rows = rows;
    }

    @Override
    public Cursor<BObject> cursor()
    {
      return new Cursor<BObject>()
      {
        private int index = -1;

        @Override
        public boolean next()
        {
          return ++index < rows.size();
        }

        @Override
        public BObject get()
        {
          return rows.get(index);
        }
      };
    }
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BOrd && ((BOrd) o).ord.equals(ord);
  }

  @Override
  public int hashCode()
  {
    return ord.hashCode();
  }

  @Override
  public String encodeToString()
  {
    return ord;
  }

  @Override
  public BObject decodeFromString(String s)
  {
    return make(s);
  }

  @Override
  public String toString()
  {
    return ord;
  }
}
