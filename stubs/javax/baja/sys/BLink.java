// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import javax.baja.naming.BOrd;

/**
 * A link from a source slot to a slot of the component that holds the link as a dynamic property
 * (the target component is the link's parent).
 */
public class BLink extends BStruct
{
  public static final Property sourceOrd = newProperty(0, BOrd.NULL, null);
  public static final Property sourceSlotName = newProperty(0, "", null);
  public static final Property targetSlotName = newProperty(0, "", null);

  public static final Type TYPE = Sys.loadType(BLink.class);

  public BLink()
  {
  }

  public BLink(BOrd sourceOrd, String sourceSlotName, String targetSlotName)
  {
    setSourceOrd(sourceOrd);
    setSourceSlotName(sourceSlotName);
    setTargetSlotName(targetSlotName);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public void setSourceOrd(BOrd v)
  {
    set(sourceOrd, v, null);
  }

  public void setSourceSlotName(String v)
  {
    setString(sourceSlotName, v, null);
  }

  public String getTargetSlotName()
  {
    return getString(targetSlotName);
  }

  public void setTargetSlotName(String v)
  {
    setString(targetSlotName, v, null);
  }

  /** The target slot on the component holding this link (null when unparented or missing). */
  public Slot getTargetSlot()
  {
    BComplex target = getParent();
    return target == null ? null : target.getSlot(getTargetSlotName());
  }
}
