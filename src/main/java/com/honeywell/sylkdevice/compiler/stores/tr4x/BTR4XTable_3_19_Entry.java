/*
 * Holds a table 3.19 entry whose two four-bit fields share a single byte, digitsBefore in the low
 * nibble and digitsAfter in the high nibble, each as its own int property.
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
    @NiagaraProperty(name = "digitsBefore",   type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,4,null)")),
    @NiagaraProperty(name = "digitsAfter",    type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4,null)")) })
public class BTR4XTable_3_19_Entry extends BTR4XTableEntry {

    // Both facets name byte 0, this one at bit position 0 and digitsAfter at position 4, each four
    // bits wide, so each value must stay within 0–15. Under that layout digitsBefore 3 with
    // digitsAfter 2 would pack as 0x23.
    public static final Property digitsBefore = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 0, 4, null));
    public static final Property digitsAfter = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 4, 4, null));

    public int getDigitsBefore() { return getInt(digitsBefore); }
    public void setDigitsBefore(int newValue) { setInt(digitsBefore, newValue, null); }

    public int getDigitsAfter() { return getInt(digitsAfter); }
    public void setDigitsAfter(int newValue) { setInt(digitsAfter, newValue, null); }
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTR4XTable_3_19_Entry.class);

}
