// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.time.LocalTime;

/**
 * A time of day (hour, minute, second), ordered from midnight on.
 */
public final class BTime
  extends BSimple
  implements Comparable<BTime>
{
  /** Midnight. */
  public static final BTime DEFAULT = new BTime(LocalTime.MIDNIGHT);

  public static BTime make(int hour, int minute, int second)
  {
    return new BTime(LocalTime.of(hour, minute, second));
  }

  private BTime(LocalTime time)
  {
    this.time = time;
  }

  public int getHour() { return time.getHour(); }

  public int getMinute() { return time.getMinute(); }

  public int compareTo(BTime other)
  {
    return time.compareTo(other.time);
  }

  public boolean equals(Object o)
  {
    return o instanceof BTime && ((BTime) o).time.equals(time);
  }

  public int hashCode()
  {
    return time.hashCode();
  }

  public String toString()
  {
    return time.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTime.class);

  private final LocalTime time;
}
