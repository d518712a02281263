/*
 * Holds a table 3.17 entry of three one-byte step settings laid back to back in a three-byte
 * record: step, then slowSlewStep, then fastSlewStep. Each is a Niagara int property whose facet
 * gives its u8 type and its byte in the record. The getters and setters read and write those
 * properties directly.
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
    @NiagaraProperty(name = "step",         type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")),
    @NiagaraProperty(name = "slowSlewStep", type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)")),
    @NiagaraProperty(name = "fastSlewStep", type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")) })                     
public class BTR4XTable_3_17_Entry extends BTR4XTableEntry {

    // step occupies byte 0 and, like the other two fields, is described as u8, so the record only
    // has room for values from 0 to 255.
    public static final Property step = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 1, null));
    // slowSlewStep takes byte 1, right after step; its facet's second argument is the only thing
    // that separates its place from the others.
    public static final Property slowSlewStep = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 1, 0, 1, null));
    // fastSlewStep takes byte 2, the last byte of the three-byte record.
    public static final Property fastSlewStep = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 1, null));

    // Each getter and setter pair reads or writes its own property only, so setting one step never
    // touches the other two.
    public int getStep()         { return getInt(step); }
    public void setStep(int newValue) { setInt(step, newValue, null); }

    public int getSlowSlewStep() { return getInt(slowSlewStep); }
    public void setSlowSlewStep(int newValue) { setInt(slowSlewStep, newValue, null); }

    public int getFastSlewStep() { return getInt(fastSlewStep); }
    public void setFastSlewStep(int newValue) { setInt(fastSlewStep, newValue, null); }
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTR4XTable_3_17_Entry.class);
}
