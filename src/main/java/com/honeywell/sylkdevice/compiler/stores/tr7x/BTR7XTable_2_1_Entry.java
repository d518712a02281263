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

/**
 * Eight-byte table entry made of one 16-bit value, three bytes of single-bit flags, two one-byte
 * indexes, and a last byte split between a reserve and the enumeration flag. Read across the
 * facets, the arguments are: element type, byte offset in the entry, first bit, and bit count. The
 * count is 0 for whole-byte and wider types. Layout: bytes 0-1 pvid; byte 2 bits 0-7 roomTopLeft
 * through override; byte 3 bits 0-7 remaining through decimal1; byte 4 bits 0-4 decimal2 through
 * enableInvalid and bits 5-7 reserveBit; byte 5 labelIndex; byte 6 limitEnumIndex; byte 7 bits 0-6
 * reserveBits and bit 7 enumeration. Every bit from byte 2 to byte 7 belongs to exactly one field.
 * A new flag has to take its bit from reserveBit or reserveBits, and that reserve's start bit or
 * count must shrink to match. Otherwise two fields share a bit or the entry runs past byte 7.
 */
@NiagaraType
@NiagaraProperties({
  // Each facet string is copied as Java source into the matching newProperty call in the generated
  // block, where the same numbers appear again, and the two copies must agree. Edit the annotation
  // and regenerate. Anything changed by hand between the BEGIN and END markers is replaced on the
  // next generation. pvid is declared u16 but held in an int, so only 0 to 65535 fits its two
  // bytes, although the int property accepts any value. labelIndex and limitEnumIndex are u8, so 0
  // to 255. The "== second byte" and "== third byte" markers count the flag bytes, which start at
  // byte offset 2: "second byte" is offset 3 and "third byte" is offset 4. reserveBit and
  // reserveBits are booleans whose facets cover 3 and 7 bits, taking up the leftover bits of bytes
  // 4 and 7.
  @NiagaraProperty(
    name = "pvid",
    type = "int",
    defaultValue = "0",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,0,null)")
  ),
  @NiagaraProperty(
    name = "roomTopLeft",
    type = "boolean",
    defaultValue = "false",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,0,1,null)")
  ),
  @NiagaraProperty(
    name = "setpointTopLeft",
    type = "boolean",
    defaultValue = "false",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,1,1,null)")
  ),
  @NiagaraProperty(
    name = "outside",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,2,1,null)")
  ),
  @NiagaraProperty(
    name = "humidityPercent",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,3,1,null)")
  ),
  @NiagaraProperty(
    name = "roomMiddle",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,4,1,null)")
  ),
  @NiagaraProperty(
    name = "temperature",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,5,1,null)")
  ),
  @NiagaraProperty(
    name = "setpointMiddle",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,6,1,null)")
  ),
  @NiagaraProperty(
    name = "override",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,7,1,null)")
  ),
  //== second byte
  @NiagaraProperty(
    name = "remaining",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,0,1,null)")
  ),
  @NiagaraProperty(
    name = "percent",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,1,1,null)")
  ),
  @NiagaraProperty(
    name = "LS",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,2,1,null)")
  ),
  @NiagaraProperty(
    name = "CFM",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,3,1,null)")
  ),
  @NiagaraProperty(
    name = "INCH",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,4,1,null)")
  ),
  @NiagaraProperty(
    name = "CM",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,5,1,null)")
  ),
  @NiagaraProperty(
    name = "PPM",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,6,1,null)")
  ),
  @NiagaraProperty(
    name = "decimal1",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,7,1,null)")
  ),
  //== third byte
  @NiagaraProperty(
    name = "decimal2",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,0,1,null)")
  ),
  @NiagaraProperty(
    name = "colon",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,1,1,null)")
  ),
  @NiagaraProperty(
    name = "AM",
    type = "boolean",
    defaultValue = "false",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,2,1,null)")
  ),
  @NiagaraProperty(
    name = "editableOnViewMore",
    type = "boolean",
    defaultValue = "false",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,3,1,null)")
  ),
  @NiagaraProperty(
    name = "enableInvalid",
    type = "boolean",
    defaultValue = "false",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,4,1,null)")
  ),
  @NiagaraProperty(
    name = "reserveBit",
    type = "boolean",
    defaultValue = "false",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,5,3,null)")
  ),
  @NiagaraProperty(
    name = "labelIndex",
    type = "int",
    defaultValue = "0",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,0,null)")
  ),
  
  @NiagaraProperty(
    name = "limitEnumIndex",
    type = "int",
    defaultValue = "0",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,6,0,0,null)")
  ),
  @NiagaraProperty(
    name = "reserveBits",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,7,0,7,null)")
  ),
  @NiagaraProperty(
    name = "enumeration",
    type = "boolean",
    defaultValue = "false",
    facets =  @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,7,7,1,null)")
  )
})
public class BTR7XTable_2_1_Entry extends BTR7XTableEntry{

	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// @formatter:off
// @uml

	////////////////////////////////////////////////////////////////
	// Property "pvid"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.pvid$ @*/
	
	public static final Property pvid =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,0, null));
	
	/**
	 * Get the {@code pvid} property.
	 * @see #pvid
	 */
	public int getPvid() { return getInt(pvid); }
	
	/**
	 * Set the {@code pvid} property.
	 * @see #pvid
	 */
	public void setPvid(int v) { setInt(pvid, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "roomTopLeft"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.roomTopLeft$ @*/
	
	public static final Property roomTopLeft =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,0,1, null));
	
	/**
	 * Get the {@code roomTopLeft} property.
	 * @see #roomTopLeft
	 */
	public boolean getRoomTopLeft() { return getBoolean(roomTopLeft); }
	
	/**
	 * Set the {@code roomTopLeft} property.
	 * @see #roomTopLeft
	 */
	public void setRoomTopLeft(boolean v) { setBoolean(roomTopLeft, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "setpointTopLeft"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.setpointTopLeft$ @*/
	
	public static final Property setpointTopLeft =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,1,1, null));

	
	/**
	 * Get the {@code setpointTopLeft} property.
	 * @see #setpointTopLeft
	 */
	public boolean getSetpointTopLeft() { return getBoolean(setpointTopLeft); }
	
	/**
	 * Set the {@code setpointTopLeft} property.
	 * @see #setpointTopLeft
	 */
	public void setSetpointTopLeft(boolean v) { setBoolean(setpointTopLeft, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "outside"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.outside$ @*/
	
	public static final Property outside =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,2,1, null));
	
	
	/**
	 * Get the {@code outside} property.
	 * @see #outside
	 */
	public boolean getOutside() { return getBoolean(outside); }
	
	/**
	 * Set the {@code outside} property.
	 * @see #outside
	 */
	public void setOutside(boolean v) { setBoolean(outside, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "humidityPercent"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.humidityPercent$ @*/
	
	public static final Property humidityPercent =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,3,1, null));

	
	/**
	 * Get the {@code humidityPercent} property.
	 * @see #humidityPercent
	 */
	public boolean getHumidityPercent() { return getBoolean(humidityPercent); }
	
	/**
	 * Set the {@code humidityPercent} property.
	 * @see #humidityPercent
	 */
	public void setHumidityPercent(boolean v) { setBoolean(humidityPercent, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "roomMiddle"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.roomMiddle$ @*/
	
	public static final Property roomMiddle =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,4,1,null));
	
	
	/**
	 * Get the {@code roomMiddle} property.
	 * @see #roomMiddle
	 */
	public boolean getRoomMiddle() { return getBoolean(roomMiddle); }
	
	/**
	 * Set the {@code roomMiddle} property.
	 * @see #roomMiddle
	 */
	public void setRoomMiddle(boolean v) { setBoolean(roomMiddle, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "temperature"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.temperature$ @*/
	
	public static final Property temperature =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,5,1, null));

	
	/**
	 * Get the {@code temperature} property.
	 * @see #temperature
	 */
	public boolean getTemperature() { return getBoolean(temperature); }
	
	/**
	 * Set the {@code temperature} property.
	 * @see #temperature
	 */
	public void setTemperature(boolean v) { setBoolean(temperature, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "setpointMiddle"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.setpointMiddle$ @*/
	
	public static final Property setpointMiddle =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,6,1, null));
	
	
	/**
	 * Get the {@code setpointMiddle} property.
	 * @see #setpointMiddle
	 */
	public boolean getSetpointMiddle() { return getBoolean(setpointMiddle); }
	
	/**
	 * Set the {@code setpointMiddle} property.
	 * @see #setpointMiddle
	 */
	public void setSetpointMiddle(boolean v) { setBoolean(setpointMiddle, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "override"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.override$ @*/
	
	public static final Property override =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,2,7,1, null));
	
	
	/**
	 * Get the {@code override} property.
	 * @see #override
	 */
	public boolean getOverride() { return getBoolean(override); }
	
	/**
	 * Set the {@code override} property.
	 * @see #override
	 */
	public void setOverride(boolean v) { setBoolean(override, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "remaining"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.remaining$ @*/
	
	public static final Property remaining =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,0,1, null));
	
	
	/**
	 * Get the {@code remaining} property.
	 * @see #remaining
	 */
	public boolean getRemaining() { return getBoolean(remaining); }
	
	/**
	 * Set the {@code remaining} property.
	 * @see #remaining
	 */
	public void setRemaining(boolean v) { setBoolean(remaining, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "percent"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.percent$ @*/
	
	public static final Property percent =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,1,1, null));
	
	/**
	 * Get the {@code percent} property.
	 * @see #percent
	 */
	public boolean getPercent() { return getBoolean(percent); }
	
	/**
	 * Set the {@code percent} property.
	 * @see #percent
	 */
	public void setPercent(boolean v) { setBoolean(percent, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "LS"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.LS$ @*/
	
	public static final Property LS =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,2,1, null));
	
	
	/**
	 * Get the {@code LS} property.
	 * @see #LS
	 */
	public boolean getLS() { return getBoolean(LS); }
	
	/**
	 * Set the {@code LS} property.
	 * @see #LS
	 */
	public void setLS(boolean v) { setBoolean(LS, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "CFM"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.CFM$ @*/
	
	public static final Property CFM =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,3,1, null));
	
	
	/**
	 * Get the {@code CFM} property.
	 * @see #CFM
	 */
	public boolean getCFM() { return getBoolean(CFM); }
	
	/**
	 * Set the {@code CFM} property.
	 * @see #CFM
	 */
	public void setCFM(boolean v) { setBoolean(CFM, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "INCH"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.INCH$ @*/
	
	public static final Property INCH =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,4,1, null));
	
	/**
	 * Get the {@code INCH} property.
	 * @see #INCH
	 */
	public boolean getINCH() { return getBoolean(INCH); }
	
	/**
	 * Set the {@code INCH} property.
	 * @see #INCH
	 */
	public void setINCH(boolean v) { setBoolean(INCH, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "CM"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.CM$ @*/
	
	public static final Property CM =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,5,1, null));
	
	
	/**
	 * Get the {@code CM} property.
	 * @see #CM
	 */
	public boolean getCM() { return getBoolean(CM); }
	
	/**
	 * Set the {@code CM} property.
	 * @see #CM
	 */
	public void setCM(boolean v) { setBoolean(CM, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "PPM"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.PPM$ @*/
	
	public static final Property PPM =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,6,1, null));
	
	
	/**
	 * Get the {@code PPM} property.
	 * @see #PPM
	 */
	public boolean getPPM() { return getBoolean(PPM); }
	
	/**
	 * Set the {@code PPM} property.
	 * @see #PPM
	 */
	public void setPPM(boolean v) { setBoolean(PPM, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "decimal1"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.decimal1$ @*/
	
	public static final Property decimal1 =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,3,7,1, null));
	
	
	/**
	 * Get the {@code decimal1} property.
	 * @see #decimal1
	 */
	public boolean getDecimal1() { return getBoolean(decimal1); }
	
	/**
	 * Set the {@code decimal1} property.
	 * @see #decimal1
	 */
	public void setDecimal1(boolean v) { setBoolean(decimal1, v, null); }
	////////////////////////////////////////////////////////////////
	// Property "decimal2"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.decimal2$ @*/
	
	public static final Property decimal2 =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,0,1, null));
	
	/**
	 * Get the {@code decimal2} property.
	 * @see #decimal2
	 */
	public boolean getDecimal2() { return getBoolean(decimal2); }
	
	/**
	 * Set the {@code decimal2} property.
	 * @see #decimal2
	 */
	public void setDecimal2(boolean v) { setBoolean(decimal2, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "colon"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.colon$ @*/
	
	public static final Property colon =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,1,1, null));
	
	/**
	 * Get the {@code colon} property.
	 * @see #colon
	 */
	public boolean getColon() { return getBoolean(colon); }
	
	/**
	 * Set the {@code colon} property.
	 * @see #colon
	 */
	public void setColon(boolean v) { setBoolean(colon, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "AM"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.AM$ @*/
	
	public static final Property AM =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,2,1, null));

	
	/**
	 * Get the {@code AM} property.
	 * @see #AM
	 */
	public boolean getAM() { return getBoolean(AM); }
	
	/**
	 * Set the {@code AM} property.
	 * @see #AM
	 */
	public void setAM(boolean v) { setBoolean(AM, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "editableOnViewMore"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.editableOnViewMore$ @*/
	
	public static final Property editableOnViewMore =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,3,1, null));

	
	/**
	 * Get the {@code editableOnViewMore} property.
	 * @see #editableOnViewMore
	 */
	public boolean getEditableOnViewMore() { return getBoolean(editableOnViewMore); }
	
	/**
	 * Set the {@code editableOnViewMore} property.
	 * @see #editableOnViewMore
	 */
	public void setEditableOnViewMore(boolean v) { setBoolean(editableOnViewMore, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enableInvalid"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.enableInvalid$ @*/
	
	public static final Property enableInvalid =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,4,1, null));

	
	/**
	 * Get the {@code enableInvalid} property.
	 * @see #enableInvalid
	 */
	public boolean getEnableInvalid() { return getBoolean(enableInvalid); }
	
	/**
	 * Set the {@code enableInvalid} property.
	 * @see #enableInvalid
	 */
	public void setEnableInvalid(boolean v) { setBoolean(enableInvalid, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "reserveBit"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.reserveBit$ @*/
	
	public static final Property reserveBit =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,4,5,3, null));
	
	/**
	 * Get the {@code reserveBit} property.
	 * @see #reserveBit
	 */
	public boolean getReserveBit() { return getBoolean(reserveBit); }
	
	/**
	 * Set the {@code reserveBit} property.
	 * @see #reserveBit
	 */
	public void setReserveBit(boolean v) { setBoolean(reserveBit, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "labelIndex"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.labelIndex$ @*/
	
	public static final Property labelIndex =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,0, null));
	
	/**
	 * Get the {@code labelIndex} property.
	 * @see #labelIndex
	 */
	public int getLabelIndex() { return getInt(labelIndex); }
	
	/**
	 * Set the {@code labelIndex} property.
	 * @see #labelIndex
	 */
	public void setLabelIndex(int v) { setInt(labelIndex, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "limitEnumIndex"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.limitEnumIndex$ @*/
	
	public static final Property limitEnumIndex =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,6,0,0, null));
	
	/**
	 * Get the {@code limitEnumIndex} property.
	 * @see #limitEnumIndex
	 */
	public int getLimitEnumIndex() { return getInt(limitEnumIndex); }
	
	/**
	 * Set the {@code limitEnumIndex} property.
	 * @see #limitEnumIndex
	 */
	public void setLimitEnumIndex(int v) { setInt(limitEnumIndex, v, null); }


	////////////////////////////////////////////////////////////////
	// Property "reserveBits"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.reserveBits$ @*/
	
	public static final Property reserveBits =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,7,0,7, null));

	
	/**
	 * Get the {@code reserveBits} property.
	 * @see #reserveBits
	 */
	public boolean getReserveBits() { return getBoolean(reserveBits); }
	
	/**
	 * Set the {@code reserveBits} property.
	 * @see #reserveBits
	 */
	public void setReserveBits(boolean v) { setBoolean(reserveBits, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enumeration"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_1_Entry.enumeration$ @*/
	
	public static final Property enumeration =  newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,7,7,1, null));
	
	/**
	 * Get the {@code enumeration} property.
	 * @see #enumeration
	 */
	public boolean getEnumeration() { return getBoolean(enumeration); }
	
	/**
	 * Set the {@code enumeration} property.
	 * @see #enumeration
	 */
	public void setEnumeration(boolean v) { setBoolean(enumeration, v, null); }

	//region Type

	@Override
	public Type getType() { return TYPE; }
	
	// One Type shared by all instances and returned by getType. Sys.loadType derives it from this
	// class, so the framework sees the properties declared above.
	public static final Type TYPE = Sys.loadType(BTR7XTable_2_1_Entry.class);

	//endregion Type
	

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
// @formatter:on

	
	
}
