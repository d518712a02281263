/*
 * Orders Niagara properties by the byte and bit offsets held in their facets; each comparison may
 * also flip a static flag on BSylkDeviceTableEntry.
 */
package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import java.io.Serializable;
import java.util.Comparator;

import javax.baja.sys.Property;

class PropertyOffsetComparator
   implements  Comparator<Property>, Serializable
{

   PropertyOffsetComparator() { }

   /**
    * @param property1 entry one to compare.
    * @param property2 entry two to compare.
    *
    * @return an integer representing the difference
    */
   @Override
   public int compare(Property property1, Property property2)
   {
      boolean originalSinglePass = BSylkDeviceTableEntry.singlePass;

      int compareResult;

      // Joins the byte and bit offsets as decimal digits: byte 8 bit 4 gives 84, and byte 12 bit 4
      // gives 124. While bit offsets stay single digits, this equals byteOffset*10+bitOffset.
      compareResult =  Integer.parseInt( CustomFacetBuilder.getByteOffset(property1.getFacets()) + "" + CustomFacetBuilder.getBitOffset(property1.getFacets()) )
                     - Integer.parseInt( CustomFacetBuilder.getByteOffset(property2.getFacets()) + "" + CustomFacetBuilder.getBitOffset(property2.getFacets()) );

      if(BSylkComponent.toggleState)
      {
         // While toggleState is set, each call flips singlePass relative to its value on entry, so
         // its final value depends on how many comparisons a sort performs.
         BSylkDeviceTableEntry.singlePass = !originalSinglePass;
      }

      return compareResult;
   }

////////////////////////////////////////////////////////////////
// Serialization
////////////////////////////////////////////////////////////////

   private static final long serialVersionUID = -4102974624496214666L;
}
