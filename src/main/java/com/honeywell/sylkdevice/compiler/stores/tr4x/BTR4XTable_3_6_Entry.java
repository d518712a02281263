/*
 * Holds two integer slots, codePage tagged u8 and offset tagged u16, as Niagara properties whose
 * facets come from CustomFacetBuilder. The getters and setters read and write them through the
 * static Property constants. No encodeToByteArray is defined here, so encoding falls to
 * BTR4XTableEntry.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
        // The facet arguments in each annotation must stay identical to those passed to
        // newProperty for the same slot, since both describe one property.
        @NiagaraProperty(
                name = "codePage",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)") }
        ),
        @NiagaraProperty(
                name = "offset",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,1,0,2,null)") }
        )
})
public class BTR4XTable_3_6_Entry
        extends BTR4XTableEntry {


    public int getCodePage() {
        return getInt(codePage);
    }

    public void setCodePage(int v) {
        setInt(codePage, v, null);
    }

    public int getOffset() {
        return getInt(offset);
    }

    public void setOffset(int v) {
        setInt(offset, v, null);
    }


    @Override
    public Type getType() {
        return TYPE;
    }


    // Both constants use flags 0 and default 0, matching defaultValue in the annotation. If a
    // facet argument changes here, it must change in the annotation too.
    public static final Property codePage                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0,0,1,null) );
    public static final Property offset                  = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 1,0,2,null) );

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_6_Entry.class);


}
