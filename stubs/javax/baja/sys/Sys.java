// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points: types and the (single, in-process) station.
 * Host side: {@link #startStation()} / {@link #stopStation()} drive the station lifecycle.
 */
public final class Sys
{
  private Sys()
  {
  }

  private static final Map<Class<?>, Type> TYPES = new HashMap<>();

  private static BComponent station = new BComponent();
  private static boolean running;
  private static boolean steady;

  /** One Type per class; does not initialise or introspect the class. */
  public static Type loadType(Class<?> c)
  {
    synchronized (TYPES)
    {
      Type t = TYPES.get(c);
      if (t == null)
      {
        t = new Type(c);
        TYPES.put(c, t);
      }
      return t;
    }
  }

  public static boolean isStation()
  {
    return running;
  }

  public static boolean atSteadyState()
  {
    return running && steady;
  }

  /** The root component of the station. */
  public static BComponent getStation()
  {
    return station;
  }

  /** Running components of the station tree whose class is (or implements) the given type. */
  public static BComponent[] getServices(Type type)
  {
    List<BComponent> found = new ArrayList<>();
    collect(station, type.getTypeClass(), found);
    return found.toArray(new BComponent[0]);
  }

  private static void collect(BComponent c, Class<?> cls, List<BComponent> found)
  {
    if (c.isRunning() && cls.isInstance(c))
    {
      found.add(c);
    }
    for (BComponent kid : c.getChildren(BComponent.class))
    {
      collect(kid, cls, found);
    }
  }

  /**
   * Host side: starts the station tree. started() parent first and descendantsStarted() after the subtree,
   * then stationStarted() on every component, then the steady state with atSteadyState() on every component.
   */
  public static void startStation()
  {
    if (running)
    {
      return;
    }
    running = true;
    steady = false;
    station.start();
    for (BComponent c : station.subtree())
    {
      c.callback(() -> c.stationStarted());
    }
    steady = true;
    for (BComponent c : station.subtree())
    {
      c.callback(() -> c.atSteadyState());
    }
  }

  /** Host side: stops the station and replaces it with a fresh, not running root. */
  public static void stopStation()
  {
    for (BComponent c : station.subtree())
    {
      c.stop();
    }
    running = false;
    steady = false;
    station = new BComponent();
  }
}
