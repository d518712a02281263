package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BOverrideTypeEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUnOccupiedOverrideDetailsConfig extends BOverrideDetailsConfig {

	public static final Type TYPE;

	static {
		TYPE = Sys.loadType(BUnOccupiedOverrideDetailsConfig.class);
	}
	
	@Override
	public Type getType() {
		return TYPE;
	}
	

	
	@Override
	public void started() throws Exception
	{
		super.started();
		
		//-- Hide properties that are not applicable for this config
		hideOverrideOccupiedState();
		hideOverrideStandbyState();
		hideUseNetworkBypassTimeOnly();
	}


	/*
	* The below validations are performed to validate the Un-occupied Override params:
	* 1.The validations of the super class.
	* 2.Checks that min and max are not both zero.
	*/
	@Override
	public List<String> doValidate()
	{
		List<String> validationMessages = new ArrayList<String>();
		if(BSylkDevice.getSylkParam(this) == null)
		{
			return validationMessages;
		}
		
		if(getOverrideUnoccupiedState())
		{
			//-- get validation messages from super class
			validationMessages = super.doValidate();

			//-- Validation for when data is non-zero
			if(getOverrideType().equals(BOverrideTypeEnum.timedHours))
			{
				boolean hasZeroTimeHours = hasZeroTimeHours();
				boolean hasZeroTimeMinutes = hasZeroTimeMinutes();

				if(hasZeroTimeHours && hasZeroTimeMinutes)
				{
					validationMessages.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[1],
							new String[] {minTimeHours.getName(), maxTimeHours.getName(),
							minTimeMinutes.getName(), maxTimeMinutes.getName()} ));
				}
			}
			
			if(getOverrideType().equals(BOverrideTypeEnum.timedDays) && getMinTimeDays()==0 && getMaxTimeDays()==0)
			{
				validationMessages.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[0],
						new String[]{minTimeDays.getName(), maxTimeDays.getName()} ));				
			}
		}

		return validationMessages;
	}
	
	private boolean hasZeroTimeHours()
	{
		return (getMinTimeHours() == 0 &&
				getMaxTimeHours() == 0);
	}
	
	private boolean hasZeroTimeMinutes()
	{
		return (getMinTimeMinutes() == 0 &&
				getMaxTimeMinutes() == 0);
	}

	// Strings are stored XOR-masked with a repeating five-value sequence.
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int mask;
			switch (index % 5)
			{
				case 0:
					mask = 34;
					break;
				case 1:
					mask = 52;
					break;
				case 2:
					mask = 85;
					break;
				case 3:
					mask = 36;
					break;
				default:
					mask = 6;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}

	private static final String[] decodedStrings = {
	decode("MB0VtKP0\012bCM&jiVg0P"),
	decode("MB0VtKP0\012nMA'WHM@\006Ar"),
	};


}
