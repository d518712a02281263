/*
 * Holds the occupancy override setting for a TR42 wall module and keeps it in step with the online
 * device through one host PVID. writeSylkParameterValueToOnlineSylkDevice packs the override type
 * and hours into one integer and writes it. readAndUpdateParameterValueFromOnlineSylkDevice asks
 * the container to read that PVID, and notify unpacks the returned number back into the two enum
 * slots. Changes made on the poll path carry a PollFromWallModuleContext, which changed() uses to
 * tell them apart from user edits that must revalidate the parent param. doValidate checks the
 * bypass time ord against the owning BOccupancyOverrideCommand and the container.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.compiler.BTR42PVIDHolder;
import com.honeywell.sylkdevice.context.SyncValueContext;
import com.honeywell.sylkdevice.enums.BTR42OverrideTimeHoursEnum;
import com.honeywell.sylkdevice.enums.BTR42OverrideTypeEnum;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTR42OccupancyOverrideAdditionalConfig extends BTR42SylkDeviceAdditionalConfig {

	/**
	 * Both entries are the same encoded literal. It is the slot name under which the device holds
	 * its BTR42PVIDHolder, and both the write path and the read path use it.
	 */
	private static final String[] STRINGS = { decode("\011T_\020\023+o/j,\021B\016P"), decode("\011T_\020\023+o/j,\021B\016P") };

    public static final Property OverrideType = newProperty(0, BTR42OverrideTypeEnum.DEFAULT, null);
    public static final Property overrideTimeHours = newProperty(0, BTR42OverrideTimeHoursEnum.DEFAULT, null);
	/**
	 * Points to the source of the bypass time; changed() and stationStarted() rewrite it as a
	 * handle ord.
	 */
	public static final Property bypassTimeParam = newProperty(0, BOrd.DEFAULT, null);

	public BEnum getOverrideType() { return (BEnum)get(OverrideType); }

	public void setOverrideType(BEnum v) { set(OverrideType, v, null); }

	public BEnum getOverrideTimeHours() { return (BEnum)get(overrideTimeHours); }

	public void setOverrideTimeHours(BEnum v) { set(overrideTimeHours, v, null); }

	public BOrd getBypassTimeParam() {
		return (BOrd) get(bypassTimeParam);
	}

	public void setBypassTimeParam(BOrd timeParam) {
		set(bypassTimeParam, timeParam, null);
	}

	//////////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BTR42OccupancyOverrideAdditionalConfig.class);

	@Override
	public Type getType() { return TYPE; }

	// helper to write all server writeable parameter to online device..
	public void writeSylkParameterValueToOnlineSylkDevice() {
		// Each lookup below returns quietly when there is no container, no parent param or no
		// assigned device, so nothing is written in those cases.
		BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this) ;
		if(null == sylkContainer) return;
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam(parent, sylkContainer) ; 
		if(SylkUtil.isSylkDeviceNullOrNotAssigned(device)) return;
		
		BTR42PVIDHolder pvidHolderForSlot = (BTR42PVIDHolder)device.get(STRINGS[0]) ; 
		if(null == pvidHolderForSlot) return ;
		// One host PVID carries both the override type and the hours, so the two slots are always
		// written together as one value.
		int hostPVID = pvidHolderForSlot.getOverrideSettingHostPvid() ; 
		int value = 0 ;

		BTR42OverrideTypeEnum overrideType = (BTR42OverrideTypeEnum)getOverrideType() ;
		if(overrideType.equals(BTR42OverrideTypeEnum.disabledInWallmodule)) {
			value = 0 ;
			sylkContainer.writeSylkPVID(parent, OverrideType, hostPVID, value) ;
			return ;
		}
		
		// Encoding: disabled is 0, network bypass only is 1, and a timed override is the hours
		// ordinal plus 1. For example, ordinal 3 writes 4, which applyOverrideFromValue maps back
		// to ordinal 3.
		if(overrideType.equals(BTR42OverrideTypeEnum.useNetworkBypassTimeOnly))
			value = 1 ;
		else
			value = getOverrideTimeHours().getOrdinal() + 1 ;

		sylkContainer.writeSylkPVID(parent, OverrideType, hostPVID, value) ;
	}
	
	public void readAndUpdateParameterValueFromOnlineSylkDevice(BISylkContainer sylkContainer) {
		if(null == sylkContainer) return ;
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam(parent, sylkContainer) ; 
		if(null == device) return ;
		BTR42PVIDHolder pvidHolderForSlot = (BTR42PVIDHolder)device.get(STRINGS[1]) ; 
		int hostPVID = pvidHolderForSlot.getOverrideSettingHostPvid() ;
		// No property is passed; notify decodes the value without looking at which property it
		// names.
		sylkContainer.readSylkPVID(this, null, hostPVID); 
	}

	@Override
	public void notify(INotificationHandler proxy, Property property, BStatus status, String faultCause, float value) {
		// Status and fault cause are copied to the parent param even for bad readings. Only an ok,
		// finite value that is not Float.MAX_VALUE changes the override slots.
		if(SylkUtil.isSylkDeviceModified(proxy)) return ; 
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		parent.updateStatus(status) ; // update status on the param as well
		parent.setFaultCause(faultCause) ;
		if(status != BStatus.ok) return ;

		if(Float.isNaN(value) || Float.isInfinite(value)) return ;
		
		BigDecimal bd = BigDecimal.valueOf(value) ;
		if(bd.compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0) return ;
		
		applyOverrideFromValue(value) ;
	}

	private void applyOverrideFromValue(float value) {
		// Every set below uses this context, so changed() returns before revalidating and the base
		// class does not clear the configuration downloaded flag.
		PollFromWallModuleContext pwmc = new PollFromWallModuleContext() ; 
		if(BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(0)) == 0) {
			set(OverrideType, BTR42OverrideTypeEnum.disabledInWallmodule, pwmc);
			return;
		}
		if(BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(1)) == 0) {
			set(OverrideType, BTR42OverrideTypeEnum.useNetworkBypassTimeOnly, pwmc);
			return;
		}
		// Numbers other than 0, 1 and 2 to 25 leave both slots unchanged. A fractional value such
		// as 7.6 is truncated to 7 and stored as ordinal 6. The hours are set before the type.
		if(value >=2 && value <= 25) {
			set(overrideTimeHours, BTR42OverrideTimeHoursEnum.make((int)value - 1), pwmc) ;
			set(OverrideType, BTR42OverrideTypeEnum.timedOverrideInHours, pwmc);
		}
	}

	@Override
	public void changed(Property property, Context context) {
		// Super runs first, so the base class can clear the device's configuration downloaded flag
		// even when this method returns early below.
		super.changed(property, context);
		// if this is steady and is station
		if(!Sys.isStation() || !Sys.atSteadyState() || context instanceof SyncValueContext)
			return ;

		// Values written back by the device poll must not trigger validation.
		if(context instanceof PollFromWallModuleContext) return ;

		if(property == bypassTimeParam) {
			// The rewrite uses the poll context, so the nested changed() call returns at the check
			// above instead of repeating this step.
			SylkUtil.changeToHandleOrdFromSlotpathOrd(this, property, new PollFromWallModuleContext()) ;
		}

		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		parent.validateSylkParam() ;
	}
	
	@Override
	public void stationStarted() throws Exception {
		try {
			super.stationStarted();
			// Converts the stored bypass ord to handle form once the station starts, again under
			// the poll context.
			if(Sys.isStation()) 
				SylkUtil.changeToHandleOrdFromSlotpathOrd(this, bypassTimeParam, new PollFromWallModuleContext()) ;
		} catch (Exception e) {
			throw e ;  
		}
	}

	/**
	 * do validate overide
	 * @see com.honeywell.sylkdevice.configuration.BTR42SylkDeviceAdditionalConfig#doValidate()
	 */
	@Override
	public List<String> doValidate() {
		List<String> validationResults = new ArrayList<>() ;

		// validate bypass parameter
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		// When the type is not network bypass only, the bypass ord is optional and is checked only
		// when it resolves to a non-null ord.
		if(parent instanceof BOccupancyOverrideCommand && getOverrideType().getOrdinal() != BTR42OverrideTypeEnum.USE_NETWORK_BYPASS_TIME_ONLY) {
			if(null != getBypassTimeParamOrd() && !getBypassTimeParamOrd().isNull()) {
				validationResults.addAll(BOccupancyOverrideCommand.isValidBypassParam(getBypassTimeParamOrd().getOrd(), BSylkDevice.getSylkParam(this), getHandleOrd())) ;
			}
		}

		// When the type is network bypass only, the bypass ord is checked without the null test
		// above.
		if(parent instanceof BOccupancyOverrideCommand && getOverrideType().getOrdinal() == BTR42OverrideTypeEnum.USE_NETWORK_BYPASS_TIME_ONLY) {
			validationResults.addAll(BOccupancyOverrideCommand.isValidBypassParam(getBypassTimeParamOrd().getOrd(), BSylkDevice.getSylkParam(this), getHandleOrd())) ;
		}

		// see if bypass parameter out side container
		BISylkContainer container = SylkUtil.getSylkContainer(this) ;
		if(null == container) return validationResults ;
		// Adds any messages from checking that the bypass ord belongs to this component's
		// container.
		validationResults.addAll(SylkUtil.validateOrdBelongsToSylkContainer(container, this, getBypassTimeParamOrd()));
		return validationResults ;
	}
	
	public BOrd getBypassTimeParamOrd() {
		// Resolves the stored ord relative to this component's container.
		return SylkUtil.getSylkParamOrd(SylkUtil.getSylkContainer(this), this.getBypassTimeParam()) ;
	}

	// decodes an obfuscated string literal
	private static String decode(String s) {
		// Each character is XORed with one of five keys, picked by its index modulo 5, and the
		// result is interned.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 125;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 67;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
