/*
 * Defines the Niagara component for a table 2.0 entry that holds one float, sensorOffset, with
 * default 0 and f32 facets. The getter and setter go through the sensorOffset property slot.
 * encodeToByteArray is not overridden, so serialization is whatever BTR4XTableEntry does with the
 * entry.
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

// sylk table 2.0 entry

@NiagaraType

@NiagaraProperty(name = "sensorOffset", type = "float", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,0,0,4,null)"))
public class BTR4XTable_2_0_Entry extends BTR4XTableEntry {

    public float getSensorOffset() {
        return getFloat(sensorOffset);
    }

    public void setSensorOffset(float newValue) {
        setFloat(sensorOffset, newValue, null);
    }

    /**
     * Mirrors the class annotation, so this default and these facets must change together with it.
     */
    public static final Property sensorOffset = newProperty(0, 0f, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32, 0, 0, 4, null));

    public static final Type TYPE = Sys.loadType(BTR4XTable_2_0_Entry.class);

    @Override
    public Type getType() {
        return TYPE;
    }

}
