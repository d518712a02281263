// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * An absolute point in time (milliseconds since 1970-01-01 UTC), read in the host's default time zone.
 */
public final class BAbsTime
  extends BSimple
{
  /** The epoch, 1970-01-01 00:00 UTC. */
  public static final BAbsTime DEFAULT = new BAbsTime(0L);

  /** Local time in the default zone; month is 0-based (january = 0). Throws for an invalid date or time. */
  public static BAbsTime make(int year, BMonth month, int day, int hour, int minute)
  {
    LocalDateTime local = LocalDateTime.of(year, month.getOrdinal() + 1, day, hour, minute);
    return new BAbsTime(local.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
  }

  /** The station's current time: {@link Clock#millis()}. */
  public static BAbsTime now()
  {
    return new BAbsTime(Clock.millis());
  }

  private BAbsTime(long millis)
  {
    this.millis = millis;
  }

  public int getYear() { return local().getYear(); }

  public BMonth getMonth() { return BMonth.make(local().getMonthValue() - 1); }

  public int getDay() { return local().getDayOfMonth(); }

  public int getHour() { return local().getHour(); }

  public int getMinute() { return local().getMinute(); }

  /** The time from this one until {@code time}; negative when {@code time} is earlier. */
  public BRelTime delta(BAbsTime time)
  {
    return new BRelTime(time.millis - millis);
  }

  private ZonedDateTime local()
  {
    return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault());
  }

  public boolean equals(Object o)
  {
    return o instanceof BAbsTime && ((BAbsTime) o).millis == millis;
  }

  public int hashCode()
  {
    return Long.hashCode(millis);
  }

  public String toString()
  {
    return local().toOffsetDateTime().toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbsTime.class);

  private final long millis;
}
