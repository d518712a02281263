/*
 * Describes one fixed-layout hardware table record as seven int properties: six single-byte u8
 * fields at byte offsets 0 through 5, and a four-byte u32 spare at offset 6, for ten bytes in all.
 * Each field is a Niagara property whose facets, built by CustomFacetBuilder, carry its element
 * type and position. The record declares its multi-byte data as not big-endian. The getters and
 * setters only read and write the property values and do no range checks, so a value above 255 can
 * be stored in a u8 field.
 */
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

@NiagaraType @NiagaraProperties(
{
  @NiagaraProperty(
     name = "deviceType", type = "int", defaultValue = "0",
     facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")}),
  @NiagaraProperty(
    name = "modelNumber", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)")}),
  @NiagaraProperty(
    name = "firmwareRevisionMajor", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")}),
  @NiagaraProperty(
    name = "firmwareRevisionMinor", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null)")}),
  @NiagaraProperty(
    name = "firmwareBugRevision", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null)")}),
  @NiagaraProperty(
    name = "address", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null)")}),
  @NiagaraProperty(
    name = "spare", type = "int", defaultValue = "0",
    facets = {@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,6,0,4,null)")})
})
public class BZelenyHardwareTableEntry
    extends BSylkDeviceTableEntry
{
   // Reports the record's multi-byte fields as not big-endian; of this record's fields, only the
   // four-byte spare can be affected by byte order.
   @Override
   public boolean isStructureInBigEndian() { return false; }

   public int getDeviceType()
   {
      return getInt(deviceType);
   }

   public void setDeviceType(int deviceType)
   {
      // Writes with a null context and applies no masking, so the caller must keep the value
      // within 0 to 255 for this u8 field.
      setInt(BZelenyHardwareTableEntry.deviceType, deviceType, null);
   }

   // Byte offset 0, width 1, default 0. Keep these facets identical to those in the matching
   // @NiagaraProperty annotation, so both descriptions of the slot agree; the same holds for every
   // Property field below.
   public static final Property deviceType = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null));


   public int getModelNumber()
   {
      return getInt(modelNumber);
   }

   public void setModelNumber(int modelNumber)
   {
      setInt(BZelenyHardwareTableEntry.modelNumber, modelNumber, null);
   }

   public static final Property modelNumber = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null));


   public int getFirmwareRevisionMajor()
   {
      return getInt(firmwareRevisionMajor);
   }

   public void setFirmwareRevisionMajor(int firmwareRevisionMajor)
   {
      setInt(BZelenyHardwareTableEntry.firmwareRevisionMajor, firmwareRevisionMajor, null);
   }

   public static final Property firmwareRevisionMajor = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null));


   public int getFirmwareRevisionMinor()
   {
      return getInt(firmwareRevisionMinor);
   }

   public void setFirmwareRevisionMinor(int firmwareRevisionMinor)
   {
      setInt(BZelenyHardwareTableEntry.firmwareRevisionMinor, firmwareRevisionMinor, null);
   }

   public static final Property firmwareRevisionMinor = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null));

   public int getFirmwareBugRevision()
   {
      return getInt(firmwareBugRevision);
   }

   public void setFirmwareBugRevision(int firmwareBugRevision)
   {
      setInt(BZelenyHardwareTableEntry.firmwareBugRevision, firmwareBugRevision, null);
   }

   public static final Property firmwareBugRevision = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null));


   public int getAddress()
   {
      return getInt(address);
   }

   public void setAddress(int address)
   {
      setInt(BZelenyHardwareTableEntry.address, address, null);
   }

   public static final Property address = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null));


   // Held as a signed Java int, so a u32 value with its top bit set, such as 0x80000000, reads
   // back as a negative number.
   public int getSpare()
   {
      return getInt(spare);
   }

   public void setSpare(int spare)
   {
      setInt(BZelenyHardwareTableEntry.spare, spare, null);
   }

   // A u32 at offset 6 with width 4, covering bytes 6 to 9, the last bytes of the record.
   public static final Property spare = newProperty(0, 0,
      CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,6,0,4,null));


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }
   // Loaded once when the class initializes, and returned by getType for every instance.
   public static final Type TYPE = Sys.loadType(BZelenyHardwareTableEntry.class);

}
