/*
 * Exposes the container's host time of day as an input value in minutes since midnight, refreshed
 * just before each inherited write. Under a BSylkTime parent, property changes, device reads and
 * writes are ignored; otherwise each goes to the inherited handling.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.util.SylkUtil;

import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTimeOfDayParam extends BSylkInputParam implements BITR7XConfig {


    public static final Property icon;
    public static final Property selectLabelsToShowOnScreen;
    
    public static final Type TYPE;
    
    static {
        // The icon is built from a string decoded at class load by decode below.
        icon = newProperty(5, BIcon.make(decode("g,xJooy3\020ps/w{f|*\177Z,i,q\020ke-yFto/p\020ps/w[f|*\177Z,c sQp%\027uRfE%X^z$3rX")), null);
        selectLabelsToShowOnScreen = newProperty(0, new BSylkDeviceLabelDisplayConfig(), null);
        TYPE = Sys.loadType(BTimeOfDayParam.class);
    }

    public BIcon getIcon() {
        return (BIcon) get(icon);
    }
    public void setIcon(BIcon value) {
        set(icon, value, null);
    }

    public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() {
		return (BSylkDeviceLabelDisplayConfig) get(selectLabelsToShowOnScreen);
	}
	public void setSelectLabelsToShowOnScreen(BSylkDeviceLabelDisplayConfig value) {
		set(selectLabelsToShowOnScreen, value, null);
	}
    
    @Override
    public Type getType() {
        return TYPE;
    }
    
    @Override
    public void changed(Property property, Context context)
    {
    	if ( getParent() instanceof BSylkTime )
    	{
    		return;
    	}
    	
    	super.changed(property, context);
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

    
    @Override
    public void writeSylkParameterValueToOnlineSylkDevice()
    {
    	if ( getParent() instanceof BSylkTime )
    	{
    		return;
    	}
    	
    	// in is filled from the host time before the inherited write, so that write finds the
    	// current time of day in in.
    	loadHostTimeIntoIn();
    	
    	super.writeSylkParameterValueToOnlineSylkDevice();
    }

    /**
     * Example: host time 14:30 gives 870 and midnight gives 0; seconds are not used. Outside a
     * station, or without a container or host time, in is left as it was.
     */
    private void loadHostTimeIntoIn()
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
    	
    	//60 * hh + mm, output in minutes  
    	double timeOfDayValue = (hostTime.getHour() * 60.0 ) + hostTime.getMinute();
    	getIn().setValue(timeOfDayValue);
    	// Status is set to ok together with the value, even when in was previously in another
    	// status.
    	getIn().setStatus(BStatus.ok);
    	
    }
    
    // Strings are stored XOR-masked with a repeating five-value sequence.
    private static String decode( String encoded )
    {
    	// Same XOR scheme as BTimeFieldParam, but with its own five masks.
    	char[] chars = encoded.toCharArray();
    	for ( int index = 0; index < chars.length; index++ )
    	{
    		int mask;
    		switch ( index % 5 )
    		{
    			case 0:
    				mask = 10;
    				break;
    			case 1:
    				mask = 67;
    				break;
    			case 2:
    				mask = 28;
    				break;
    			case 3:
    				mask = 63;
    				break;
    			default:
    				mask = 3;
    				break;
    		}
    		chars[index] = (char) (chars[index] ^ mask);
    	}
    	return new String(chars).intern();
    }


}
