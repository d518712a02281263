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
 * Three u8 label indices with second makeFacets arguments 0, 1 and 2 in declaration order. Edit
 * these annotations and regenerate rather than changing the generated members.
 */
@NiagaraType
@NiagaraProperties({
        // Nothing in this class checks that startEnumLabelIndex is at most endEnumLabelIndex, or
        // that the default lies between them. All three default to 0 and are set independently.
        @NiagaraProperty(
                name = "startEnumLabelIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "endEnumLabelIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "defaultEnumLabelIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,0,null)")
                }
        )
})
public class BTR7XTable_2_8_Entry extends BTR7XTableEntry {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "startEnumLabelIndex"

    /**
     * Slot for the {@code startEnumLabelIndex} property.
     *
     * @see #getStartEnumLabelIndex
     * @see #setStartEnumLabelIndex
     */
    public static final Property startEnumLabelIndex =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 0, null));

    /**
     * Get the {@code startEnumLabelIndex} property.
     *
     * @see #startEnumLabelIndex
     */
    public int getStartEnumLabelIndex() {
        return getInt(startEnumLabelIndex);
    }

    /**
     * Set the {@code startEnumLabelIndex} property.
     *
     * @see #startEnumLabelIndex
     */
    public void setStartEnumLabelIndex(int v) {
        // Each setter works alone, so updating start and end one after the other can leave them
        // briefly out of order.
        setInt(startEnumLabelIndex, v, null);
    }

    //endregion Property "startEnumLabelIndex"

    //region Property "endEnumLabelIndex"

    /**
     * Slot for the {@code endEnumLabelIndex} property.
     *
     * @see #getEndEnumLabelIndex
     * @see #setEndEnumLabelIndex
     */
    public static final Property endEnumLabelIndex =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 1, 0, 0, null));

    /**
     * Get the {@code endEnumLabelIndex} property.
     *
     * @see #endEnumLabelIndex
     */
    public int getEndEnumLabelIndex() {
        return getInt(endEnumLabelIndex);
    }

    /**
     * Set the {@code endEnumLabelIndex} property.
     *
     * @see #endEnumLabelIndex
     */
    public void setEndEnumLabelIndex(int v) {
        setInt(endEnumLabelIndex, v, null);
    }

    //endregion Property "endEnumLabelIndex"

    //region Property "defaultEnumLabelIndex"

    /**
     * Slot for the {@code defaultEnumLabelIndex} property.
     *
     * @see #getDefaultEnumLabelIndex
     * @see #setDefaultEnumLabelIndex
     */
    public static final Property defaultEnumLabelIndex =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 0, null));

    /**
     * Get the {@code defaultEnumLabelIndex} property.
     *
     * @see #defaultEnumLabelIndex
     */
    public int getDefaultEnumLabelIndex() {
        return getInt(defaultEnumLabelIndex);
    }

    /**
     * Set the {@code defaultEnumLabelIndex} property.
     *
     * @see #defaultEnumLabelIndex
     */
    public void setDefaultEnumLabelIndex(int v) {
        setInt(defaultEnumLabelIndex, v, null);
    }

    //endregion Property "defaultEnumLabelIndex"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    // Shared Type instance, loaded at class initialization.
    public static final Type TYPE = Sys.loadType(BTR7XTable_2_8_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
