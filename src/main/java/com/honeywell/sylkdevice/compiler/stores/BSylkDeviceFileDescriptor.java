/*
 * Describes one file entry as a fixed three-byte record of six integer properties. Each property's
 * facets give its element type and position. BSylkDeviceTableEntry reads those facets to sort the
 * fields by byte offset, merge the bit fields that share a byte and write the u8 field as a whole
 * byte.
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

@NiagaraType
@NiagaraProperties
({
    @NiagaraProperty(
        name = "interval",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,4,null)")
    ),
    @NiagaraProperty(
        name = "deviceAddress",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4,null)")
    ),
    @NiagaraProperty(
        name = "readOnly",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,1,null)")
    ),
    @NiagaraProperty(
        name = "writeOnly",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,1,1,null)")
    ),
    @NiagaraProperty(
        name = "fileId",
        type = "int",
        defaultValue = "0",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,2,6,null)")
    ),
    @NiagaraProperty(
        name = "fileCloseTimeout",
        type = "int",
        defaultValue = "10",
        facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")
    )
    
})
public class BSylkDeviceFileDescriptor
  extends BSylkDeviceTableEntry
  implements BISylkStoreCodec
{

  // The facet numbers place interval and deviceAddress together in byte 0 as two 4-bit fields,
  // readOnly, writeOnly and fileId together in byte 1 as 1, 1 and 6 bits, and fileCloseTimeout
  // alone in byte 2.
  public static final Property interval = newProperty(0, 0x00000000, CustomFacetBuilder.makeFacets(
    BSylkCustomElementTypeEnum.ub, 0, 0, 4, null));

  public static final Property deviceAddress = newProperty(0, 0x00000000, CustomFacetBuilder.makeFacets(
    BSylkCustomElementTypeEnum.ub, 0, 4, 4, null));

  public static final Property readOnly = newProperty(0, 0x00000000, CustomFacetBuilder.makeFacets(
    BSylkCustomElementTypeEnum.ub, 1, 0, 1, null));
  
  public static final Property writeOnly = newProperty(0, 0x00000000, CustomFacetBuilder.makeFacets(
    BSylkCustomElementTypeEnum.ub, 1, 1, 1, null));
  
  public static final Property fileId = newProperty(0, 0x00000000, CustomFacetBuilder.makeFacets(
    BSylkCustomElementTypeEnum.ub, 1, 2, 6, null));
  
  // The default 0x0A equals the annotation's 10. Because this u8 is the last field by offset,
  // getSize returns offset 2 + 1 = 3.
  public static final Property fileCloseTimeout = newProperty(0, 0x0A, CustomFacetBuilder.makeFacets(
    BSylkCustomElementTypeEnum.u8, 2, 0, 1, null));
  

  public int getInterval()
  {
    return getInt(interval);
  }
  public void setInterval(int v)
  {
    // Callers must keep each value within its bit length (0 to 15 for the 4-bit interval), because
    // the encoder ORs the shifted value into the shared byte without masking it.
    setInt(interval, v, null);
  }

  public int getDeviceAddress()
  {
    return getInt(deviceAddress);
  }
  public void setDeviceAddress(int v)
  {
    setInt(deviceAddress, v, null);
  }

  public int getReadOnly()
  {
    return getInt(readOnly);
  }
  public void setReadOnly(int v)
  {
    setInt(readOnly, v, null);
  }

  public int getWriteOnly()
  {
    return getInt(writeOnly);
  }
  public void setWriteOnly(int v)
  {
    setInt(writeOnly, v, null);
  }

  public int getFileId()
  {
    return getInt(fileId);
  }
  public void setFileId(int v)
  {
    setInt(fileId, v, null);
  }

  public int getFileCloseTimeout()
  {
    return getInt(fileCloseTimeout);
  }
  public void setFileCloseTimeout(int v)
  {
    setInt(fileCloseTimeout, v, null);
  }
  
  @Override
  public Type getType()
  {
    return TYPE;
  }
  
  public static final Type TYPE = Sys.loadType(BSylkDeviceFileDescriptor.class);

  /*
   * @see com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry#isStructureInBigEndian()
   */
  @Override
  public boolean isStructureInBigEndian() {
    // Returning false selects the shift by 8 - length - bitOffset in encodeBitFields, so bit
    // offsets count from the top bit: interval (length 4, offset 0) moves up 4 into the high
    // nibble, deviceAddress (4, 4) stays in the low nibble, readOnly lands in bit 7, writeOnly in
    // bit 6 and fileId in bits 0 to 5.
    return false;
  }
}
