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
 * SEND TABLE ENTRY
 *
 */
@NiagaraType
@NiagaraProperties({
    // The second facet arguments run 0, 1, 3. destinationPvid starts one after the u8 groupIndex,
    // whose final argument is 1, and localPvid starts two after destinationPvid. Both u16 fields
    // carry a final argument of 0, where groupIndex carries 1. The same arguments appear again in
    // each newProperty call below, and both copies must be kept alike.
    @NiagaraProperty(
        name = "groupIndex",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")
    ),
    @NiagaraProperty(
        name = "destinationPvid",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,1,0,0,null)")
    ),
    @NiagaraProperty(
        name = "localPvid",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,3,0,0,null)")
    )
})
public class BSendTableEntry
    extends BSylkDeviceTableEntry
{

//region Property "groupIndex"

  public static final Property groupIndex = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 1, null));

/**
   * Get the {@code groupIndex} property.
   * @see #groupIndex
   */
public int getGroupIndex() { return getInt(groupIndex); }

/**
   * Set the {@code groupIndex} property.
   * @see #groupIndex
   */
public void setGroupIndex(int v) { setInt(groupIndex, v, null); }

//endregion Property "groupIndex"

//region Property "destinationPvid"

  public static final Property destinationPvid = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 1, 0, 0,null));

/**
   * Get the {@code destinationPvid} property.
   * @see #destinationPvid
   */
public int getDestinationPvid() { return getInt(destinationPvid); }

/**
   * Set the {@code destinationPvid} property.
   * @see #destinationPvid
   */
public void setDestinationPvid(int v) { setInt(destinationPvid, v, null); }

//endregion Property "destinationPvid"

//region Property "localPvid"

  public static final Property localPvid = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 3, 0, 0,null));

/**
   * Get the {@code localPvid} property.
   * @see #localPvid
   */
public int getLocalPvid() { return getInt(localPvid); }

/**
   * Set the {@code localPvid} property.
   * @see #localPvid
   */
public void setLocalPvid(int v) { setInt(localPvid, v, null); }

//endregion Property "localPvid"

//region Type

/**
   * Get the {@code Type} for this class (always {@code BSendTableEntry.TYPE}).  The
   * {@link Type} returned by this method is available through the instance directly.
   */
@Override
public Type getType() { return TYPE; }

/**
   * {@code Type} for {@link BSendTableEntry}.
   */
  public static final Type TYPE = Sys.loadType(BSendTableEntry.class);

//endregion Type

  @Override
  public boolean isStructureInBigEndian() {
    // Returning false reports this structure as not big-endian, as in the other entry classes.
    return false;
  }
}
