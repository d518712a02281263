/*
 * Holds a BOccupancyValues slot for a TR4X occupancy status parameter and validates it only when
 * the component sits under a sylk param.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The annotation declares the same occupancyValues slot that is also defined by hand below.
 */
@NiagaraType
@NiagaraProperty(name = "occupancyValues", 
type = "baja:OccupancyValues", 
defaultValue = "new BOccupancyValues()")
public class BTR4XOccupancyStatusAdditionalConfig extends BTR4XSylkDeviceAdditionalConfig {

	/**
	 * Each class load creates one fresh BOccupancyValues as the default.
	 */
	public static final Property occupancyValues = newProperty(0, new BOccupancyValues(), null) ;

	public BOccupancyValues getOccupancyValues() { return (BOccupancyValues)get(occupancyValues); }

	public void setOccupancyValues(BOccupancyValues v) { set(occupancyValues, v, null); }

	//////////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BTR4XOccupancyStatusAdditionalConfig.class);

	@Override
	public Type getType() { return TYPE; }

	/**
	 * validates the occupancy values when the parent is a sylk param
	 * @see com.honeywell.sylkdevice.configuration.BTR4XSylkDeviceAdditionalConfig#doValidate()
	 */
	@Override
	public List<String> doValidate() {
		List<String> validationResults = new ArrayList<String>() ;
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		// Without a parent sylk param, nothing is validated and an empty list is returned.
		if(null == parent)return validationResults ;
		// All messages come from BOccupancyValues.doValidate; this class adds none of its own.
		validationResults.addAll(getOccupancyValues().doValidate())  ;
		return validationResults ;
	}

}
