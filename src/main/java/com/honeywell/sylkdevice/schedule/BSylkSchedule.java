package com.honeywell.sylkdevice.schedule;

import com.honeywell.sylkdevice.compiler.TR75Compiler;
import com.honeywell.sylkdevice.enums.BScheduleStateEnum;
import com.honeywell.sylkdevice.enums.BTenantReadParamPermissionsEnum;
import com.honeywell.versionmanager.BHonVersion;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.platform.RuntimeProfile;
import javax.baja.schedule.BCompositeSchedule;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDaySchedule;
import javax.baja.schedule.BWeekSchedule;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Component wrapping an enum schedule and publishing its current state,
 * next state and the minutes until the next change.
 */
@NiagaraType
@NiagaraProperties
({  
    @NiagaraProperty(
        name = "toolVersion",
        type = "BHonVersion",
        defaultValue = "BHonVersion.NULL",
        flags = 5
    ),
    @NiagaraProperty(
        name = "Status",
        type = "BStatus",
        defaultValue = "BStatus.DEFAULT",
        flags = 73
    ),
    @NiagaraProperty(
        name = "faultCause",
        type = "BString",
        defaultValue = "",
        flags = 65
    ),
    @NiagaraProperty(
        name = "icon",
        type = "baja:Icon",
        defaultValue = "BIcon.make(SylkConstants.ICON_DIR + \"Schedule.png\")",
        flags = 5
    ),
    @NiagaraProperty(
        name = "paramPermissions",
        type = "BEnum",
        defaultValue = "BTenantReadParamPermissionsEnum.DEFAULT",
        flags = 65542
    ),
    @NiagaraProperty(
        name = "CURRENT_STATE",
        type = "BStatusEnum",
        defaultValue = "new BStatusEnum(BScheduleStateEnum.Null, BStatus.ok)",
        flags = 9
    ),
    @NiagaraProperty(
        name = "NEXT_STATE",
        type = "BStatusEnum",
        defaultValue = "new BStatusEnum(BScheduleStateEnum.Null, BStatus.ok)",
        flags = 9
    ),
    @NiagaraProperty(
        name = "TUNCOS",
        type = "BStatusNumeric",
        defaultValue = "new BStatusNumeric(0, BStatus.ok)",
        flags = 9,
        facets = {
            @Facet(name = "BFacets.PRECISION", value = "0"),
            @Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(SylkConstants.MINUTE_UNIT)")
        }
    ),
    @NiagaraProperty(
        name = "schedule",
        type = "BHonEnumSchedule",
        defaultValue = "new BHonEnumSchedule()"
    )
})

@NiagaraActions
({    
    @NiagaraAction
    (
        name = "updateScheduleOutput",
        flags = 4
    ),
    @NiagaraAction
    (
        name = "copySpecialDayEvents"
    )
})
public class BSylkSchedule extends BComponent{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "toolVersion"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code toolVersion} property.
   * Module version the component was last started with
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getToolVersion
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setToolVersion
   */
  public static final Property toolVersion = newProperty(5, BHonVersion.NULL, null);
  
  /**
   * Get the {@code toolVersion} property.
   * Module version the component was last started with
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#toolVersion
   */
  public BHonVersion getToolVersion() { return (BHonVersion)get(toolVersion); }
  
  /**
   * Set the {@code toolVersion} property.
   * Module version the component was last started with
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#toolVersion
   */
  public void setToolVersion(BHonVersion v) { set(toolVersion, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "Status"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code Status} property.
   * Status of the schedule configuration
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getStatus
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setStatus
   */
  public static final Property Status = newProperty(73, BStatus.DEFAULT, null);
  
  /**
   * Get the {@code Status} property.
   * Status of the schedule configuration
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#Status
   */
  public BStatus getStatus() { return (BStatus)get(Status); }
  
  /**
   * Set the {@code Status} property.
   * Status of the schedule configuration
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#Status
   */
  public void setStatus(BStatus v) { set(Status, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "faultCause"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code faultCause} property.
   * Cause of the configurations fault
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getFaultCause
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setFaultCause
   */
  public static final Property faultCause = newProperty(65, "", null);
  
  /**
   * Get the {@code faultCause} property.
   * Cause of the configurations fault
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#faultCause
   */
  public String getFaultCause() { return getString(faultCause); }
  
  /**
   * Set the {@code faultCause} property.
   * Cause of the configurations fault
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#faultCause
   */
  public void setFaultCause(String v) { setString(faultCause, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "icon"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code icon} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getIcon
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setIcon
   */
  public static final Property icon = newProperty(5, BIcon.make(xorToString(xorToChars("MZn~tE\017%$kYYaO}V\\in7CZg$pO[oroEYf$kYYao}V\\in7IVeek\017fic}D@fn6P[m"))), null);
  
  /**
   * Get the {@code icon} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#icon
   */
  public BIcon getIcon() { return (BIcon)get(icon); }
  
  /**
   * Set the {@code icon} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#icon
   */
  public void setIcon(BIcon v) { set(icon, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "paramPermissions"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code paramPermissions} property.
   * Controls the access of tenant to this parameter.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getParamPermissions
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setParamPermissions
   */
  public static final Property paramPermissions = newProperty(65542, BTenantReadParamPermissionsEnum.DEFAULT , null);
  
  /**
   * Get the {@code paramPermissions} property.
   * Controls the access of tenant to this parameter.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#paramPermissions
   */
  public BEnum getParamPermissions() { return (BEnum)get(paramPermissions); }
  
  /**
   * Set the {@code paramPermissions} property.
   * Controls the access of tenant to this parameter.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#paramPermissions
   */
  public void setParamPermissions(BEnum v) { set(paramPermissions, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "CURRENT_STATE"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code CURRENT_STATE} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getCURRENT_STATE
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setCURRENT_STATE
   */
  public static final Property CURRENT_STATE = newProperty(9, new BStatusEnum(BScheduleStateEnum.Null, BStatus.ok), null);
  
  /**
   * Get the {@code CURRENT_STATE} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#CURRENT_STATE
   */
  public BStatusEnum getCURRENT_STATE() { return (BStatusEnum)get(CURRENT_STATE); }
  
  /**
   * Set the {@code CURRENT_STATE} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#CURRENT_STATE
   */
  public void setCURRENT_STATE(BStatusEnum v) { set(CURRENT_STATE, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "NEXT_STATE"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code NEXT_STATE} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getNEXT_STATE
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setNEXT_STATE
   */
  public static final Property NEXT_STATE = newProperty(9, new BStatusEnum(BScheduleStateEnum.Null, BStatus.ok), null);
  
  /**
   * Get the {@code NEXT_STATE} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#NEXT_STATE
   */
  public BStatusEnum getNEXT_STATE() { return (BStatusEnum)get(NEXT_STATE); }
  
  /**
   * Set the {@code NEXT_STATE} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#NEXT_STATE
   */
  public void setNEXT_STATE(BStatusEnum v) { set(NEXT_STATE, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "TUNCOS"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code TUNCOS} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getTUNCOS
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setTUNCOS
   */
  public static final Property TUNCOS = newProperty(9, new BStatusNumeric(0, BStatus.ok), BFacets.make(BFacets.make(xorToString(xorToChars("PGohqS\\ee")), 0), BFacets.make(xorToString(xorToChars("U[c\177k")), BUnit.getUnit(xorToString(xorToChars("M\\d~lE"))))));
  
  /**
   * Get the {@code TUNCOS} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#TUNCOS
   */
  public BStatusNumeric getTUNCOS() { return (BStatusNumeric)get(TUNCOS); }
  
  /**
   * Set the {@code TUNCOS} property.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#TUNCOS
   */
  public void setTUNCOS(BStatusNumeric v) { set(TUNCOS, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "schedule"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code schedule} property.
   * Weekly schedule.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#getSchedule
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#setSchedule
   */
  public static final Property schedule = newProperty(0, new BHonEnumSchedule(), null);
  
  /**
   * Get the {@code schedule} property.
   * Weekly schedule.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#schedule
   */
  public BHonEnumSchedule getSchedule() { return (BHonEnumSchedule)get(schedule); }
  
  /**
   * Set the {@code schedule} property.
   * Weekly schedule.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#schedule
   */
  public void setSchedule(BHonEnumSchedule v) { set(schedule, v, null); }

  ////////////////////////////////////////////////////////////////
  // Action "updateScheduleOutput"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code updateScheduleOutput} action.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#updateScheduleOutput()
   */
  public static final Action updateScheduleOutput = newAction(4, null);
  
  /**
   * Invoke the {@code updateScheduleOutput} action.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#updateScheduleOutput
   */
  public void updateScheduleOutput() { invoke(updateScheduleOutput, null, null); }

  ////////////////////////////////////////////////////////////////
  // Action "copySpecialDayEvents"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code copySpecialDayEvents} action.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#copySpecialDayEvents()
   */
  public static final Action copySpecialDayEvents = newAction(0, null);
  
  /**
   * Invoke the {@code copySpecialDayEvents} action.
   * @see com.honeywell.sylkdevice.schedule.BSylkSchedule#copySpecialDayEvents
   */
  public void copySpecialDayEvents() { invoke(copySpecialDayEvents, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSylkSchedule.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  private static final String scheduleSlot = xorToString(xorToChars("SEohqAYO}}NAy")); 

  private Clock.Ticket ticket;
    
  @Override
  public void started() throws Exception {
		super.started();
		BHonVersion moduleVersion = BHonVersion.getModuleVersion(TYPE, RuntimeProfile.rt);

		try{
			if (!BHonVersion.isNull(getToolVersion())
					&& getToolVersion().compareToolVersion(moduleVersion) < 0) {
			}
		} finally {
			// save the module version into properties
			setToolVersion(moduleVersion);
		}

		ticket = Clock.schedulePeriodically(this, BRelTime.makeSeconds(30), updateScheduleOutput, null);
		validateSylkScedule();
	}

  @Override
  public void stopped() throws Exception {
		super.stopped();
		if (ticket != null) {
			ticket.cancel();
		}
	}
  
  /**
   * {@inheritDoc}
   * Propagates the status to the outputs and revalidates the schedule.
   * @see javax.baja.sys.BComponent#changed
   */
    @Override
    public void changed(final Property property, final Context context) {
		super.changed(property, context);
		if (Sys.isStation()
				&& Sys.atSteadyState()) {
			if (this.Status.equals(property)) {
				this.getCURRENT_STATE().setStatus(getStatus());
				this.getNEXT_STATE().setStatus(getStatus());
				this.getTUNCOS().setStatus(getStatus());
			}

			if (Sys.isStation()
					&& (!shouldSkipValidation(property))) {
				validateSylkScedule();
			}
		}
	}

    boolean shouldSkipValidation(Property property) {
	// Avoid validation when status and fault cause properties have been
	// updated. This to avoid possible stack overflow error.
	return !isRunning()
			|| property.getName().equals(this.Status.getName())
			|| property.getName().equals(this.faultCause.getName());
    }

  public void doUpdateScheduleOutput()
  {
    BScheduleStateEnum currentOutputState =
        BScheduleStateEnum.make(getSchedule().getOut().getValue().getOrdinal());   
    getCURRENT_STATE().setValue(currentOutputState);
    getCURRENT_STATE().setStatus(getStatus());

    BScheduleStateEnum nextOutputState =
        BScheduleStateEnum.make(getSchedule().getNextValue().getValue().getOrdinal());
    getNEXT_STATE().setValue(nextOutputState);
    getNEXT_STATE().setStatus(getStatus());
    
    BRelTime timeLeft = BAbsTime.now().delta(getSchedule().getNextTime());
    timeLeft = clampDelay(timeLeft);
    
    getTUNCOS().setValue(timeLeft.getMinutes());
    getTUNCOS().setStatus(getStatus());
  }
  
  private BRelTime clampDelay(BRelTime delay) {
    if (delay.getMinutes() < 0)
      return BRelTime.makeMinutes(0);
    if (delay.getMinutes() > 11520)
      return BRelTime.makeMinutes(11520);
    return delay;
  }

  public void doCopySpecialDayEvents()
  {
    BDailySchedule[] dailySchedules =
        ((BCompositeSchedule) getSchedule().getSchedule().get(scheduleSlot))
            .getChildren(BDailySchedule.class);
    if (dailySchedules.length == 0) {
        return;
    }
    BDaySchedule firstSpecialDay = dailySchedules[0].getDay();

    for (int i = 1; i < dailySchedules.length; i++) {
        // copy the first special day's events to the others
	    dailySchedules[i].setDay((BDaySchedule) firstSpecialDay.newCopy());
	    
	}
  }
  
  public final List<String> validateSylkScedule() {
    List<String> error = new ArrayList<>();
    error.addAll(doValidate());
    
    if (error.isEmpty()) {
        // No errors
		setStatusAndFault(BStatus.ok, "");
    } 
    if(!error.isEmpty()){
        setStatusAndFault(BStatus.fault, error.get(0));
    }
    
    return error;
  }
  
  private void setStatusAndFault(final BStatus status, final String cause){
      setStatus(status);
      setFaultCause(cause);
  }

    public List<String> doValidate() {
	return getSchedule().validateScheduleConfiguration();
    }
    
  public final BCompositeSchedule getSpecialEventsSchedule() {

    return getSchedule().getSpecialEvents();
  }

  public final BWeekSchedule getWeekSchedule() {

    return getSchedule().getWeek();
  }
  
  public int getScheduleSylkPVID(int block, int bitPosition) {
    return TR75Compiler.SCHEDULE_PVID_BASE + (block * 4) + bitPosition;
  }
  
    // XOR-decodes an encoded string constant
    private static String xorToString(final char[] data) {
	int i = 0;
	char[] buff = data;
	do {
	    int key;
	    switch (i % 5) {
		case 0:
		    key = 32;
		    break;
		case 1:
		    key = 53;
		    break;
		case 2:
		    key = 10;
		    break;
		case 3:
		    key = 11;
		    break;
		default:
		    key = 24;
		    break;
	    }
	    buff[i] = (char) (buff[i] ^ key);
	    i++;
	} while (i < buff.length);
	return new String(buff).intern();
    }

    // first decoding step: single-character constants get their only character flipped
    private static char[] xorToChars(final String data) {
	char[] buff = data.toCharArray();
	if (buff.length < 2) {
	    buff[0] = (char) (buff[0] ^ 24);
	}
	return buff;
    }
}
