/*
 * Frozen Niagara enum telling whether a setpoint is absolute (ordinal 0) or relative (ordinal 1),
 * with absolute as DEFAULT. The make overloads map an ordinal or a tag to one of the two shared
 * instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTr42SetptTypeEnum extends BFrozenEnum {
	
	public static final int    ABSOLUTE		= 0;
	public static final int    RELATIVE		= 1;
	
	public final static BTr42SetptTypeEnum absolute = new BTr42SetptTypeEnum(ABSOLUTE);
	public final static BTr42SetptTypeEnum relative = new BTr42SetptTypeEnum(RELATIVE);
	
	public static final BTr42SetptTypeEnum DEFAULT = absolute;

	/**
	 * make(1) returns relative; the lookup goes through the range built from the two constants.
	 */
	public static BTr42SetptTypeEnum make(int ordinal) {
		return (BTr42SetptTypeEnum)absolute.getRange().get(ordinal, false);
	}
	
	public static BTr42SetptTypeEnum make(String ordinal) {
		return (BTr42SetptTypeEnum)absolute.getRange().get(ordinal);
	}
	
	private BTr42SetptTypeEnum(int ordinal) { super(ordinal); }
	
	@Override
	public Type getType() {
		return TYPE;
	}
	
	public static final Type TYPE = Sys.loadType(BTr42SetptTypeEnum.class); 
	
}
