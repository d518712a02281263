/*
 * Frozen Niagara enum of four wall module sensor combinations: temperature alone, or with
 * humidity, CO2 or both. Ordinals run 0 to 3 and DEFAULT is temp. The instances are shared
 * singletons created once at class load, and make resolves an ordinal or a tag through their
 * range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wall module sensor types.
 */

public final class BWallModuleTypeEnum extends BFrozenEnum {

	public static final int TEMP				= 0;
	public static final int TEMP_HUMIDITY		= 1;
	public static final int TEMP_CO_2			= 2;
	public static final int TEMP_HUMIDITY_CO_2	= 3;

	public final static BWallModuleTypeEnum temp = new BWallModuleTypeEnum(TEMP);
	public final static BWallModuleTypeEnum tempHumidity = new BWallModuleTypeEnum(TEMP_HUMIDITY);
	public final static BWallModuleTypeEnum tempCo2 = new BWallModuleTypeEnum(TEMP_CO_2);
	public final static BWallModuleTypeEnum tempHumidityCo2 = new BWallModuleTypeEnum(TEMP_HUMIDITY_CO_2);
	
	
	public static final BWallModuleTypeEnum  DEFAULT = temp;

	/**
	 * make(3) returns tempHumidityCo2, the only member with both humidity and CO2.
	 */
	public static BWallModuleTypeEnum make(int ordinal) {
		return (BWallModuleTypeEnum)temp.getRange().get(ordinal,false);
	}
	public static BWallModuleTypeEnum make(String ordinal) {
		return (BWallModuleTypeEnum)temp.getRange().get(ordinal);
	}
	
	/**
	 * Private, so the four static instances are the only ones that exist.
	 */
	private BWallModuleTypeEnum(int ordinal) {
		super(ordinal);
	}
	
	@Override
	public Type getType() {
		return TYPE;
	}
	
	public static final Type TYPE = Sys.loadType(BWallModuleTypeEnum.class);


}
