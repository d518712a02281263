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
 * Three u8 parameter indices at second makeFacets arguments 0, 1 and 2. The class only stores the
 * indices and does not resolve them.
 */
@NiagaraType
@NiagaraProperties({
        // All three default to 0, so an entry that is never set refers to index 0 in every
        // position.
        @NiagaraProperty(
                name = "topLeftParamIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "topRightParamIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "middleParamIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,0,null)")
                }
        )
})
public class BTR7XTable_3_Entry extends BTR7XTableEntry {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "topLeftParamIndex"

    /**
     * Slot for the {@code topLeftParamIndex} property.
     *
     * @see #getTopLeftParamIndex
     * @see #setTopLeftParamIndex
     */
    public static final Property topLeftParamIndex =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 0, null));

    /**
     * Get the {@code topLeftParamIndex} property.
     *
     * @see #topLeftParamIndex
     */
    public int getTopLeftParamIndex() {
        return getInt(topLeftParamIndex);
    }

    /**
     * Set the {@code topLeftParamIndex} property.
     *
     * @see #topLeftParamIndex
     */
    public void setTopLeftParamIndex(int v) {
        // The three setters are independent; changing one index leaves the other two as they were.
        setInt(topLeftParamIndex, v, null);
    }

    //endregion Property "topLeftParamIndex"

    //region Property "topRightParamIndex"

    /**
     * Slot for the {@code topRightParamIndex} property.
     *
     * @see #getTopRightParamIndex
     * @see #setTopRightParamIndex
     */
    public static final Property topRightParamIndex =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 1, 0, 0, null));

    /**
     * Get the {@code topRightParamIndex} property.
     *
     * @see #topRightParamIndex
     */
    public int getTopRightParamIndex() {
        return getInt(topRightParamIndex);
    }

    /**
     * Set the {@code topRightParamIndex} property.
     *
     * @see #topRightParamIndex
     */
    public void setTopRightParamIndex(int v) {
        setInt(topRightParamIndex, v, null);
    }

    //endregion Property "topRightParamIndex"

    //region Property "middleParamIndex"

    /**
     * Slot for the {@code middleParamIndex} property.
     *
     * @see #getMiddleParamIndex
     * @see #setMiddleParamIndex
     */
    public static final Property middleParamIndex =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 0, null));

    /**
     * Get the {@code middleParamIndex} property.
     *
     * @see #middleParamIndex
     */
    public int getMiddleParamIndex() {
        return getInt(middleParamIndex);
    }

    /**
     * Set the {@code middleParamIndex} property.
     *
     * @see #middleParamIndex
     */
    public void setMiddleParamIndex(int v) {
        setInt(middleParamIndex, v, null);
    }

    //endregion Property "middleParamIndex"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    // Shared Type instance, loaded at class initialization.
    public static final Type TYPE = Sys.loadType(BTR7XTable_3_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
