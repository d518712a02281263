/*
 * Holds index and PVID values as plain int fields, each with its own getter and setter. The values
 * fall into three groups with different initial values: screen and table indices, Sylk-side PVIDs,
 * and host-side PVIDs. Each of the 22 Sylk-side PVID names has a host-side twin. No method reads
 * one field while writing another, and no setter checks its argument, so calls may come in any
 * order and each getter returns the last value set or the field's initial value.
 */
package com.honeywell.sylkdevice.compiler;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BTR42PVIDHolder extends BStruct {
	/**
	 * TYPE is loaded once by Sys.loadType for this class, and getType returns that same constant.
	 */
	public static final Type TYPE = Sys.loadType(BTR42PVIDHolder.class);

	@Override
	public Type getType() { return TYPE; }
    
    /**
     * Returns 255 until setEnumParamStepsTblIndex stores a value; no other method here changes
     * this field.
     */
    public int getEnumParamStepsTblIndex() {
		return enumParamStepsTblIndex;
	}

	/**
	 * Stores any int as given, whether negative or above 255, with no range check.
	 */
	public void setEnumParamStepsTblIndex(int enumParamStepsTblIndex) {
		this.enumParamStepsTblIndex = enumParamStepsTblIndex;
	}

	/**
	 * Each contractor index getter returns only its own field, 255 by default; setting one index
	 * leaves the others unchanged.
	 */
	public int getContractorTempParamIndex() {
		return contractorTempParamIndex;
	}

	/**
	 * The setters in this group copy the argument straight into the field with no validation.
	 */
	public void setContractorTempParamIndex(int contractorTempParamIndex) {
		this.contractorTempParamIndex = contractorTempParamIndex;
	}

	public int getContractorHumParamIndex() {
		return contractorHumParamIndex;
	}

	public void setContractorHumParamIndex(int contractorHumParamIndex) {
		this.contractorHumParamIndex = contractorHumParamIndex;
	}

	public int getContractorCo2ParamIndex() {
		return contractorCo2ParamIndex;
	}

	public void setContractorCo2ParamIndex(int contractorCo2ParamIndex) {
		this.contractorCo2ParamIndex = contractorCo2ParamIndex;
	}

	public int getContractorTempstptParamIndex() {
		return contractorTempstptParamIndex;
	}

	public void setContractorTempstptParamIndex(int contractorTempstptParamIndex) {
		this.contractorTempstptParamIndex = contractorTempstptParamIndex;
	}

	/**
	 * The language, device-name and temperature-unit indices follow the same pattern and share the
	 * 255 default.
	 */
	public int getContractorLangParamIndex() {
		return contractorLangParamIndex;
	}

	public void setContractorLangParamIndex(int contractorLangParamIndex) {
		this.contractorLangParamIndex = contractorLangParamIndex;
	}

	public int getContractorDeviceNameParamIndex() {
		return contractorDeviceNameParamIndex;
	}

	public void setContractorDeviceNameParamIndex(int contractorDeviceNameParamIndex) {
		this.contractorDeviceNameParamIndex = contractorDeviceNameParamIndex;
	}

	public int getContractorTempUnitsParamIndex() {
		return contractorTempUnitsParamIndex;
	}

	public void setContractorTempUnitsParamIndex(int contractorTempUnitsParamIndex) {
		this.contractorTempUnitsParamIndex = contractorTempUnitsParamIndex;
	}

	/**
	 * Scrolling-screen setpoint index, which also reads 255 until set.
	 */
	public int getScrollingScrTempstptParamIndex() {
		return scrollingScrTempstptParamIndex;
	}
	public void setScrollingScrTempstptParamIndex(
			int scrollingScrTempstptParamIndex) {
		this.scrollingScrTempstptParamIndex = scrollingScrTempstptParamIndex;
	}

	/**
	 * Although its name contains Pvid, this value sits with the indices and defaults to 255, not
	 * to 4095 or -1.
	 */
	public int getOverrideCmdPvidIndex4Universal() {
		return overrideCmdPvidIndex4Universal;
	}
	/**
	 * The parameter name differs from the field name, so the assignment needs no this prefix; the
	 * effect is the same as in the other setters.
	 */
	public void setOverrideCmdPvidIndex4Universal(int overrideCmdPvidIndex4Univ) {
		overrideCmdPvidIndex4Universal = overrideCmdPvidIndex4Univ;
	}

	/**
	 * View parameter enum index; it reads 255 until its setter runs.
	 */
	public int getViewParamEnumIndex() {
		return viewParamEnumIndex;
	}

	public void setViewParamEnumIndex(int viewParamEnumIndex) {
		this.viewParamEnumIndex = viewParamEnumIndex;
	}
    
	public int getParamEditScrActionindex() {
		return paramEditScrActionindex;
	}
	public void setParamEditScrActionindex(int paramEditScrActionindex) {
		this.paramEditScrActionindex = paramEditScrActionindex;
	}
	/**
	 * The size defaults to 255 like the index, so a caller that reads both before either is set
	 * sees 255 for each.
	 */
	public int getParamEditScrActionSize() {
		return paramEditScrActionSize;
	}
	public void setParamEditScrActionSize(int paramEditScrActionSize) {
		this.paramEditScrActionSize = paramEditScrActionSize;
	}    
	/**
	 * The display-object index and size pair mirrors the action pair above and is set
	 * independently of it.
	 */
	public int getParamEditScrObjindex() {
		return paramEditScrObjindex;
	}
	public void setParamEditScrObjindex(int paramEditScrObjindex) {
		this.paramEditScrObjindex = paramEditScrObjindex;
	}
	public int getParamEditScrObjSize() {
		return paramEditScrObjSize;
	}
	public void setParamEditScrObjSize(int paramEditScrObjSize) {
		this.paramEditScrObjSize = paramEditScrObjSize;
	}

	/**
	 * From here on, the Sylk-side PVID getters start at 4095, which lies inside the 0 to 65534
	 * local PVID range that addRowToSendTable accepts.
	 */
	public int getViewTempSylkPvid() {
		return viewTempSylkPvid;
	}
	public void setViewTempSylkPvid(int viewTempSylkPvid) {
		this.viewTempSylkPvid = viewTempSylkPvid;
	}
	public int getViewHumSylkPvid() {
		return viewHumSylkPvid;
	}
	public void setViewHumSylkPvid(int viewHumSylkPvid) {
		this.viewHumSylkPvid = viewHumSylkPvid;
	}
	public int getViewCo2SylkPvid() {
		return viewCo2SylkPvid;
	}
	public void setViewCo2SylkPvid(int viewCo2SylkPvid) {
		this.viewCo2SylkPvid = viewCo2SylkPvid;
	}
	public int getViewTempSetPointSylkPvid() {
		return viewTempSetPointSylkPvid;
	}
	public void setViewTempSetPointSylkPvid(int viewTempSetPointSylkPvid) {
		this.viewTempSetPointSylkPvid = viewTempSetPointSylkPvid;
	}
	/**
	 * The setpoint-type PVID has a host-side twin; the two fields are independent, and setting one
	 * does not update the other.
	 */
	public int getTempSetPointTypeSylkPvid() {
		return tempSetPointTypeSylkPvid;
	}
	public void setTempSetPointTypeSylkPvid(int tempSetPointTypeSylkPvid) {
		this.tempSetPointTypeSylkPvid = tempSetPointTypeSylkPvid;
	}
	public int getViewTempUnitSylkPvid() {
		return viewTempUnitSylkPvid;
	}
	public void setViewTempUnitSylkPvid(int viewTempUnitSylkPvid) {
		this.viewTempUnitSylkPvid = viewTempUnitSylkPvid;
	}
	public int getTempUnitSylkPvid() {
		return tempUnitSylkPvid;
	}
	public void setTempUnitSylkPvid(int tempUnitSylkPvid) {
		this.tempUnitSylkPvid = tempUnitSylkPvid;
	}
	/**
	 * Override-setting and home-screen PVIDs, each 4095 until set.
	 */
	public int getOverrideSettingSylkPvid() {
		return overrideSettingSylkPvid;
	}
	public void setOverrideSettingSylkPvid(int overrideSettingSylkPvid) {
		this.overrideSettingSylkPvid = overrideSettingSylkPvid;
	}
	public int getHomeScreenSylkPvid() {
		return homeScreenSylkPvid;
	}
	public void setHomeScreenSylkPvid(int homeScreenSylkPvid) {
		this.homeScreenSylkPvid = homeScreenSylkPvid;
	}
	/**
	 * The view-language and language PVIDs are separate fields, each with its own default of 4095.
	 */
	public int getViewLanguageSylkPvid() {
		return viewLanguageSylkPvid;
	}
	public void setViewLanguageSylkPvid(int viewLanguageSylkPvid) {
		this.viewLanguageSylkPvid = viewLanguageSylkPvid;
	}

	public int getLanguageSylkPvid() {
		return languageSylkPvid;
	}

	public void setLanguageSylkPvid(int languageSylkPvid) {
		this.languageSylkPvid = languageSylkPvid;
	}

	/**
	 * The device-name view, override command and device-name PVIDs are each 4095 until their
	 * setter runs.
	 */
	public int getViewDeviceNameSylkPvid() {
		return viewDeviceNameSylkPvid;
	}
	public void setViewDeviceNameSylkPvid(int viewDeviceNameSylkPvid) {
		this.viewDeviceNameSylkPvid = viewDeviceNameSylkPvid;
	}
	public int getOverrideCmdSylkPvid() {
		return overrideCmdSylkPvid;
	}
	public void setOverrideCmdSylkPvid(int overrideCmdSylkPvid) {
		this.overrideCmdSylkPvid = overrideCmdSylkPvid;
	}
	public int getDeviceNameSylkPvid() {
		return deviceNameSylkPvid;
	}
	public void setDeviceNameSylkPvid(int deviceNameSylkPvid) {
		this.deviceNameSylkPvid = deviceNameSylkPvid;
	}

	/**
	 * Backlight PVID, stored exactly as given.
	 */
	public int getBackLightSylkPvid() {
		return backLightSylkPvid;
	}

	public void setBackLightSylkPvid(int backLightSylkPvid) {
		this.backLightSylkPvid = backLightSylkPvid;
	}

	/**
	 * The low and high temperature limit PVIDs are stored independently of each other.
	 */
	public int getTempLowLimitSylkPvid() {
		return tempLowLimitSylkPvid;
	}

	public void setTempLowLimitSylkPvid(int tempLowLimitSylkPvid) {
		this.tempLowLimitSylkPvid = tempLowLimitSylkPvid;
	}

	public int getTempHiLimitSylkPvid() {
		return tempHiLimitSylkPvid;
	}

	public void setTempHiLimitSylkPvid(int tempHiLimitSylkPvid) {
		this.tempHiLimitSylkPvid = tempHiLimitSylkPvid;
	}

	/**
	 * The fan command and occupancy status PVIDs follow the same getter and setter pattern as the
	 * rest of the Sylk-side group.
	 */
	public int getFanCommandSylkPvid() {
		return fanCommandSylkPvid;
	}

	public void setFanCommandSylkPvid(int fanCommandSylkPvid) {
		this.fanCommandSylkPvid = fanCommandSylkPvid;
	}

	public int getOccupancyStatusSylkPvid() {
		return occupancyStatusSylkPvid;
	}

	public void setOccupancyStatusSylkPvid(int occupancyStatusSylkPvid) {
		this.occupancyStatusSylkPvid = occupancyStatusSylkPvid;
	}

	/**
	 * The setpoint, password and bypass-time PVIDs complete the Sylk-side group, each starting at
	 * 4095.
	 */
	public int getTempSetPointSylkPvid() {
		return tempSetPointSylkPvid;
	}

	public void setTempSetPointSylkPvid(int tempSetPointSylkPvid) {
		this.tempSetPointSylkPvid = tempSetPointSylkPvid;
	}

	public int getPasswordSylkPvid() {
		return passwordSylkPvid;
	}

	public void setPasswordSylkPvid(int passwordSylkPvid) {
		this.passwordSylkPvid = passwordSylkPvid;
	}

	public int getByPassTimeSylkPvid() {
		return byPassTimeSylkPvid;
	}

	public void setByPassTimeSylkPvid(int byPassTimeSylkPvid) {
		this.byPassTimeSylkPvid = byPassTimeSylkPvid;
	}




	/**
	 * From here on, the host-side PVID getters return -1 until set, since 0xFFFFFFFF stored in an
	 * int is -1.
	 */
	public int getViewTempHostPvid() {
		return viewTempHostPvid;
	}
	public void setViewTempHostPvid(int viewTempHostPvid) {
		this.viewTempHostPvid = viewTempHostPvid;
	}
	public int getViewHumHostPvid() {
		return viewHumHostPvid;
	}
	public void setViewHumHostPvid(int viewHumHostPvid) {
		this.viewHumHostPvid = viewHumHostPvid;
	}
	public int getViewCo2HostPvid() {
		return viewCo2HostPvid;
	}
	public void setViewCo2HostPvid(int viewCo2HostPvid) {
		this.viewCo2HostPvid = viewCo2HostPvid;
	}
	public int getViewTempSetPointHostPvid() {
		return viewTempSetPointHostPvid;
	}
	public void setViewTempSetPointHostPvid(int viewTempSetPointHostPvid) {
		this.viewTempSetPointHostPvid = viewTempSetPointHostPvid;
	}
	/**
	 * Twin of the Sylk-side setpoint-type field; the two hold separate values, each written only
	 * by its own setter.
	 */
	public int getTempSetPointTypeHostPvid() {
		return tempSetPointTypeHostPvid;
	}
	public void setTempSetPointTypeHostPvid(int tempSetPointTypeHostPvid) {
		this.tempSetPointTypeHostPvid = tempSetPointTypeHostPvid;
	}
	public int getViewTempUnitHostPvid() {
		return viewTempUnitHostPvid;
	}
	public void setViewTempUnitHostPvid(int viewTempUnitHostPvid) {
		this.viewTempUnitHostPvid = viewTempUnitHostPvid;
	}
	/**
	 * Temperature-unit host PVID; any int, including -1, is accepted and returned unchanged.
	 */
	public int getTempUnitHostPvid() {
		return tempUnitHostPvid;
	}
	public void setTempUnitHostPvid(int tempUnitHostPvid) {
		this.tempUnitHostPvid = tempUnitHostPvid;
	}
	public int getOverrideSettingHostPvid() {
		return overrideSettingHostPvid;
	}
	public void setOverrideSettingHostPvid(int overrideSettingHostPvid) {
		this.overrideSettingHostPvid = overrideSettingHostPvid;
	}
	/**
	 * Home-screen and view-language host PVIDs, each -1 until set.
	 */
	public int getHomeScreenHostPvid() {
		return homeScreenHostPvid;
	}
	public void setHomeScreenHostPvid(int homeScreenHostPvid) {
		this.homeScreenHostPvid = homeScreenHostPvid;
	}
	public int getViewLanguageHostPvid() {
		return viewLanguageHostPvid;
	}
	public void setViewLanguageHostPvid(int viewLanguageHostPvid) {
		this.viewLanguageHostPvid = viewLanguageHostPvid;
	}

	public int getLanguageHostPvid() {
		return languageHostPvid;
	}

	public void setLanguageHostPvid(int languageHostPvid) {
		this.languageHostPvid = languageHostPvid;
	}

	public int getViewDeviceNameHostPvid() {
		return viewDeviceNameHostPvid;
	}
	public void setViewDeviceNameHostPvid(int viewDeviceNameHostPvid) {
		this.viewDeviceNameHostPvid = viewDeviceNameHostPvid;
	}
	/**
	 * Override command and device-name host PVIDs, each stored without conversion.
	 */
	public int getOverrideCmdHostPvid() {
		return overrideCmdHostPvid;
	}
	public void setOverrideCmdHostPvid(int overrideCmdHostPvid) {
		this.overrideCmdHostPvid = overrideCmdHostPvid;
	}
	public int getDeviceNameHostPvid() {
		return deviceNameHostPvid;
	}
	public void setDeviceNameHostPvid(int deviceNameHostPvid) {
		this.deviceNameHostPvid = deviceNameHostPvid;
	}
	public int getBackLightHostPvid() {
		return backLightHostPvid;
	}
	public void setBackLightHostPvid(int backLightHostPvid) {
		this.backLightHostPvid = backLightHostPvid;
	}

	/**
	 * The host-side limit PVIDs, like their Sylk-side twins, are set independently of each other.
	 */
	public int getTempLowLimitHostPvid() {
		return tempLowLimitHostPvid;
	}

	public void setTempLowLimitHostPvid(int tempLowLimitHostPvid) {
		this.tempLowLimitHostPvid = tempLowLimitHostPvid;
	}

	public int getTempHiLimitHostPvid() {
		return tempHiLimitHostPvid;
	}

	public void setTempHiLimitHostPvid(int tempHiLimitHostPvid) {
		this.tempHiLimitHostPvid = tempHiLimitHostPvid;
	}

	/**
	 * The fan command, occupancy and setpoint host PVIDs share the -1 default.
	 */
	public int getFanCommandHostPvid() {
		return fanCommandHostPvid;
	}

	public void setFanCommandHostPvid(int fanCommandHostPvid) {
		this.fanCommandHostPvid = fanCommandHostPvid;
	}

	public int getOccupancyStatusHostPvid() {
		return occupancyStatusHostPvid;
	}

	public void setOccupancyStatusHostPvid(int occupancyStatusHostPvid) {
		this.occupancyStatusHostPvid = occupancyStatusHostPvid;
	}

	public int getTempSetPointHostPvid() {
		return tempSetPointHostPvid;
	}

	public void setTempSetPointHostPvid(int tempSetPointHostPvid) {
		this.tempSetPointHostPvid = tempSetPointHostPvid;
	}
	/**
	 * Password and bypass-time host PVIDs, the last of the host group.
	 */
	public int getPasswordHostPvid() {
		return passwordHostPvid;
	}

	public void setPasswordHostPvid(int passwordHostPvid) {
		this.passwordHostPvid = passwordHostPvid;
	}
	public int getByPassTimeHostPvid() {
		return byPassTimeHostPvid;
	}

	public void setByPassTimeHostPvid(int byPassTimeHostPvid) {
		this.byPassTimeHostPvid = byPassTimeHostPvid;
	}

	// Step table index for enum parameters
	private int enumParamStepsTblIndex  =   0xFF;
	
	/**
	 * These indices start at 0xFF, or 255, the largest value an unsigned byte can hold; a setter
	 * can overwrite one with any int, and its getter then returns that value unchanged.
	 */
	private int contractorTempParamIndex  =   0xFF;
	private int contractorHumParamIndex  =   0xFF;
	private int contractorCo2ParamIndex  =   0xFF;
	private int contractorTempstptParamIndex  =   0xFF;
	private int contractorLangParamIndex  =   0xFF;
	private int contractorDeviceNameParamIndex = 0xFF;
	private int contractorTempUnitsParamIndex = 0xFF;
	private int scrollingScrTempstptParamIndex = 0xFF;
	private int overrideCmdPvidIndex4Universal   = 0xFF;
	/**
	 * Same 255 default as the contractor indices above.
	 */
	private int viewParamEnumIndex   = 0xFF;


	//Will be used To Load Action Items of Parameter Edit Screen
	private int paramEditScrActionindex = 0xFF;

	//Will be used To Set Action items for Parameter Edit Screen
	private int paramEditScrActionSize = 0xFF;

	//Will be used To Load DisplayObjs of Parameter Edit Screen
	private int paramEditScrObjindex = 0xFF;

	//Will be used To Set DisplayObjs items for Parameter Edit Screen
	private int paramEditScrObjSize = 0xFF;

	/**
	 * 0xFFF is 4095, with all twelve low bits set; it passes the localPvid check in
	 * addRowToSendTable, which accepts 0 through 65534.
	 */
	private int viewTempSylkPvid = 0xFFF;
	private int viewHumSylkPvid = 0xFFF;
	private int viewCo2SylkPvid = 0xFFF;
	private int viewTempSetPointSylkPvid = 0xFFF;
	private int tempSetPointTypeSylkPvid = 0xFFF;
	private int viewTempUnitSylkPvid = 0xFFF;
	private int tempUnitSylkPvid = 0xFFF;
	private int overrideSettingSylkPvid = 0xFFF;
	private int homeScreenSylkPvid = 0xFFF;
	private int viewLanguageSylkPvid = 0xFFF;
	private int languageSylkPvid = 0xFFF;
	private int viewDeviceNameSylkPvid = 0xFFF;
	private int overrideCmdSylkPvid = 0xFFF;
	private int deviceNameSylkPvid = 0xFFF;
	private int backLightSylkPvid = 0xFFF;
	private int tempLowLimitSylkPvid = 0xFFF;
	private int tempHiLimitSylkPvid = 0xFFF;
	private int fanCommandSylkPvid = 0xFFF;
	private int occupancyStatusSylkPvid = 0xFFF;
	private int tempSetPointSylkPvid = 0xFFF;
	private int passwordSylkPvid = 0xFFF;
	private int byPassTimeSylkPvid = 0xFFF;


	/**
	 * 0xFFFFFFFF is the int -1, so comparing a getter result with the int literal 0xFFFFFFFF
	 * matches, while comparing it with the long 0xFFFFFFFFL would not. Passed unchanged as a
	 * destinationPvid to addRowToSendTable, -1 fails the nonnegative check and no row is added.
	 */
	private int viewTempHostPvid = 0xFFFFFFFF;
	private int viewHumHostPvid = 0xFFFFFFFF;
	private int viewCo2HostPvid = 0xFFFFFFFF;
	private int viewTempSetPointHostPvid = 0xFFFFFFFF;
	private int tempSetPointTypeHostPvid = 0xFFFFFFFF;
	private int viewTempUnitHostPvid = 0xFFFFFFFF;
	private int tempUnitHostPvid = 0xFFFFFFFF;
	private int overrideSettingHostPvid = 0xFFFFFFFF;
	private int homeScreenHostPvid = 0xFFFFFFFF;
	private int viewLanguageHostPvid = 0xFFFFFFFF;
	private int languageHostPvid = 0xFFFFFFFF;
	private int viewDeviceNameHostPvid = 0xFFFFFFFF;
	private int overrideCmdHostPvid = 0xFFFFFFFF;
	private int deviceNameHostPvid = 0xFFFFFFFF;
	private int backLightHostPvid = 0xFFFFFFFF;
	private int tempLowLimitHostPvid = 0xFFFFFFFF;
	private int tempHiLimitHostPvid = 0xFFFFFFFF;
	private int fanCommandHostPvid = 0xFFFFFFFF;
	private int occupancyStatusHostPvid = 0xFFFFFFFF;
	private int tempSetPointHostPvid = 0xFFFFFFFF;
	private int passwordHostPvid = 0xFFFFFFFF;
	private int byPassTimeHostPvid = 0xFFFFFFFF;
}
