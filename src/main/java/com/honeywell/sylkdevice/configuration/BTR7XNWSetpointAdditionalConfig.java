package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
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
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Represents the configuration for the TR7XN Wall Module Setpoint parameter.
 */
public class BTR7XNWSetpointAdditionalConfig extends BTR7XSylkDeviceAdditionalConfig {


	
	////////////////////////////////////////////////////////////////
	// Property Definitions
	////////////////////////////////////////////////////////////////

	/**
	 * Define the property for enumerated, with yes / no texts as facets.
	 */
	public static final Property enumerated = newProperty( 
			0, 
			false, 
			BFacets.make( 
					BFacets.make( unscrambleString( scrambleChars( "P\17794.Au8" ) ), 
						SylkConstants.YES_TEXT
					), 
					BFacets.make( unscrambleString( scrambleChars( "Bl \"\037ph4%" ) ),
						SylkConstants.NO_TEXT 
					) 
					) );
	/**
	 * Define the property for enumerated definition.
	 * This is the definition of the enumerated stored as a BFacets
	 * holding a BEnumRange.
	 */
	public static final Property enumDefinition = newProperty( 0, 
			BFacets.make( unscrambleString( scrambleChars( "Vl\"6\037" ) ), BEnumRange.DEFAULT ), null );

	/**
	 * Define the property for default enumerated value / state value.
	 */
	public static final Property defaultEnumValue = newProperty( 0, BDynamicEnum.DEFAULT, null );

	/**
	 * Define the property for number of decimals.
	 * Specifies the number of decimal places for the parameter.
	 */
	public static final Property numberOfDecimals = newProperty( 0, BParameterDecimalsEnum.DEFAULT, null );

	/**
	 * Define the property for increment / decrement value.
	 * Defines the value increment / decrement to the local setpoint value.
	 * Default = one. 
	 */
	public static final Property incrementDecrement = newProperty( 0, BIncrementDecrementValueEnum.one, null );

	/**
	 * Define the property for limit configuration.
	 */
	public static final Property limitConfig = newProperty( 0, new BParamLimitConfig(), null );

	/**
	 * Define the property for select labels to show on screen.
	 */
	public static final Property selectLabelsToShowOnScreen = newProperty( 0,
	        new BSylkDeviceLabelDisplayConfig(), null );

	
	////////////////////////////////////////////////////////////////
	// Convenience Methods
	////////////////////////////////////////////////////////////////

	/// Get the Enumerated.
	public boolean getEnumerated() { return getBoolean( enumerated ); }
	/// Set the Enumerated.
	public void setEnumerated( boolean v ) { setBoolean( enumerated, v, null ); }

	/// Get the enum definition.
	public BFacets getEnumDefinition() { return (BFacets) get( enumDefinition ); }
	/// Set the enum definition.
	public void setEnumDefinition( BFacets v ) { set( enumDefinition, v, null ); }

	/// Get the default enum value.
	public BDynamicEnum getDefaultEnumValue() { return (BDynamicEnum) get( defaultEnumValue ); }
	/// Set the default enum value.
	public void setDefaultEnumValue( BDynamicEnum v ) { set( defaultEnumValue, v, null ); }

	/// Get the number of decimals enum.
	public BEnum getNumberOfDecimals() { 
		return (BEnum) get( numberOfDecimals ); 
	}

	/// Set the number of decimals.
	public void setNumberOfDecimals( BEnum v ) { 
		set( numberOfDecimals, v, null ); 
	}

	/// Get the increment / decrement enum.
	public BEnum getIncrementDecrement() { 
		return (BEnum) get( incrementDecrement ); 
	}

	/// Set the increment / decrement.
	public void setIncrementDecrement( BEnum v ) { 
		set( incrementDecrement, v, null ); 
	}

	/// Get the limit config.
	public BParamLimitConfig getLimitConfig() { 
		return (BParamLimitConfig) get( limitConfig ); 
	}

	/// Set the limit config.
	public void setLimitConfig( BParamLimitConfig v ) { 
		set( limitConfig, v, null ); 
	}

	/// Get the select labels configuration.
    public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() { 
        return (BSylkDeviceLabelDisplayConfig) get( selectLabelsToShowOnScreen ); 
    }
    
    /// Set the select labels configuration.
    public void setSelectLabelsToShowOnScreen( BSylkDeviceLabelDisplayConfig v ) { 
        set( selectLabelsToShowOnScreen, v, null ); 
    }
    
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	@Override
	public Type getType() { 
		return TYPE; 
	}
	/** Reference to the type. */
	public static final Type TYPE = Sys.loadType( BTR7XNWSetpointAdditionalConfig.class );


	
	////////////////////////////////////////////////////////////////
	// Methods
	////////////////////////////////////////////////////////////////


	@Override
	public void atSteadyState() throws Exception {
		super.atSteadyState();
		
		BISylkContainer ct = SylkUtil.getSylkContainer( this );
		if (  null == ct ) return;
		
		/* 
		 * Moves an enum range kept in a separate slot into the enum definition.
		 */
		if ( null != get( lookupStrings[3] ) ) { 

			BValue enums = get( lookupStrings[2] );
			if ( enums instanceof BEnumRange ) {
	
				setEnumDefinition( BFacets.make( lookupStrings[6], (BEnumRange) enums ) );
				remove( lookupStrings[4] );
			}
		}
		
		/* Removes leftover slots. */
		if ( null != get( lookupStrings[9] ) ) remove( lookupStrings[8] );
		if( null != get( lookupStrings[5] ) ) remove( lookupStrings[7] );
	}

	/**
	 * This is the callback of any property change.
	 * @param property that is being updated.
	 * @param context contains more information about the update if any. 
	 */
	@Override
	public void changed(Property property, Context context) {

		if ( !Sys.isStation() || !Sys.atSteadyState() 
				|| context instanceof PollFromWallModuleContext ) return;
		
		super.changed(property, context);
		
		if( !Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning( this ) ) return;
		
		BSylkParam param = BSylkDevice.getSylkParam( this );
		if ( property == enumDefinition ) {

			BEnumRange enums = (BEnumRange) getEnumDefinition().get( lookupStrings[14] );
			List<String> errors = SylkUtil.validateEnumRange( param, enums );
			if ( errors.isEmpty() ) {

				/* 
				 * Fix the enum definition to make sure it complies with the 
				 * SYLK protocol supported character. 
				 */
				BEnumRange updatedEnum = SylkUtil.getEnumRangeInSylkSupportedCharector( 
                        (BEnumRange)
                        getEnumDefinition().get( lookupStrings[16] ) );
				setEnumDefinition( BFacets.make( lookupStrings[17], 
				        updatedEnum ) );
				
				BEnumRange definedRange = (BEnumRange) getEnumDefinition().get( lookupStrings[15] );

				if ( SylkUtil.isDefaultEnumOrdinalWithinEnumRange( definedRange, getDefaultEnumValue().getOrdinal() ) ) {
					
					setDefaultEnumValue( BDynamicEnum.make( getDefaultEnumValue().getOrdinal(), updatedEnum ) );
					
				} else {
				    
				    // the default enum value falls back to the first ordinal of the enum range.
				    BDynamicEnum newDefaultVal = BDynamicEnum.make
				            ( 
				                    updatedEnum.getOrdinals()[0], 
				                    updatedEnum 
				            );
				    setDefaultEnumValue( newDefaultVal );
					
				}

			}
		}
		param.validateSylkParam();
	}

	/**
	 * Validates this configuration.
	 * @return list of all the errors.
	 */
	@Override
	public List<String> doValidate() {

		List<String> errors = super.doValidate();

		if ( this.getEnumerated() ) {
			
			errors.addAll( getEnumValidationErrors() );
			return errors;
		}
		errors.addAll( getIncrementDecrementValidationErrors() );
		errors.addAll( getLimitConfig().doValidate() );
		return errors;
	}

	/**
	 * Get the errors due to invalid enum definition.
	 * @return the list of errors.
	 */
	private List<String> getEnumValidationErrors() {
		List<String> errors = new ArrayList<>();
		if ( !( this.getParent() instanceof BSylkParam ) ) return errors;
		
		BSylkParam param = (BSylkParam) this.getParent();
		if( null == param ) return errors;

		BSylkDevice device = BSylkDevice.getSylkDeviceFromSylkParam( param );
		if( null == device ) return errors;
		
		try {
			/*
			 * 1. Report an error if the default enum value is outside
			 * the enum definition.
			 */
			if ( !SylkUtil.isDefaultEnumOrdinalWithinEnumRange( 
                    (BEnumRange) getEnumDefinition().get( lookupStrings[10] ), 
					getDefaultEnumValue().getOrdinal() ) ) {
				
				String error = SylkDeviceLexicon.getLexicon().getText( 
				        lookupStrings[13],
						SylkUtil.getUnescapedStringArray( 
						        new String[] { param.getName(), 
							            param.getHandleOrd().toString(), 
							            device.getName()
						    } )                                       
						);
				errors.add( error );
			} 
			
			/*
			 * 2. Add the errors found by validating the enum range.
			 */
			List<String> rangeErrors = SylkUtil.validateEnumRange( param, 
			        (BEnumRange) getEnumDefinition().get( lookupStrings[11] ) );
			for ( String err : rangeErrors ) {
				
				errors.add( err );
			}
				
		}
		catch ( Exception e ) {

			SylkDeviceLogger.getLogger().log( Level.SEVERE, e.getMessage(), e );
			String error = SylkDeviceLexicon.getLexicon().getText( 
			        lookupStrings[12], 
					SylkUtil.getUnescapedStringArray( new String[] { 
					        param.getName(), 
					        param.getHandleOrd().toString(), 
					        device.getName()				            
				        } )                               
					);
			
			errors.add( error );
		}
		return errors;
	}

	/**
	 * Validates that the selected Temperature Increment / decrement value is valid 
	 * based on the selected numberOfDecimals value. 
	 * @return list of errors.
	 */
	private List<String> getIncrementDecrementValidationErrors() {

		List<String> errors = new ArrayList<String>();
		BIncrementDecrementValueEnum incDec = (BIncrementDecrementValueEnum) this.getIncrementDecrement();

		switch ( getNumberOfDecimals().getOrdinal() ) {

			case 0:
				if ( incDec.equals(BIncrementDecrementValueEnum.point_zero_one ) ||
					incDec.equals( BIncrementDecrementValueEnum.point_one ) ||
					incDec.equals( BIncrementDecrementValueEnum.point_five ) ) {

					String error = SylkDeviceLexicon.getLexicon().
							getText( lookupStrings[1], 
									 new String[] {Integer.toString(0)} );
					errors.add( error );
				}
				break;
			case 1:
				if ( incDec.equals( BIncrementDecrementValueEnum.point_zero_one ) ) {

					String error = SylkDeviceLexicon.getLexicon().
							getText( lookupStrings[0], 
									 new String[] {Integer.toString(1)} );
					errors.add( error );
				}
		}
		return errors;
	}
	
	////////////////////////////////////////////////////////////////
	// Static Initialization
	////////////////////////////////////////////////////////////////

	private static final String[] lookupStrings = new String[18];

	static {
		for ( int i = 0; i < lookupStrings.length; i++ ) {
			lookupStrings[i] = unscrambleString( scrambleChars( new String[] {
					"Tl>0\027\012d\"2\010A`)?\016`h/#\037Ih\"%TMc:0\026Mi\012>\010kc)\025\037Gd!0\026", "Tl>0\027\012d\"2\010A`)?\016`h/#\037Ih\"%TMc:0\026Mi\012>\010jb\0104\031M`-=\011", "Ac9<(Ec+4",
					"Ac9<(Ec+4", "Ac9<(Ec+4", "@h*0\017Hy\011?\017I",
					"Vl\"6\037", "@h*0\017Hy\011?\017I", "Ac9<<En)%\011",
					"Ac9<<En)%\011", "Vl\"6\037", "Vl\"6\037",
					"Tl>0\027\012h\"$\027\012{-=\023@l88\025JK-8\026Ai", "Tl>0\027\012h\"$\027\012i)7\033Qa8\036\017PB*\003\033Jj)", "Vl\"6\037",
					"Vl\"6\037", "Vl\"6\037", "Vl\"6\037"
				}[i] ) );
		}
	}

    
    /**
     * First step of decoding a stored string: a single character is xor-ed with a fixed key.
     */
    private static char[] scrambleChars(String origKey) {
        
        final char[] chars = origKey.toCharArray();
        
        char[] cs = chars;
        do {
            if ( cs.length >= 2) return chars;
        } while ( cs.length == 0 );
        
        cs[0] = (char) ( cs[0] ^ 0x7a );
        return chars;
    }

    
    /**
     * Second step of decoding a stored string: every character is xor-ed
     * with a key that repeats every five characters.
     */
    private static String unscrambleString(char[] chars) {
        int j = 0;
        do {
            char c;
            switch (j % 5) {
            
                case 0:
                    c = '$';
                    break;
                case 1:
                    c = '\r';
                    break;
                case 2:
                    c = 'L';
                    break;
                case 3:
                    c = 'Q';
                    break;
                default:
                    c = 'z';
                    break;
            }
            chars[j] = (char)(chars[j] ^ c);
            j++;
        } while (j < chars.length);
        return new String(chars).intern();
    }
	
}
