package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.context.SyncValueContext;
import com.honeywell.sylkdevice.enums.BParamSensorsEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Represents the configuration for the TR7X Humidity Parameter.
 */
public class BTR7XHumidityParamAdditionalConfig extends BTR7XSylkDeviceAdditionalConfig {

    ////////////////////////////////////////////////////////////////
    // Property Definitions
    ////////////////////////////////////////////////////////////////


    /**
     * Define the property for number of decimals.
     * Specifies the number of decimal places for the parameter.
     */
    public static final Property numberOfDecimals = newProperty(0, BParameterDecimalsEnum.DEFAULT, null);

    /**
     * Define the property for default sensor offset value.
     * Default = 0
     */
    public static final Property defaultSensorOffsetValue = newProperty( 0, 0f,
            BFacets.make( BFacets.make( unscrambleString( scrambleChars( "\023\013^" ) ), BDouble.make( -999 ) ),
                    BFacets.make( unscrambleString( scrambleChars( "\023\003H" ) ), BDouble.make( 9999 ), 
                    unscrambleString( scrambleChars( "\016\020U 1\015\013_-" ) ), BInteger.make( 2 ) ) ) );

    /**
     * Define the property for select labels to show on screen.
     */
    public static final Property selectLabelsToShowOnScreen = newProperty( 0,
            new BSylkDeviceLabelDisplayConfig(), null );

    ////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////


    /// Get the number of decimals enum.
    public BEnum getNumberOfDecimals() { 
        return (BEnum) get( numberOfDecimals ); 
    }

    /// Set the number of decimals.
    public void setNumberOfDecimals( BEnum v ) { 
        set( numberOfDecimals, v, null ); 
    }

    /// Get the default sensor offset value.
    public float getDefaultSensorOffsetValue() { 
        return getFloat( defaultSensorOffsetValue ); 
    }

    /// Set the default sensor offset value.
    public void setDefaultSensorOffsetValue( float v ) { 
        setFloat( defaultSensorOffsetValue, v, null ); 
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

    /**
     * Get the type property.
     */
    @Override
    public Type getType() { 
        return TYPE; 
    }

    public static final Type TYPE = Sys.loadType( BTR7XHumidityParamAdditionalConfig.class );

    ////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////

    /**
     * Called when the component is started.
     * In a station, takes the default value of the device's humidity
     * sensor offset parameter as the default sensor offset value.
     * @throws Exception if anything goes wrong.
     */
    @Override
    public void started() throws Exception {

        super.started();
        if ( !Sys.isStation() ) return;
        BSylkParam param = BSylkDevice.getSylkParam( this );
        BISylkContainer sc = SylkUtil.getSylkContainer( this );
        if( null == sc ) return;
        
        BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam( param, sc );
        if ( null == device ) return;
        
        for ( BSylkParam p : device.getSylkParams( sc ) ) {

            if ( p instanceof BSensorOffsetParam ) {

                if ( ( (BSensorOffsetParam) p ).getSelectSensor().
                        equals( BParamSensorsEnum.humidity ) ) {

                    this.setDefaultSensorOffsetValue( ( (BSensorOffsetParam) p ).getDefaultValue() );
                }
            }
        }
    }

    /**
     * This is a callback when a property value of this class changed.
     * @param property which is being changed.
     * @param context from which was changed.
     */
    @Override
    public void changed(Property property, Context context) {

        super.changed(property, context);
        if ( !Sys.isStation() || !Sys.atSteadyState() || context instanceof SyncValueContext ) return;
        BSylkParam param = BSylkDevice.getSylkParam( this );
        if ( null == param ) return;
        param.validateSylkParam();
    }

    /**
     * This is the callback for the Do Validate command.
     * @return list of all the errors.
     */
    @Override
    public List<String> doValidate() {

        List<String> errors = super.doValidate();
        BHumidityParam param = (BHumidityParam) getParent();
        if ( null == param ) return new ArrayList<>();
        
        float defaultOffset = getDefaultSensorOffsetValue();
        if ( Float.isNaN( defaultOffset ) || Float.isInfinite( defaultOffset ) ) {
            
            String error = SylkDeviceLexicon.getLexicon().getText( 
                    lookupStrings[2], 
                    SylkUtil.getUnescapedStringArray( new String[] {
                            param.getName() + lookupStrings[0] + getName() + 
                            lookupStrings[1] + 
                            param.getHandleOrd().toString(),
                            defaultOffset + ""
                    } ) );            
            errors.add( error );
        }
        return errors;
    }

    
    
    ////////////////////////////////////////////////////////////////
    // Static Initialization
    ////////////////////////////////////////////////////////////////

    private static final String[] lookupStrings = new String[3];

    static {
        for ( int i = 0; i < lookupStrings.length; i++ ) {
            lookupStrings[i] = unscrambleString( scrambleChars( new String[] { "\011", "^\003Dc", "\016\003B\"5P\021U-+\021\020\177%>\015\007Dm<\033\004Q64\012,_7\0310\027]!=\014" }[i] ) );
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
        
        cs[0] = (char) ( cs[0] ^ 0x58 );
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
                c = '~';
                break;
            case 1:
                c = 'b';
                break;
            case 2:
                c = '0';
                break;
            case 3:
                c = 'C';
                break;
            default:
                c = 'X';
                break;
            }
            chars[j] = (char)(chars[j] ^ c);
            j++;
        } while (j < chars.length);
        return new String(chars).intern();
    }
    
}
