/*
 * Declares a table entry with a single String property, label, which defaults to the empty string
 * and carries st element-type facets. The class adds only that property's getter and setter and
 * registers the Niagara type, with no further logic.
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
  // The facet call here, makeFacets(st,0,0,8,null), is repeated in the generated newProperty
  // below, so a change to one must be mirrored in the other.
  @NiagaraProperty(
    name = "label",
    type = "String",
    defaultValue = "\"\"",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.st,0,0,8,null)")
  )
})
public class BTR7XTable_2_2_Entry extends BTR7XTableEntry {
	
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// @formatter:off
// @uml

	////////////////////////////////////////////////////////////////
	// Property "label"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_2_Entry.label$ @*/
	
	public static final Property label =  newProperty(0, "", CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.st,0,0,8, null));
	
	/**
	 * Get the {@code label} property.
	 * @see #label
	 */
	public String getLabel() { return getString(label); }
	
	/**
	 * Set the {@code label} property.
	 * @see #label
	 */
	public void setLabel(String v) { setString(label, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	@Override
	public Type getType() { return TYPE; }
	
	// Sys.loadType builds TYPE from this class and getType returns it, so Niagara resolves every
	// instance to this entry type.
	public static final Type TYPE = Sys.loadType(BTR7XTable_2_2_Entry.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
// @formatter:on

	
}
