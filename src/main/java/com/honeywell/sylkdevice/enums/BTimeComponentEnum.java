/*
 * Frozen Niagara enum of five time components, hours through year, with ordinals 1 to 5; no member
 * uses ordinal 0. The make overloads return the shared instances through the range built from the
 * static constants, and DEFAULT is hours.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTimeComponentEnum extends BFrozenEnum {

	public static final int    HOURS			= 1;
	public static final int    MINUTES		= 2;
	public static final int    DAY			= 3;
	public static final int    MONTH		= 4;
	public static final int    YEAR			= 5;
	
	public final static BTimeComponentEnum hours = new BTimeComponentEnum(HOURS);
	public final static BTimeComponentEnum minutes = new BTimeComponentEnum(MINUTES);
	public final static BTimeComponentEnum day = new BTimeComponentEnum(DAY);
	public final static BTimeComponentEnum month = new BTimeComponentEnum(MONTH);
	public final static BTimeComponentEnum year  = new BTimeComponentEnum(YEAR);
	
	
	public static final BTimeComponentEnum DEFAULT = hours;
	/**
	 * Looks the ordinal up in the range of the frozen constants, so make(3) yields day.
	 */
	public static BTimeComponentEnum make(int ordinal) {
		return (BTimeComponentEnum)hours.getRange().get(ordinal, false);
	}
	/**
	 * Looks up by tag rather than by number, despite the parameter name.
	 */
	public static BTimeComponentEnum make(String ordinal) {
		return (BTimeComponentEnum)hours.getRange().get(ordinal);
	}	
	
	private BTimeComponentEnum(int ordinal) { super(ordinal); }

	@Override
	public Type getType() {
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BTimeComponentEnum.class); 
	
}
