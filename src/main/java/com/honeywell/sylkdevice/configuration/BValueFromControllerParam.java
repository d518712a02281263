/*
 * Defines a SyLK input parameter whose value comes from the controller. It can optionally be shown
 * as an enum, using an enum range held in facets, a default enum value, a decimals choice and a
 * label display config. When started under a container with a custom send interval, it clears the
 * hidden and read-only flags on its pollInterval, senDelta and enableFD slots. At steady state it
 * moves an older enum range slot into enumDefinition and drops obsolete slots. In a running
 * station, edits to enumDefinition are validated, rewritten in SyLK-supported characters, and the
 * default enum value is realigned before the parameter is revalidated.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BValueFromControllerParam
 * <p>
 * SyLK value from controller 
 *
 *
 */

public class BValueFromControllerParam extends BSylkInputParam implements BITR7XConfig {
	
	
	////////////////////////////////////////////////////////////////
	// Property
	////////////////////////////////////////////////////////////////
	
    public BIcon getIcon() { return (BIcon)get(icon); }
    public void setIcon(BIcon v) { set(icon, v, null); }

    /**
     * The enumerated flag decides whether doValidate runs any enum checks; when false, validation
     * returns an empty list.
     */
    public boolean getEnumerated() { return getBoolean(enumerated); }
    public void setEnumerated(boolean v) { setBoolean(enumerated, v, null); }
    
    /**
     * enumDefinition keeps its BEnumRange under the single facet key shared by STRINGS entries 0
     * to 4, 7 and 9, and changed() replaces it with a rewritten copy.
     */
    public BFacets getEnumDefinition() { return (BFacets)get(enumDefinition); }
    public void setEnumDefinition(BFacets v) { set(enumDefinition, v, null); }
    
    public BDynamicEnum getDefaultEnumValue() { return (BDynamicEnum)get(defaultEnumValue); }
    public void setDefaultEnumValue(BDynamicEnum v) { set(defaultEnumValue, v, null); }
    
    public BEnum getNumberOfDecimals() { return (BEnum)get(numberOfDecimals); }
    public void setNumberOfDecimals(BEnum v) { set(numberOfDecimals, v, null); }

    public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() { return (BSylkDeviceLabelDisplayConfig)get(selectLabelsToShowOnScreen); }
    public void setSelectLabelsToShowOnScreen(BSylkDeviceLabelDisplayConfig v) { set(selectLabelsToShowOnScreen, v, null); }
    ////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
    @Override
    public Type getType() { return TYPE; }

    /**
     * Does nothing beyond super.started() when no SyLK container encloses this parameter. Flags
     * are cleared only when the container reports a custom send interval; the catch rethrows the
     * exception unchanged.
     */
    @Override
	public void started() throws Exception {
		super.started();
		
		BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
		if(null == sylkContainer) {
			return;
		}
		
		boolean configuredSyLKSendInterval = sylkContainer.isCustomDefinedSendIntervalEnabled();
		try {
			if(configuredSyLKSendInterval) {
				clearOverrideFlags();
			}
			
		} catch (Exception e) {
			throw e;
		}
	}
    
	/**
	 * Clears only the named bits and keeps every other flag; for example, HIDDEN|READONLY|SUMMARY
	 * on pollInterval becomes SUMMARY.
	 */
	private void clearOverrideFlags() {
		int pollFlags = getFlags(pollInterval);
		int pollReset = Flags.HIDDEN | Flags.READONLY;
		pollFlags &= ~pollReset;
		setFlags(pollInterval, pollFlags);
		
		int senDeltaFlags = getFlags(senDelta);
		int senDeltaReset = Flags.HIDDEN | Flags.READONLY;
		senDeltaFlags  &= ~senDeltaReset;
		setFlags(senDelta, senDeltaFlags);
		
		int senDeltaNoteFlags = getFlags(senDeltaNote);
		// senDeltaNote is only unhidden, so any read-only bit it has is kept.
		senDeltaNoteFlags &= ~Flags.HIDDEN;
		setFlags(senDeltaNote, senDeltaNoteFlags);
		
		int enableFdFlags = getFlags(enableFD);
		int enableFdReset = Flags.HIDDEN | Flags.READONLY;
		enableFdFlags &= ~enableFdReset;
		setFlags(enableFD, enableFdFlags);
	}
	
	/**
	 * Migration runs only under a SyLK container, and each removal is guarded by checking that
	 * another slot exists.
	 */
	@Override
    public void atSteadyState() throws Exception
    {
        super.atSteadyState();
       	
        BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
        if(null == sylkContainer) {
			return;
		}
        
        // Move an old enum range slot into enumDefinition and drop obsolete slots
    	if(null != get(STRINGS[13])) {
    		// The value is migrated only if it is a BEnumRange; any other value leaves
    		// enumDefinition and the slots untouched.
    		BValue oldEnumRange = get(STRINGS[14]);
			if (oldEnumRange instanceof BEnumRange) {
				setEnumDefinition(BFacets.make(STRINGS[9], (BEnumRange)oldEnumRange));
				// The old slot is removed only after its range has been copied into
				// enumDefinition, so the range is not lost.
				remove(STRINGS[8]);
			}
    	}
    	
    	if(null != get(STRINGS[11])) {
			remove(STRINGS[15]);
    	}
    	
    	if(null != get(STRINGS[10])) {
			remove(STRINGS[12]);
    	}   	
    }
	
    ////////////////////////////////////////////////////////////////
	//Validation
	////////////////////////////////////////////////////////////////
    @Override
    public void changed(Property property, Context context) 
    {
        // Returns before steady state and outside a running station, so values loaded at startup
        // are not rewritten or revalidated.
        super.changed(property, context);
        
        if(!Sys.atSteadyState()) {
        	return;
        }
        
        if(!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this)) {
        	return;
		}
        
        if(property == enumDefinition) {
        	BFacets existingEnumDefinition = getEnumDefinition();
        	// Errors from this check are not reported here; if there are any, the entered
        	// definition stays as is and no rewrite happens.
        	List<String> validationErrors = SylkUtil.validateEnumRange(this, (BEnumRange)existingEnumDefinition.get(STRINGS[1]));
        	if(validationErrors.isEmpty()) {
        		BEnumRange sylkSupportedCharectors = SylkUtil.getEnumRangeInSylkSupportedCharector((BEnumRange)existingEnumDefinition.get(STRINGS[2]));
        		setEnumDefinition(BFacets.make(STRINGS[0], sylkSupportedCharectors));
        		int defaultOrdinal = getDefaultEnumValue().getOrdinal();
        		BEnumRange definedRange = (BEnumRange)getEnumDefinition().get(STRINGS[3]);
        		// A default that still fits the new range keeps its ordinal but is rebound to the
        		// rewritten range, unless controlFlowFlag forces the first ordinal. Example: with
        		// ordinals {0,1,2}, a default of 1 stays 1, while a default of 5 becomes 0.
        		if(SylkUtil.isDefaultEnumOrdinalWithinEnumRange(definedRange, defaultOrdinal)) {
        			setDefaultEnumValue(BDynamicEnum.make(getDefaultEnumValue().getOrdinal(), sylkSupportedCharectors));
        			if(BSylkParam.controlFlowFlag) {
        				setDefaultEnumValue(BDynamicEnum.make(sylkSupportedCharectors.getOrdinals()[0], sylkSupportedCharectors));
        			}
        		} else {
        			setDefaultEnumValue(BDynamicEnum.make(sylkSupportedCharectors.getOrdinals()[0], sylkSupportedCharectors));
        		}
        		
        		// Revalidation runs after both enumDefinition and the default value are updated,
        		// so it sees the final pair.
        		validateSylkParam();
        	}
        }
        
       
    }
    
    @Override
    public List<String> doValidate() {
    	List<String> validationErrors = new ArrayList<String>();
    	if(getEnumerated()) {
    		validationErrors.addAll(validateEnumDefinition());
    	}
    	return validationErrors;
    }
    
    /**
     * Returns no errors when there is no parent SyLK device. Otherwise it checks that the default
     * ordinal lies in the range, then adds the range checks from SylkUtil. Any exception is logged
     * as SEVERE and turned into one lexicon message, so callers always receive a list.
     */
    private List<String> validateEnumDefinition() {
    	List<String> validationErrors = new ArrayList<>();
    	
    	BSylkDevice parentSylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(this);
		if(null == parentSylkDevice) {
			return validationErrors;
		}
		
		try {
			int defaultOrdinal = getDefaultEnumValue().getOrdinal();
    	
			if(!SylkUtil.isDefaultEnumOrdinalWithinEnumRange((BEnumRange)getEnumDefinition().get(STRINGS[4]), defaultOrdinal)) {
				// The message is filled with this parameter's name, its handle ord and the parent
				// device's name, all passed through getUnescapedStringArray.
				validationErrors.add(SylkDeviceLexicon.getLexicon().getText(STRINGS[5], SylkUtil.getUnescapedStringArray(new String[] {this.getName(),getHandleOrd().toString(), parentSylkDevice.getName()})));
			}
	        
			validationErrors.addAll(SylkUtil.validateEnumRange(this, (BEnumRange)getEnumDefinition().get(STRINGS[7])));
		}catch(Exception e) {
			SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
			validationErrors.add(SylkDeviceLexicon.getLexicon().getText(STRINGS[6], SylkUtil.getUnescapedStringArray(new String[] {this.getName(),getHandleOrd().toString(), parentSylkDevice.getName()})));
		}
		
		return validationErrors;
    }
    
    /// Char Encoding
    private static String decodeString(char[] c) 
    {
	    // XORs each char in place with a mask that cycles through five values by index modulo 5,
	    // then returns the interned String. The loop bound works out to i < len.
	    int len = c.length;
	    for (int i = 0; (i < (((len > 1)) ? 1 : 0) || (i < len)); ++i) 
	    {
	        int mask;
	        switch (i % 5) {
	            case 0:  mask = 0x72; break;
	            case 1:  mask = 0x42; break;
	            case 2:  mask = 0x58; break;
	            case 3:  mask = 0x76; break;
	            default: mask = 0x21; break;
	        }
	        c[i] ^= mask;
	    }
	    return new String(c).intern();
	}

    private static char[] decodeChars(String x) 
    {
	    // A one-char input has its char XORed with 0x21 here as well as masked in decodeString.
	    char[] c = x.toCharArray();
	    if (c.length < 2) c[0] ^= 0x21;
	    return c;
	}
    
    /**
     * Built once when the class loads; entries serve as slot names, facet keys and the lexicon
     * keys at index 5 and 6. Several entries come from the same input and are equal.
     */
    private static final String[] STRINGS = {
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\002#*\027L\\'6\003L\\&=\020@\007.,9T\006\015>$@\034%=")),
        decodeString(decodeChars("\002#*\027L\\'6\003L\\49\032H\026#,\037N\034\0049\037M\027&")),
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\027,-\033s\023,?\023")),
        decodeString(decodeChars("\000#6\021D")),
        decodeString(decodeChars("\026'>\027T\0366\035\030T\037")),
        decodeString(decodeChars("\027,-\033g\023!=\002R")),
        decodeString(decodeChars("\026'>\027T\0366\035\030T\037")),
        decodeString(decodeChars("\027,-\033s\023,?\023")),
        decodeString(decodeChars("\027,-\033s\023,?\023")),
        decodeString(decodeChars("\027,-\033g\023!=\002R"))
    };
    
    ////////////////////////////////////////////////////////////////
	// Property getters/setters
	////////////////////////////////////////////////////////////////
    
    public static final Property icon = newProperty(5, BIcon.make(decodeString(decodeChars("\037-<\003M\027xwYR\013.32D\004+;\023\016\021-5YI\035,=\017V\027.4YR\013.3\022D\004+;\023\016\033!7\030R]\0249\032T\027\004*\031L1-6\002S\035.4\023S\\26\021"))), null);
    
    /**
     * Defaults to false, with facets pairing two keys with SylkConstants.YES_TEXT and NO_TEXT.
     */
    public static final Property enumerated = newProperty(0, false, BFacets.make(BFacets.make(decodeString(decodeChars("\0060-\023u\027:,")), SylkConstants.YES_TEXT), BFacets.make(decodeString(decodeChars("\024#4\005D&' \002")), SylkConstants.NO_TEXT)));
    
    /**
     * Starts with BEnumRange.DEFAULT under the facet key that changed() and validateEnumDefinition
     * read back.
     */
    public static final Property enumDefinition = newProperty(0, BFacets.make(decodeString(decodeChars("\000#6\021D")), BEnumRange.DEFAULT), null);
    
    /**
     * The default enum starts as BDynamicEnum.DEFAULT and is rebound to the current range whenever
     * enumDefinition is rewritten.
     */
    public static final Property defaultEnumValue = newProperty(0, BDynamicEnum.DEFAULT, null);
    
    public static final Property numberOfDecimals = newProperty(0, BParameterDecimalsEnum.DEFAULT, null);

    public static final Property selectLabelsToShowOnScreen = newProperty(0, new BSylkDeviceLabelDisplayConfig(), null);

    /**
     * TYPE is loaded after all property fields because it is declared after them in static
     * initialization order.
     */
    public static final Type TYPE = Sys.loadType(BValueFromControllerParam.class);
	
}
