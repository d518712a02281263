// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.schedule;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A weekly schedule with an enum output. Its {@code schedule} is a composite holding {@code week} (BWeekSchedule)
 * and {@code specialEvents} (BCompositeSchedule of BDailySchedule); {@code out} is the current output,
 * {@code nextValue} the output from {@code nextTime} on. (No evaluation in the stand-in yet.)
 */
public class BEnumSchedule
  extends BComponent
{
  public static final Property schedule = newProperty(0, makeSchedule(), null);

  public static final Property out = newProperty(Flags.READONLY, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  public static final Property nextTime = newProperty(Flags.READONLY, BAbsTime.DEFAULT, null);

  public static final Property nextValue = newProperty(Flags.READONLY, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  private static BCompositeSchedule makeSchedule()
  {
    BCompositeSchedule composite = new BCompositeSchedule();
    composite.add("week", new BWeekSchedule());
    composite.add("specialEvents", new BCompositeSchedule());
    return composite;
  }

  public BCompositeSchedule getSchedule() { return (BCompositeSchedule) get(schedule); }

  public BWeekSchedule getWeek() { return (BWeekSchedule) getSchedule().get("week"); }

  public BCompositeSchedule getSpecialEvents() { return (BCompositeSchedule) getSchedule().get("specialEvents"); }

  public BStatusEnum getOut() { return (BStatusEnum) get(out); }

  public BAbsTime getNextTime() { return (BAbsTime) get(nextTime); }

  public BStatusEnum getNextValue() { return (BStatusEnum) get(nextValue); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumSchedule.class);
}
