/*
 * Holds the decimals setting and the default sensor offset of a TR4X humidity parameter, and syncs
 * the offset with the online device. A write sends the offset to its host PVID and raises the
 * inherited writeFlag. notify accepts a read-back value only when no write is pending or the value
 * matches the local one, and then clears the flag. Changes from the poll path carry a
 * PollFromWallModuleContext so changed() does not revalidate them, while other edits make the
 * parent param revalidate. doValidate reports an offset that is NaN or infinite.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.enums.BTR4XParameterDecimalsEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.baja.status.BStatus;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTR4XHumidityParamAdditionalConfig extends BTR4XSylkDeviceAdditionalConfig {

	/**
	 * Encoded pieces of the validation message: text joined into the slot path, and the lexicon
	 * key.
	 */
	private static final String[] STRINGS = { decode("\007"), decode("]K|eh\003YkjvBXAbc^Oz*aHLoqiYdapDc_cf`_"), decode("\015Kz$") };

    public static final Property numberOfDecimals = newProperty(0, BTR4XParameterDecimalsEnum.DEFAULT, null);
    /**
     * Defaults to 0 and carries facets built by decode from the BDouble values -9.0 and 9.0 and
     * BInteger 1.
     */
    public static final Property defaultSensorOffsetValue = newProperty(0, 0f, BFacets.make(BFacets.make(decode("@C`"), BDouble.make(-9.0f)), BFacets.make(decode("@Kv"), BDouble.make(9.0f), decode("]Xkgl^Caj"), BInteger.make(1))));

    public BEnum getNumberOfDecimals() { return (BEnum)get(numberOfDecimals); }

    public void setNumberOfDecimals(BEnum v) { set(numberOfDecimals, v, null); }

    public float getDefaultSensorOffsetValue() { return getFloat(defaultSensorOffsetValue); }
    public void setDefaultSensorOffsetValue(float v) { setFloat(defaultSensorOffsetValue, v, null); }

	//////////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BTR4XHumidityParamAdditionalConfig.class);

	@Override
	public Type getType() { return TYPE; }

	@Override
	public void changed(Property property, Context context) {
		super.changed(property, context) ;

		// Skipping writeFlag stops the flag's own set and clear from starting a validation.
		if(!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this)  || context instanceof PollFromWallModuleContext || property == writeFlag) return ;
		if(!Sys.atSteadyState())return ;

		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		parent.validateSylkParam() ;
	}

	@Override
	public List<String> doValidate() {	
		List<String> validationResults = super.doValidate() ;
		BHumidityParam parent = (BHumidityParam)getParent() ;
		// A missing parent returns a new empty list, which drops anything super.doValidate
		// reported.
		if(null == parent) return new ArrayList<String>() ;
		float defaultSensorOffsetVal = getDefaultSensorOffsetValue() ;
		// Only a NaN or infinite offset is reported. The message names the parent, this slot and
		// the parent's handle ord, together with the bad value.
		if(Float.isNaN(defaultSensorOffsetVal) || Float.isInfinite(defaultSensorOffsetVal)) {
			String key = STRINGS[1] ;
			String value =  parent.getName()+ STRINGS[0] + this.getName() + STRINGS[2] + parent.getHandleOrd().toString() ;
			validationResults.add(SylkDeviceLexicon.getLexicon().getText(key, SylkUtil.getUnescapedStringArray(new String[] {value, defaultSensorOffsetVal+""}))) ;
		}

		return validationResults ;
	}

	public void writeSylkParameterValueToOnlineSylkDevice() {
		writeSylkParameterValueToOnlineSylkDevice(defaultSensorOffsetValue);
	}

	/**
	 * @param prop the slot to write to the online device
	 */
	public void writeSylkParameterValueToOnlineSylkDevice(Property prop) {
		BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this) ;
		if(null == sylkContainer) return;
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam(parent, sylkContainer) ; 
		if(SylkUtil.isSylkDeviceNullOrNotAssigned(device)) return;
		// Only the offset slot is written; any other property passed in is ignored.
		if(prop.getName().equals(defaultSensorOffsetValue.getName())) {
			sylkContainer.writeSylkPVID(parent, prop, SylkUtil.getHostPVIDsForSlot(this, defaultSensorOffsetValue), getDefaultSensorOffsetValue()) ;
			// Marks a write as in flight, so notify ignores stale read-backs until the device
			// reports the written value.
			setWriteFlag(true) ;
		}

	}

	public void readAndUpdateParameterValueFromOnlineSylkDevice(BISylkContainer sylkContainer) {
		// Reads the same host PVID that the write path uses for the offset slot.
		int hostPVID = SylkUtil.getHostPVIDsForSlot(this, defaultSensorOffsetValue) ; 
		sylkContainer.readSylkPVID(this, defaultSensorOffsetValue, hostPVID);
	}

	@Override
	public void notify(INotificationHandler proxy, Property property, BStatus status, String faultCause, float value) {
		// Status and fault cause reach the parent param before any of the value checks below.
		if(SylkUtil.isSylkDeviceModified(proxy)) return ; 
		BSylkParam parent = BSylkDevice.getSylkParam(this) ;
		if(null == parent) return;
		parent.updateStatus(status) ; // update status on the param as well
		parent.setFaultCause(faultCause) ;
		if(status != BStatus.ok) return ;

		if(Float.isNaN(value) || Float.isInfinite(value)) return ;

		BigDecimal bd = BigDecimal.valueOf(value) ;
		if(bd.compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0) return ;

		// Read-backs for any other property are ignored.
		if(property != defaultSensorOffsetValue) return ;
		// While a write is pending, a read-back must equal the local offset. For example, after
		// 2.0 is written, a poll of 1.0 is dropped, and a poll of 2.0 is stored and clears the
		// flag.
		if(getWriteFlag() && bd.compareTo(BigDecimal.valueOf(getDefaultSensorOffsetValue())) != 0) return ;
		set(defaultSensorOffsetValue, BFloat.make(value), new PollFromWallModuleContext()) ;
		setWriteFlag(false) ; 
	}

	// decodes an obfuscated string literal
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		// Single-character strings get an extra XOR with 5 before the loop runs.
		if (chars.length == 1) {
			chars[0] ^= 5;
		}
		// Each character is XORed with one of five keys, picked by its index modulo 5, and the
		// result is interned.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 45;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 4;
				break;
			default:
				key = 5;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
