/*
 * Describes a 13-byte table entry of 26 integer properties, each a 4-bit unsigned (ub) field
 * placed by facets built with CustomFacetBuilder.makeFacets. Byte indices run from 0 to 12 with
 * two fields per byte, one at bit offset 0 and one at bit offset 4, so each pair fills all eight
 * bits of its byte. The facets, not the field names, fix where each value sits. Inside every byte
 * the higher-numbered name takes offset 0 and the lower-numbered one takes offset 4, and the last
 * byte pairs slot_spare with slot_15. The class adds no encoding code of its own: it supplies slot
 * definitions, typed accessors and its isStructureInBigEndian answer to the BSylkDeviceTableEntry
 * it extends.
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

/**
 * Each annotation entry repeats the name, type, default and facet expression of one static
 * Property field below, and Niagara's slot tooling reads these annotations. A change to a field's
 * facets has to be made in both places, or the annotation and the field that is actually
 * registered drift apart.
 */
@NiagaraType
@NiagaraProperties
({
// The arguments after the element type follow the pattern of BSylkDeviceDescriptor's struct
// comment: byte index, then bit offset within that byte, then field width. A width of 4 bits gives
// each value a range of 0 to 15. For example, slot_0_1 is byte 0 at offset 0, and slot_0_0 is byte
// 0 at offset 4.
@NiagaraProperty(name = "slot_0_1", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,4,null)") ),
@NiagaraProperty(name = "slot_0_0", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4,null)") ),
@NiagaraProperty(name = "slot_0_3", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,4,null)") ),
@NiagaraProperty(name = "slot_0_2", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)") ),
@NiagaraProperty(name = "slot_0_5", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,0,4,null)") ),
@NiagaraProperty(name = "slot_0_4", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,4,4,null)") ),
@NiagaraProperty(name = "slot_0_7", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,0,4,null)") ),
@NiagaraProperty(name = "slot_0_6", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,4,4,null)") ),
@NiagaraProperty(name = "slot_0_9", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,4,0,4,null)") ),
@NiagaraProperty(name = "slot_0_8", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,4,4,4,null)") ),
@NiagaraProperty(name = "slot_2", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,5,0,4,null)") ),
@NiagaraProperty(name = "slot_1", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,5,4,4,null)") ),
@NiagaraProperty(name = "slot_4", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,0,4,null)") ),
@NiagaraProperty(name = "slot_3", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,4,4,null)") ),
@NiagaraProperty(name = "slot_6", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,7,0,4,null)") ),
@NiagaraProperty(name = "slot_5", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,7,4,4,null)") ),
@NiagaraProperty(name = "slot_8", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,0,4,null)") ),
@NiagaraProperty(name = "slot_7", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,4,4,null)") ),
@NiagaraProperty(name = "slot_10", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,9,0,4,null)") ),
@NiagaraProperty(name = "slot_9", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,9,4,4,null)") ),
@NiagaraProperty(name = "slot_12", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,10,0,4,null)") ),
@NiagaraProperty(name = "slot_11", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,10,4,4,null)") ),
@NiagaraProperty(name = "slot_14", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,11,0,4,null)") ),
@NiagaraProperty(name = "slot_13", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,11,4,4,null)") ),

@NiagaraProperty(name = "slot_spare", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,12,0,4,null)") ),
@NiagaraProperty(name = "slot_15", type="int", defaultValue="0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,12,4,4,null)") ),

})

public class BSylkDeviceBlitzSlotAssignmentEntry extends BSylkDeviceTableEntry {


  // newProperty(0, 0, facets) registers a frozen property with no flags and a default of 0, and
  // its facets carry the placement. These fields are declared in placement order, from byte 0
  // through byte 12, with offset 0 before offset 4 within each byte.
  public static final Property slot_0_1 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,4, null));
  // Shares byte 0 with slot_0_1. The lower-numbered name lands at the higher offset, and every
  // pair below repeats that swap, through slot_0_9 at byte 4 offset 0 and slot_0_8 at byte 4
  // offset 4.
  public static final Property slot_0_0 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4, null));
  public static final Property slot_0_3 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,0,4, null));
  public static final Property slot_0_2 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4, null));
  public static final Property slot_0_5 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,0,4, null));
  public static final Property slot_0_4 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,4,4, null));
  public static final Property slot_0_7 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,0,4, null));
  public static final Property slot_0_6 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,4,4, null));
  public static final Property slot_0_9 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,4,0,4, null));
  public static final Property slot_0_8 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,4,4,4, null));

  // From byte 5 on, the names drop the 0_ infix but keep the same swap. Byte 5 carries slot_2 at
  // offset 0 and slot_1 at offset 4, and bytes 6 to 8 hold slot_4/slot_3, slot_6/slot_5 and
  // slot_8/slot_7.
  public static final Property slot_2 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,5,0,4, null));
  public static final Property slot_1 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,5,4,4, null));
  public static final Property slot_4 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,0,4, null));
  public static final Property slot_3 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,4,4, null));
  public static final Property slot_6 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,7,0,4, null));
  public static final Property slot_5 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,7,4,4, null));
  public static final Property slot_8 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,0,4, null));
  public static final Property slot_7 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,8,4,4, null));

  // Bytes 9 to 11 continue the pairing as slot_10/slot_9, slot_12/slot_11 and slot_14/slot_13,
  // with the first name of each pair at offset 0.
  public static final Property slot_10 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,9,0,4, null));
  public static final Property slot_9 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,9,4,4, null));
  public static final Property slot_12 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,10,0,4, null));
  public static final Property slot_11 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,10,4,4, null));
  public static final Property slot_14 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,11,0,4, null));
  public static final Property slot_13 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,11,4,4, null));



  // Byte 12 is the last: slot_spare takes offset 0 and slot_15 takes offset 4. This closes out 13
  // bytes holding 26 fields, with no bit of any byte left unassigned.
  public static final Property slot_spare = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,12,0,4, null));
  public static final Property slot_15 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,12,4,4, null));


  //region Property: slot_0_1
  public int getSlot_0_1() { return getInt(slot_0_1); }
  // Each setter passes a null Context to setInt, and each getter reads back with getInt. The int
  // is stored as given, with no clamping here to the 0 to 15 range that the 4-bit facets describe.
  public void setSlot_0_1(int v) { setInt(slot_0_1, v, null); }
  //endregion
  //region Property: slot_0_0
  public int getSlot_0_0() { return getInt(slot_0_0); }
  public void setSlot_0_0(int v) { setInt(slot_0_0, v, null); }
  //endregion
  //region Property: slot_0_3
  public int getSlot_0_3() { return getInt(slot_0_3); }
  public void setSlot_0_3(int v) { setInt(slot_0_3, v, null); }
  //endregion
  //region Property: slot_0_2
  public int getSlot_0_2() { return getInt(slot_0_2); }
  public void setSlot_0_2(int v) { setInt(slot_0_2, v, null); }
  //endregion
  //region Property: slot_0_5
  public int getSlot_0_5() { return getInt(slot_0_5); }
  public void setSlot_0_5(int v) { setInt(slot_0_5, v, null); }
  //endregion
  //region Property: slot_0_4
  public int getSlot_0_4() { return getInt(slot_0_4); }
  public void setSlot_0_4(int v) { setInt(slot_0_4, v, null); }
  //endregion
  //region Property: slot_0_7
  public int getSlot_0_7() { return getInt(slot_0_7); }
  public void setSlot_0_7(int v) { setInt(slot_0_7, v, null); }
  //endregion
  //region Property: slot_0_6
  public int getSlot_0_6() { return getInt(slot_0_6); }
  public void setSlot_0_6(int v) { setInt(slot_0_6, v, null); }
  //endregion
  //region Property: slot_0_9
  public int getSlot_0_9() { return getInt(slot_0_9); }
  public void setSlot_0_9(int v) { setInt(slot_0_9, v, null); }
  //endregion
  //region Property: slot_0_8
  public int getSlot_0_8() { return getInt(slot_0_8); }
  public void setSlot_0_8(int v) { setInt(slot_0_8, v, null); }
  //endregion
  //region Property: slot_1
  public int getSlot_1() { return getInt(slot_1); }
  // Accessors from here on follow numeric name order, not declaration order: slot_1's property is
  // declared after slot_2, yet its accessors come first. Where methods sit in the source has no
  // bearing on slot order or placement.
  public void setSlot_1(int v) { setInt(slot_1, v, null); }
  //endregion
  //region Property: slot_2
  public int getSlot_2() { return getInt(slot_2); }
  public void setSlot_2(int v) { setInt(slot_2, v, null); }
  //endregion
  //region Property: slot_3
  public int getSlot_3() { return getInt(slot_3); }
  public void setSlot_3(int v) { setInt(slot_3, v, null); }
  //endregion
  //region Property: slot_4
  public int getSlot_4() { return getInt(slot_4); }
  public void setSlot_4(int v) { setInt(slot_4, v, null); }
  //endregion
  //region Property: slot_5
  public int getSlot_5() { return getInt(slot_5); }
  public void setSlot_5(int v) { setInt(slot_5, v, null); }
  //endregion
  //region Property: slot_6
  public int getSlot_6() { return getInt(slot_6); }
  public void setSlot_6(int v) { setInt(slot_6, v, null); }
  //endregion
  //region Property: slot_7
  public int getSlot_7() { return getInt(slot_7); }
  public void setSlot_7(int v) { setInt(slot_7, v, null); }
  //endregion
  //region Property: slot_8
  public int getSlot_8() { return getInt(slot_8); }
  public void setSlot_8(int v) { setInt(slot_8, v, null); }
  //endregion
  //region Property: slot_9
  public int getSlot_9() { return getInt(slot_9); }
  public void setSlot_9(int v) { setInt(slot_9, v, null); }
  //endregion
  //region Property: slot_10
  public int getSlot_10() { return getInt(slot_10); }
  public void setSlot_10(int v) { setInt(slot_10, v, null); }
  //endregion
  //region Property: slot_11
  public int getSlot_11() { return getInt(slot_11); }
  public void setSlot_11(int v) { setInt(slot_11, v, null); }
  //endregion
  //region Property: slot_12
  public int getSlot_12() { return getInt(slot_12); }
  public void setSlot_12(int v) { setInt(slot_12, v, null); }
  //endregion
  //region Property: slot_13
  public int getSlot_13() { return getInt(slot_13); }
  public void setSlot_13(int v) { setInt(slot_13, v, null); }
  //endregion
  //region Property: slot_14
  public int getSlot_14() { return getInt(slot_14); }
  public void setSlot_14(int v) { setInt(slot_14, v, null); }
  //endregion
  //region Property: slot_15
  public int getSlot_15() { return getInt(slot_15); }
  public void setSlot_15(int v) { setInt(slot_15, v, null); }
  //endregion

  //region Property: slot_spare
  public int getSlot_spare() { return getInt(slot_spare); }
  // slot_spare's accessors come last, although its property is declared just before slot_15 and
  // takes the lower offset in byte 12.
  public void setSlot_spare(int v) { setInt(slot_spare, v, null); }
  //endregion

  //region Override Methods

  @Override
  public boolean isStructureInBigEndian() {
    // Answers false, declaring this structure little-endian to the base class. Every field here
    // lies inside a single byte.
    return false;
  }
  //endregion

  //region Property Methods
  @Override
  public Type getType() { return TYPE; }
  // Loaded by Sys.loadType from this class and returned by getType, which is how Niagara
  // identifies instances of this entry type.
  public static final Type TYPE = Sys.loadType(BSylkDeviceBlitzSlotAssignmentEntry.class);
  //endregion

}
