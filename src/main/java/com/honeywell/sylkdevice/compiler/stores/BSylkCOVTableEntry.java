package com.honeywell.sylkdevice.compiler.stores;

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
 * COV TABLE ENTRY
 *
 */
@NiagaraType
@NiagaraProperties({
    // senDelta is the only float property here. Its facet uses f32 with final argument 4, and its
    // newProperty default is 0f, so the slot is created as a float. sendIndex is a u16 with second
    // argument 3. Both facets are repeated in the newProperty calls and must be kept the same.
    @NiagaraProperty(
        name = "senDelta",
        type = "float",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,0,0,4,null)")
    ),
    @NiagaraProperty(
        name = "sendIndex",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,3,0,2,null)")
    )
})
public class BSylkCOVTableEntry
    extends BSylkDeviceTableEntry
{

//region Property "senDelta"

  public static final Property senDelta = newProperty(0, 0f, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32, 0, 0, 4,null));

  /**
   * Get the {@code senDelta} property.
   * @see #senDelta
   */
public float getSenDelta() { return getFloat(senDelta); }

  /**
   * Set the {@code senDelta} property.
   * @see #senDelta
   */
public void setSenDelta(float v) { setFloat(senDelta, v, null); }

//endregion Property "senDelta"

//region Property "sendIndex"

  public static final Property sendIndex = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 3, 0, 2,null));

  /**
   * Get the {@code sendIndex} property.
   * @see #sendIndex
   */
  public int getSendIndex() {
    return getInt(sendIndex);
  }

  /**
   * Set the {@code sendIndex} property.
   * @see #sendIndex
   */
  public void setSendIndex(int v) {
    setInt(sendIndex, v, null);
  }

  //endregion Property "sendIndex"

  //region Type

  /**
   * Get the {@code Type} for this class (always {@code BSylkCOVTableEntry.TYPE}).  The
   * {@link Type} returned by this method is available through the instance directly.
   */
  @Override
  public Type getType() {
    return TYPE;
  }

  /**
   * {@code Type} for {@link BSylkCOVTableEntry}.
   */
  public static final Type TYPE = Sys.loadType(BSylkCOVTableEntry.class);

  //endregion Type

  @Override
  public boolean isStructureInBigEndian() {
    // Returning false reports this structure as not big-endian.
    return false;
  }
}
