/*
 * Keeps one field of a device clock (year, month, day, hour or minute) as a numeric output point
 * and ties it to the container's shared host time. The chosen field sets OUT's low and high limits
 * in started() and whenever the field changes, and OUT edits are clamped to them. Device
 * notifications, write requests and input changes all go through one synchronized dispatchUpdate.
 * Notifications copy a polled value into OUT, writes load the host time's field into OUT before
 * the inherited write, and input or notified values are merged back into the host time. Under a
 * BSylkTime parent, changes, reads and writes are ignored.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.enums.BTimeComponentEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.math.BigDecimal;
import java.util.logging.Level;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BEnum;
import javax.baja.sys.BIcon;
import javax.baja.sys.BMonth;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTimeFieldParam extends BSylkInputOutputParam implements BITR7XConfig {

	public static final Property icon;
	public static final Property timeComponent;
	public static final Property selectLabelsToShowOnScreen;
	public static final Property numberOfDecimals;
	public static final Property incrementDecrement;
	public static final Property lowLimit;
	public static final Property highLimit;

	public static final Type TYPE;

	static {
		// The low/high defaults of 0 and 23 are the same hour range that
		// applyLimitsForTimeComponent sets for HOURS.
		icon = newProperty(5, BIcon.make(decode("V.\000\007r^{K]mB-\0176{M(\007\0271X.\011]vT/\001\013i^-\010]mB-\017\026{M(\007\0271R\"\013\034m\024\025\015\037{}(\001\036z\0251\012\025")), null);
		timeComponent = newProperty(0, BTimeComponentEnum.DEFAULT, null);
		selectLabelsToShowOnScreen = newProperty(0, new BSylkDeviceLabelDisplayConfig(), null);
		numberOfDecimals = newProperty(5, BParameterDecimalsEnum.DEFAULT, null);
		incrementDecrement = newProperty(5, BIncrementDecrementValueEnum.one, null);
		lowLimit = newProperty(7, 0f, null);
		highLimit = newProperty(7, 23f, null);
		TYPE = Sys.loadType(BTimeFieldParam.class);
	}
	
	public BIcon getIcon() {
		return (BIcon) get(icon);
	}
	public void setIcon(BIcon value) {
		set(icon, value, null);
	}

	public BEnum getTimeComponent() {
		return (BEnum) get(timeComponent);
	}
	public void setTimeComponent(BEnum value) {
		set(timeComponent, value, null);
	}

	public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() {
		return (BSylkDeviceLabelDisplayConfig) get(selectLabelsToShowOnScreen);
	}
	public void setSelectLabelsToShowOnScreen(BSylkDeviceLabelDisplayConfig value) {
		set(selectLabelsToShowOnScreen, value, null);
	}

	public BEnum getNumberOfDecimals() {
		return (BEnum) get(numberOfDecimals);
	}
	public void setNumberOfDecimals(BEnum value) {
		set(numberOfDecimals, value, null);
	}

	public BEnum getIncrementDecrement() {
		return (BEnum) get(incrementDecrement);
	}
	public void setIncrementDecrement(BEnum value) {
		set(incrementDecrement, value, null);
	}

	public float getLowLimit() {
		return getFloat(lowLimit);
	}
	public void setLowLimit(float value) {
		setFloat(lowLimit, value, null);
	}

	public float getHighLimit() {
		return getFloat(highLimit);
	}
	public void setHighLimit(float value) {
		setFloat(highLimit, value, null);
	}

	@Override
	public Type getType() {
		return TYPE;
	}


	@Override
	public void started() throws Exception
	{
		try
		{
			super.started();

			// Limits are reapplied only in a running station, so the range matches the saved field
			// when the station starts.
			if ( Sys.isStation() )
			{
				applyLimitsForTimeComponent();
			}
		}
		catch (Exception e)
		{
			throw e;
		}

	}
	
	/**
     * This method sets the low high limits for Time Component property based on user selection.
     */
    private void applyLimitsForTimeComponent()
    {
    	// Maps the selected field to an inclusive range for OUT; ordinal 0 leaves the current
    	// limits untouched. Month uses 1 to 12, the same numbering getTimeComponentValue produces
    	// by adding 1 to the zero-based BMonth ordinal.
    	switch ( getTimeComponent().getOrdinal() )
    	{
	    	case 0:
	    		break;
	    		
	    	case BTimeComponentEnum.HOURS:
	    		setLowLimit(0);
	    		setHighLimit(23);
	    		break;
	    	case BTimeComponentEnum.MINUTES:
	    		setLowLimit(0);
	    		setHighLimit(59);
	    		break;
	    	case BTimeComponentEnum.DAY:
	    		setLowLimit(1);
	    		setHighLimit(31);
	    		break;
	    	case BTimeComponentEnum.MONTH:
	    		setLowLimit(1);
	    		setHighLimit(12);
	    		break;
	    	case BTimeComponentEnum.YEAR:
	    		setLowLimit(2008);
	    		setHighLimit(2099);
	    		break;
    	}
    }
    
    
    /**
     * Filters a change in order: BSylkTime parent, wall poll or excluded property, not steady
     * state or writeFlag; only then does it reset limits, clamp OUT or run the input path.
     */
    @Override
    public void changed(Property property, Context context) {
    
    	if ( getParent() instanceof BSylkTime )
    	{
    		return;
    	}
    	
    	if ( isChangeFromWallPoll(property, context) || isChangeIgnored(property) )
    	{
    		return;
    	}
    
		// A new field resets the limits and then still falls through to the checks below.
		if(property == timeComponent)
		{
			applyLimitsForTimeComponent();
		}
		
		// OUT edits are clamped and go no further: no download flag is reset and no write is made
		// from here.
		if(property == BSylkInputOutputParam.OUT)
		{
			clampOutToLimits();
			return;
		}
		
    	// Input changes, or a device no longer found at this nav ord and tag, skip the download
    	// flag and validation and run only the input path.
    	if ( property == in || property == BSylkInputOutputParam.OUT || !BSylkDevice.sylkDeviceExists(getNavOrd(), getSylkDevice().getTag()) )
    	{
    		dispatchUpdate( null, null, null, null, 0, false, false, true, property );
    		return;
    	}
    	
    	// Any other configuration change marks the device's configuration as not downloaded and
    	// validates before the input path runs.
    	BSylkDevice.updateConfigurationDownloadedFlag(this, property, false);
    
        validateSylkParam();
        dispatchUpdate( null, null, null, null, 0, false, false, true, property );
    }
    
    /**
     * True outside a station, for properties excluded from change handling, or when the change
     * carries a PollFromWallModuleContext, so values read from the device are not handled as local
     * edits.
     */
    private boolean isChangeFromWallPoll( Property property, Context context )
    {
    	return !Sys.isStation() || isExcludedFromChange(property) ||
    				context instanceof PollFromWallModuleContext;
    	
    }
    
    private boolean isChangeIgnored( Property property )
    {
    	return !Sys.atSteadyState() ||
    			property == writeFlag;
    	
    }
    
    /**
     * Mirrors in onto OUT and, when the values differ, writes to the device. Status is copied even
     * if the value is unchanged. The compare truncates to int, so in 9.7 against OUT 9 counts as
     * equal and nothing is written.
     */
    private void onInputChanged( Property property )
    {
		if ( property.equals(in) )
		{
			getOUT().setStatus( getIn().getStatus() );
		
			if( (int) getIn().getValue() != (int) getOUT().getValue() )
			{
				setOUT( new BStatusNumeric( getIn().getValue(), getIn().getStatus()) );
				
			    // The host-time push and device write need a container, its device, a downloaded
			    // configuration and a device that is not down. Any missing condition stops here
			    // after OUT has already been updated.
			    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
			    if ( null == sylkContainer )
			    {
			    	return;
			    }
	
			    BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
			    if ( null == sylkDevice )
			    {
			    	return;
			    }
	
			    if ( !sylkDevice.getIsConfigurationDownloaded() || sylkDevice.getStatus().isDown() ) {
			    	return;
			    }
				
				// Only a good input is merged into the host time and written, using the inherited
				// write that takes the changed property.
				if ( getIn().getStatus().isOk() ) {
					pushHostTimeToContainer();
				    writeSylkParameterValueToOnlineSylkDevice(property);
				}
			}
		}
    }
    

    @Override
    public void readAndUpdateParameterValueFromOnlineSylkDevice() 
    {
    	
    	if ( getParent() instanceof BSylkTime )
    	{
    		return;
    	}
    	
    	super.readAndUpdateParameterValueFromOnlineSylkDevice();
    }
    
    
    /**
     * Writes go through dispatchUpdate so they are serialized with notifications and input
     * changes.
     */
    @Override
    public void writeSylkParameterValueToOnlineSylkDevice()
    {
    	if ( getParent() instanceof BSylkTime )
    	{
    		return;
    	}
    	
    	dispatchUpdate( null , null , null, null, 0, false, true, false, null );
    }
    
	@Override
	public void notify(INotificationHandler handler, Property property, BStatus status, String faultCause, float value)
	{
		dispatchUpdate(handler, property, status, faultCause, value, true, false, false, null);
	}
	
    /**
     * Synchronized on this object, so a notification, a write and an input change never
     * interleave; when several flags are set they run as notify, then write, then input.
     */
    private synchronized void dispatchUpdate( INotificationHandler handler, Property property, BStatus status, String faultCause, float value, boolean doNotify, boolean doWrite, boolean onInputChanged, Property propertyChanged )
    {
    
    	if ( doNotify )
    	{
    		applyNotifiedValue( handler, property, status, faultCause, value );
    	}
    	
    	if ( doWrite )
    	{
    		writeTimeToDevice();
    	}
    	
    	if ( onInputChanged )
    	{
    		onInputChanged( propertyChanged );
    	}
    
    }
    
    /**
     * Takes a polled value into OUT only when the handler reports no local modification, the
     * status is ok, the property is OUT and the value is finite and not Float.MAX_VALUE. Status
     * and fault cause are updated before the value checks.
     */
    private void applyNotifiedValue(INotificationHandler handler, Property property, BStatus status, String faultCause, float value)
    {
    
	        if (SylkUtil.isSylkDeviceModified(handler)) 
	        {
	            return;
	        }
	        
		    updateStatus(status);
		    setFaultCause( faultCause );
		    
		    if ( status != BStatus.ok )
		    {
		    	return;
		    }

		    if ( property != BSylkInputOutputParam.OUT ) 
		    {
		    	return;
		    }
		    
        	if (Float.isNaN(value) || Float.isInfinite(value) || BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0 ) 
    	    {
    	        /** Do not update out if value is not valid value */
        	    return;
        	}
        	
		   	// While writeFlag is set, a polled value that differs from OUT is dropped and the flag
		   	// stays set. A matching value clears it.
		   	if (getWriteFlag() && value != (float) getOUT().getValue() )
		  	{
		       	return;
		  	}
        	
        	setWriteFlag(false);
        	
        	// OUT is set with the poll context, which changed() treats as a wall poll and skips.
        	// The new value is then merged into the host time directly.
        	if ( value == (float) getOUT().getValue() ) 
        	{
        		return;
			}
        	
        	set(BSylkInputOutputParam.OUT, new BStatusNumeric(value, BStatus.ok), getPollFromWallModuleContext());
        	pushHostTimeToContainer();
}
    /**
     * Replaces the selected field of the container's host time with OUT and stores the result
     * back. Example: HOURS with host hour 14, minute 30 and OUT 9 gives hour 9, minute 30, with
     * year, month and day kept. With no container or host time, nothing happens.
     */
    private void pushHostTimeToContainer()
    {
    	BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);

    	try
    	{
    		if ( null == sylkContainer )
    		{
    			return;
    		}
    	

			BAbsTime hostTime = sylkContainer.getSylkHostTime();
		    if ( null == hostTime )
		    {
		    	return;
		    }

			BAbsTime timeToPushToContainer = null;
			// Starts true so that an exception from buildTimeFromOutValue, which is only logged,
			// still skips the store below.
			boolean timeBuildException = true;
		    try
		    {
		    	timeToPushToContainer = buildTimeFromOutValue(hostTime);
		    	// Null means the field is none of the five handled, for example ordinal 0.
		    	if ( null == timeToPushToContainer )
		    	{
		    		SylkDeviceLogger.getLogger().log(Level.SEVERE, decodedStrings[1]);
		    		return;
		    	}
		    	
		    	timeBuildException = false;
		    }
		    catch(Exception e)
		    {
		    	SylkDeviceLogger.getLogger().log(Level.SEVERE, decodedStrings[0], e);
		    }
		    
		    
		    if (timeBuildException)
		    {
		    	return;
		    }
		
			sylkContainer.setSylkHostTime(timeToPushToContainer);
    	}
    	catch (Exception e)
    	{
    		throw e;
    	}
    	
    }
    
    /**
     * Copies every field from the host time except the selected one, which comes from OUT
     * truncated to int. Month converts 1 to 12 into the zero-based BMonth, so OUT 3 gives BMonth
     * ordinal 2.
     */
    private BAbsTime buildTimeFromOutValue( BAbsTime hostTime ) 
    {
    	BAbsTime result = null;
    	
    	if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.YEAR )
		{
	        result = BAbsTime.make((int) getOUT().getValue(),
        			hostTime.getMonth(), 
        			hostTime.getDay(), 
        			hostTime.getHour(),
        			hostTime.getMinute());
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.MONTH )
		{
			result = BAbsTime.make(hostTime.getYear(),
					BMonth.make((int) getOUT().getValue() - 1),
					hostTime.getDay(), 
        			hostTime.getHour(),
        			hostTime.getMinute());
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.DAY )
		{
			result = BAbsTime.make(hostTime.getYear(),
					hostTime.getMonth(),
					(int) getOUT().getValue(),
        			hostTime.getHour(),
        			hostTime.getMinute());
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.HOURS )
		{
			result = BAbsTime.make(hostTime.getYear(),
							hostTime.getMonth(), 
							hostTime.getDay(), 
							(int) getOUT().getValue(),
							hostTime.getMinute());
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.MINUTES )
		{
			result = BAbsTime.make(hostTime.getYear(),
					hostTime.getMonth(), 
					hostTime.getDay(), 
					hostTime.getHour(),
					(int) getOUT().getValue());
		}
		
		return result;
    	
    }
    
    /**
     * Reverses buildTimeFromOutValue by reading the selected field from the host time, with month
     * as 1 to 12; returns -1 when no field matches.
     */
    private int getTimeComponentValue( BAbsTime hostTime ) 
    {
    	int result = -1;
    	
    	if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.YEAR )
		{
	        result = hostTime.getYear();
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.MONTH )
		{
			result =  hostTime.getMonth().getOrdinal() + 1;
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.DAY )
		{
			result = hostTime.getDay(); 
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.HOURS )
		{
			result = hostTime.getHour();
		}
		else if ( getTimeComponent().getOrdinal() == BTimeComponentEnum.MINUTES )
		{
			result = hostTime.getMinute();
		}
		
		return result;
    	
    }
    
    /**
     * OUT is loaded first, so the inherited write finds the container's current value of the
     * selected field in OUT.
     */
    private void writeTimeToDevice()
    {
    	loadHostTimeIntoOut();
    	
    	super.writeSylkParameterValueToOnlineSylkDevice();
    }
    
    /**
     * Example: MONTH with a host time in BMonth ordinal 4 loads 5 into OUT with status ok. Outside
     * a station, or with no container or host time, OUT keeps its value.
     */
    private void loadHostTimeIntoOut()
    {
    	if ( !Sys.isStation() )
    	{
    		return;
    	}
    
    	BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    	
    	if ( null == sylkContainer )
    	{
    		return;
    	}
    	
    	BAbsTime hostTime = sylkContainer.getSylkHostTime();
    	if ( null == hostTime )
    	{
    		return;
    	}
    	
    	int timeComponentValue = getTimeComponentValue(hostTime);
    	getOUT().setValue(timeComponentValue);
    	getOUT().setStatus(BStatus.ok);
    }
    
    /**
     * Pulls OUT into the low to high range, testing the high bound first. With MINUTES limits 0 to
     * 59, OUT 75 becomes 59 and OUT -3 becomes 0.
     */
    private void clampOutToLimits()
    {
		if ( getOUT().getValue() > getHighLimit() )
		{
			getOUT().setValue(getHighLimit());
			return;
		}
		
		if ( getOUT().getValue() < getLowLimit() )
		{
			getOUT().setValue(getLowLimit());
		}
    }

    // Strings are stored XOR-masked with a repeating five-value sequence.
    private static String decode( String encoded )
    {
    	char[] chars = encoded.toCharArray();
    	for ( int index = 0; index < chars.length; index++ )
    	{
    		int mask;
    		switch ( index % 5 )
    		{
    			case 0:
    				mask = 59;
    				break;
    			case 1:
    				mask = 65;
    				break;
    			case 2:
    				mask = 100;
    				break;
    			case 3:
    				mask = 114;
    				break;
    			default:
    				mask = 30;
    				break;
    		}
    		// The five masks repeat by position, so index 7 uses the same mask as index 2.
    		chars[index] = (char) (chars[index] ^ mask);
    	}
    	// Interned so equal decoded strings share one instance.
    	return new String(chars).intern();
    }

	/**
	 * Log messages for pushHostTimeToContainer: index 0 when building the time throws, index 1
	 * when it returns null.
	 */
	private static final String[] decodedStrings = {
	decode("x.\021\036z\033/\013\006>Y4\015\036z\0335\014\027>S.\027\006>O(\011\027>]3\013\037>O)\001RhZ-\021\027>T'D\006v^a\020\033s^a\002\033{W%"),
	decode("o)\001RjR,\001RxR$\010\026>S \027RpTa\020\033s^a\007\035sK.\012\027pOa\027\027r^\"\020\027z\000a\020\032{\033)\013\001j\0335\015\037{\033(\027RpT5D\007n_ \020\027z"),
	};

	
}
