package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * C7400S tool configuration entry
 *
 */
@NiagaraType
@NiagaraProperty(
    name = "unit",
    type = "int",
    defaultValue = "0",
    facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")
)
public class BC7400SToolConfigEntry
    extends BSylkDeviceTableEntry {
  //region Property "unit"

  public static final Property unit = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 1,null));

  /**
   * Get the {@code unit} property.
   *
   * @see #unit
   */
  public int getUnit() {
    // Reads the int in the unit slot, default 0. The u8 facet with arguments 0, 0, 1 appears in
    // both the annotation and newProperty, and the two copies must be kept the same.
    return getInt(unit);
  }

  /**
   * Set the {@code unit} property.
   *
   * @see #unit
   */
  public void setUnit(int v) {
    setInt(unit, v, null);
  }

  //endregion Property "unit"

  //region Type

  /**
   * Get the {@code Type} for this class (always {@code BC7400SToolConfigEntry.TYPE}).  The
   * {@link Type} returned by this method is available through the instance directly.
   */
  @Override
  public Type getType() {
    // Every instance reports the single static TYPE loaded for this class.
    return TYPE;
  }

  /**
   * {@code Type} for {@link BC7400SToolConfigEntry}.
   */
  public static final Type TYPE = Sys.loadType(BC7400SToolConfigEntry.class);
  //endregion Type

  @Override
  public boolean isStructureInBigEndian() {
    // Returning false reports this entry's structure as not big-endian.
    return false;
  }
}
