// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.naming.SlotPath;
import javax.baja.units.BUnit;

/**
 * Immutable map of key to BObject. Text form (encodeToString/toString, read back by make(String)):
 * "key=c:value,key2=c:value2" where c is the value kind (s string, i int, l long, f float, d double, b boolean,
 * u unit, r enum range); '$', ',' and '=' in keys and values are written as $24, $2c and $3d (SlotPath.unescape
 * reads them back); a value without "c:" reads as a string.
 */
public final class BFacets extends BSimple
{
  public static final Type TYPE = Sys.loadType(BFacets.class);

  public static final BFacets NULL = new BFacets(new LinkedHashMap<>());
  public static final BFacets DEFAULT = NULL;

  private final Map<String, BObject> map;

  private BFacets(LinkedHashMap<String, BObject> map)
  {
    this.map = Collections.unmodifiableMap(map);
  }

  public static BFacets make(String key, BObject value)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    m.put(key, value);
    return new BFacets(m);
  }

  public static BFacets make(String key, String value)
  {
    return make(key, BString.make(value));
  }

  public static BFacets make(String key, int value)
  {
    return make(key, BInteger.make(value));
  }

  public static BFacets make(String key1, BObject value1, String key2, BObject value2)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    m.put(key1, value1);
    m.put(key2, value2);
    return new BFacets(m);
  }

  /** Keys of both; where a key is in both, b's value wins. Either may be null. */
  public static BFacets make(BFacets a, BFacets b)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    if (a != null)
    {
      m.putAll(a.map);
    }
    if (b != null)
    {
      m.putAll(b.map);
    }
    return new BFacets(m);
  }

  public static BFacets make(BFacets facets)
  {
    return facets == null ? NULL : facets;
  }

  public static BFacets make(Map<String, ? extends BObject> map)
  {
    return new BFacets(new LinkedHashMap<>(map));
  }

  /** Reads the text form (see class comment). */
  public static BFacets make(String encoded) throws IOException
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    if (encoded == null || encoded.isEmpty())
    {
      return NULL;
    }
    for (String pair : encoded.split(","))
    {
      int eq = pair.indexOf('=');
      if (eq <= 0)
      {
        throw new IOException("bad facets: " + encoded);
      }
      m.put(SlotPath.unescape(pair.substring(0, eq)), decodeValue(pair.substring(eq + 1)));
    }
    return new BFacets(m);
  }

  private static BObject decodeValue(String s) throws IOException
  {
    if (s.length() < 2 || s.charAt(1) != ':')
    {
      return BString.make(SlotPath.unescape(s));
    }
    String text = SlotPath.unescape(s.substring(2));
    try
    {
      switch (s.charAt(0))
      {
        case 's': return BString.make(text);
        case 'i': return BInteger.make(Integer.parseInt(text));
        case 'l': return BLong.make(Long.parseLong(text));
        case 'f': return BFloat.make(Float.parseFloat(text));
        case 'd': return BDouble.make(Double.parseDouble(text));
        case 'b': return BBoolean.make(Boolean.parseBoolean(text));
        case 'u': return BUnit.getUnit(text);
        case 'r': return BEnumRange.DEFAULT.decodeFromString(text);
        default: return BString.make(SlotPath.unescape(s));
      }
    }
    catch (NumberFormatException e)
    {
      throw new IOException("bad facet value: " + s, e);
    }
  }

  private static String encodeValue(BObject v)
  {
    String kind;
    String text;
    if (v instanceof BInteger) { kind = "i"; text = v.toString(); }
    else if (v instanceof BLong) { kind = "l"; text = v.toString(); }
    else if (v instanceof BFloat) { kind = "f"; text = v.toString(); }
    else if (v instanceof BDouble) { kind = "d"; text = v.toString(); }
    else if (v instanceof BBoolean) { kind = "b"; text = v.toString(); }
    else if (v instanceof BUnit) { kind = "u"; text = v.toString(); }
    else if (v instanceof BEnumRange) { kind = "r"; text = ((BEnumRange) v).encodeToString(); }
    else { kind = "s"; text = String.valueOf(v); }
    return kind + ":" + escape(text);
  }

  private static String escape(String s)
  {
    return s.replace("$", "$24").replace(",", "$2c").replace("=", "$3d");
  }

  public BObject get(String key)
  {
    return map.get(key);
  }

  public BObject get(String key, BObject def)
  {
    BObject v = map.get(key);
    return v == null ? def : v;
  }

  /** The value as int (numbers are converted, strings parsed); def when absent or not a number. */
  public int geti(String key, int def)
  {
    BObject v = map.get(key);
    if (v instanceof BNumber)
    {
      return (int) ((BNumber) v).getNumber();
    }
    if (v instanceof BEnum)
    {
      return ((BEnum) v).getOrdinal();
    }
    if (v != null)
    {
      try
      {
        return Integer.parseInt(v.toString().trim());
      }
      catch (NumberFormatException e)
      {
        return def;
      }
    }
    return def;
  }

  public String[] list()
  {
    return map.keySet().toArray(new String[0]);
  }

  public boolean isNull()
  {
    return map.isEmpty();
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BFacets && ((BFacets) o).map.equals(map);
  }

  @Override
  public int hashCode()
  {
    return map.hashCode();
  }

  @Override
  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet())
    {
      sb.append(sb.length() == 0 ? "" : ",").append(escape(e.getKey())).append('=').append(encodeValue(e.getValue()));
    }
    return sb.toString();
  }

  @Override
  public BObject decodeFromString(String s) throws IOException
  {
    return make(s);
  }

  @Override
  public String toString()
  {
    return encodeToString();
  }
}
