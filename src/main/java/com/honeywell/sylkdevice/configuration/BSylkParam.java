package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.SylkDeviceAddedContext;
import com.honeywell.sylkdevice.SylkDeviceDeleteContext;
import com.honeywell.sylkdevice.configuration.parameters.organize.BCategoryAndParamterOrganizeContext;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Base class of every wall module parameter: holds the Sylk device the parameter
 * is assigned to, its category, permissions, poll interval, status and fault cause.
 */
@NiagaraType
@NiagaraProperties(
   {
      @NiagaraProperty(
         name = "sylkDevice",
         type = "BEnum",
         defaultValue = "BDynamicEnum.make(0, BEnumRange.make(new String[]{\"None\"}))",
         flags = 8
      ),
      @NiagaraProperty(
         name = "category",
         type = "BString",
         defaultValue = ""
      ),
      @NiagaraProperty(
         name = "hidden",
         type = "boolean",
         defaultValue = "false",
         facets = {@Facet("BFacets.make(BFacets.make(\"trueText\", SylkConstants.YES_TEXT), BFacets.make(\"falseText\", SylkConstants.NO_TEXT))")}
      ),
      @NiagaraProperty(
         name = "paramPermissions",
         type = "BEnum",
         defaultValue = "BTenantReadWriteParamPermissionsEnum.DEFAULT"
      ),
      @NiagaraProperty(
         name = "pollInterval",
         type = "BParamSendIntervalEnum",
         defaultValue = "BParamSendIntervalEnum.DEFAULT",
         flags = 5
      ),
      @NiagaraProperty(
         name = "status",
         type = "BStatus",
         defaultValue = "BStatus.ok",
         flags = 75
      ),
      @NiagaraProperty(
         name = "faultCause",
         type = "BString",
         defaultValue = "",
         flags = 67
      )
   }
)
public abstract class BSylkParam extends BSylkComponent implements INotificationHandler
{
   public static boolean VERSION_TMY;
   public static boolean breakLoops;
   public static boolean controlFlowFlag;
   public static boolean fallThrough;
   public static boolean flowFlag;
   public static boolean IS_INJECTION_IN_PROGRESS;

   private static final PollFromWallModuleContext pollFromWallModuleContext = new PollFromWallModuleContext();

   public static final Property sylkDevice = newProperty(8, BDynamicEnum.make(0, BEnumRange.make(new String[] {"None"})), null);
   public static final Property category = newProperty(0, "", null);
   public static final Property hidden = newProperty(0, false,
         BFacets.make(BFacets.make("trueText", SylkConstants.YES_TEXT), BFacets.make("falseText", SylkConstants.NO_TEXT)));
   public static final Property paramPermissions = newProperty(0, BTenantReadWriteParamPermissionsEnum.DEFAULT, null);
   public static final Property pollInterval = newProperty(5, BParamSendIntervalEnum.DEFAULT, null);
   public static final Property status = newProperty(75, BStatus.ok, null);
   public static final Property faultCause = newProperty(67, "", null);

   public BEnum getSylkDevice()
   {
      return (BEnum) get(sylkDevice);
   }

   public void setSylkDevice(BEnum v)
   {
      set(sylkDevice, v, null);
   }

   public String getCategory()
   {
      return getString(category);
   }

   public void setCategory(String v)
   {
      setString(category, v, null);
   }

   public boolean getHidden()
   {
      return getBoolean(hidden);
   }

   public void setHidden(boolean v)
   {
      setBoolean(hidden, v, null);
   }

   public BEnum getParamPermissions()
   {
      return (BEnum) get(paramPermissions);
   }

   public void setParamPermissions(BEnum v)
   {
      set(paramPermissions, v, null);
   }

   public BParamSendIntervalEnum getPollInterval()
   {
      return (BParamSendIntervalEnum) get(pollInterval);
   }

   public void setPollInterval(BParamSendIntervalEnum v)
   {
      set(pollInterval, v, null);
   }

   public BStatus getStatus()
   {
      return (BStatus) get(status);
   }

   public void setStatus(BStatus v)
   {
      set(status, v, null);
   }

   public String getFaultCause()
   {
      return getString(faultCause);
   }

   public void setFaultCause(String v)
   {
      setString(faultCause, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkParam.class);

   @Override
   public void started() throws Exception
   {
      super.started();
      if (!Sys.isStation())
      {
         return;
      }

      // validate and update status
      validateSylkParam();
   }

   /**
    * A configuration change clears the downloaded flag of the assigned Sylk device
    * and revalidates the parameter.
    */
   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      if (!Sys.isStation() || !Sys.atSteadyState() || !isRunning())
      {
         return;
      }

      if (isExcludedFromChange(property) || context instanceof PollFromWallModuleContext)
      {
         return;
      }

      BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
      if (null != sylkContainer)
      {
         sylkContainer.notifySylkParamChangedToContainer(this, property, context);
      }

      // a category edit of the categories node changes no rule; validating would reload that node mid-edit
      if (!(context instanceof BCategoryAndParamterOrganizeContext))
      {
         validateSylkParam();
      }

      // the list of devices was rewritten because a device was added or deleted
      if (property == sylkDevice && (context instanceof SylkDeviceDeleteContext || context instanceof SylkDeviceAddedContext))
      {
         return;
      }

      // Also mark the configuration of the assigned device as not downloaded
      BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
   }

   /**
    * Changes of these properties are no configuration changes: the status, the fault cause
    * and the transient (runtime) slots.
    */
   public boolean isExcludedFromChange(Property property)
   {
      return property == status || property == faultCause || (getFlags(property) & Flags.TRANSIENT) != 0;
   }

   /**
    * Runs {@link #doValidate()} and shows the first error as fault cause.
    */
   public void validateSylkParam()
   {
      List<String> errorList = doValidate();
      if (errorList.isEmpty())
      {
         updateStatus(BStatus.ok);
         setFaultCause("");
      }
      else
      {
         updateStatus(BStatus.fault);
         setFaultCause(errorList.get(0));
      }
   }

   /**
    * Override to validate the parameter. Returns a new modifiable list, empty when valid.
    */
   public List<String> doValidate()
   {
      return new ArrayList<String>();
   }

   public void updateStatus(BStatus newStatus)
   {
      setStatus(newStatus);
   }

   public BStatus fetchStatus()
   {
      return getStatus();
   }

   /**
    * Reads the value of the parameter from the online Sylk device.
    */
   public abstract void readAndUpdateParameterValueFromOnlineSylkDevice();

   /**
    * Writes the value of the parameter to the online Sylk device. Nothing to write by default.
    */
   public void writeSylkParameterValueToOnlineSylkDevice()
   {
   }

   /**
    * Updates status and fault cause from the result of a read or write on the Sylk device.
    */
   @Override
   public void notify(INotificationHandler handler, Property property, BStatus status, String faultCause, float value)
   {
      if (SylkUtil.isSylkDeviceModified(handler))
      {
         return;
      }

      updateStatus(status);
      setFaultCause(faultCause);
   }

   public int getSylkPVID(Slot slot)
   {
      if (null == slot)
      {
         return -1;
      }
      return getSlotFacets(slot).geti("sylkPVID", -1);
   }

   public int getHostPVID(Slot slot)
   {
      if (null == slot)
      {
         return -1;
      }
      return getSlotFacets(slot).geti("hostPVID", -1);
   }

   public void hideCategory()
   {
      setFlags(category, getFlags(category) | Flags.HIDDEN);
   }

   public void hideParamPermissions()
   {
      setFlags(paramPermissions, getFlags(paramPermissions) | Flags.HIDDEN);
   }

   public void setReadOnlyFlagToSlot(String slotName)
   {
      Slot slot = getSlot(slotName);
      setFlags(slot, getFlags(slot) | Flags.READONLY);
   }

   public PollFromWallModuleContext getPollFromWallModuleContext()
   {
      return pollFromWallModuleContext;
   }
}
