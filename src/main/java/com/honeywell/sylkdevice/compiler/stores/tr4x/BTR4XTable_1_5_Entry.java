/*
 * Describes a two-byte TR4X record with a 12-bit parameterId and a 4-bit spare, and encodes both
 * as one short.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType @NiagaraProperties(
{
  @NiagaraProperty(
     name = "parameterId", type = "int", defaultValue = "0xFFF",
     facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)")}),

  @NiagaraProperty(
    name = "spare", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)")})
})
public class BTR4XTable_1_5_Entry
    extends BTR4XTableEntry
{

   public int getParameterId()
   {
      return getInt(parameterId);
   }

   public void setParameterId(int parameterId)
   {
      setInt(BTR4XTable_1_5_Entry.parameterId, parameterId, null);
   }

   // Twelve bits at byte 0 bit 0, default 0xFFF; spare holds bits 4 to 7 of byte 1.
   public static final Property parameterId = newProperty(0, 0xFFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null));

   public int getSpare()
   {
      return getInt(spare);
   }

   public void setSpare(int spare)
   {
      setInt(BTR4XTable_1_5_Entry.spare, spare, null);
   }

   public static final Property spare = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null));


////////////////////////////////////////////////////////////////
// Encoding
////////////////////////////////////////////////////////////////

   @Override
   public int encodeToByteArray(ByteBuffer buffer)
   {
      // spare takes the top four bits and parameterId the low twelve: spare 0 with parameterId
      // 0x123 gives 0x0123, and the defaults give 0x0FFF. A parameterId above 0xFFF is not masked
      // and overlaps spare's bits.
      buffer.writeShort( (getSpare() << 12) | getParameterId() );

      // Returns 1 regardless of the values written.
      return 1;
   }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }

   // No-argument constructor; values start at the newProperty defaults.
   public BTR4XTable_1_5_Entry() {}

   // Loaded once when the class initializes, and returned by getType for every instance.
   public static final Type TYPE = Sys.loadType(BTR4XTable_1_5_Entry.class);
}
