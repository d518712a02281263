/*
 * Holds one String slot, label, as a Niagara property tagged with the st element type through
 * CustomFacetBuilder. The class defines no encodeToByteArray, so BTR4XTableEntry decides how the
 * label is written.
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
        name = "label",
        type = "String",
        defaultValue = "",
        facets = { @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.st,0,0,18,null)") }
)
public class BTR4XTable_3_5_Entry
        extends BTR4XTableEntry {


    public String getLabel() {
        return getString(label);
    }

    public void setLabel(String v) {
        setString(label, v, null);
    }



    @Override
    public Type getType() {
        return TYPE;
    }


    // The default here is the empty string, matching the annotation's defaultValue. The facets
    // repeat the annotation's arguments.
    public static final Property label          = newProperty(0, "", CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.st, 0,0,18,null) );


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_5_Entry.class);


}
