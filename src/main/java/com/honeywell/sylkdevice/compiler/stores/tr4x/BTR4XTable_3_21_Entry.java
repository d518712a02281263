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
 * TR4X BSylkTable Module Database Entry Type 0x3 ID 21 : PV DIGITAL EDGE TRIGGER
 *
 */
@NiagaraType
@NiagaraProperties({


    // operandType and operatortype share byte 0. operandType starts at bit 0 with width 2 and
    // operatortype at bit 2 with width 6, and 2 + 6 fills all 8 bits. operand is a u16 at position
    // 1 with width 2, so the entry spans 3 bytes. The int properties accept more than these widths
    // can hold (0–3, 0–63 and 0–65535), and the setters below pass values straight to setInt with
    // no range check of their own. Callers must keep values in range.
    @NiagaraProperty(
        name = "operandType",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "operatortype",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,2,6,null)")
        })
    ,
    @NiagaraProperty(
        name = "operand",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,1,0,2,null)")
        })
})

public class BTR4XTable_3_21_Entry extends BTR4XTableEntry{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "operandType"

  /**
   * Slot for the {@code operandType} property.
   * @see #getOperandType
   * @see #setOperandType
   */
  public static final Property operandType = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub , 0 ,0 ,2 , null));

  /**
   * Get the {@code operandType} property.
   * @see #operandType
   */
  public int getOperandType() { return getInt(operandType); }

  /**
   * Set the {@code operandType} property.
   * @see #operandType
   */
  public void setOperandType(int v) { setInt(operandType, v, null); }

  //endregion Property "operandType"

  //region Property "operatortype"

  /**
   * Slot for the {@code operatortype} property.
   * @see #getOperatortype
   * @see #setOperatortype
   */
  public static final Property operatortype = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub , 0 ,2 ,6 , null));

  /**
   * Get the {@code operatortype} property.
   * @see #operatortype
   */
  public int getOperatortype() { return getInt(operatortype); }
  
  /**
   * Set the {@code operatortype} property.
   * @see #operatortype
   */
  public void setOperatortype(int v) { setInt(operatortype, v, null); }

  //endregion Property "operatortype"

  //region Property "operand"

  /**
   * Slot for the {@code operand} property.
   * @see #getOperand
   * @see #setOperand
   */
  public static final Property operand = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 1 ,0 ,2 , null));

  /**
   * Get the {@code operand} property.
   * @see #operand
   */
  public int getOperand() { return getInt(operand); }
  
  /**
   * Set the {@code operand} property.
   * @see #operand
   */
  public void setOperand(int v) { setInt(operand, v, null); }

  //endregion Property "operand"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // getType() returns this TYPE. When this file is copied for another entry ID, change the class
  // literal as well, or the new class reports this class's type.
  public static final Type TYPE = Sys.loadType(BTR4XTable_3_21_Entry.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/



}
