/*
 * Tests BSylkSchedule and the TR75's schedule sync. startAt moves the clock to a chosen time in
 * the week of Monday 2024-03-11 and builds a container with a bus-connected TR75. It also adds a
 * schedule: occupied 08:00-17:00 on weekdays, standby 10:00-12:00 on Saturday, and one special
 * event on Friday the 15th (standby 09:00-11:00). The tests read the schedule's outputs on a clock
 * tick, its fault status and validation, and the compiled event tables. Through the bus map they
 * also test writing schedule events to the device, pushing later edits, and reading values back.
 */
package com.honeywell.sylkdevice.schedule;

import static com.honeywell.sylkdevice.example.SylkStationExample.block;
import static com.honeywell.sylkdevice.example.SylkStationExample.blocks;
import static com.honeywell.sylkdevice.example.SylkStationExample.busEvents;
import static com.honeywell.sylkdevice.example.SylkStationExample.outputs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.compiler.PVIDGenerator;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_2_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_5_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_6_Entry;
import com.honeywell.sylkdevice.enums.BScheduleStateEnum;
import com.honeywell.sylkdevice.enums.BScheduleTypeEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;

import java.util.Map;

import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDaySchedule;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.BMonth;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #14: the Sylk schedule's outputs and faults (J19) and the TR75's schedule sync (J16). */
class ScheduleTest
{
  private ExampleSylkContainer container;
  private BTR75XSylkDevice tr75;

  /**
   * Running on both sides means each test starts with a stopped station and leaves none running;
   * startAt stops it again before it moves the clock.
   */
  @BeforeEach
  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  /** The clock at 2024-03-<day> (11 = Monday) hh:mm, a host with a TR75 and the week schedule, the station started. */
  private BSylkSchedule startAt(int day, int hour, int minute)
  {
    Sys.stopStation();
    // Clock.advance takes the difference between now and the target time, so the clock lands
    // exactly on the chosen day, hour and minute.
    Clock.advance(BAbsTime.now().delta(BAbsTime.make(2024, BMonth.march, day, hour, minute)));
    container = new ExampleSylkContainer();
    Sys.getStation().add("SylkContainer", container);
    tr75 = new BTR75XSylkDevice();
    tr75.setModel(BSylkDeviceTypeEnum.tr75h);
    container.addSylkDevice("TR75", tr75);
    container.getBus().connect(tr75.getAddress().getOrdinal());
    BSylkSchedule schedule = new BSylkSchedule();
    // Index 0 is Sunday and 1 to 5 are Monday to Friday, as the Monday fault message and the 11th
    // being Monday show; index 6 is Saturday.
    BDailySchedule[] week = schedule.getWeekSchedule().schedulesInOrder(null);
    for (int weekday = 1; weekday <= 5; weekday++)
      week[weekday].getDay().add("time", block(8, 0, 17, 0, BScheduleStateEnum.Occupied));
    week[6].getDay().add("time", block(10, 0, 12, 0, BScheduleStateEnum.Standby));
    BDailySchedule friday = new BDailySchedule();
    friday.setDate(BAbsTime.make(2024, BMonth.march, 15, 0, 0));
    friday.getDay().add("time", block(9, 0, 11, 0, BScheduleStateEnum.Standby));
    schedule.getSpecialEventsSchedule().add("holiday", friday);
    container.add("schedule", schedule);
    Sys.startStation();
    // One tick after start makes the schedule compute its first outputs.
    Clock.tick();
    return schedule;
  }

  private BDaySchedule day(BSylkSchedule schedule, int weekday)
  {
    return schedule.getWeekSchedule().schedulesInOrder(null)[weekday].getDay();
  }

  @Test
  void outputsAtTimesOfAWeekOnAClockTick()
  {
    // At Monday 07:30 the 08:00 occupied event is 30 minutes away.
    assertEquals("status {ok}, CURRENT_STATE Unoccupied, NEXT_STATE Occupied, TUNCOS 30 min", outputs(startAt(11, 7, 30)));
    // Friday is a special event: standby 09:00-11:00 instead of the weekday's occupied 08:00-17:00
    assertEquals("status {ok}, CURRENT_STATE Unoccupied, NEXT_STATE Standby, TUNCOS 30 min", outputs(startAt(15, 8, 30)));
    // Saturday 11:00 falls inside the 10:00-12:00 standby block, so the next change comes at
    // 12:00, 60 minutes later.
    assertEquals("status {ok}, CURRENT_STATE Standby, NEXT_STATE Unoccupied, TUNCOS 60 min", outputs(startAt(16, 11, 0)));
    // Sunday has no events, so the next change is Monday 08:00, 20 hours or 1200 minutes later.
    assertEquals("status {ok}, CURRENT_STATE Unoccupied, NEXT_STATE Occupied, TUNCOS 1200 min", outputs(startAt(17, 12, 0)));
  }

  @Test
  void aRestartedScheduleDropsItsOldTimerAndUpdatesOnItsNewPeriod()
  {
    BSylkSchedule schedule = startAt(11, 7, 59);
    // The schedule is removed and re-added at 07:59:20. Outputs are then checked at 07:59:35, 25 s
    // before occupancy, which expects 1 min, and at 07:59:50, 10 s before, which expects 0 min.
    Clock.advance(BRelTime.makeSeconds(20));
    container.remove("schedule");
    container.add("schedule", schedule);
    Clock.advance(BRelTime.makeSeconds(15));
    assertEquals("status {ok}, CURRENT_STATE Unoccupied, NEXT_STATE Occupied, TUNCOS 1 min", outputs(schedule));
    Clock.advance(BRelTime.makeSeconds(15));
    assertEquals("status {ok}, CURRENT_STATE Unoccupied, NEXT_STATE Occupied, TUNCOS 0 min", outputs(schedule));
  }

  @Test
  void moreThanFourEventsAndDifferingSpecialDaysAreFaultsAlsoInTheTR75Validation()
  {
    BSylkSchedule schedule = startAt(11, 7, 30);
    // Monday already has 08:00-17:00, and four more half-hour blocks from 18:00 to 21:00 make five
    // events, one over the limit of four.
    for (int hour = 18; hour < 22; hour++)
      day(schedule, 1).add("time", block(hour, 0, hour, 30, BScheduleStateEnum.Standby));
    BDailySchedule other = new BDailySchedule();
    other.getDay().add("time", block(13, 0, 14, 0, BScheduleStateEnum.Standby));
    // This second special event's 13:00-14:00 block differs from Friday's 09:00-11:00, which
    // breaks the rule that all special events share their times.
    schedule.getSpecialEventsSchedule().add("holiday2", other);
    // The test assigns a copy of the schedule to have the status and fault cause recomputed after
    // these edits.
    schedule.setSchedule((BHonEnumSchedule) schedule.getSchedule().newCopy());
    assertEquals("{fault} monday has more than 4 events; at most 4 events per day are supported",
      schedule.getStatus() + " " + schedule.getFaultCause());
    // doValidate reports the differing special events as its second message, after the
    // too-many-events fault.
    assertEquals("All special events must have the same event times", schedule.doValidate().get(1));

    // With the schedule editable from the wall module, the TR75's own validation checks it too and
    // fails; the log's last line carries the reason.
    tr75.getSchedule().setScheduleEditableFromZio(true);
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> tr75.doValidate(container));
    assertEquals("Validation of the schedule of Sylk device TR75 failed", e.getMessage());
    assertEquals("SEVERE All special events must have the same event times", container.getLog().get(container.getLog().size() - 1));

    schedule.copySpecialDayEvents();
    // After copySpecialDayEvents makes the special days match, removing index 4, the 21:00 block,
    // brings Monday back to four events, and both checks then pass.
    day(schedule, 1).remove(day(schedule, 1).getTimesInOrder()[4].getPropertyInParent());
    schedule.setSchedule((BHonEnumSchedule) schedule.getSchedule().newCopy());
    assertEquals("{ok} ", schedule.getStatus() + " " + schedule.getFaultCause());
    tr75.doValidate(container);
  }

  @Test
  void compiledTR75WritesItsScheduleReadsItBackAndGetsEditsFromTheSubscriber()
  {
    BSylkSchedule schedule = startAt(11, 7, 30);
    tr75.getSchedule().setScheduleEditableFromZio(true);
    new PVIDGenerator().generatePVIDs(container);
    tr75.compile(container);
    // Eight event rows (seven weekdays and the holiday) with four event PVIDs each give the 32
    // PVID rows and the 32 values written to the bus below.
    assertEquals("eventTable=8 pvidTable=32 copyTable=0", rows());
    // the wall module shows Monday's events under the lexicon's labels of the BEnumScheduleLabels tags Monday and MonE
    BTR7XTable_2_2_Entry[] labels = table("labelTable").getChildren(BTR7XTable_2_2_Entry.class);
    assertEquals("Mon", labels[((BTR7XTable_2_5_Entry) table("eventTable").get("eventEntry0")).getLabelIndex()].getLabel());
    assertEquals("Mon Ev1", labels[((BTR7XTable_2_6_Entry) table("pvidTable").get("pvidEntry0")).getLabelIndex()].getLabel());
    BFacets pvids = (BFacets) tr75.getSchedule().get("schedulePVIDFacets");
    // PVIDs are looked up in these facets by names built from the event index, the day and Sylk or
    // Host, as the bus lookups below show.
    assertEquals(40964, pvids.geti("schedule0MondaySylkPVID", -1));
    Map<Integer, Float> bus = container.getBus().connect(tr75.getAddress().getOrdinal());

    tr75.writeSylkParameterValueToOnlineSylkDevice();
    assertEquals(32, bus.size());
    assertEquals("Monday 2044 ff0000 ff0000 ff0000", busEvents(bus, pvids, "Monday"));
    assertEquals("Saturday 32830 ff0000 ff0000 ff0000", busEvents(bus, pvids, "Saturday"));
    assertEquals("Holiday 3242c ff0000 ff0000 ff0000", busEvents(bus, pvids, "Holiday"));

    // Once the values are written, adding a Wednesday block changes Wednesday's second bus value,
    // so edits reach the bus without another write call.
    day(schedule, 3).add("time", block(17, 0, 19, 0, BScheduleStateEnum.Standby));
    assertEquals("Wednesdy 2044 3444c ff0000 ff0000", busEvents(bus, pvids, "Wednesdy"));
    // Removing Monday's only event leaves all four Monday values equal to the value unused slots
    // carry on other days.
    day(schedule, 1).remove(day(schedule, 1).getTimesInOrder()[0].getPropertyInParent());
    assertEquals("Monday ff0000 ff0000 ff0000 ff0000", busEvents(bus, pvids, "Monday"));

    // All days are saved before the read, so the check can show that only Tuesday changes.
    String[] written = new String[7];
    for (int weekday = 0; weekday < 7; weekday++)
      written[weekday] = blocks(day(schedule, weekday));
    // These two values, put on Tuesday's first two host PVIDs, must decode to the two blocks
    // expected in written[2].
    bus.put(pvids.geti("schedule0TuesdayHostPVID", -1), (float) 0x1c44);
    bus.put(pvids.geti("schedule1TuesdayHostPVID", -1), (float) 0x014450);
    tr75.readAndUpdateParameterValuesFromOnlineSylkDevice();
    written[2] = "[07:00-17:00 Occupied, 17:00-20:00 Unoccupied]";
    for (int weekday = 0; weekday < 7; weekday++)
      assertEquals(written[weekday], blocks(day(schedule, weekday)));
    assertEquals("Tuesday 1c44 14450 ff0000 ff0000", busEvents(bus, pvids, "Tuesday"));

    // an invalid answer (Float.MAX_VALUE) for one event discards the whole read
    bus.put(pvids.geti("schedule0ThursdayHostPVID", -1), Float.MAX_VALUE);
    tr75.readAndUpdateParameterValuesFromOnlineSylkDevice();
    for (int weekday = 0; weekday < 7; weekday++)
      assertEquals(written[weekday], blocks(day(schedule, weekday)));

    // While the device is offline, a read must leave the schedule as it was.
    container.getBus().setOffline(tr75.getAddress().getOrdinal(), true);
    tr75.readAndUpdateParameterValuesFromOnlineSylkDevice();
    assertEquals(written[2], blocks(day(schedule, 2)));

    // With the five-two-one type the compile gives 3 event rows with 4 PVIDs each, 12 in all, and
    // fills the copy table.
    tr75.getSchedule().setScheduleType(BScheduleTypeEnum.fiveTwoOneSchedule);
    tr75.compile(container);
    assertEquals("eventTable=3 pvidTable=12 copyTable=20", rows());
  }

  private BSylkDeviceTableData table(String name)
  {
    return (BSylkDeviceTableData) ((BSylkDeviceFileStore) tr75.getSylkDeviceStore().get("file1")).getFileData().get(name);
  }

  private String rows()
  {
    StringBuilder rows = new StringBuilder();
    for (String table : new String[] {"eventTable", "pvidTable", "copyTable"})
      rows.append(rows.length() == 0 ? "" : " ").append(table).append('=').append(table(table).getNoOfRows());
    return rows.toString();
  }
}
