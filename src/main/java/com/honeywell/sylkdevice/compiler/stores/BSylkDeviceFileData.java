/*
 * Holds a vector of dynamically added elements alongside two frozen ints, checksum and length, and
 * serializes the elements into a ByteBuffer. encodeToByteArray walks the dynamic properties in
 * order. It writes each BInteger at the width named by that slot's elementType facet, and hands
 * each BSylkDeviceTableData to that object's own encoder.
 */
package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.compiler.BISylkStoreCodec;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties
({
@NiagaraProperty(name = "checksum", type="int", defaultValue="0"),
@NiagaraProperty(name = "length", type="int", defaultValue="0"),


})

public class BSylkDeviceFileData extends BVector implements BISylkStoreCodec {
  // These are frozen properties with no facets. Being frozen, they fall outside
  // getDynamicPropertiesArray, so encodeToByteArray never writes them.
  public static final Property checksum =newProperty(0,0,null);
  public static final Property length =newProperty(0,0,null);


  //region Property: checksum
  public int getChecksum() { return getInt(checksum); }
  public void setChecksum(int v) { setInt(checksum, v, null); }
  //endregion

  //region Property: length
  public int getLength() { return getInt(length); }
  public void setLength(int v) { setInt(length, v, null); }
  //endregion

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSylkDeviceFileData.class);

  // The facet key looked up on each dynamic integer element to choose how many bytes it takes in
  // the output.
  private static final String facetKey = "elementType".intern();

  @Override
  public int encodeToByteArray(ByteBuffer buffer) {
    // Only dynamic slots are encoded, in the array's order, and the elements' bytes follow one
    // another in that same order.
    Property[] props = getDynamicPropertiesArray();
    for (int i = 0; i < props.length; i++)
    {
      BValue v = get(props[i]);

      if (v instanceof BInteger)
      {
        // The facet value's string form is turned back into the enum. For example, a facet naming
        // u16 makes a BInteger holding 300 go out as a 2-byte short.
        BSylkCustomElementTypeEnum elementType = BSylkCustomElementTypeEnum.make(getSlotFacets(props[i]).get(facetKey).toString());
        // Any element type other than u8, u16 or u32, including ub, falls through to the last
        // branch and is written as a short.
        if (elementType.equals(BSylkCustomElementTypeEnum.u8))
          buffer.writeByte(getInt(props[i]));
        else if (elementType.equals(BSylkCustomElementTypeEnum.u16))
          buffer.writeShort(((BInteger)v).getInt());
        else if (elementType.equals(BSylkCustomElementTypeEnum.u32))
          buffer.writeInt(((BInteger) v).getInt());
        else
            buffer.writeShort(((BInteger)v).getInt());
      }

      // Nested table data writes itself into the same buffer. Values that are neither BInteger nor
      // BSylkDeviceTableData write nothing.
      if (v instanceof BSylkDeviceTableData)
        ((BSylkDeviceTableData) v).encodeToByteArray(buffer);

    }
    // Returns 1 on every call that completes, regardless of how many bytes were written.
    return 1;
  }
}
