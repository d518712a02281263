// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/**
 * A relative time (a signed duration), kept in milliseconds.
 */
public final class BRelTime
  extends BSimple
{
  public static BRelTime makeSeconds(int seconds)
  {
    return new BRelTime(seconds * 1000L);
  }

  public static BRelTime makeMinutes(int minutes)
  {
    return new BRelTime(minutes * 60000L);
  }

  BRelTime(long millis)
  {
    this.millis = millis;
  }

  /** Whole minutes, truncated toward zero (negative for a negative duration). */
  public int getMinutes()
  {
    return (int) (millis / 60000L);
  }

  public boolean equals(Object o)
  {
    return o instanceof BRelTime && ((BRelTime) o).millis == millis;
  }

  public int hashCode()
  {
    return Long.hashCode(millis);
  }

  public String toString()
  {
    return millis + "ms";
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRelTime.class);

  final long millis;
}
