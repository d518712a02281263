// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.schedule;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A day's schedule: a weekday of the week schedule or one special event, which falls on the day of its {@code date}.
 */
public class BDailySchedule
  extends BComponent
{
  public static final Property day = newProperty(0, new BDaySchedule(), null);

  public static final Property date = newProperty(0, BAbsTime.DEFAULT, null);

  public BDaySchedule getDay() { return (BDaySchedule) get(day); }

  public BAbsTime getDate() { return (BAbsTime) get(date); }

  public void setDate(BAbsTime v) { set(date, v, null); }

  public void setDay(BDaySchedule v) { set(day, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDailySchedule.class);
}
