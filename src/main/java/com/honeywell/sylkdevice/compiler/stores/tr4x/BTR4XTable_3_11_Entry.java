/*
 * Models an entry of screen structure table 3.11 as six int properties and encodes them into five
 * bytes. The first four bytes are a 32-bit word holding actionParameter, action, nextScreen and
 * inputEvent, and the fifth byte holds passwordScreen and accessLevel. The word is built by nested
 * shifts, with each OR adding the next lower field before the shift that makes room for the one
 * after it. accessLevel is the only field that defaults to 3 rather than 0.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

// sylk screen structure table 3.11 entry

@NiagaraType

@NiagaraProperties({
// passwordScreen and accessLevel share the leading facet number 4, just as they share the trailing
// byte. Their last facet numbers, 6 and 2, match their 6 and 2 bits in that byte.
@NiagaraProperty(name = "actionParameter", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)")),
@NiagaraProperty(name = "action", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,5,null)")), // ub
@NiagaraProperty(name = "nextScreen", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,1,7,null)")),
@NiagaraProperty(name = "inputEvent", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null)")),
@NiagaraProperty(name = "passwordScreen", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,4,0,6,null)")),
@NiagaraProperty(name = "accessLevel", type = "int", defaultValue = "3", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,4,6,2,null)"))
})
public class BTR4XTable_3_11_Entry extends BTR4XTableEntry {

    public int getActionParameter() {
        return getInt(actionParameter);
    }

    public void setActionParameter(int newValue) {
        setInt(actionParameter, newValue, null);
    }

    public int getAction() {
        return getInt(action);
    }

    public void setAction(int newValue) {
        setInt(action, newValue, null);
    }

    public int getNextScreen() {
        return getInt(nextScreen);
    }

    public void setNextScreen(int newValue) {
        setInt(nextScreen, newValue, null);
    }

    public int getInputEvent() {
        return getInt(inputEvent);
    }

    public void setInputEvent(int newValue) {
        setInt(inputEvent, newValue, null);
    }

    public int getPasswordScreen() {
        return getInt(passwordScreen);
    }

    public void setPasswordScreen(int newValue) {
        setInt(passwordScreen, newValue, null);
    }

    public int getAccessLevel() {
        return getInt(accessLevel);
    }

    public void setAccessLevel(int newValue) {
        setInt(accessLevel, newValue, null);
    }

    public static final Property actionParameter = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 0, 12, null));
    public static final Property action = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1, 4, 5, null)); // ub
    public static final Property nextScreen = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 2, 1, 7, null));
    public static final Property inputEvent = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 3, 0, 1, null));
    public static final Property passwordScreen = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 4, 0, 6, null));
    // Defaults to 3, which on its own makes the trailing byte 3 << 6 = 192 (0xC0) when
    // passwordScreen is 0.
    public static final Property accessLevel = newProperty(0, 3, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 4, 6, 2, null));


    public static final Type TYPE = Sys.loadType(BTR4XTable_3_11_Entry.class);

    @Override
    public Type getType() {
        return TYPE;
    }

    @Override
    public int encodeToByteArray(ByteBuffer buffer) {
		//  actionParameter [0-11] & action [12-16] & nextScreen [17-23] & inputEvent [24-31]
		int value = ( (  ( ( ( getInputEvent() << 7 ) | getNextScreen() ) << 5 ) | getAction() ) << 12 ) | getActionParameter();

		// Trace for inputEvent 1, nextScreen 2, action 3 and actionParameter 4: (1 << 7) | 2 =
		// 130, then 130 << 5 = 4160, | 3 = 4163, << 12 = 17051648, and | 4 gives 0x01043004. This
		// places inputEvent at bit 24, nextScreen at 17 and action at 12. No masking is applied,
		// so each value must fit its 12, 5, 7 or 8 bits or it overlaps the next field.
		buffer.writeInt(value);

        //  passwordScreen [0-5] & accessLevel [6-7]
        buffer.writeByte((getAccessLevel() << 6 ) | getPasswordScreen());

        // Returns 1 regardless of the five bytes written.
        return 1;
    }
}
