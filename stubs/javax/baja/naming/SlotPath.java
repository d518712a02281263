// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.naming;

/**
 * Slot name escaping: letters, '_' and (except in first position) digits stay; any other character becomes
 * "$xx" (two lower-case hex digits) or "$uxxxx" above 0xff.
 */
public final class SlotPath
{
  private SlotPath()
  {
  }

  public static String escape(String s)
  {
    if (s == null)
    {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_' || (i > 0 && c >= '0' && c <= '9');
      if (plain)
      {
        sb.append(c);
      }
      else if (c <= 0xff)
      {
        sb.append('$').append(String.format("%02x", (int) c));
      }
      else
      {
        sb.append("$u").append(String.format("%04x", (int) c));
      }
    }
    return sb.toString();
  }

  /** Reverses escape; a '$' not followed by valid hex digits is kept as it is. */
  public static String unescape(String s)
  {
    if (s == null || s.indexOf('$') < 0)
    {
      return s;
    }
    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < s.length())
    {
      char c = s.charAt(i);
      if (c == '$')
      {
        if (i + 1 < s.length() && s.charAt(i + 1) == 'u' && isHex(s, i + 2, 4))
        {
          sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
          i += 6;
          continue;
        }
        if (isHex(s, i + 1, 2))
        {
          sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
          i += 3;
          continue;
        }
      }
      sb.append(c);
      i++;
    }
    return sb.toString();
  }

  private static boolean isHex(String s, int from, int count)
  {
    if (from + count > s.length())
    {
      return false;
    }
    for (int i = from; i < from + count; i++)
    {
      if (Character.digit(s.charAt(i), 16) < 0)
      {
        return false;
      }
    }
    return true;
  }
}
