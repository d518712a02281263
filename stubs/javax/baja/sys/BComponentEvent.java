// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** A change of a component reported to its subscribers. */
public final class BComponentEvent extends BObject
{
  public static final Type TYPE = Sys.loadType(BComponentEvent.class);

  public static final int PROPERTY_CHANGED = 0;
  public static final int PROPERTY_ADDED = 1;
  public static final int PROPERTY_REMOVED = 2;
  public static final int PROPERTY_RENAMED = 3;
  public static final int PROPERTY_REORDERED = 4;

  private final int id;
  private final BComponent source;
  private final String slotName;
  private final Context context;

  public BComponentEvent(int id, BComponent source, Slot slot, Context context)
  {
    this.id = id;
    this.source = source;
    // Keeps only the slot's name; unlike Niagara's event, there is no getSlot() here.
    this.slotName = slot == null ? null : slot.getName();
    this.context = context;
  }

  public int getId()
  {
    return id;
  }

  public BComponent getSourceComponent()
  {
    return source;
  }

  public String getSlotName()
  {
    return slotName;
  }

  public Context getContext()
  {
    return context;
  }

  @Override
  public String toString()
  {
    return "BComponentEvent(" + id + ", " + slotName + ")";
  }
}
