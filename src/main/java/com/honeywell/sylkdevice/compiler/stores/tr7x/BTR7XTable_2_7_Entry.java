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
 * Entry made of two u16 elements. The second makeFacets argument of destinationPvid is 2, stepping
 * by two after the u16 sourcePvid, the same spacing as in BTR7XTable_2_6_Entry.
 */
@NiagaraType
@NiagaraProperties({
        @NiagaraProperty(
                name = "sourcePvid",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "destinationPvid",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,2,0,0,null)")
                }
        )
})
public class BTR7XTable_2_7_Entry extends BTR7XTableEntry {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "sourcePvid"

    /**
     * Slot for the {@code sourcePvid} property.
     *
     * @see #getSourcePvid
     * @see #setSourcePvid
     */
    public static final Property sourcePvid =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 0, null));

    /**
     * Get the {@code sourcePvid} property.
     *
     * @see #sourcePvid
     */
    public int getSourcePvid() {
        return getInt(sourcePvid);
    }

    /**
     * Set the {@code sourcePvid} property.
     *
     * @see #sourcePvid
     */
    public void setSourcePvid(int v) {
        // Accepts any int. Nothing here limits it to the u16 element width.
        setInt(sourcePvid, v, null);
    }

    //endregion Property "sourcePvid"

    //region Property "destinationPvid"

    /**
     * Slot for the {@code destinationPvid} property.
     *
     * @see #getDestinationPvid
     * @see #setDestinationPvid
     */
    public static final Property destinationPvid =
            newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 2, 0, 0, null));

    /**
     * Get the {@code destinationPvid} property.
     *
     * @see #destinationPvid
     */
    public int getDestinationPvid() {
        return getInt(destinationPvid);
    }

    /**
     * Set the {@code destinationPvid} property.
     *
     * @see #destinationPvid
     */
    public void setDestinationPvid(int v) {
        setInt(destinationPvid, v, null);
    }

    //endregion Property "destinationPvid"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    // Loaded once when the class initializes and returned by getType for every instance.
    public static final Type TYPE = Sys.loadType(BTR7XTable_2_7_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
