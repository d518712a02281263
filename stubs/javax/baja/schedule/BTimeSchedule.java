// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.schedule;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One block of a day: from start to finish the schedule's output is the effective value
 * (a status value; a BStatusEnum in an enum schedule).
 */
public class BTimeSchedule
  extends BComponent
{
  public static final Property start = newProperty(0, BTime.DEFAULT, null);

  public static final Property finish = newProperty(0, BTime.DEFAULT, null);

  public static final Property effectiveValue = newProperty(0, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  public BTime getStart() { return (BTime) get(start); }

  public BTime getFinish() { return (BTime) get(finish); }

  public BValue getEffectiveValue() { return get(effectiveValue); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTimeSchedule.class);
}
