/*
 * Models an entry of screen structure table 3.10: an item type and an item parameter ID, held as
 * int properties and encoded together as a single 16-bit word. encodeToByteArray reads both
 * getters, shifts the type into the top four bits and ORs the ID in below it.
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

// sylk screen structure table 3.10 entry

@NiagaraType

@NiagaraProperties({
@NiagaraProperty(name = "itemParameterID", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)")),
@NiagaraProperty(name = "itemType", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)"))
})
public class BTR4XTable_3_10_Entry extends BTR4XTableEntry {


    public int getItemParameterID() {
        return getInt(itemParameterID);
    }

    public void setItemParameterID(int newValue) {
        setInt(itemParameterID, newValue, null);
    }

    public int getItemType() {
        return getInt(itemType);
    }

    public void setItemType(int newValue) {
        setInt(itemType, newValue, null);
    }

    // Repeat the annotation's facets; the 12 and 4 here match the bits the encoder gives each
    // field.
    public static final Property itemParameterID = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 0, 12, null));
    public static final Property itemType = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1, 4, 4, null));


    public static final Type TYPE = Sys.loadType(BTR4XTable_3_10_Entry.class);

    @Override
    public Type getType() {
        return TYPE;
    }

    @Override
    public int encodeToByteArray(ByteBuffer buffer) {

		// itemType [12-15] & itemParameterID [0-11]
		int value = ( getItemType() << 12 ) | getItemParameterID();

		// With no masking, the ID must fit 12 bits (0 to 4095) and the type 4 bits. itemType 3 and
		// itemParameterID 165 give (3 << 12) | 165 = 12453, or 0x30A5.
		buffer.writeShort(value);

		// Returns 1 for every entry, independent of the two bytes written.
		return 1;
	}
}
