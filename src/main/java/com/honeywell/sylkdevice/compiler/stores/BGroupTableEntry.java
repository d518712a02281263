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
 * GROUP TABLE ENTRY types
 *
 */
@NiagaraType
@NiagaraProperties({
    // interval and destinationAddress use the same ub element type and the same first argument 0.
    // They differ only in the middle argument, 0 and 4, and each has a final 4. Keep these
    // arguments identical to the matching newProperty calls below.
    @NiagaraProperty(
        name = "interval",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,4,null)")
    ),
    @NiagaraProperty(
        name = "destinationAddress",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4,null)")
    )
})
public class BGroupTableEntry
    extends BSylkDeviceTableEntry
{

//region Property "interval"

  public static final Property interval = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 0, 4, null));

/**
   * Get the {@code interval} property.
   * @see #interval
   */
public int getInterval() { return getInt(interval); }

/**
   * Set the {@code interval} property.
   * @see #interval
   */
public void setInterval(int v) { setInt(interval, v, null); }

//endregion Property "interval"

//region Property "destinationAddress"

  public static final Property destinationAddress = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 4, 4, null));

/**
   * Get the {@code destinationAddress} property.
   * @see #destinationAddress
   */
public int getDestinationAddress() { return getInt(destinationAddress); }

/**
   * Set the {@code destinationAddress} property.
   * @see #destinationAddress
   */
public void setDestinationAddress(int v) { setInt(destinationAddress, v, null); }

//endregion Property "destinationAddress"

//region Type

/**
   * Get the {@code Type} for this class (always {@code BGroupTableEntry.TYPE}).  The
   * {@link Type} returned by this method is available through the instance directly.
   */
@Override
public Type getType() { return TYPE; }

/**
   * {@code Type} for {@link BGroupTableEntry}.
   */
public static final Type TYPE = Sys.loadType(BGroupTableEntry.class);

//endregion Type

  @Override
  public boolean isStructureInBigEndian() {
    // Returning false reports this entry's structure as not big-endian.
    return false;
  }
}
