package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.ITransactionalBatchPVIDNotificationHandler;
import com.honeywell.sylkdevice.enums.BScheduleStateEnum;
import com.honeywell.sylkdevice.enums.BScheduleTypeEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.schedule.BHonEnumSchedule;
import com.honeywell.sylkdevice.schedule.ScheduleUpdateSubscriber;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDaySchedule;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.schedule.BTimeSchedule;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Schedule settings of a TR75 wall module: whether the schedule can be edited on the
 * wall module, the schedule type and the permissions of the schedule menu.
 */
@NiagaraType
@NiagaraProperties(
   {
      @NiagaraProperty(
         name = "scheduleEditableFromZio",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "scheduleType",
         type = "BEnum",
         defaultValue = "BScheduleTypeEnum.DEFAULT"
      ),
      @NiagaraProperty(
         name = "paramPermissions",
         type = "BEnum",
         defaultValue = "BTenantReadWriteParamPermissionsEnum.DEFAULT"
      )
   }
)
public class BScheduleConfig extends BSylkComponent implements ITransactionalBatchPVIDNotificationHandler
{
   public static final Property scheduleEditableFromZio = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property scheduleType = newProperty(0, BScheduleTypeEnum.DEFAULT, null);
   public static final Property paramPermissions = newProperty(0, BTenantReadWriteParamPermissionsEnum.DEFAULT, null);

   /** Dynamic slot the TR75 compile adds: the Sylk and host PVIDs of each schedule event. */
   private static final String SCHEDULE_PVID_FACETS = "schedulePVIDFacets";
   // Each Sylk day has four event PVIDs; blocks beyond the fourth of a day are never written.
   public static final int EVENTS_PER_DAY = 4;
   private static final int TIME_STEP_MINUTES = 15;
   // 24 * 60 / 15 = 96 steps; also the encoded finish of a block that ends at midnight.
   private static final int STEPS_PER_DAY = 24 * 60 / TIME_STEP_MINUTES;
   /** Value of an unused event: state Null, no times. */
   private static final float NO_EVENT = BScheduleStateEnum.NULL << 16;

   private ScheduleUpdateSubscriber scheduleSubscriber;
   private BEnumSchedule subscribedSchedule;

   public boolean getScheduleEditableFromZio()
   {
      return getBoolean(scheduleEditableFromZio);
   }

   public void setScheduleEditableFromZio(boolean v)
   {
      setBoolean(scheduleEditableFromZio, v, null);
   }

   public BEnum getScheduleType()
   {
      return (BEnum) get(scheduleType);
   }

   public void setScheduleType(BEnum v)
   {
      set(scheduleType, v, null);
   }

   public BEnum getParamPermissions()
   {
      return (BEnum) get(paramPermissions);
   }

   public void setParamPermissions(BEnum v)
   {
      set(paramPermissions, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BScheduleConfig.class);

   /**
    * The schedule settings are part of the device configuration: a change clears the
    * configuration downloaded flag of the device.
    */
   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      // Skips changes outside a running station, changes during startup, and values polled from
      // the wall module, so none of these clear the downloaded flag.
      if (!Sys.isStation() || !Sys.atSteadyState() || context instanceof PollFromWallModuleContext)
      {
         return;
      }
      BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
   }

   /**
    * Validates the schedules of the container when the schedule is editable on the wall
    * module. Every error is logged; an exception is thrown when there is any.
    */
   public void doValidate(BISylkContainer container)
   {
      if (!getScheduleEditableFromZio())
      {
         return;
      }

      // Errors from every schedule are collected first, so all are logged before the single
      // exception.
      List<String> errors = new ArrayList<String>();
      for (BHonEnumSchedule schedule : getSchedules(container))
      {
         errors.addAll(schedule.validateScheduleConfiguration());
      }

      for (String error : errors)
      {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, error);
         container.logSylkMessage(Level.SEVERE, error);
      }

      if (!errors.isEmpty())
      {
         throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(),
               SylkDeviceLexicon.getLexicon().getText("schedule.validationFailed", new String[] {getParent().getName()}));
      }
   }

   /**
    * Reads the schedule events from the online wall module: one batch of the host PVIDs the TR75 compile gave the
    * events (schedulePVIDFacets); the answer comes to notifyTransactionalReadBatchUpdate.
    */
   public void readSchedule(BISylkContainer container)
   {
      // Without the PVID facets there are no host PVIDs to read, so nothing is requested.
      if (null == get(SCHEDULE_PVID_FACETS) || getSchedules(container).isEmpty())
      {
         return;
      }
      List<Integer> pvids = new ArrayList<Integer>();
      for (int[] dayPVIDs : getEventPVIDs())
      {
         for (int pvid : dayPVIDs)
         {
            // -1 marks an event without a host PVID.
            if (-1 != pvid)
            {
               pvids.add(pvid);
            }
         }
      }
      container.readSylkBatchPVIDs(this, pvids);
   }

   /**
    * Writes the events of the container's schedule to the online wall module in one batch: per Sylk day
    * (Sunday..Saturday of the week, Holiday = the first special event) and event, the event's value under its host PVID.
    */
   public void writeSchedules(BISylkContainer container)
   {
      List<BHonEnumSchedule> schedules = getSchedules(container);
      if (null == get(SCHEDULE_PVID_FACETS) || schedules.isEmpty())
      {
         return;
      }
      Map<Integer, Float> values = new TreeMap<Integer, Float>();
      int[][] pvids = getEventPVIDs();
      for (int day = 0; day < pvids.length; day++)
      {
         // Only the first schedule is used. For Holiday this is the first special event; with
         // none, every event is written as NO_EVENT.
         List<BDaySchedule> daySchedules = getDaySchedules(schedules.get(0), day);
         // Blocks are taken in time order, so event n is the n-th block of the day.
         BTimeSchedule[] times = daySchedules.isEmpty() ? new BTimeSchedule[0] : daySchedules.get(0).getTimesInOrder();
         for (int event = 0; event < EVENTS_PER_DAY; event++)
         {
            if (-1 != pvids[day][event])
            {
               // A missing block writes NO_EVENT, which clears that event on the wall module.
               values.put(pvids[day][event], event < times.length ? encodeEvent(times[event]) : NO_EVENT);
            }
         }
      }
      container.writeSylkBatchPVIDs(this, values);
   }

   /**
    * The events read from the wall module replace the blocks of each of its days in the container's schedule
    * (under PollFromWallModuleContext, so they are not written back); nothing changes when the read failed or
    * holds an invalid value (Float.MAX_VALUE, NaN or infinite).
    */
   @Override
   public void notifyTransactionalReadBatchUpdate(ITransactionalBatchPVIDNotificationHandler caller, Map<Integer, Float> values,
         BStatus status)
   {
      BISylkContainer container = SylkUtil.getSylkContainer(this);
      if (!status.isOk() || null == container)
      {
         return;
      }
      // One invalid value drops the whole batch, so a day is never partly replaced.
      for (Float value : values.values())
      {
         if (value.isNaN() || value.isInfinite() || Float.MAX_VALUE == value)
         {
            return;
         }
      }
      // This context makes changed() and writeScheduleEvents ignore the edits below, so polled
      // events are not written back.
      Context cx = new PollFromWallModuleContext();
      int[][] pvids = getEventPVIDs();
      for (int day = 0; day < pvids.length; day++)
      {
         // For Holiday, every special event receives the same four events.
         for (BDaySchedule daySchedule : getDaySchedules(getSchedules(container).get(0), day))
         {
            // Only event 0's PVID decides whether the day is taken.
            if (-1 == pvids[day][0])
            {
               continue;
            }
            // Existing blocks are removed first so the read events replace them instead of adding
            // to them. This also frees the names time0..time3.
            for (BTimeSchedule block : daySchedule.getChildren(BTimeSchedule.class))
            {
               daySchedule.remove(block.getPropertyInParent(), cx);
            }
            for (int event = 0; event < EVENTS_PER_DAY; event++)
            {
               // Every PVID of a taken day is expected in values; a missing key makes the unboxing
               // throw.
               int value = values.get(pvids[day][event]).intValue();
               // State Null in bits 16 and up marks an unused event, which gets no block.
               if (BScheduleStateEnum.NULL != value >> 16)
               {
                  daySchedule.add("time" + event, decodeEvent(value), 0, cx);
               }
            }
         }
      }
   }

   /** Nothing to update when the events were written: the schedule is the station's. */
   @Override
   public void notifyTransactionalWriteBatchUpdate(ITransactionalBatchPVIDNotificationHandler caller, Map<Integer, Float> values,
         BStatus status)
   {
   }

   /** Host PVIDs of the events by Sylk day (Sunday..Saturday, Holiday) and event number; -1 where the compile gave none. */
   private int[][] getEventPVIDs()
   {
      BFacets facets = (BFacets) get(SCHEDULE_PVID_FACETS);
      // Seven weekdays plus Holiday at index 7.
      int[][] pvids = new int[8][EVENTS_PER_DAY];
      for (int day = 0; day < pvids.length; day++)
      {
         for (int event = 0; event < EVENTS_PER_DAY; event++)
         {
            pvids[day][event] = SylkUtil.getScheduleHostPVIDFromFacetsData(day, event, facets);
         }
      }
      return pvids;
   }

   /** The day schedules of a Sylk day: the weekday of the week schedule, or for Holiday (7) every special event. */
   private static List<BDaySchedule> getDaySchedules(BEnumSchedule schedule, int day)
   {
      List<BDaySchedule> days = new ArrayList<BDaySchedule>();
      if (day < 7)
      {
         // Index day of the week's schedules in order is taken as the Sylk day.
         days.add(schedule.getWeek().schedulesInOrder(null)[day].getDay());
         return days;
      }
      for (BDailySchedule specialEvent : schedule.getSpecialEvents().getChildren(BDailySchedule.class))
      {
         days.add(specialEvent.getDay());
      }
      return days;
   }

   /**
    * An event (a block of a day) in one PVID value: state ordinal << 16 | start << 8 | finish, the times in steps of
    * 15 minutes (the schedule time step of the wall module) from midnight, a finish at midnight being 96.
    */
   private static float encodeEvent(BTimeSchedule block)
   {
      // A finish equal to BTime.DEFAULT is written as 96 rather than 0. Example: state 1, 08:00 to
      // 17:30 gives 1 << 16 | 32 << 8 | 70 = 73798.
      int finish = block.getFinish().equals(BTime.DEFAULT) ? STEPS_PER_DAY : toSteps(block.getFinish());
      return (((BStatusEnum) block.getEffectiveValue()).getEnum().getOrdinal() << 16) | (toSteps(block.getStart()) << 8) | finish;
   }

   private static BTimeSchedule decodeEvent(int value)
   {
      BTimeSchedule block = new BTimeSchedule();
      // Start and finish are one byte each, hence the 0xFF masks.
      block.set(BTimeSchedule.start, toTime((value >> 8) & 0xFF));
      block.set(BTimeSchedule.finish, toTime(value & 0xFF));
      // The state is taken from bits 16 and up; the status is always ok.
      block.set(BTimeSchedule.effectiveValue, new BStatusEnum(BScheduleStateEnum.make(value >> 16), BStatus.ok));
      return block;
   }

   private static int toSteps(BTime time)
   {
      // Seconds are dropped and minutes truncated to the step: 08:10 gives 490 / 15 = 32, the same
      // as 08:00.
      return (time.getHour() * 60 + time.getMinute()) / TIME_STEP_MINUTES;
   }

   private static BTime toTime(int steps)
   {
      // The modulo turns the finish 96 back into 00:00. Example: 70 steps gives 1050 minutes,
      // 17:30.
      int minutes = steps % STEPS_PER_DAY * TIME_STEP_MINUTES;
      return BTime.make(minutes / 60, minutes % 60, 0);
   }

   /**
    * Called by the schedule subscriber on every change of the subscribed schedule:
    * writes the schedule to the wall module.
    */
   public void writeScheduleEvents(BComponentEvent event)
   {
      BISylkContainer container = SylkUtil.getSylkContainer(this);
      // Changes made while polling from the wall module are not written back.
      if (null == container || event.getContext() instanceof PollFromWallModuleContext)
      {
         return;
      }
      writeSchedules(container);
   }

   /**
    * Subscribes to the schedule of the container so that schedule edits are
    * written to the wall module.
    */
   public void createAndSetSubscriber(BISylkContainer container)
   {
      List<BHonEnumSchedule> schedules = getSchedules(container);
      // Only a TR75X parent gets a subscriber.
      if (schedules.isEmpty() || !(getParent() instanceof BTR75XSylkDevice))
      {
         return;
      }

      BEnumSchedule schedule = schedules.get(0);
      // A new subscriber is made only when none exists or the first schedule is a different
      // instance. The subscription call below runs on every call.
      if (null == scheduleSubscriber || schedule != subscribedSchedule)
      {
         scheduleSubscriber = new ScheduleUpdateSubscriber((BTR75XSylkDevice) getParent(), schedule, container);
         subscribedSchedule = schedule;
      }
      scheduleSubscriber.subscribeToDailyAndSpecialEvents(schedule);
   }

   @SuppressWarnings("unchecked")
   private static List<BHonEnumSchedule> getSchedules(BISylkContainer container)
   {
      List<BHonEnumSchedule> schedules = new ArrayList<BHonEnumSchedule>();
      // BQL over the container's nav ord finds every HonEnumSchedule below it. Callers use only
      // the first one found.
      BOrd ord = BOrd.make(((BComponent) container).getNavOrd() + "|bql:select * from sylkDevice:HonEnumSchedule");
      BITable<BHonEnumSchedule> table = (BITable<BHonEnumSchedule>) ord.resolve(Sys.getStation()).get();
      Cursor<BHonEnumSchedule> cursor = table.cursor();
      while (cursor.next())
      {
         schedules.add(cursor.get());
      }
      return schedules;
   }
}
