/*
 * Holds three integer slots: startEnumIndex and defaultEnumIndex, tagged u16, and numOfEnumItems,
 * tagged u8. Each is a Niagara property read and written through a static Property constant. Its
 * facets come from CustomFacetBuilder and repeat the class annotation. The class defines no
 * encodeToByteArray of its own, so it relies on BTR4XTableEntry for its byte form.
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
        // Slots are listed in the same order as the Property constants below. Each annotation's
        // facet arguments must match the newProperty call of the same name.
        @NiagaraProperty(
                name = "startEnumIndex",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,2,null)") }
        ),
        @NiagaraProperty(
                name = "numOfEnumItems",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)") }
        ),

        @NiagaraProperty(
                name = "defaultEnumIndex",
                type = "int",
                defaultValue = "0",
                facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,3,0,2,null)") }
        )
})
public class BTR4XTable_3_7_Entry
        extends BTR4XTableEntry {

    // Like every getter here, it returns the stored int through the Property constant with no
    // conversion or range check.
    public int getStartEnumIndex() {
        return getInt(startEnumIndex);
    }

    public void setStartEnumIndex(int v) {
        setInt(startEnumIndex, v, null);
    }

    public int getNumOfEnumItems() {
        return getInt(numOfEnumItems);
    }

    public void setNumOfEnumItems(int v) {
        setInt(numOfEnumItems, v, null);
    }

    public int getDefaultEnumIndex() {
        return getInt(defaultEnumIndex);
    }

    public void setDefaultEnumIndex(int v) {
        setInt(defaultEnumIndex, v, null);
    }


    @Override
    public Type getType() {
        return TYPE;
    }




    // All three constants use flags 0 and default 0. Their facet arguments must stay in step with
    // the annotation entries above.
    public static final Property startEnumIndex                    = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0,0,2,null) );
    public static final Property numOfEnumItems                  = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2,0,1,null) );
    public static final Property defaultEnumIndex          = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 3,0,2,null) );


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_7_Entry.class);

}
