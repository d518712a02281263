/*
 * Describes a 3-byte device record laid out after the C struct in the comment below. Byte 0 packs
 * a disable bit, an optional bit, two spare bits and a 4-bit address, and bytes 1 and 2 hold the
 * major and minor device type. Each field is an int property whose facets give its element type
 * and position. The class adds typed accessors and a little-endian answer, and leaves the byte
 * handling to BSylkDeviceTableEntry.
 */
package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.compiler.BISylkStoreCodec;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
typedef struct device_descriptor {

    uint8_t DeviceDisable:1;
    uint8_t isOptional:1;
    uint8_t spare:2;
    uint8_t DeviceAddress:4;
    uint8_t deviceType_major;
    uint8_t deviceType_minor;

}device_descriptor_t;
 */



@NiagaraType
@NiagaraProperties
({
        // Bit offsets 0, 1, 2 and 4 with widths 1, 1, 2 and 4 follow the struct order
        // DeviceDisable, isOptional, spare, DeviceAddress. Together they fill byte 0 exactly: 1 +
        // 1 + 2 + 4 = 8 bits.
        @NiagaraProperty(name = "deviceDisable", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,1,null)") ),
        @NiagaraProperty(name = "isOptional", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,1,1,null)") ),
        @NiagaraProperty(name = "spare", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,2,2,null)") ),
        @NiagaraProperty(name = "deviceAddress", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4,null)") ),
        @NiagaraProperty(name = "deviceTypeMajor", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)") ),
        @NiagaraProperty(name = "deviceTypeMinor", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)") )
})
public class BSylkDeviceDescriptor extends BSylkDeviceTableEntry implements BISylkStoreCodec {


  public static final Property deviceDisable = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,1, null));
  public static final Property isOptional = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,1,1, null));
  // spare spans offsets 2 and 3, which is why deviceAddress starts at offset 4 and not at offset
  // 2.
  public static final Property spare = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,2,2, null));
  public static final Property deviceAddress = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4, null));
  // The two type fields use u8 rather than ub and are whole bytes at indices 1 and 2, bit offset
  // 0. Their last argument is 1, where the ub fields pass a bit width instead.
  public static final Property deviceTypeMajor = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1, null));
  public static final Property deviceTypeMinor = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1, null));

  //region Property: deviceDisable
  public int getDeviceDisable() { return getInt(deviceDisable); }
  // A value wider than its field, say 2 for the 1-bit deviceDisable or 16 for the 4-bit
  // deviceAddress, is stored as given, because these setters do not mask it.
  public void setDeviceDisable(int v) { setInt(deviceDisable, v, null); }
  //endregion
  //region Property: isOptional
  public int getIsOptional() { return getInt(isOptional); }
  public void setIsOptional(int v) { setInt(isOptional, v, null); }
  //endregion
  //region Property: spare
  public int getSpare() { return getInt(spare); }
  public void setSpare(int v) { setInt(spare, v, null); }
  //endregion
  //region Property: deviceAddress
  public int getDeviceAddress() { return getInt(deviceAddress); }
  public void setDeviceAddress(int v) { setInt(deviceAddress, v, null); }
  //endregion
  //region Property: deviceTypeMajor
  public int getDeviceTypeMajor() { return getInt(deviceTypeMajor); }
  public void setDeviceTypeMajor(int v) { setInt(deviceTypeMajor, v, null); }
  //endregion
  //region Property: deviceTypeMinor
  public int getDeviceTypeMinor() { return getInt(deviceTypeMinor); }
  public void setDeviceTypeMinor(int v) { setInt(deviceTypeMinor, v, null); }
  //endregion

  //region Property Methods
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSylkDeviceDescriptor.class);
  //endregion

  //region Override Methods

  @Override
  public boolean isStructureInBigEndian() {
    // Reports a little-endian structure to the base class, giving the same answer as
    // BSylkDeviceBlitzSlotAssignmentEntry.
    return false;
  }
  //endregion

}
