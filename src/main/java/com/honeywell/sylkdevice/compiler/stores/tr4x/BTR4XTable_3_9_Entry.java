/*
 * Holds a six-byte entry: a 16-bit offset followed by one 32-bit word that packs labelID,
 * visibility and numOfItems. encodeToByteArray writes the short and then the int. In the int,
 * labelID fills bits 0 to 11, visibility bits 12 to 23 and numOfItems bits 24 to 31. The getters
 * and setters go through static Property constants whose facets repeat the class annotation.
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
        // Each slot's facet arguments here must match the newProperty call of the same name below.
        @NiagaraProperty(
                name = "offset",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,2,null)") }
        ),
        @NiagaraProperty(
                name = "labelID",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,0,12,null)") }
        ),

        @NiagaraProperty(
                name = "visibility",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,4,12,null)") }
        ),
        @NiagaraProperty(
                name = "numOfItems",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null)") }
        )
})
public class BTR4XTable_3_9_Entry
        extends BTR4XTableEntry {

    public int getOffset() {
        return getInt(offset);
    }

    public void setOffset(int v) {
        setInt(offset, v, null);
    }

    public int getLabelID() {
        return getInt(labelID);
    }

    public void setLabelID(int v) {
        setInt(labelID, v, null);
    }


    public int getVisibility() {
        return getInt(visibility);
    }

    public void setVisibility(int v) {
        setInt(visibility, v, null);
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
        // offset gets its own short, ahead of the packed int.
        bb.writeShort(getOffset());
        // The shifts build the int from the top down. With numOfItems 2, visibility 3 and labelID
        // 7: (2 << 12) | 3 = 8195 (0x2003), shifted left 12 gives 0x2003000, then | 7 gives
        // 0x2003007. labelID and visibility must each stay within 0..4095 and numOfItems within
        // 0..255, or one field runs into the next.
        bb.writeInt((((getNumOfItems() << 12) | getVisibility()) << 12 ) | getLabelID());
        // Returns 1 even though six bytes are written.
        return 1;
    }


    // All four constants use flags 0 and default 0. Their facet arguments match the annotation and
    // must change together with it.
    public static final Property offset                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0,0,2,null) );
    public static final Property labelID                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 2,0,12,null) );
    public static final Property visibility          = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 3,4,12,null) );
    public static final Property numOfItems                  = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 5,0,1,null) );


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_9_Entry.class);


}
