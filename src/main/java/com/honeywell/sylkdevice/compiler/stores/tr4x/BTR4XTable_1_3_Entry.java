/*
 * Describes a thirteen-byte TR4X record of fifteen properties, mixing whole-byte u8 fields, 12-bit
 * and 4-bit packed ub fields, and four single-bit boolean flags, and serializes it by hand in
 * encodeToByteArray. Each property's facets give its element type, byte offset and bit offset. The
 * encoder writes an int, three bytes, a short, two bytes and a short, in that order, so the output
 * lines up with those offsets. Most defaults are all ones for the field's width, such as 0xFF or
 * 0xFFF, while visibility and the four flags default to zero or false. Encoding can also flip the
 * static BSylkComponent.toggleState.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.configuration.BSylkComponent;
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
     name = "limitsIndex", type = "int", defaultValue = "0xFF",
     facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")}),
  @NiagaraProperty(
    name = "labelId", type = "int", defaultValue = "0xFFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,12,null)")}),
  @NiagaraProperty(
    name = "pvid", type = "int", defaultValue = "0xFFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,4,12,null)")}),
  @NiagaraProperty(
    name = "iconId", type = "int", defaultValue = "0xFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null)")}),
  @NiagaraProperty(
    name = "sylkUnitIndex", type = "int", defaultValue = "0xFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null)")}),
  @NiagaraProperty(
    name = "displayUnitIndex", type = "int", defaultValue = "0xFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,6,0,1,null)")}),
  @NiagaraProperty(
    name = "visibility", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,7,0,12,null)")}),
  @NiagaraProperty(
    name = "invertedVisibility", type = "boolean", defaultValue = "false",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,4,1,null)")}),
  @NiagaraProperty(
    name = "allowRotation", type = "boolean", defaultValue = "false",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,5,1,null)")}),
  @NiagaraProperty(
    name = "allowInvalidValue", type = "boolean", defaultValue = "false",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,6,1,null)")}),
  @NiagaraProperty(
    name = "editable", type = "boolean", defaultValue = "false",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,7,1,null)")}),
  @NiagaraProperty(
    name = "steps", type = "int", defaultValue = "0xFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,9,0,1,null)")}),
  @NiagaraProperty(
    name = "viewFormat", type = "int", defaultValue = "0xFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,10,0,1,null)")}),
  @NiagaraProperty(
    name = "dataType", type = "int", defaultValue = "0xFFF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,11,0,12,null)")}),
  @NiagaraProperty(
    name = "valueType", type = "int", defaultValue = "0xF",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,12,4,4,null)")})
})
public class BTR4XTable_1_3_Entry
   extends BTR4XTableEntry
{

   public int getLimitsIndex()
   {
      return getInt(limitsIndex);
   }

   public void setLimitsIndex(int limitsIndex)
   {
      setInt(BTR4XTable_1_3_Entry.limitsIndex, limitsIndex, null);
   }

   // Occupies the low eight bits of the int that encodeToByteArray writes first.
   public static final Property limitsIndex = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null));

   public int getLabelId()
   {
      return getInt(labelId);
   }

   public void setLabelId(int labelId)
   {
      setInt(BTR4XTable_1_3_Entry.labelId, labelId, null);
   }

   // A 12-bit ub field starting at byte 1 bit 0; pvid starts at byte 2 bit 4, so the two share
   // byte 2.
   public static final Property labelId = newProperty(0, 0xFFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,12,null));

   public int getPvid()
   {
      return getInt(pvid);
   }

   public void setPvid(int pvid)
   {
      setInt(BTR4XTable_1_3_Entry.pvid, pvid, null);
   }

   // Twelve bits beginning at bit 4 of byte 2, which gives pvid the top twelve bits of the first
   // int written.
   public static final Property pvid = newProperty(0, 0xFFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,4,12,null));

   public int getIconId()
   {
      return getInt(iconId);
   }

   public void setIconId(int iconId)
   {
      setInt(BTR4XTable_1_3_Entry.iconId, iconId, null);
   }

   public static final Property iconId = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null));

   public int getSylkUnitIndex()
   {
      return getInt(sylkUnitIndex);
   }

   public void setSylkUnitIndex(int sylkUnitIndex)
   {
      setInt(BTR4XTable_1_3_Entry.sylkUnitIndex, sylkUnitIndex, null);
   }

   public static final Property sylkUnitIndex = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null));

   public int getDisplayUnitIndex()
   {
      return getInt(displayUnitIndex);
   }

   public void setDisplayUnitIndex(int displayUnitIndex)
   {
      setInt(BTR4XTable_1_3_Entry.displayUnitIndex, displayUnitIndex, null);
   }

   public static final Property displayUnitIndex = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,6,0,1,null));

   public int getVisibility()
   {
      return getInt(visibility);
   }

   public void setVisibility(int visibility)
   {
      setInt(BTR4XTable_1_3_Entry.visibility, visibility, null);
   }

   // A 12-bit field at byte 7 whose default is 0 rather than all ones; the four flags at byte 8
   // bits 4 to 7 sit directly above its twelve bits.
   public static final Property visibility = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,7,0,12,null));

   public boolean getInvertedVisibility()
   {
      return getBoolean(invertedVisibility);
   }

   public void setInvertedVisibility(boolean invertedVisibility)
   {
      setBoolean(BTR4XTable_1_3_Entry.invertedVisibility, invertedVisibility, null);
   }

   // Boolean stored as one bit; encodeToByteArray turns true into 1 and false into 0 before
   // shifting it into place.
   public static final Property invertedVisibility = newProperty(0, false,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,4,1,null));

   public boolean getAllowRotation()
   {
      return getBoolean(allowRotation);
   }

   public void setAllowRotation(boolean allowRotation)
   {
      setBoolean(BTR4XTable_1_3_Entry.allowRotation, allowRotation, null);
   }

   public static final Property allowRotation = newProperty(0, false,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,5,1,null));

   public boolean getAllowInvalidValue()
   {
      return getBoolean(allowInvalidValue);
   }

   public void setAllowInvalidValue(boolean allowInvalidValue)
   {
      setBoolean(BTR4XTable_1_3_Entry.allowInvalidValue, allowInvalidValue, null);
   }

   public static final Property allowInvalidValue = newProperty(0, false,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,6,1,null));

   public boolean getEditable()
   {
      return getBoolean(editable);
   }

   public void setEditable(boolean editable)
   {
      setBoolean(BTR4XTable_1_3_Entry.editable, editable, null);
   }

   // Bit 7 of byte 8, the highest flag, which ends up in the top bit of the flags short.
   public static final Property editable = newProperty(0, false,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,7,1,null));

   public int getSteps()
   {
      return getInt(steps);
   }

   public void setSteps(int steps)
   {
      setInt(BTR4XTable_1_3_Entry.steps, steps, null);
   }

   public static final Property steps = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,9,0,1,null));

   public int getViewFormat()
   {
      return getInt(viewFormat);
   }

   public void setViewFormat(int viewFormat)
   {
      setInt(BTR4XTable_1_3_Entry.viewFormat, viewFormat, null);
   }

   public static final Property viewFormat = newProperty(0, 0xFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,10,0,1,null));

   public int getDataType()
   {
      return getInt(dataType);
   }

   public void setDataType(int dataType)
   {
      setInt(BTR4XTable_1_3_Entry.dataType, dataType, null);
   }

   // Twelve bits from byte 11; valueType fills the upper four bits of the same short.
   public static final Property dataType = newProperty(0, 0xFFF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,11,0,12,null));

   public int getValueType()
   {
      return getInt(valueType);
   }

   public void setValueType(int valueType)
   {
      setInt(BTR4XTable_1_3_Entry.valueType, valueType, null);
   }

   // Default 0xF, so with dataType at its 0xFFF default the last short encodes as 0xFFFF.
   public static final Property valueType = newProperty(0, 0xF,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,12,4,4,null));


////////////////////////////////////////////////////////////////
// Encoding
////////////////////////////////////////////////////////////////

   @Override
   public int encodeToByteArray(ByteBuffer buffer)
   {
      // Reads the shared static toggle once on entry; the decision at the end of the method uses
      // this copy.
      int originalEncodeToggle = encodeToggle;
      // Packs bytes 0 to 3 with limitsIndex in bits 0-7, labelId in bits 8-19 and pvid in bits
      // 20-31. With pvid 1, labelId 2 and limitsIndex 3, the value is ((0x1000|0x2)<<8)|3 =
      // 0x100203, and the all-ones defaults give 0xFFFFFFFF. Values are not masked, so a labelId
      // wider than 12 bits overlaps pvid's bits.
      buffer.writeInt( ( getPvid() << 12 | getLabelId() ) << 8 | getLimitsIndex() );
      // Bytes 4, 5 and 6 follow in facet order: iconId, sylkUnitIndex, displayUnitIndex.
      buffer.writeByte(getIconId());
      buffer.writeByte(getSylkUnitIndex());
      // The flags short that follows covers bytes 7 and 8. From high bit to low it holds editable,
      // allowInvalidValue, allowRotation, invertedVisibility, then twelve visibility bits;
      // editable alone with visibility 5 gives (8<<12)|5 = 0x8005.
      buffer.writeByte(getDisplayUnitIndex());

      // four flag bits above the 12-bit visibility value
      buffer.writeShort(
         ( ( ( (  getEditable() ? 1 : 0) << 1 | (getAllowInvalidValue()? 1 : 0) ) << 1
            | ( getAllowRotation()? 1 : 0) ) << 1
            | (getInvertedVisibility()? 1 : 0) ) <<12 | getVisibility() );

      // steps and viewFormat fill bytes 9 and 10.
      buffer.writeByte(getSteps());
      buffer.writeByte(getViewFormat());
      // valueType takes the top four bits and dataType the low twelve, covering bytes 11 and 12.
      buffer.writeShort(getValueType()<<12 | getDataType());

      // When the toggle was nonzero on entry, each encode flips BSylkComponent.toggleState, which
      // PropertyOffsetComparator checks before flipping singlePass.
      if(originalEncodeToggle != 0){ BSylkComponent.toggleState = !BSylkComponent.toggleState; }

      // Returns 1 whatever values were written.
      return 1;
   }


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }

   // No-argument constructor; property values start at the defaults given to newProperty.
   public BTR4XTable_1_3_Entry() {}

   public static final Type TYPE = Sys.loadType(BTR4XTable_1_3_Entry.class);
}
