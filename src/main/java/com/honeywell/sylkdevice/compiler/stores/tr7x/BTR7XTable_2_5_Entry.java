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
 * Entry with three u8 indices followed by one flag. The generated block below is produced from
 * these annotations, so change the annotations and regenerate; hand edits inside the generated
 * block are lost on the next regeneration.
 */
@NiagaraType
@NiagaraProperties({
        // The second makeFacets argument runs 0, 1, 2, 3 in declaration order. A property inserted
        // among these needs its own number, and the later ones must be renumbered to match.
        // copyFlag alone uses bb, with a last argument of 1.
        @NiagaraProperty(
                name = "labelIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "startEventIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "endEventIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "copyFlag",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,0,1,null)")
                }
        )
})
public class BTR7XTable_2_5_Entry extends BTR7XTableEntry {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "labelIndex"

    /**
     * Slot for the {@code labelIndex} property.
     *
     * @see #getLabelIndex
     * @see #setLabelIndex
     */
    public static final Property labelIndex = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 0, null));

    /**
     * Get the {@code labelIndex} property.
     *
     * @see #labelIndex
     */
    public int getLabelIndex() {
        return getInt(labelIndex);
    }

    /**
     * Set the {@code labelIndex} property.
     *
     * @see #labelIndex
     */
    public void setLabelIndex(int v) {
        // Stores whatever int is given. Nothing here limits it to the u8 element width, so callers
        // must keep it in range.
        setInt(labelIndex, v, null);
    }

    //endregion Property "labelIndex"

    //region Property "startEventIndex"

    /**
     * Slot for the {@code startEventIndex} property.
     *
     * @see #getStartEventIndex
     * @see #setStartEventIndex
     */
    public static final Property startEventIndex = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 1, 0, 0, null));

    /**
     * Get the {@code startEventIndex} property.
     *
     * @see #startEventIndex
     */
    public int getStartEventIndex() {
        return getInt(startEventIndex);
    }

    /**
     * Set the {@code startEventIndex} property.
     *
     * @see #startEventIndex
     */
    public void setStartEventIndex(int v) {
        setInt(startEventIndex, v, null);
    }

    //endregion Property "startEventIndex"

    //region Property "endEventIndex"

    /**
     * Slot for the {@code endEventIndex} property.
     *
     * @see #getEndEventIndex
     * @see #setEndEventIndex
     */
    public static final Property endEventIndex = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 0, null));

    /**
     * Get the {@code endEventIndex} property.
     *
     * @see #endEventIndex
     */
    public int getEndEventIndex() {
        return getInt(endEventIndex);
    }

    /**
     * Set the {@code endEventIndex} property.
     *
     * @see #endEventIndex
     */
    public void setEndEventIndex(int v) {
        setInt(endEventIndex, v, null);
    }

    //endregion Property "endEventIndex"

    //region Property "copyFlag"

    /**
     * Slot for the {@code copyFlag} property.
     *
     * @see #getCopyFlag
     * @see #setCopyFlag
     */
    public static final Property copyFlag = newProperty(0, false,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 3, 0, 1, null));

    /**
     * Get the {@code copyFlag} property.
     *
     * @see #copyFlag
     */
    public boolean getCopyFlag() {
        return getBoolean(copyFlag);
    }

    /**
     * Set the {@code copyFlag} property.
     *
     * @see #copyFlag
     */
    public void setCopyFlag(boolean v) {
        setBoolean(copyFlag, v, null);
    }

    //endregion Property "copyFlag"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    // Loaded once at class initialization. getType returns this shared instance for every entry of
    // this class.
    public static final Type TYPE = Sys.loadType(BTR7XTable_2_5_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
