package com.honeywell.sylkdevice.compiler.validation;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyStatus;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.logging.Level;

public class TR4XSylkDeviceValidation
{
	/**
	 * Stores information about occupancy override command param
	 */
	private BSylkParam occupancyOverrideParam;
	
	/**
	 * Stores information about fan command param
	 */
	private BSylkParam fanCommandParam;
	
	/**
	 * Stores information about network mode setpoint param
	 */
	private BSylkParam networkSetpointParam;
	
	/**
	 * Stores the information about occupancy status param
	 */
	
	private BSylkParam occupancyStatusParam;
	
	/**
	 * Specifies whether we find a conflict or not
	 */
	
	private boolean conflictFound;
	
	//lexicon keys
	private static final String[] lexiconKeys;
	
	/**
	 * Default constructor, initializes some of the global attributes
	 */
	public TR4XSylkDeviceValidation()
	{
		occupancyOverrideParam = null;
		fanCommandParam = null;
		occupancyStatusParam = null;
		networkSetpointParam = null;
		conflictFound = false;
	}
	
	/**
	 * Checks whether there are multiple instances of the single-instance configuration params and logs each conflict
	 * @param container		Class implementation of the container node object
	 * @param configParam		Implementation of the configuration parameter
	 * @param device		        Class implementation of the sylk device node object
	 * @return whether a conflict has been found so far
	 */
	public boolean validateTR4XDeviceParams(BISylkContainer container,BSylkParam configParam,BTR4XSylkDevice device)
	{
		if(configParam.getType().equals(BOccupancyOverrideCommand.TYPE))
		{
			if(null == occupancyOverrideParam)
			{
				occupancyOverrideParam = configParam;
			}
			else
			{
				conflictFound = true;
				logValidationMessage(container,Level.SEVERE, SylkDeviceLexicon.
						getLexicon().getText(lexiconKeys[0],SylkUtil.getUnescapedStringArray(
																new String[]{configParam.getName(),
																configParam.getHandleOrd().toString(),
																occupancyOverrideParam.getName(),
																occupancyOverrideParam.getHandleOrd().toString(),
																device.getName()
																}
																			)
																			)
									);
				occupancyOverrideParam = configParam;
			}
		}
		if(configParam.getType().equals(BFanCommand.TYPE))
		{
			if(null == fanCommandParam)
			{
				fanCommandParam = configParam;
			}
			else
			{
				logValidationMessage(container,Level.SEVERE, SylkDeviceLexicon.
						getLexicon().getText(lexiconKeys[1],SylkUtil.getUnescapedStringArray(
																new String[]{configParam.getName(),
																configParam.getHandleOrd().toString(),
																fanCommandParam.getName(),
																fanCommandParam.getHandleOrd().toString(),
																device.getName()
																}
																			)
																			)
									);
				conflictFound = true;
				fanCommandParam = configParam;
			}
		}
		if(configParam.getType().equals(BOccupancyStatus.TYPE))
		{
			if(null == occupancyStatusParam)
			{
				occupancyStatusParam = configParam;
			}
			else
			{
				logValidationMessage(container,Level.SEVERE, SylkDeviceLexicon.
						getLexicon().getText(lexiconKeys[2],SylkUtil.getUnescapedStringArray(
																new String[]{configParam.getName(),
																configParam.getHandleOrd().toString(),
																occupancyStatusParam.getName(),
																occupancyStatusParam.getHandleOrd().toString(),
																device.getName()
																}
																			)
																			)
									);
				conflictFound = true;
				occupancyStatusParam = configParam;
			}
		}
		if(configParam.getType().equals(BNetworkSetpointParam.TYPE))
		{
			if(null == networkSetpointParam)
			{
				networkSetpointParam = configParam;
			}
			else
			{
				logValidationMessage(container,Level.SEVERE,SylkDeviceLexicon.
						getLexicon().getText(lexiconKeys[3],SylkUtil.getUnescapedStringArray(
																new String[]{configParam.getName(),
																configParam.getHandleOrd().toString(),
																networkSetpointParam.getName(),
																networkSetpointParam.getHandleOrd().toString(),
																device.getName()
																}
																			)
																			)
									);
				conflictFound = true;
			}
			networkSetpointParam = configParam;
		}
		return conflictFound;
	}
	
    /**
     * Logs Sylk Device validation messages to the console and tree
     *
     * @param container		Class implementation of the container node object
     * @param logLevel	Logging level - one of SEVERE, WARN, INFO, etc.
     * @param message    	Message to be logged
     */
    private void logValidationMessage(BISylkContainer container,Level logLevel, String message)
    {
        SylkDeviceLogger.getLogger().log(logLevel,message);
        container.logSylkMessage(logLevel, message);
    }
    
    //Initializing the types of warnings
    static
    {
    	String []keys = new String[4];
    	
    	String key = "validation.tr4x.duplicateOccupancyOverrideCommand";
    	
    	//Adding to the string array
    	keys[0] = key;
    	
    	key = "validation.tr4x.duplicateFanCommand";
    	
    	//Adding to the string array
    	keys[1] = key;
    	
    	key = "validation.tr4x.duplicateOccupancyStatus";
    	
    	//Adding to the string array
    	keys[2] = key;
    	
    	key = "validation.tr4x.duplicateNetworkSetpoint";
    	
    	//Adding to the string array
    	keys[3] = key;
    	
    	lexiconKeys = keys;
    }
}
