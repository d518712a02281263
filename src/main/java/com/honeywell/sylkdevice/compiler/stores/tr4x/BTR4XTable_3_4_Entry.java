/*
 * Holds a single integer slot, labelOffset, as a Niagara property whose facets come from
 * CustomFacetBuilder with the u16 element type. It does not override encodeToByteArray, so its
 * byte form is whatever BTR4XTableEntry provides.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(
        name = "labelOffset",
        type = "int",
        defaultValue = "0",
        facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,2,null)") }
)
public class BTR4XTable_3_4_Entry
        extends BTR4XTableEntry {


    public int getLabelOffset() {
            return getInt(labelOffset);
        }

        public void setLabelOffset(int v) {
            setInt(labelOffset, v, null);
        }



    @Override
    public Type getType() {
        return TYPE;
    }


    // Created with flags 0 and default 0. The facet arguments repeat those in the class annotation
    // and must change together with them.
    public static final Property labelOffset                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0,0,2,null) );


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_4_Entry.class);


}
