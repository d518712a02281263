package com.honeywell.sylkdevice.compiler.stores.tr4x;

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
 * TR4X BSylkTable Module Database Entry Type 0x3 ID 20 : IN_OUTS
 *
 */
@NiagaraType
@NiagaraProperties({

    // Read from the facet arguments, offset is a u8 at position 0 and numOfItems is a u8 at
    // position 1, each of width 1, so the entry spans two bytes. Each field's position must equal
    // the previous field's position plus its width. The generated block below repeats these
    // facets, so change them here and keep the two in step.
    @NiagaraProperty(
        name = "offset",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "numOfItems",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)")
        })
})

public class BTR4XTable_3_20_Entry extends BTR4XTableEntry{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "offset"

  /**
   * Slot for the {@code offset} property.
   * @see #getOffset
   * @see #setOffset
   */
  public static final Property offset = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 0 ,0 ,1 , null));

  /**
   * Get the {@code offset} property.
   * @see #offset
   */
  public int getOffset() { return getInt(offset); }
  
  /**
   * Set the {@code offset} property.
   * @see #offset
   */
  public void setOffset(int v) { setInt(offset, v, null); }

  //endregion Property "offset"

  //region Property "numOfItems"

  /**
   * Slot for the {@code numOfItems} property.
   * @see #getNumOfItems
   * @see #setNumOfItems
   */
  public static final Property numOfItems = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 1 ,0 ,1 , null));

  /**
   * Get the {@code numOfItems} property.
   * @see #numOfItems
   */
  public int getNumOfItems() { return getInt(numOfItems); }
  
  /**
   * Set the {@code numOfItems} property.
   * @see #numOfItems
   */
  public void setNumOfItems(int v) { setInt(numOfItems, v, null); }

  //endregion Property "numOfItems"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // getType() returns this TYPE. When this file is copied for another entry ID, change the class
  // literal as well, or the new class reports this class's type.
  public static final Type TYPE = Sys.loadType(BTR4XTable_3_20_Entry.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/




}
