/*
 * Holds one entry of four integer slots and packs them into two 16-bit words when encoded. The
 * first word carries localPVID in its low 12 bits with sparebits above it. The second word carries
 * itemsOffset in its low 12 bits with numOfItems above it. Each slot is a Niagara property
 * declared twice, once in the class annotation and once as a static Property, with the same
 * CustomFacetBuilder arguments. The getters and setters read and write through those Property
 * constants.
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
        // The facets in each annotation repeat the arguments passed to newProperty below, so a
        // change to one must be made to the other or the two declarations of a slot disagree.
        @NiagaraProperty(
                name = "localPVID",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)") }
        ),
        @NiagaraProperty(
                name = "sparebits",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)") }
        ),
        @NiagaraProperty(
                name = "itemsOffset",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,0,12,null)") }
        ),
        @NiagaraProperty(
                name = "numOfItems",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,4,4,null)") }
        )
})
public class BTR4XTable_3_2_Entry
        extends BTR4XTableEntry {

    public int getLocalPVID() {
        return getInt(localPVID);
    }

    public void setLocalPVID(int v) {
        setInt(localPVID, v, null);
    }

    public int getSparebits() {
        return getInt(sparebits);
    }

    public void setSparebits(int v) {
        setInt(sparebits, v, null);
    }

    public int getItemsOffset() {
        return getInt(itemsOffset);
    }

    public void setItemsOffset(int v) {
        setInt(itemsOffset, v, null);
    }


    public int getNumOfItems() {
        return getInt(numOfItems);
    }

    public void setNumOfItems(int v) {
        setInt(numOfItems, v, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    @Override
    public int encodeToByteArray(ByteBuffer bb) {

        // Puts 4 bits over 12. With sparebits 1 and localPVID 5 the short is (1 << 12) | 5 = 4101
        // (0x1005). localPVID must stay within 0..4095 and sparebits within 0..15, or their bits
        // overlap.
        bb.writeShort((getSparebits() << 12) | getLocalPVID());
        // The second word uses the same layout: numOfItems 3 and itemsOffset 0x20 give (3 << 12) |
        // 0x20 = 0x3020.
        bb.writeShort((getNumOfItems() << 12) | getItemsOffset());
        // Returns 1 no matter what it writes, even though four bytes go into the buffer.
        return 1;
    }


    // Each constant is created with flags 0 and default 0, and its facet arguments match the
    // annotation entry of the same name.
    public static final Property localPVID                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0,0,12,null) );
    public static final Property sparebits                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1,4,4,null) );
    public static final Property itemsOffset                  = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 2,0,12,null) );
    public static final Property numOfItems         = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 3,4,4,null) );


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_2_Entry.class);


}
