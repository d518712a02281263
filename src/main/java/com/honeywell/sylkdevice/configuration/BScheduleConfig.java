package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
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
import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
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
public class BScheduleConfig extends BSylkComponent
{
   public static final Property scheduleEditableFromZio = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property scheduleType = newProperty(0, BScheduleTypeEnum.DEFAULT, null);
   public static final Property paramPermissions = newProperty(0, BTenantReadWriteParamPermissionsEnum.DEFAULT, null);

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
    * Reads the schedule from the online wall module. The transfer of the schedule events
    * is not implemented yet: nothing is read.
    */
   public void readSchedule(BISylkContainer container)
   {
   }

   /**
    * Writes the schedule to the online wall module. The transfer of the schedule events
    * is not implemented yet: nothing is written.
    */
   public void writeSchedules(BISylkContainer container)
   {
   }

   /**
    * Called by the schedule subscriber on every change of the subscribed schedule:
    * writes the schedule to the wall module.
    */
   public void writeScheduleEvents(BComponentEvent event)
   {
      BISylkContainer container = SylkUtil.getSylkContainer(this);
      if (null == container)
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
      if (schedules.isEmpty() || !(getParent() instanceof BTR75XSylkDevice))
      {
         return;
      }

      BEnumSchedule schedule = schedules.get(0);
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
