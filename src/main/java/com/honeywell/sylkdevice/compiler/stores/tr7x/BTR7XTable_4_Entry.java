package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BOverrideValuesEnum;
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
 * labelIndex comes first, then overrideType and six flags that share second makeFacets argument 1,
 * then limitIndex at 2.
 */
@NiagaraType
@NiagaraProperties({
        // Within argument 1, the third and fourth arguments tile 0 to 8 without overlap.
        // overrideType starts at 0 with width 2, covering 0 and 1. override is at 2, remaining 3,
        // occupied 4, unoccupied 5, standby 6 and colon 7, each with width 1. Widening
        // overrideType would collide with override, and a seventh flag would run past 7.
        @NiagaraProperty(
                name = "labelIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "overrideType",
                type = "BOverrideValuesEnum",
                defaultValue = "BOverrideValuesEnum.DEFAULT",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,1,0,2,null)")
                }
        ),
        @NiagaraProperty(
                name = "override",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,1,2,1,null)")
                }
        ),
        @NiagaraProperty(
                name = "remaining",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,1,3,1,null)")
                }
        ),
        @NiagaraProperty(
                name = "occupied",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,1,4,1,null)")
                }
        ),
        @NiagaraProperty(
                name = "unoccupied",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,1,5,1,null)")
                }
        ),
        @NiagaraProperty(
                name = "standby",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,1,6,1,null)")
                }
        ),
        @NiagaraProperty(
                name = "colon",
                type = "boolean",
                defaultValue = "false",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,1,7,1,null)")
                }
        ),
        @NiagaraProperty(
                name = "limitIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,0,null)")
                }
        )
})
public class BTR7XTable_4_Entry extends BTR7XTableEntry {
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
        setInt(labelIndex, v, null);
    }

    //endregion Property "labelIndex"

    //region Property "overrideType"

    /**
     * Slot for the {@code overrideType} property.
     *
     * @see #getOverrideType
     * @see #setOverrideType
     */
    public static final Property overrideType = newProperty(0, BOverrideValuesEnum.DEFAULT,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb, 1, 0, 2, null));

    /**
     * Get the {@code overrideType} property.
     *
     * @see #overrideType
     */
    public BOverrideValuesEnum getOverrideType() {
        // The cast relies on the slot holding a BOverrideValuesEnum, which its default and
        // setOverrideType supply.
        return (BOverrideValuesEnum) get(overrideType);
    }

    /**
     * Set the {@code overrideType} property.
     *
     * @see #overrideType
     */
    public void setOverrideType(BOverrideValuesEnum v) {
        set(overrideType, v, null);
    }

    //endregion Property "overrideType"

    //region Property "override"

    /**
     * Slot for the {@code override} property.
     *
     * @see #getOverride
     * @see #setOverride
     */
    public static final Property override = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 1, 2, 1, null));

    /**
     * Get the {@code override} property.
     *
     * @see #override
     */
    public boolean getOverride() {
        return getBoolean(override);
    }

    /**
     * Set the {@code override} property.
     *
     * @see #override
     */
    public void setOverride(boolean v) {
        // Setting override changes neither overrideType nor any other flag; each flag is stored on
        // its own.
        setBoolean(override, v, null);
    }

    //endregion Property "override"

    //region Property "remaining"

    /**
     * Slot for the {@code remaining} property.
     *
     * @see #getRemaining
     * @see #setRemaining
     */
    public static final Property remaining = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 1, 3, 1, null));

    /**
     * Get the {@code remaining} property.
     *
     * @see #remaining
     */
    public boolean getRemaining() {
        return getBoolean(remaining);
    }

    /**
     * Set the {@code remaining} property.
     *
     * @see #remaining
     */
    public void setRemaining(boolean v) {
        setBoolean(remaining, v, null);
    }

    //endregion Property "remaining"

    //region Property "occupied"

    /**
     * Slot for the {@code occupied} property.
     *
     * @see #getOccupied
     * @see #setOccupied
     */
    public static final Property occupied = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 1, 4, 1, null));

    /**
     * Get the {@code occupied} property.
     *
     * @see #occupied
     */
    public boolean getOccupied() {
        return getBoolean(occupied);
    }

    /**
     * Set the {@code occupied} property.
     *
     * @see #occupied
     */
    public void setOccupied(boolean v) {
        // Nothing keeps these flags mutually exclusive, so occupied, unoccupied and standby can
        // all be true at once.
        setBoolean(occupied, v, null);
    }

    //endregion Property "occupied"

    //region Property "unoccupied"

    /**
     * Slot for the {@code unoccupied} property.
     *
     * @see #getUnoccupied
     * @see #setUnoccupied
     */
    public static final Property unoccupied = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 1, 5, 1, null));

    /**
     * Get the {@code unoccupied} property.
     *
     * @see #unoccupied
     */
    public boolean getUnoccupied() {
        return getBoolean(unoccupied);
    }

    /**
     * Set the {@code unoccupied} property.
     *
     * @see #unoccupied
     */
    public void setUnoccupied(boolean v) {
        setBoolean(unoccupied, v, null);
    }

    //endregion Property "unoccupied"

    //region Property "standby"

    /**
     * Slot for the {@code standby} property.
     *
     * @see #getStandby
     * @see #setStandby
     */
    public static final Property standby = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 1, 6, 1, null));

    /**
     * Get the {@code standby} property.
     *
     * @see #standby
     */
    public boolean getStandby() {
        return getBoolean(standby);
    }

    /**
     * Set the {@code standby} property.
     *
     * @see #standby
     */
    public void setStandby(boolean v) {
        setBoolean(standby, v, null);
    }

    //endregion Property "standby"

    //region Property "colon"

    /**
     * Slot for the {@code colon} property.
     *
     * @see #getColon
     * @see #setColon
     */
    public static final Property colon = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb, 1, 7, 1, null));

    /**
     * Get the {@code colon} property.
     *
     * @see #colon
     */
    public boolean getColon() {
        return getBoolean(colon);
    }

    /**
     * Set the {@code colon} property.
     *
     * @see #colon
     */
    public void setColon(boolean v) {
        // colon takes the last position, 7, under second argument 1.
        setBoolean(colon, v, null);
    }

    //endregion Property "colon"

    //region Property "limitIndex"

    /**
     * Slot for the {@code limitIndex} property.
     *
     * @see #getLimitIndex
     * @see #setLimitIndex
     */
    public static final Property limitIndex = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 0, null));

    /**
     * Get the {@code limitIndex} property.
     *
     * @see #limitIndex
     */
    public int getLimitIndex() {
        return getInt(limitIndex);
    }

    /**
     * Set the {@code limitIndex} property.
     *
     * @see #limitIndex
     */
    public void setLimitIndex(int v) {
        // limitIndex follows the packed group at second argument 2. It defaults to 0 and is not
        // range checked here.
        setInt(limitIndex, v, null);
    }

    //endregion Property "limitIndex"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    // Shared Type instance, loaded at class initialization.
    public static final Type TYPE = Sys.loadType(BTR7XTable_4_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
