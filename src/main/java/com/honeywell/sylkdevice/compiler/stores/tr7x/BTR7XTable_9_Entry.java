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
 * TR7X Table 9 entry definition.
 */

@NiagaraType
@NiagaraProperties(
        {
                @NiagaraProperty(
                        name = "temperatureSensorOffset",
                        type = "float",
                        defaultValue = "0",
                        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,0,0,4,null)")
                ),
                @NiagaraProperty(
                        name = "humiditySensorOffset",
                        type = "float",
                        defaultValue = "0",
                        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,4,0,4,null)")
                ),
                @NiagaraProperty(
                        name = "co2SensorOffset",
                        type = "float",
                        defaultValue = "0",
                        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,8,0,4,null)")
                )
        }
)
public class BTR7XTable_9_Entry extends BTR7XTableEntry
{

    //region Property "temperatureSensorOffset"

    /**
     * Slot for the {@code temperatureSensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#getTemperatureSensorOffset
     * @see BTR7XTable_9_Entry#setTemperatureSensorOffset
     */
    public static final Property temperatureSensorOffset = newProperty(0,0f, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32, 0, 0,4,null));

    /**
     * Get the {@code temperatureSensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#temperatureSensorOffset
     */
    public float getTemperatureSensorOffset() { return getFloat(temperatureSensorOffset); }

    /**
     * Set the {@code temperatureSensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#temperatureSensorOffset
     */
    public void setTemperatureSensorOffset(float v) { setFloat(temperatureSensorOffset, v, null); }

    //endregion

    //region Property "humiditySensorOffset"

    /**
     * Slot for the {@code humiditySensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#getHumiditySensorOffset
     * @see BTR7XTable_9_Entry#setHumiditySensorOffset
     */
    public static final Property humiditySensorOffset = newProperty(0, 0f, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32, 4, 0, 4, null));

    /**
     * Get the {@code humiditySensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#humiditySensorOffset
     */
    public float getHumiditySensorOffset() { return getFloat(humiditySensorOffset); }

    /**
     * Set the {@code humiditySensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#humiditySensorOffset
     */
    public void setHumiditySensorOffset(float v) { setFloat(humiditySensorOffset, v, null); }

    //endregion

    //region Property "co2SensorOffset"

    /**
     * Slot for the {@code co2SensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#getCo2SensorOffset
     */
    public static final Property co2SensorOffset = newProperty(0, 0f, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32, 8, 0, 4, null));

    /**
     * Get the {@code co2SensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#co2SensorOffset
     */
    public float getCo2SensorOffset() { return getFloat(co2SensorOffset); }

    /**
     * Set the {@code co2SensorOffset} property.
     *
     * @see BTR7XTable_9_Entry#co2SensorOffset
     */
    public void setCo2SensorOffset(float v) { setFloat(co2SensorOffset, v, null); }

    //endregion

    //region Type

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BTR7XTable_9_Entry.class);

    //endregion
}
