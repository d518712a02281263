/*
 * Models an entry of screen structure table 3.12 as four int properties and writes them as four
 * bytes. The first two bytes are a 16-bit word with spareBits in the top four bits over a 12-bit
 * localPVID, followed by offset and numOfItems as single bytes. spareBits is encoded like any
 * other field, so whatever it holds reaches the output.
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

// sylk screen structure table 3.12 entry

@NiagaraType

@NiagaraProperties({
@NiagaraProperty(name = "localPVID", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)")),
@NiagaraProperty(name = "spareBits", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)")),
@NiagaraProperty(name = "offset", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")),
@NiagaraProperty(name = "numOfItems", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null)"))
})
public class BTR4XTable_3_12_Entry extends BTR4XTableEntry {

    public int getLocalPVID() {
        return getInt(localPVID);
    }

    public void setLocalPVID(int newValue) {
        setInt(localPVID, newValue, null);
    }

    public int getSpareBits() {
        return getInt(spareBits);
    }

    public void setSpareBits(int newValue) {
        setInt(spareBits, newValue, null);
    }

    public int getOffset() {
        return getInt(offset);
    }

    public void setOffset(int newValue) {
        setInt(offset, newValue, null);
    }

    public int getNumOfItems() {
        return getInt(numOfItems);
    }

    public void setNumOfItems(int newValue) {
        setInt(numOfItems, newValue, null);
    }

    // These repeat the annotation's defaults and facets; the ub pair carries 12 and 4, the bit
    // widths the encoder uses for localPVID and spareBits.
    public static final Property localPVID = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 0, 12, null));
    public static final Property spareBits = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1, 4, 4, null));
    public static final Property offset = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 1, null));
    public static final Property numOfItems = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 3, 0, 1, null));

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_12_Entry.class);

    @Override
    public Type getType() {
        return TYPE;
    }

    // The packed word comes first, then offset, then numOfItems; reordering these writes changes
    // the entry layout produced.
    @Override
    public int encodeToByteArray(ByteBuffer buffer) {
		// spareBits [12-15] & localPVID [0-11]
		int value = ( ( getSpareBits() << 12 ) | getLocalPVID() );

		// The word is unmasked, so localPVID must stay at or below 4095 and spareBits below 16.
		// spareBits 0 with localPVID 300 gives 300 (0x012C), while spareBits 1 raises it by 4096
		// to 4396.
		buffer.writeShort(value);

		//  offset [8]
		buffer.writeByte(getOffset());

		// numOfItems [8]
		buffer.writeByte(getNumOfItems());

        // Returns 1 for each entry rather than the four bytes written.
        return 1;
    }
}
