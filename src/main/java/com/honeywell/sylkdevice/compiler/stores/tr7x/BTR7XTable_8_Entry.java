/*
 * Describes one entry of table 8 as a Niagara component holding a single float setpoint at offset
 * 0. Its facets from CustomFacetBuilder.makeFacets give a bit start of 0 and a count of 4, unlike
 * the zero count of the whole-field int entries in the table 6 and table 7 classes.
 */
package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class provides digest of each entry of table 8.
 */
@NiagaraType
@NiagaraProperty(name = "setpointValue", type = "float", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,0,0,4,null)")})
public class BTR7XTable_8_Entry extends BTR7XTableEntry
{
    //CHECKSTYLE:OFF
    public static final Property setpointValue = newProperty(0, 0f, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,0,0,4,null));
    /*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/

    public float getSetpointValue() { return getFloat(setpointValue); }
    // Stores the float through setFloat with a null context; a new entry holds 0f, matching the
    // annotation's default of 0.
    public void setSetpointValue(float v) { setFloat(setpointValue, v, null); }

    //CHECKSTYLE:OFF
    public static final Type TYPE = Sys.loadType(BTR7XTable_8_Entry.class);
    //CHECKSTYLE:ON
    @Override
    public Type getType() { return TYPE; }

    /*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/
}
