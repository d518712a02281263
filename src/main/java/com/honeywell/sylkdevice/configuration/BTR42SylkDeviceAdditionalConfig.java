package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  device configuration components for TR42 devices... 
**/

@NiagaraType
public abstract class BTR42SylkDeviceAdditionalConfig extends BSylkComponent implements BITR42Config, INotificationHandler {

	private static final String[] STRINGS = { decode("f\022]0\037X4j"), decode("}\004B/\037X4j") };

    static final int UNKNOWN = -1 ;
    
	//////////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BTR42SylkDeviceAdditionalConfig.class);

	@Override
	public Type getType() { return TYPE; }

	// start validation methode here..
	public List<String> doValidate() {
		return new ArrayList<String>() ;
	}
	
	/**
	 * override to keeps in sylk param only
	 * @see  javax.baja.sys.BComponent#isParentLegal(javax.baja.sys.BComponent)
	 */
	public boolean isParentLegal(BComponent parent) {
		return parent instanceof BSylkParam ;
	}

	/**
	 * if you want to do some this in sub class then sub class have to override this method and then do whatever then have to call super.changed(property, context) to detect changed and set config download flag on device
	 * @param property
	 * @param context
	 */
	@Override
	public void changed(Property property, Context context) {
		super.changed(property, context) ;
		if(!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this) || context instanceof PollFromWallModuleContext) return ;
		if(!Sys.atSteadyState())return ; // or will get on readcontext while creating component... 
		// so that we can update configuration downloaded flag on device
		if(false==(BSylkDevice.getSylkDeviceFromSylkParam(BSylkDevice.getSylkParam(this)) instanceof BTR42SylkDevice)) return ;
		BSylkDevice.updateConfigurationDownloadedFlag(this, property, false) ;
	}

	public int getSylkPVID(Slot s) {
		return getSlotFacets(s).geti(STRINGS[1], UNKNOWN) ;
	}
	
	public int getHostPVID(Slot s) {
		return getSlotFacets(s).geti(STRINGS[0], UNKNOWN) ;
	}

	// decodes an obfuscated string literal
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 14;
				break;
			case 1:
				key = 125;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 68;
				break;
			default:
				key = 79;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
