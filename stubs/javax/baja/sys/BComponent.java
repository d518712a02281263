// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;

/**
 * A complex with identity: dynamic slots, actions, lifecycle callbacks, subscriptions, handle and slot-path ords.
 * Callbacks changed/added/removed/renamed/reordered fire only while the component is running.
 */
public class BComponent extends BComplex
{
  public static final Type TYPE = Sys.loadType(BComponent.class);

  private static final Logger LOG = Logger.getLogger("baja");

  private boolean running;
  private final List<Subscriber> subscribers = new ArrayList<>();
  private int handle;

  public BComponent()
  {
  }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  public static Action newAction(int flags, BFacets facets)
  {
    return newActionSlot(flags, facets);
  }

  /** Runs the public do<Name> method of this component synchronously: (BValue, Context), (Context) or (). */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    String name = action.getName();
    String methodName = "do" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    Method found = null;
    for (Method m : getClass().getMethods())
    {
      if (m.getName().equals(methodName) && (found == null || m.getParameterCount() > found.getParameterCount()))
      {
        found = m;
      }
    }
    if (found == null)
    {
      throw new IllegalArgumentException("no method " + methodName + " on " + getType());
    }
    Object[] args;
    Class<?>[] params = found.getParameterTypes();
    if (params.length == 0)
    {
      args = new Object[0];
    }
    else if (params.length == 1)
    {
      args = new Object[] { Context.class.isAssignableFrom(params[0]) ? cx : arg };
    }
    else
    {
      args = new Object[] { arg, cx };
    }
    try
    {
      Object result = found.invoke(this, args);
      return result instanceof BValue ? (BValue) result : null;
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      if (t instanceof Error)
      {
        throw (Error) t;
      }
      throw new RuntimeException(t);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

////////////////////////////////////////////////////////////////
// Dynamic slots
////////////////////////////////////////////////////////////////

  public Property add(String name, BValue value)
  {
    return add(name, value, 0, null, null);
  }

  public Property add(String name, BValue value, Context cx)
  {
    return add(name, value, 0, null, cx);
  }

  public Property add(String name, BValue value, int flags)
  {
    return add(name, value, flags, null, null);
  }

  public Property add(String name, BValue value, int flags, Context cx)
  {
    return add(name, value, flags, null, cx);
  }

  /**
   * Adds a dynamic property. checkAdd may veto by throwing; a name already in use gets a number appended
   * (name1, name2, ...). A component added to a running parent is started with its descendants.
   */
  public Property add(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    if (value == null)
    {
      throw new NullPointerException("null value for " + name);
    }
    if (value instanceof BComplex && ((BComplex) value).parent != null)
    {
      throw new IllegalArgumentException("value already has a parent: " + value);
    }
    if (value instanceof BComponent)
    {
      BComponent kid = (BComponent) value;
      if (!isChildLegal(kid) || !kid.isParentLegal(this))
      {
        throw new IllegalArgumentException(kid.getType() + " cannot be added to " + getType());
      }
    }
    checkAdd(name, value, flags, facets, cx);
    if (name == null)
    {
      name = "";
    }
    // A name already in use gets 1, 2, ... appended in this stub; Niagara throws
    // DuplicateSlotException instead.
    String unique = name;
    for (int i = 1; entry(unique) != null; i++)
    {
      unique = name + i;
    }
    Property prop = new Property(unique, null, flags, value, facets);
    entries().add(new Entry(prop, value, flags, facets));
    if (value instanceof BComplex)
    {
      ((BComplex) value).attach(this, prop);
    }
    if (value instanceof BComponent)
    {
      BComponent kid = (BComponent) value;
      for (BComponent c : kid.subtree())
      {
        c.registerHandle();
      }
      if (running)
      {
        kid.start();
      }
    }
    if (running)
    {
      added(prop, cx);
    }
    fire(BComponentEvent.PROPERTY_ADDED, prop, cx);
    return prop;
  }

  public void remove(String name)
  {
    remove(name, null);
  }

  public void remove(String name, Context cx)
  {
    Entry e = entry(name);
    if (e == null || !e.slot.isDynamic() || !(e.slot instanceof Property))
    {
      throw new IllegalArgumentException("no dynamic property " + name + " on " + getType());
    }
    remove((Property) e.slot, cx);
  }

  public void remove(Property prop)
  {
    remove(prop, null);
  }

  /** Removes a dynamic property; the removed value keeps its own children. removed(prop, old, cx) fires. */
  public void remove(Property prop, Context cx)
  {
    Entry e = entryOrThrow(prop);
    if (!e.slot.isDynamic())
    {
      throw new IllegalArgumentException("cannot remove frozen slot " + prop.getName());
    }
    entries().remove(e);
    BValue old = e.value;
    if (old instanceof BComplex && ((BComplex) old).parent == this)
    {
      ((BComplex) old).detach();
    }
    if (old instanceof BComponent)
    {
      for (BComponent c : ((BComponent) old).subtree())
      {
        c.unregisterHandle();
        c.running = false;
        c.callback(c::stopped);
      }
    }
    if (running)
    {
      removed((Property) e.slot, old, cx);
    }
    fire(BComponentEvent.PROPERTY_REMOVED, e.slot, cx);
  }

  public void rename(Property prop, String newName)
  {
    rename(prop, newName, null);
  }

  /** Renames a dynamic property (same Property object); renamed(prop, oldName, cx) fires. */
  public void rename(Property prop, String newName, Context cx)
  {
    Entry e = entryOrThrow(prop);
    if (!e.slot.isDynamic())
    {
      throw new IllegalArgumentException("cannot rename frozen slot " + prop.getName());
    }
    String oldName = e.slot.getName();
    if (oldName.equals(newName))
    {
      return;
    }
    if (entry(newName) != null)
    {
      throw new IllegalArgumentException("slot " + newName + " already exists on " + getType());
    }
    e.slot.name = newName;
    if (running)
    {
      renamed((Property) e.slot, oldName, cx);
    }
    fire(BComponentEvent.PROPERTY_RENAMED, e.slot, cx);
  }

  public void reorder(Property[] order)
  {
    reorder(order, null);
  }

  /**
   * Host side: puts the given dynamic properties in this order (dynamic properties not listed follow them in their
   * current order; frozen slots stay first); reordered(cx) fires.
   */
  public void reorder(Property[] order, Context cx)
  {
    List<Entry> list = entries();
    List<Entry> dynamic = new ArrayList<>();
    for (Property p : order)
    {
      Entry e = entryOrThrow(p);
      if (e.slot.isDynamic() && !dynamic.contains(e))
      {
        dynamic.add(e);
      }
    }
    for (Entry e : list)
    {
      if (e.slot.isDynamic() && !dynamic.contains(e))
      {
        dynamic.add(e);
      }
    }
    list.removeIf(e -> e.slot.isDynamic());
    list.addAll(dynamic);
    if (running)
    {
      reordered(cx);
    }
    fire(BComponentEvent.PROPERTY_REORDERED, null, cx);
  }

  /** Per-instance facets of a slot (replaces the declared ones). */
  public void setFacets(Slot slot, BFacets facets)
  {
    entryOrThrow(slot).facets = facets;
  }

  /** Links (BLink children) whose target slot is the given slot. */
  public BLink[] getLinks(Slot slot)
  {
    List<BLink> list = new ArrayList<>();
    for (BLink link : getChildren(BLink.class))
    {
      if (slot.getName().equals(link.getTargetSlotName()))
      {
        list.add(link);
      }
    }
    return list.toArray(new BLink[0]);
  }

  @Override
  void valueSet(Property prop, BValue value, Context cx)
  {
    if (value instanceof BComponent)
    {
      for (BComponent c : ((BComponent) value).subtree())
      {
        c.registerHandle();
      }
      if (running)
      {
        ((BComponent) value).start();
      }
    }
    if (running)
    {
      changed(prop, cx);
    }
    fire(BComponentEvent.PROPERTY_CHANGED, prop, cx);
  }

////////////////////////////////////////////////////////////////
// Callbacks (overridden by the module)
////////////////////////////////////////////////////////////////

  public void started() throws Exception
  {
  }

  public void descendantsStarted() throws Exception
  {
  }

  public void stopped() throws Exception
  {
  }

  public void stationStarted() throws Exception
  {
  }

  public void atSteadyState() throws Exception
  {
  }

  public void changed(Property property, Context cx)
  {
  }

  public void added(Property property, Context cx)
  {
  }

  public void removed(Property property, BValue oldValue, Context cx)
  {
  }

  public void renamed(Property property, String oldName, Context cx)
  {
  }

  public void reordered(Context cx)
  {
  }

  /** Called before a dynamic property is added; throw to veto. */
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx)
  {
  }

  public boolean isParentLegal(BComponent parent)
  {
    return true;
  }

  public boolean isChildLegal(BComponent child)
  {
    return true;
  }

  /** Framework hook: the component is about to be moved (cut/paste). */
  public void setPendingMove(boolean pendingMove)
  {
  }

  /** First subscriber arrived. */
  public void subscribed()
  {
  }

  /** Last subscriber left. */
  public void unsubscribed()
  {
  }

  public BIcon getIcon()
  {
    return BIcon.make("");
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public boolean isRunning()
  {
    return running;
  }

  /** Starts this subtree: started() parent first, then the children, then descendantsStarted(). */
  void start()
  {
    if (running)
    {
      return;
    }
    running = true;
    callback(this::started);
    for (BComponent kid : getChildren(BComponent.class))
    {
      kid.start();
    }
    callback(this::descendantsStarted);
  }

  /** Station stop: not running any more, handle no longer resolvable; stopped() fires. */
  void stop()
  {
    running = false;
    unregisterHandle();
    callback(this::stopped);
  }

  interface Callback
  {
    void run() throws Exception;
  }

  /** Runs a lifecycle callback; like a station, logs its exception and goes on. */
  void callback(Callback c)
  {
    try
    {
      c.run();
    }
    catch (Exception e)
    {
      LOG.log(Level.SEVERE, "callback failed on " + getSlotPath(), e);
    }
  }

  /** This component and all component descendants, parents before children. */
  List<BComponent> subtree()
  {
    List<BComponent> list = new ArrayList<>();
    collect(this, list);
    return list;
  }

  private static void collect(BComplex c, List<BComponent> list)
  {
    if (c instanceof BComponent)
    {
      list.add((BComponent) c);
    }
    for (BComplex kid : c.getChildren(BComplex.class))
    {
      collect(kid, list);
    }
  }

////////////////////////////////////////////////////////////////
// Subscription
////////////////////////////////////////////////////////////////

  void addSubscriber(Subscriber s)
  {
    if (subscribers.contains(s))
    {
      return;
    }
    subscribers.add(s);
    if (subscribers.size() == 1)
    {
      subscribed();
    }
  }

  void removeSubscriber(Subscriber s)
  {
    if (subscribers.remove(s) && subscribers.isEmpty())
    {
      unsubscribed();
    }
  }

  public boolean isSubscribed()
  {
    return !subscribers.isEmpty();
  }

  void fire(int id, Slot slot, Context cx)
  {
    if (subscribers.isEmpty())
    {
      return;
    }
    BComponentEvent event = new BComponentEvent(id, this, slot, cx);
    for (Subscriber s : new ArrayList<>(subscribers))
    {
      s.event(event);
    }
  }

////////////////////////////////////////////////////////////////
// Ords
////////////////////////////////////////////////////////////////

  private static final Map<Integer, WeakReference<BComponent>> HANDLES = new HashMap<>();
  private static int nextHandle = 1;

  /** Host side (used by BOrd): the component registered under a handle, or null when unknown or removed. */
  public static BComponent lookupHandle(int handle)
  {
    synchronized (HANDLES)
    {
      WeakReference<BComponent> ref = HANDLES.get(handle);
      return ref == null ? null : ref.get();
    }
  }

  private void registerHandle()
  {
    if (handle != 0)
    {
      synchronized (HANDLES)
      {
        HANDLES.put(handle, new WeakReference<>(this));
      }
    }
  }

  private void unregisterHandle()
  {
    if (handle != 0)
    {
      synchronized (HANDLES)
      {
        HANDLES.remove(handle);
      }
    }
  }

  /** Ord "station:|h:<hex>" that identifies this component for as long as it is not removed. */
  public BOrd getHandleOrd()
  {
    if (handle == 0)
    {
      synchronized (HANDLES)
      {
        handle = nextHandle++;
      }
      registerHandle();
    }
    return BOrd.make("station:|h:" + Integer.toHexString(handle));
  }

  /** "/a/b" from the root of the tree ("/" for the root); names escaped with SlotPath.escape. */
  public String getSlotPath()
  {
    // This stub returns a String, while Niagara's getSlotPath returns a SlotPath object.
    StringBuilder sb = new StringBuilder();
    for (BComplex c = this; c.parent != null; c = c.parent)
    {
      sb.insert(0, "/" + SlotPath.escape(c.getName()));
    }
    return sb.length() == 0 ? "/" : sb.toString();
  }

  private boolean isInStation()
  {
    BComplex c = this;
    while (c.parent != null)
    {
      c = c.parent;
    }
    return c == Sys.getStation();
  }

  /** "station:|slot:/a/b" in the station tree; "slot:/a/b" (from the root of its own tree) otherwise. */
  public BOrd getSlotPathOrd()
  {
    return BOrd.make((isInStation() ? "station:|slot:" : "slot:") + getSlotPath());
  }

  /** "station:|slot:/a/b"; null when the component is not in the station tree. */
  public BOrd getNavOrd()
  {
    return isInStation() ? BOrd.make("station:|slot:" + getSlotPath()) : null;
  }

  @Override
  public String toString()
  {
    return getType() + " " + getSlotPath();
  }
}
