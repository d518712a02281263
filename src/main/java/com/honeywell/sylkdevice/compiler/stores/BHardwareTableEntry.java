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
 * HARDWARE TABLE ENTRY
 *
 */
@NiagaraType
@NiagaraProperties({
    // The second facet argument climbs through the fields in declaration order. It is 0, 1, 2 and
    // 3 for the four u8 fields with final argument 1, then 4 for deviceSpecific, a u16 with final
    // argument 2, then 6, 7, 8 and 9. Each value equals the previous one plus the previous field's
    // final argument; for deviceTypeMinor that is 4 + 2 = 6. To keep that pattern when inserting
    // or resizing a field, shift every later second argument by the same amount. spare1, spare2
    // and spare3 fill places 7, 8 and 9 with default 0 values, so removing them would leave gaps
    // in the sequence. Every facet here is repeated in the matching newProperty call below, and
    // the two copies must stay the same.
    @NiagaraProperty(
        name = "deviceTypeMajor",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")
    ),
    @NiagaraProperty(
        name = "modelNumber",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)")
    ),
    @NiagaraProperty(
        name = "firmwareRevisionMajor",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")
    ),
    @NiagaraProperty(
        name = "firmwareRevisionMinor",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null)")
    ),
    @NiagaraProperty(
        name = "deviceSpecific",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,4,0,2,null)")
    ),
    @NiagaraProperty(
        name = "deviceTypeMinor",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,6,0,1,null)")
    ),
    @NiagaraProperty(
        name = "spare1",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,7,0,1,null)")
    ),
    @NiagaraProperty(
        name = "spare2",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,8,0,1,null)")
    ),
    @NiagaraProperty(
        name = "spare3",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,9,0,1,null)")
    )
})
public class BHardwareTableEntry
    extends BSylkDeviceTableEntry
{

//region Property "deviceTypeMajor"

  public static final Property deviceTypeMajor = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 1,null));

/**
   * Get the {@code deviceTypeMajor} property.
   * @see #deviceTypeMajor
   */
public int getDeviceTypeMajor() { return getInt(deviceTypeMajor); }

/**
   * Set the {@code deviceTypeMajor} property.
   * @see #deviceTypeMajor
   */
public void setDeviceTypeMajor(int v) { setInt(deviceTypeMajor, v, null); }

//endregion Property "deviceTypeMajor"

//region Property "modelNumber"

  public static final Property modelNumber = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 1, 0, 1,null));

/**
   * Get the {@code modelNumber} property.
   * @see #modelNumber
   */
public int getModelNumber() { return getInt(modelNumber); }

/**
   * Set the {@code modelNumber} property.
   * @see #modelNumber
   */
public void setModelNumber(int v) { setInt(modelNumber, v, null); }

//endregion Property "modelNumber"

//region Property "firmwareRevisionMajor"

  public static final Property firmwareRevisionMajor = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 1,null));

/**
   * Get the {@code firmwareRevisionMajor} property.
   * @see #firmwareRevisionMajor
   */
public int getFirmwareRevisionMajor() { return getInt(firmwareRevisionMajor); }

/**
   * Set the {@code firmwareRevisionMajor} property.
   * @see #firmwareRevisionMajor
   */
public void setFirmwareRevisionMajor(int v) { setInt(firmwareRevisionMajor, v, null); }

//endregion Property "firmwareRevisionMajor"

//region Property "firmwareRevisionMinor"

  public static final Property firmwareRevisionMinor = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 3, 0, 1,null));

/**
   * Get the {@code firmwareRevisionMinor} property.
   * @see #firmwareRevisionMinor
   */
public int getFirmwareRevisionMinor() { return getInt(firmwareRevisionMinor); }

/**
   * Set the {@code firmwareRevisionMinor} property.
   * @see #firmwareRevisionMinor
   */
public void setFirmwareRevisionMinor(int v) { setInt(firmwareRevisionMinor, v, null); }

//endregion Property "firmwareRevisionMinor"

//region Property "deviceSpecific"

  public static final Property deviceSpecific = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 4, 0, 2,null));

/**
   * Get the {@code deviceSpecific} property.
   * @see #deviceSpecific
   */
public int getDeviceSpecific() { return getInt(deviceSpecific); }

/**
   * Set the {@code deviceSpecific} property.
   * @see #deviceSpecific
   */
public void setDeviceSpecific(int v) { setInt(deviceSpecific, v, null); }

//endregion Property "deviceSpecific"

//region Property "deviceTypeMinor"

  public static final Property deviceTypeMinor = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 6, 0, 1,null));

/**
   * Get the {@code deviceTypeMinor} property.
   * @see #deviceTypeMinor
   */
public int getDeviceTypeMinor() { return getInt(deviceTypeMinor); }

/**
   * Set the {@code deviceTypeMinor} property.
   * @see #deviceTypeMinor
   */
public void setDeviceTypeMinor(int v) { setInt(deviceTypeMinor, v, null); }

//endregion Property "deviceTypeMinor"

//region Property "spare1"

  public static final Property spare1 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 7, 0, 1,null));

/**
   * Get the {@code spare1} property.
   * @see #spare1
   */
public int getSpare1() { return getInt(spare1); }

/**
   * Set the {@code spare1} property.
   * @see #spare1
   */
public void setSpare1(int v) { setInt(spare1, v, null); }

//endregion Property "spare1"

//region Property "spare2"

  public static final Property spare2 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 8, 0, 1,null));

/**
   * Get the {@code spare2} property.
   * @see #spare2
   */
public int getSpare2() { return getInt(spare2); }

/**
   * Set the {@code spare2} property.
   * @see #spare2
   */
public void setSpare2(int v) { setInt(spare2, v, null); }

//endregion Property "spare2"

//region Property "spare3"

  public static final Property spare3 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 9, 0, 1,null));

/**
   * Get the {@code spare3} property.
   * @see #spare3
   */
public int getSpare3() { return getInt(spare3); }

/**
   * Set the {@code spare3} property.
   * @see #spare3
   */
public void setSpare3(int v) { setInt(spare3, v, null); }

//endregion Property "spare3"

//region Type

/**
   * Get the {@code Type} for this class (always {@code BHardwareTableEntry.TYPE}).  The
   * {@link Type} returned by this method is available through the instance directly.
   */
@Override
public Type getType() { return TYPE; }

/**
   * {@code Type} for {@link BHardwareTableEntry}.
   */
public static final Type TYPE = Sys.loadType(BHardwareTableEntry.class);

//endregion Type

  @Override
  public boolean isStructureInBigEndian() {
    // Returning false reports this structure as not big-endian, as every entry class shown here
    // does.
    return false;
  }
}
