/*
 * Holds one seven-byte record of table 3.13 as Niagara int properties and packs it for the device.
 * Each property carries CustomFacetBuilder facets giving its element type and its place in the
 * record. The facets give a byte offset, a bit position and a size, the same layout the javadoc on
 * the encoder lists. encodeToByteArray reads every field through its getter and writes an int, a
 * short and a byte into the caller's ByteBuffer. Several fields share a byte or word, so the
 * encoder shifts each into its bit range instead of writing it alone.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.configuration.BSylkComponent;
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

/**
 * The annotation list and the static Property fields below repeat the same names, defaults and
 * facets, so an edit to one must be mirrored in the other or the two will disagree.
 */
@NiagaraType
@NiagaraProperties({
    @NiagaraProperty(name = "condition",         type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")),
    @NiagaraProperty(name = "actionParameter",   type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,12,null)")),
    @NiagaraProperty(name = "action",            type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,4,5,null)")),
    @NiagaraProperty(name = "nextScreen",        type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,1,7,null)")),
    @NiagaraProperty(name = "value",             type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,4,0,2,null)")),
    @NiagaraProperty(name = "passwordScreen",    type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,0,6,null)")),
    @NiagaraProperty(name = "accessLevel",       type = "int", defaultValue = "3",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,6,2,null)")) })
public class BTR4XTable_3_13_Entry extends BTR4XTableEntry {

    // condition fills byte 0 on its own and ends up in the low eight bits of the int written first
    // by the encoder.
    public static final Property condition = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 1, null));
    public static final Property actionParameter = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1, 0, 12, null));
    // action straddles bytes 2 and 3: its facet starts at bit 4 of byte 2 and runs five bits. That
    // is where the encoder's total shift of 20 puts it when the int's low byte comes first.
    public static final Property action = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 2, 4, 5, null));
    public static final Property nextScreen = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 3, 1, 7, null));
    public static final Property value = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 4, 0, 2, null));
    public static final Property passwordScreen = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 6, 0, 6, null));
    // accessLevel defaults to 3 both here and in the annotation. It shares byte 6 with
    // passwordScreen, taking the top two bits above that six-bit field.
    public static final Property accessLevel = newProperty(0, 3,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 6, 6, 2, null));

    public int getCondition() { return getInt(condition); }
    public void setCondition(int newValue) { setInt(condition, newValue, null); }

    public int getActionParameter() { return getInt(actionParameter); }
    public void setActionParameter(int newValue) { setInt(actionParameter, newValue, null); }

    public int getAction() { return getInt(action); }
    public void setAction(int newValue) { setInt(action, newValue, null); }

    public int getNextScreen() { return getInt(nextScreen); }
    public void setNextScreen(int newValue) { setInt(nextScreen, newValue, null); }

    public int getValue() { return getInt(value); }
    public void setValue(int newValue) { setInt(value, newValue, null); }

    public int getPasswordScreen() { return getInt(passwordScreen); }
    public void setPasswordScreen(int newValue) { setInt(passwordScreen, newValue, null); }

    public int getAccessLevel() { return getInt(accessLevel); }
    public void setAccessLevel(int newValue) { setInt(accessLevel, newValue, null); }
    
    @Override
    public Type getType() { return TYPE; }
    // TYPE is loaded once for the class and returned by getType, so each instance reports this
    // exact entry type.
    public static final Type TYPE = Sys.loadType(BTR4XTable_3_13_Entry.class);

    /**<pre>
     * condition        u8 , proprety offset 0x0000 (Hex) size;1 bytes
     * actionParameter  ub , proprety offset 0x0001 (Hex) size 12 bits
     * action           ub , proprety offset 0x0002 (Hex) size  5 bits
     * nextScreen       ub , proprety offset 0x0003 (Hex) size  7 bits 
     * value            u16, proprety offset 0x0004 (Hex) size 16 bits 
     * passwordScreen   ub , proprety offset 0x0006 (Hex) size  6 bits 
     * accessLevel      ub , proprety offset 0x0006 (Hex) size  2 bits
     *</pre>
     * 
     * @param  buffer target byteArray for encoding
     * @return size of bytes encoded
     */    
    @Override
    public int encodeToByteArray(ByteBuffer buffer) {
        // Bumps the inherited encodeToggle counter only while BSylkComponent tracing is on; it
        // does not change the bytes written.
        if (BSylkComponent.traceEnabled) encodeToggle++; 
        // Builds bytes 0–3 by shifting each field past the next one: condition takes bits 0–7,
        // actionParameter 8–19, action 20–24 and nextScreen 25–31. For example nextScreen 2,
        // action 1, actionParameter 0x123 and condition 7 give 0x04112307. Nothing is masked, so
        // every field must already fit its width or it spills into the field above.
        buffer.writeInt(((((getNextScreen()<<5 | getAction()) <<12) | getActionParameter())<<8) | getCondition());
        // value is written whole as the 16-bit word after the four-byte int, at record offset 4.
        buffer.writeShort(getValue());
        // Packs byte 6 with accessLevel in bits 6–7 over passwordScreen in bits 0–5. The default
        // accessLevel 3 with passwordScreen 5 gives (3<<6)|5 = 0xC5.
        buffer.writeByte((getAccessLevel()<<6) | getPasswordScreen());            
    	return 1;
    }

}
