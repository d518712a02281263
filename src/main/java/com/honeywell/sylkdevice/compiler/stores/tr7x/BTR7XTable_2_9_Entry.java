package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Pairs a u8 enumValue with an st label. The label's makeFacets call is the only one in this class
 * with a nonzero last argument, 4.
 */
@NiagaraType
@NiagaraProperties({
        @NiagaraProperty(
                name = "enumValue",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "enumLabel",
                type = "String",
                defaultValue = "\"\"",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.st,1,0,4,null)")
                }
        )
})
public class BTR7XTable_2_9_Entry extends BTR7XTableEntry {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "enumValue"

    /**
     * Slot for the {@code enumValue} property.
     *
     * @see #getEnumValue
     * @see #setEnumValue
     */
    public static final Property enumValue = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 0, null));

    /**
     * Get the {@code enumValue} property.
     *
     * @see #enumValue
     */
    public int getEnumValue() {
        return getInt(enumValue);
    }

    /**
     * Set the {@code enumValue} property.
     *
     * @see #enumValue
     */
    public void setEnumValue(int v) {
        setInt(enumValue, v, null);
    }

    //endregion Property "enumValue"

    //region Property "enumLabel"

    /**
     * Slot for the {@code enumLabel} property.
     *
     * @see #getEnumLabel
     * @see #setEnumLabel
     */
    public static final Property enumLabel = newProperty(0, "", CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.st, 1, 0, 4, null));

    /**
     * Get the {@code enumLabel} property.
     *
     * @see #enumLabel
     */
    public String getEnumLabel() {
        return getString(enumLabel);
    }

    /**
     * Set the {@code enumLabel} property.
     *
     * @see #enumLabel
     */
    public void setEnumLabel(String v) {
        // Stores the string as given. No length check against the element facets happens here.
        setString(enumLabel, v, null);
    }

    //endregion Property "enumLabel"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    // Shared Type instance, loaded at class initialization.
    public static final Type TYPE = Sys.loadType(BTR7XTable_2_9_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
