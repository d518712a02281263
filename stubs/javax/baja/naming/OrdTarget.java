// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

/** Result of resolving a BOrd. */
public final class OrdTarget
{
  private final BObject object;
  private final BComponent component;

  OrdTarget(BObject object, BComponent component)
  {
    this.object = object;
    this.component = component;
  }

  public BObject get()
  {
    return object;
  }

  /** The resolved object if it is a component, else the component it was resolved from. */
  public BComponent getComponent()
  {
    return object instanceof BComponent ? (BComponent) object : component;
  }
}
