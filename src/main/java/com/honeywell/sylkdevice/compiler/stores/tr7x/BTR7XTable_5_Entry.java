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
 * Single u8 value at second makeFacets argument 0, defaulting to 0. The single-property annotation
 * form is used because there is only one slot.
 */
@NiagaraType
@NiagaraProperty(
        name = "value",
        type = "int",
        defaultValue = "0",
        facets = {
                @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
        }
)
public class BTR7XTable_5_Entry extends BTR7XTableEntry {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "value"

    /**
     * Slot for the {@code value} property.
     *
     * @see #getValue
     * @see #setValue
     */
    public static final Property value = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 0, null));

    /**
     * Get the {@code value} property.
     *
     * @see #value
     */
    public int getValue() {
        return getInt(value);
    }

    /**
     * Set the {@code value} property.
     *
     * @see #value
     */
    public void setValue(int v) {
        // Stores any int. Nothing here limits it to the u8 element width.
        setInt(value, v, null);
    }

    //endregion Property "value"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BTR7XTable_5_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
