// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.schedule;

import java.time.LocalDateTime;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BMonth;
import javax.baja.sys.BTime;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A weekly schedule with an enum output. Its {@code schedule} is a composite holding {@code week} (BWeekSchedule)
 * and {@code specialEvents} (BCompositeSchedule of BDailySchedule); {@code out} is the output now (BAbsTime.now(), to the
 * minute), {@code nextValue} the output from {@code nextTime} on (the first change within 8 days, else 8 days on). The output
 * is the value of the block holding the time in that day's schedule (a special event falling on that day wins over the
 * weekday), else {@code defaultOutput}. Read through the getters, which evaluate.
 */
public class BEnumSchedule
  extends BComponent
{
  public static final Property schedule = newProperty(0, makeSchedule(), null);

  public static final Property out = newProperty(Flags.READONLY, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  public static final Property nextTime = newProperty(Flags.READONLY, BAbsTime.DEFAULT, null);

  public static final Property nextValue = newProperty(Flags.READONLY, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  public static final Property defaultOutput = newProperty(0, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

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

  public BStatusEnum getOut() { evaluate(); return (BStatusEnum) get(out); }

  public BAbsTime getNextTime() { evaluate(); return (BAbsTime) get(nextTime); }

  public BStatusEnum getNextValue() { evaluate(); return (BStatusEnum) get(nextValue); }

  private void evaluate()
  {
    BAbsTime now = BAbsTime.now();
    LocalDateTime time = LocalDateTime.of(now.getYear(), now.getMonth().getOrdinal() + 1, now.getDay(), now.getHour(), now.getMinute());
    BStatusEnum value = valueAt(time);
    LocalDateTime next = time.plusMinutes(1);
    while (next.isBefore(time.plusDays(8)) && valueAt(next).equals(value))
      next = next.plusMinutes(1);
    set(out, value.newCopy());
    set(nextValue, valueAt(next).newCopy());
    set(nextTime, BAbsTime.make(next.getYear(), BMonth.make(next.getMonthValue() - 1), next.getDayOfMonth(), next.getHour(), next.getMinute()));
  }

  private BStatusEnum valueAt(LocalDateTime time)
  {
    BDailySchedule daily = getWeek().schedulesInOrder(null)[time.getDayOfWeek().getValue() % 7];
    for (BDailySchedule special : getSpecialEvents().getChildren(BDailySchedule.class))
      if (special.getDate().getYear() == time.getYear() && special.getDate().getMonth().getOrdinal() + 1 == time.getMonthValue()
        && special.getDate().getDay() == time.getDayOfMonth())
        daily = special;
    BTime at = BTime.make(time.getHour(), time.getMinute(), 0);
    for (BTimeSchedule block : daily.getDay().getTimesInOrder())
      if (at.compareTo(block.getStart()) >= 0 && (at.compareTo(block.getFinish()) < 0 || block.getFinish().equals(BTime.DEFAULT)))
        return (BStatusEnum) block.getEffectiveValue();
    return (BStatusEnum) get(defaultOutput);
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumSchedule.class);
}
