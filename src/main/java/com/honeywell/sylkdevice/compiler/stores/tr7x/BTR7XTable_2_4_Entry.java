/*
 * Defines a table entry with two u8 integer properties, labelParamIndex and paramCount, both
 * defaulting to 0. The class only stores and returns these values through its generated getters
 * and setters and registers its Niagara type. The facets attached to each property tell the rest
 * of the program which element type and position to use for it.
 */
package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
  // Each property is declared as a Java int but tagged with a u8 facet. The setters pass their
  // argument straight to setInt, and this class does nothing to keep values within 0 to 255.
  // labelParamIndex sits at facet position 0 and paramCount at position 1.
  @NiagaraProperty(
    name = "labelParamIndex",
    type = "int",
    defaultValue = "0",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")
  ),
  @NiagaraProperty(
    name = "paramCount",
    type = "int",
    defaultValue = "0",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,0,null)")
  )
})
public class BTR7XTable_2_4_Entry extends 	BTR7XTableEntry{
	
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// @formatter:off
// @uml

	////////////////////////////////////////////////////////////////
	// Property "labelParamIndex"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_4_Entry.labelParamIndex$ @*/
	
	public static final Property labelParamIndex =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0, null));
	
	/**
	 * Get the {@code labelParamIndex} property.
	 * @see #labelParamIndex
	 */
	public int getLabelParamIndex() { return getInt(labelParamIndex); }
	
	/**
	 * Set the {@code labelParamIndex} property.
	 * @see #labelParamIndex
	 */
	public void setLabelParamIndex(int v) { setInt(labelParamIndex, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "paramCount"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_4_Entry.paramCount$ @*/
	
	public static final Property paramCount =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,0, null));
	
	
	/**
	 * Get the {@code paramCount} property.
	 * @see #paramCount
	 */
	public int getParamCount() { return getInt(paramCount); }
	
	/**
	 * Set the {@code paramCount} property.
	 * @see #paramCount
	 */
	public void setParamCount(int v) { setInt(paramCount, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	@Override
	public Type getType() { return TYPE; }
	
	// Sys.loadType builds TYPE from this class and getType returns it, so Niagara resolves every
	// instance to this entry type. The facets on labelParamIndex and paramCount are fixed when the
	// class loads.
	public static final Type TYPE = Sys.loadType(BTR7XTable_2_4_Entry.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
// @formatter:on

	
	
}
