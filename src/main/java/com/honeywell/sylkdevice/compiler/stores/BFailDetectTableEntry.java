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
 * Fail detect table
 *
 */
@NiagaraType
@NiagaraProperty(
    name = "pvid",
    type = "int",
    defaultValue = "0",
    facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,2,null)")
)
public class BFailDetectTableEntry
    extends BSylkDeviceTableEntry
{

//region Property "pvid"

  public static final Property pvid = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 2, null));

/**
   * Get the {@code pvid} property.
   * @see #pvid
   */
public int getPvid() { return getInt(pvid); }

/**
   * Set the {@code pvid} property.
   * @see #pvid
   */
public void setPvid(int v) { setInt(pvid, v, null); }

//endregion Property "pvid"

//region Type

/**
   * Get the {@code Type} for this class (always {@code BFailDetectTableEntry.TYPE}).  The
   * {@link Type} returned by this method is available through the instance directly.
   */
@Override
public Type getType() { return TYPE; }

/**
   * {@code Type} for {@link BFailDetectTableEntry}.
   */
public static final Type TYPE = Sys.loadType(BFailDetectTableEntry.class);

//endregion Type

  @Override
  public boolean isStructureInBigEndian() {
    // Returning false reports this structure as not big-endian. The pvid facet, a u16 with
    // arguments 0, 0, 2, appears twice, in the annotation and in newProperty, and both copies must
    // change together.
    return false;
  }
}
