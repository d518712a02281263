// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Extension component of a driver device. */
public abstract class BDeviceExt extends BComponent
{
  public static final Type TYPE = Sys.loadType(BDeviceExt.class);

  public BDeviceExt()
  {
  }
}
