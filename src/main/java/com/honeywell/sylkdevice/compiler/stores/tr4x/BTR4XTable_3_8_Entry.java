/*
 * Holds a three-byte entry: an enumerationValue byte followed by one 16-bit word. That word packs
 * objectParameter into its low 12 bits and objectType into its top four. encodeToByteArray writes
 * the byte and then the word. The getters and setters go through static Property constants whose
 * facets repeat the class annotation.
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

@NiagaraType
@NiagaraProperties({
        // The facet arguments for each slot here must match the makeFacets call on the constant of
        // the same name below.
        @NiagaraProperty(
                name = "enumerationValue",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)") }
        ),
        @NiagaraProperty(
                name = "objectParameter",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,12,null)") }
        ),
        @NiagaraProperty(
                name = "objectType",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,4,4,null)") }
        )

})
public class BTR4XTable_3_8_Entry
        extends BTR4XTableEntry {

    public int getEnumerationValue() {
        return getInt(enumerationValue);
    }

    public void setEnumerationValue(int v) {
        setInt(enumerationValue, v, null);
    }

    public int getObjectParameter() {
        return getInt(objectParameter);
    }

    public void setObjectParameter(int v) {
        setInt(objectParameter, v, null);
    }

    public int getObjectType() {
        return getInt(objectType);
    }

    public void setObjectType(int v) {
        setInt(objectType, v, null);
    }


    @Override
    public Type getType() {
        return TYPE;
    }

    @Override
    public int encodeToByteArray(ByteBuffer bb) {
        // Written first and on its own, ahead of the packed word.
        bb.writeByte(getEnumerationValue());
        // With objectType 1 and objectParameter 300 the short is (1 << 12) | 300 = 4396 (0x112C).
        // objectParameter must be within 0..4095 and objectType within 0..15, or their bits
        // overlap.
        bb.writeShort((getObjectType() << 12) | getObjectParameter());
        // Returns 1 even though three bytes are written.
        return 1;
    }


    // Created with flags 0 and default 0, and with facet arguments that mirror the annotation.
    public static final Property enumerationValue                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0,0,1,null) );
    public static final Property objectParameter                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1,0,12,null) );
    public static final Property objectType                  = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 2,4,4,null) );


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_8_Entry.class);


}
