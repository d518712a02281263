// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.schedule;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The seven weekday schedules, sunday first.
 */
public class BWeekSchedule
  extends BComponent
{
  public static final Property sunday = newProperty(0, new BDailySchedule(), null);
  public static final Property monday = newProperty(0, new BDailySchedule(), null);
  public static final Property tuesday = newProperty(0, new BDailySchedule(), null);
  public static final Property wednesday = newProperty(0, new BDailySchedule(), null);
  public static final Property thursday = newProperty(0, new BDailySchedule(), null);
  public static final Property friday = newProperty(0, new BDailySchedule(), null);
  public static final Property saturday = newProperty(0, new BDailySchedule(), null);

  /** The weekday schedules, sunday to saturday. */
  public BDailySchedule[] schedulesInOrder(Context cx)
  {
    return new BDailySchedule[]
    {
      (BDailySchedule) get(sunday), (BDailySchedule) get(monday), (BDailySchedule) get(tuesday),
      (BDailySchedule) get(wednesday), (BDailySchedule) get(thursday), (BDailySchedule) get(friday),
      (BDailySchedule) get(saturday)
    };
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWeekSchedule.class);
}
