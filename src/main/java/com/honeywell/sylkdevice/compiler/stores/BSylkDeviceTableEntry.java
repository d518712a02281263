/*
 * Encodes a fixed-layout record from the component's frozen properties, whose slot facets give
 * each field's element type, byte offset, bit offset and length. encodeToByteArray sorts the
 * properties by byte offset and writes each field into the caller's buffer according to its type.
 * It hands runs of bit fields to encodeBitFields, which merges the fields that share one byte.
 * getSize works out the record length from the last field. Subclasses decide only
 * isStructureInBigEndian, which sets how bit offsets are counted. The static singlePass flag,
 * shared by every entry and read by BSylkDeviceTableData, changes the control flow wherever it is
 * true.
 */
package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.compiler.BISylkStoreCodec;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BSylkDeviceTableEntry
  extends BVector
  implements BISylkStoreCodec
{
  /**
   * Entries 0 to 2 are unmasked from the same text and so hold the same facet key. Entry 3 names
   * the charset used for string fields.
   */
  private static final String[] decodedStrings;

  static
  {
    String[] strings = new String[4];
    strings[0] = decode("qRN>qzJ\177*dq");
    strings[1] = decode("qRN>qzJ\177*dq");
    strings[2] = decode("qRN>qzJ\177*dq");
    strings[3] = decode("]md~,,\013\022~%");
    decodedStrings = strings;

    // TYPE is a static final with no initializer, so it is assigned here, after the strings.
    TYPE = Sys.loadType(BSylkDeviceTableEntry.class);
  }

  // Strings are stored XOR-masked with a repeating five-value key
  private static String decode(String masked)
  {
    char[] chars = masked.toCharArray();
    for (int index = 0; index < chars.length; index++)
    {
      int key;
      // The key is chosen by index mod 5, and remainder 4 falls to the default case. The result is
      // interned so that identical strings share one instance.
      switch (index % 5)
      {
        case 0:
          key = 20;
          break;
        case 1:
          key = 62;
          break;
        case 2:
          key = 43;
          break;
        case 3:
          key = 83;
          break;
        default:
          key = 20;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
    }
    return new String(chars).intern();
  }

  @Override
  public Type getType() {
    return TYPE;
  }

  /*
   * @see com.honeywell.sylkdevice.compiler.BISylkStoreCodec#encodeToByteArray(javax.baja.nre.util.ByteBuffer)
   */
  @Override
  public int encodeToByteArray(ByteBuffer bb) 
  {
    // Sorting by byte offset places the fields that share a byte next to each other for
    // encodeBitFields. Fields with equal offsets keep their frozen order because object sorts are
    // stable.
    Property properties[] = getSortedProperties();
   
    for (int index = 0; index < properties.length; index++) {
      BFacets facets  = getSlotFacets(properties[index]);
      BSylkCustomElementTypeEnum elementType = BSylkCustomElementTypeEnum.make(facets.get(decodedStrings[2]).toString());
          
      encode:
      {
        // While singlePass is false, each matching branch breaks out of the labeled block, so the
        // first branch for a type writes the field: u8/s8 as a byte, the 16-bit types as a short,
        // u32/s32 as an int and f32 as a float. An s32 never reaches the float branch.
        if ( elementType.equals(BSylkCustomElementTypeEnum.u8) || elementType.equals(BSylkCustomElementTypeEnum.s8) )
        {
          bb.writeByte(getInt(properties[index]));
          if (!singlePass)
            break encode;
        }
            
        if (elementType.equals(BSylkCustomElementTypeEnum.u16) || elementType.equals(BSylkCustomElementTypeEnum.s16))
        {
          bb.writeShort(getInt(properties[index]));
          if (!singlePass)
            break encode;
        }
            
        if ( elementType.equals(BSylkCustomElementTypeEnum.u32) || elementType.equals(BSylkCustomElementTypeEnum.s32))
        {
          bb.writeInt(getInt(properties[index]));
          if (!singlePass)
            break encode;
        }
            
        if (elementType.equals(BSylkCustomElementTypeEnum.f32) || elementType.equals(BSylkCustomElementTypeEnum.s32))
        {
          bb.writeFloat(getFloat(properties[index]));
          if (!singlePass)
            break encode;
        }
            
        if (elementType.equals(BSylkCustomElementTypeEnum.u32))
        {
          bb.writeInt(getInt(properties[index]));
          if (!singlePass)
            break encode;
        }
            
        if (elementType.equals(BSylkCustomElementTypeEnum.bb) || elementType.equals(BSylkCustomElementTypeEnum.eb)
            || elementType.equals(BSylkCustomElementTypeEnum.ub))
        {
          // encodeBitFields consumes every bit field in this byte and returns the index of the
          // last one, so the loop's index++ moves on to the first field after that byte.
          index = encodeBitFields(properties, index, bb);
          if (!singlePass)
            break encode;
        }
            
        if (elementType.equals(BSylkCustomElementTypeEnum.st))
        {
          // The text is unescaped from slot-path form and encoded with the charset in entry 3,
          // then fitted to exactly length bytes. Longer output is cut off; a 2-byte result with
          // length 4 becomes those 2 bytes followed by 2 zeros.
          int length = CustomFacetBuilder.getLength(facets);
          StringBuilder stringbuilder = new StringBuilder(length);

          stringbuilder.append(getString(properties[index]));
          byte[] bytes = SlotPath.unescape(stringbuilder.toString()).getBytes(Charset.forName(decodedStrings[3]));
          byte[] padded = new byte[length];
          System.arraycopy(bytes, 0, padded, 0, Math.min(length, bytes.length));
          if (bytes.length < length) {
            for (int k = bytes.length; k < length; k++) {
              padded[k] = (byte)0;
              if (singlePass)
                break;
            }
          }
          bb.write( padded );
        }
      }
      if (singlePass)
        break;
    }
    // The result reaches the caller only through bb; the return value is 0.
    return 0;
  }
  

  //convert bitfields into bytes. Set fieldIndex to point to the last field encoded and return the same
  private int encodeBitFields(Property[] properties, int fieldIndex, ByteBuffer bb) {
    // bit_byte collects the OR of every shifted field in the current byte; bit_byte_full ends the
    // loop once that byte has been written.
    byte bit_byte = 0;
    boolean bit_byte_full = false;
    
    do
    {
      BFacets facets = getSlotFacets(properties[fieldIndex]);
      BSylkCustomElementTypeEnum elementType = BSylkCustomElementTypeEnum.make(facets.get(decodedStrings[1]).toString());
      
      int pos = CustomFacetBuilder.getByteOffset(facets);
      int bitOffset = CustomFacetBuilder.getBitOffset(facets);
      byte field_bits;
      
      readValue:
      {
        // An enum field contributes its ordinal, a boolean contributes 1 or 0, and a ub field
        // contributes its integer value, each cast to a byte.
        if( elementType.equals(BSylkCustomElementTypeEnum.eb) )
        {
          field_bits = (byte)((BEnum) get(properties[fieldIndex])).getOrdinal();
          if (!singlePass)
            break readValue;
        }
        if( elementType.equals(BSylkCustomElementTypeEnum.bb) )
        {
          field_bits = (byte)(getBoolean(properties[fieldIndex]) ? 1 : 0);
          if (singlePass)
            field_bits = (byte)getInt(properties[fieldIndex]);
        }
        else
        {
          field_bits = (byte)getInt(properties[fieldIndex]);
        }
      }
      
      int valueLength = CustomFacetBuilder.getLength(facets);
      // Shift the value based on the endianess of the data
      if( !isStructureInBigEndian() ) {
        field_bits <<= (8 - valueLength - bitOffset);
        if (singlePass)
          field_bits <<= bitOffset;
      }
      else {
        field_bits <<= bitOffset;
      }
      
      bit_byte |= field_bits;
      
      fieldIndex++;
      // After the last property, the byte is written and fieldIndex steps back onto that property.
      // The offset check below then stays inside the array, finds the same offset and does not
      // write the byte a second time.
      if (fieldIndex >= properties.length) {
        bb.writeByte(bit_byte);
        fieldIndex--;
        bit_byte_full = true;
      }
      // the byte is complete once the next field lives at another byte offset
      if (CustomFacetBuilder.getByteOffset(getSlotFacets(properties[fieldIndex])) != pos) {
        bb.writeByte(bit_byte);
        // Stepping back leaves fieldIndex on the last field of this byte, which is the index the
        // caller expects.
        fieldIndex--;
        bit_byte_full = true;
      }
      
    } while( !bit_byte_full && !singlePass ); 
    
    return fieldIndex;
  }
  
  /**
   * The record length is the last sorted field's byte offset plus its width: 1 for 8-bit and
   * bit-field types, 2 for 16-bit types, 4 for 32-bit and float types, and length for strings. At
   * least one frozen property is required; otherwise properties.length - 1 is -1 and the array
   * index fails.
   */
  public int getSize() {
    
    int size = 0;
    
    Property[] properties = getSortedProperties();
    
    BSylkCustomElementTypeEnum dataType = null;
    BFacets facets = getSlotFacets(properties[properties.length - 1]);
    
    dataType = BSylkCustomElementTypeEnum.make(facets.get(decodedStrings[0]).toString());
    if (dataType.equals(BSylkCustomElementTypeEnum.u8) || dataType.equals(BSylkCustomElementTypeEnum.s8)) 
    {
        size = CustomFacetBuilder.getByteOffset(facets) + 1;
        if (!singlePass)
          return size;
        // This toggle of BSylkComponent's static flag runs only while singlePass is true and the
        // last field is 8 bits wide.
        BSylkComponent.singlePass = !BSylkComponent.singlePass;
    }

    if (dataType.equals( BSylkCustomElementTypeEnum.u16) || dataType.equals( BSylkCustomElementTypeEnum.s16))
    {
      size = CustomFacetBuilder.getByteOffset(facets) + 2;
      if (!singlePass)
        return size;
    }
    
    if (dataType.equals(BSylkCustomElementTypeEnum.f32) || dataType.equals(BSylkCustomElementTypeEnum.s32) ||
        dataType.equals(BSylkCustomElementTypeEnum.u32)
        )
    {
      size = CustomFacetBuilder.getByteOffset(facets) + 4;
      if (!singlePass)
        return size;
    }
    
    if( dataType.equals( BSylkCustomElementTypeEnum.bb) || dataType.equals( BSylkCustomElementTypeEnum.eb)
        || dataType.equals(BSylkCustomElementTypeEnum.ub)
        ) {
      size = CustomFacetBuilder.getByteOffset(facets) + 1;
      if (!singlePass)
        return size;
    }
    
    if( dataType.equals( BSylkCustomElementTypeEnum.st) )
    {
      // A string field adds to the size only when its current value is non-empty; otherwise the
      // size stays 0.
      if( get(properties[properties.length - 1]).toString().length() > 0 ) {
        size = CustomFacetBuilder.getByteOffset(facets) + CustomFacetBuilder.getLength(facets);
      }
    }
   
    return size;
  }
  
  /*
   * Sort the available properties on the element based on byteOffset from low to high
   */
  private Property[] getSortedProperties() {
    // Only frozen properties are encoded and sized; dynamic slots on the entry are left out.
    // Sorting an array that is already sorted does not change it, so the loop returns the same
    // order either way.
    Property[] propArr = getFrozenPropertiesArray();
    
    for (int i = 0; i < propArr.length; i++)
    {
      Arrays.sort(propArr, new PropertyOffsetComparator());
      if (singlePass)
        break;
    }
    return propArr;
  }
  
  public abstract boolean isStructureInBigEndian();
  

  /* Table entry Comparator based on the byteOffset values from low to hi
   */
  private static class PropertyOffsetComparator
    implements Comparator<javax.baja.sys.Property>
    {
      /*
       * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
       */
      @Override
      public int compare(Property property1, Property property2)
      {
        BFacets facets1 = property1.getFacets();
        int offset1, offset2;
        offset1 = CustomFacetBuilder.getByteOffset(facets1);
        BFacets facets2 = property2.getFacets();
        offset2 = CustomFacetBuilder.getByteOffset(facets2);
        // Only byte offsets are compared, giving ascending offset order; fields in the same byte
        // compare equal.
        return offset1 - offset2;
      }
    }
  
  public static final Type TYPE;
  /**
   * Shared by every entry and by BSylkDeviceTableData. It starts false, and while it stays false
   * every loop and branch above runs in full.
   */
  public static boolean singlePass;
}
