/*
 * Describes a nineteen-byte TR4X record holding a 12-bit labelId and a 4-bit spare packed into one
 * short, a single-byte iconId, and four 32-bit floats. encodeToByteArray writes them in that fixed
 * order. The facet byte offsets 0, 1, 2, 3, 7, 11 and 15 match what the encoder emits: two bytes
 * for the short, one for iconId and four for each float. Unlike BTR4XTable_1_3_Entry, its encoding
 * reads and changes no static state.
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
     name = "labelId", type = "int", defaultValue = "0xFFF",
     facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)")}),

  @NiagaraProperty(
    name = "spare", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)")}),

  @NiagaraProperty(
    name = "iconId", type = "int", defaultValue = "0xFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")}),

  @NiagaraProperty(
    name = "low", type = "float", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,3,0,4,null)")}),

  @NiagaraProperty(
    name = "high", type = "float", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,7,0,4,null)")}),

  @NiagaraProperty(
    name = "lowLimit", type = "float", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,11,0,4,null)")}),

  @NiagaraProperty(
    name = "highLimit", type = "float", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,15,0,4,null)")})
})
public class BTR4XTable_1_4_Entry
    extends BTR4XTableEntry
{

   public int getLabelId()
   {
      return getInt(labelId);
   }

   public void setLabelId(int labelId)
   {
      setInt(BTR4XTable_1_4_Entry.labelId, labelId, null);
   }

   // Twelve bits from byte 0 bit 0; spare then takes bits 4 to 7 of byte 1, completing the first
   // two bytes.
   public static final Property labelId = newProperty(0, 0xFFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null));

   public int getSpare()
   {
      return getInt(spare);
   }

   public void setSpare(int spare)
   {
      setInt(BTR4XTable_1_4_Entry.spare, spare, null);
   }

   // Default 0, unlike labelId's all-ones default, so with labelId at 0xFFF the first short
   // encodes as 0x0FFF.
   public static final Property spare = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null));

   public int getIconId()
   {
      return getInt(iconId);
   }

   public void setIconId(int iconId)
   {
      setInt(BTR4XTable_1_4_Entry.iconId, iconId, null);
   }

   public static final Property iconId = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null));

   public float getLow()
   {
      return getFloat(low);
   }

   public void setLow(float low)
   {
      setFloat(BTR4XTable_1_4_Entry.low, low, null);
   }

   // An f32 at byte 3 spanning four bytes; high, lowLimit and highLimit follow at offsets 7, 11
   // and 15, each four bytes later.
   public static final Property low = newProperty(0, 0f,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,3,0,4,null));

   public float getHigh()
   {
      return getFloat(high);
   }

   public void setHigh(float high)
   {
      setFloat(BTR4XTable_1_4_Entry.high, high, null);
   }

   public static final Property high = newProperty(0, 0f,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,7,0,4,null));

   public float getLowLimit()
   {
      return getFloat(lowLimit);
   }

   public void setLowLimit(float lowLimit)
   {
      setFloat(BTR4XTable_1_4_Entry.lowLimit, lowLimit, null);
   }

   // The setters store any float, including NaN or a lowLimit above highLimit; nothing here checks
   // ordering between these values.
   public static final Property lowLimit = newProperty(0, 0f,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,11,0,4,null));

   public float getHighLimit()
   {
      return getFloat(highLimit);
   }

   public void setHighLimit(float highLimit)
   {
      setFloat(BTR4XTable_1_4_Entry.highLimit, highLimit, null);
   }

   public static final Property highLimit = newProperty(0, 0f,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.f32,15,0,4,null));


////////////////////////////////////////////////////////////////
// Encoding
////////////////////////////////////////////////////////////////

   @Override
   public int encodeToByteArray(ByteBuffer buffer)
   {
      // spare goes in the top four bits and labelId in the low twelve: spare 1 with labelId 0x0AB
      // gives 0x10AB. Neither is masked, so a labelId above 0xFFF overlaps spare's bits.
      buffer.writeShort( (getSpare() << 12) | getLabelId() );
      buffer.writeByte(getIconId());
      // The floats are written in facet order (low, high, lowLimit, highLimit), each through
      // writeFloat.
      buffer.writeFloat(getLow());
      buffer.writeFloat(getHigh());
      buffer.writeFloat(getLowLimit());
      buffer.writeFloat(getHighLimit());


      // Returns 1 regardless of the field values.
      return 1;
   }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }

   // Properties start at their newProperty defaults: labelId 0xFFF, iconId 0xFF, and the rest
   // zero.
   public BTR4XTable_1_4_Entry() {}

   public static final Type TYPE = Sys.loadType(BTR4XTable_1_4_Entry.class);
}
