// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Periodic action timers and the station's time ({@link #millis()}, read by BAbsTime.now()). The stand-in has no timer
 * thread: its time starts at the wall-clock time and only the host moves it, with {@link #advance(BRelTime)};
 * {@link #tick()} fires every task once. A task whose component is no longer running is dropped when it comes due.
 */
public final class Clock
{
  private Clock()
  {
  }

  /** Registers a periodic {@code component.invoke(action, arg, null)}, first due one period from now. */
  public static Ticket schedulePeriodically(BComponent component, BRelTime period, Action action, BValue arg)
  {
    Ticket ticket = new Ticket(component, period.millis, action, arg);
    tickets.add(ticket);
    return ticket;
  }

  /** The current time, milliseconds since 1970-01-01 UTC. */
  public static long millis()
  {
    return now;
  }

  /** Host side: fires every registered task once, as if its period had elapsed. */
  public static void tick()
  {
    for (Ticket ticket : new ArrayList<>(tickets))
    {
      ticket.due = now + ticket.period;
      ticket.fire();
    }
  }

  /** Host side: moves the clock forward, firing every task each time its period elapses, in time order. */
  public static void advance(BRelTime time)
  {
    long end = now + time.millis;
    for (Ticket next = nextDue(end); next != null; next = nextDue(end))
    {
      now = next.due;
      next.due += next.period;
      next.fire();
    }
    now = end;
  }

  private static Ticket nextDue(long end)
  {
    Ticket next = null;
    for (Ticket ticket : tickets)
      if (ticket.due <= end && (next == null || ticket.due < next.due))
        next = ticket;
    return next;
  }

  /** A registered task; {@link #cancel()} stops it. */
  public static final class Ticket
  {
    private Ticket(BComponent component, long period, Action action, BValue arg)
    {
      this.component = component;
      this.period = period;
      this.action = action;
      this.arg = arg;
      this.due = now + period;
    }

    public void cancel()
    {
      tickets.remove(this);
    }

    private void fire()
    {
      if (!component.isRunning())
        cancel();
      else
        component.invoke(action, arg, null);
    }

    private final BComponent component;
    private final long period;
    private final Action action;
    private final BValue arg;
    private long due;
  }

  private static final List<Ticket> tickets = new ArrayList<>();
  private static long now = System.currentTimeMillis();
}
