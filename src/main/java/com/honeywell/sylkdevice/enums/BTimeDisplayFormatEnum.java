/*
 * Frozen Niagara enum choosing a twelve- or twenty-four-hour clock display, with ordinals 0 and 1
 * and twelveHour as DEFAULT. make resolves an ordinal or a tag to one of the two shared instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTimeDisplayFormatEnum extends BFrozenEnum {
	
	public static final int    TWELVE_HOUR		= 0;
	public static final int    TWENTY_FOUR_HOUR	= 1;
	
	public final static BTimeDisplayFormatEnum twelveHour = new BTimeDisplayFormatEnum(TWELVE_HOUR);
	public final static BTimeDisplayFormatEnum twentyFourHour = new BTimeDisplayFormatEnum(TWENTY_FOUR_HOUR);
	
	public static final BTimeDisplayFormatEnum DEFAULT = twelveHour;
	
	/**
	 * Resolves through the range of the declared constants, so make(1) yields twentyFourHour.
	 */
	public static BTimeDisplayFormatEnum make(int ordinal) {
		return (BTimeDisplayFormatEnum)twelveHour.getRange().get(ordinal, false);
	}
	
	public static BTimeDisplayFormatEnum make(String ordinal) {
		return (BTimeDisplayFormatEnum)twelveHour.getRange().get(ordinal);
	}
	
	private BTimeDisplayFormatEnum(int ordinal) { super(ordinal); }

	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * The Type registered with Sys and returned by getType.
	 */
	public static final Type TYPE = Sys.loadType(BTimeDisplayFormatEnum.class); 
	
}
