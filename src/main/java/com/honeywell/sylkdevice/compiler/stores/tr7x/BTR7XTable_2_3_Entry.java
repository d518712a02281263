/*
 * Holds a high limit, a low limit and a step size for a table entry. Each limit is a raw 32-bit
 * int that holds either the IEEE 754 bits of a float value or a PVID packed into the
 * exponent-all-ones pattern 0x7f800000. The PVID setters read the static BTR7XTableEntry.entryFlag
 * before writing and may write it back afterward. The value setters turn a float into its bit
 * pattern through a big-endian ByteBuffer before storing it.
 */
package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.io.IOException;
import java.util.logging.Level;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
  // The second makeFacets argument steps through 0, 4 and 8 across the three properties, matching
  // a u32, then another u32, then a u8.
  @NiagaraProperty(
  name = "hiLimit",
  type = "int",
  defaultValue = "0",
  facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,0,0,0,null)")
),
  @NiagaraProperty(
  name = "loLimit",
  type = "int",
  defaultValue = "0",
  facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,4,0,0,null)")
),
  @NiagaraProperty(
    name = "stepSize",
    type = "int",
    defaultValue = "0",
    facets = @Facet(value = "CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,8,0,0,null)")
  )
})
public class BTR7XTable_2_3_Entry extends BTR7XTableEntry{
	
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// @formatter:off
// @uml

	////////////////////////////////////////////////////////////////
	// Property "hiLimit"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_3_Entry.hiLimit$ @*/
	
	public static final Property hiLimit =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,0,0,0, null));
	
	/**
	 * Get the {@code hiLimit} property.
	 * @see #hiLimit
	 */
	public int getHiLimit() { return getInt(hiLimit); }
	
	/**
	 * Set the {@code hiLimit} property.
	 * @see #hiLimit
	 */
	public void setHiLimit(int v) { setInt(hiLimit, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "loLimit"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_3_Entry.loLimit$ @*/
	
	public static final Property loLimit =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,4,0,0, null));
	
	
	/**
	 * Get the {@code loLimit} property.
	 * @see #loLimit
	 */
	public int getLoLimit() { return getInt(loLimit); }
	
	/**
	 * Set the {@code loLimit} property.
	 * @see #loLimit
	 */
	public void setLoLimit(int v) { setInt(loLimit, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "stepSize"
	////////////////////////////////////////////////////////////////
	
	/*@ $BTR7XTable_2_3_Entry.stepSize$ @*/
	
	public static final Property stepSize =  newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,8,0,0, null));
	
	/**
	 * Get the {@code stepSize} property.
	 * @see #stepSize
	 */
	public int getStepSize() { return getInt(stepSize); }
	
	/**
	 * Set the {@code stepSize} property.
	 * @see #stepSize
	 */
	public void setStepSize(int v) { setInt(stepSize, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	@Override
	public Type getType() { return TYPE; }
	
	public static final Type TYPE = Sys.loadType(BTR7XTable_2_3_Entry.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
// @formatter:on
  public void setLoLimitPVID(int loPvid)
  {
    // entryFlag is static and so shared by every entry, which is why it is captured before
    // setLoLimit runs.
    boolean originalEntryFlag=BTR7XTableEntry.entryFlag;
    // the PVID is stored in the low bits of a float NaN pattern
    setLoLimit(0x7f800000 | loPvid);
    // The saved flag is written back only when BSylkComponent.flag is true; otherwise entryFlag
    // keeps whatever state setLoLimit left.
    if (BSylkComponent.flag) {
          BTR7XTableEntry.entryFlag=originalEntryFlag;
    }

  }

  // With hiPvid 0x1234, the stored int is 0x7f801234. A PVID that fits in the low 23 bits leaves
  // the sign and exponent bits untouched.
  public void setHiLimitPVID(int hiPvid)
  {
    boolean originalEntryFlag=BTR7XTableEntry.entryFlag;
    setHiLimit(0x7f800000 | hiPvid);
    // The flag is written back only if it was true beforehand, so a true flag survives setHiLimit,
    // while a false flag stays as setHiLimit left it.
    if (originalEntryFlag) {
      BTR7XTableEntry.entryFlag=originalEntryFlag;
    }
  }

  // Stores the float's raw bit pattern in loLimit; for example, 1.0f becomes 0x3F800000.
  public void setLoLimitValue(float loLimit)
  {
    ByteBuffer floatBuffer = new ByteBuffer(4);
    // Writing and reading both use big-endian order, so the int read back equals the float's IEEE
    // 754 bits, with no byte swap.
    floatBuffer.setBigEndian(true);
    floatBuffer.writeFloat(loLimit);
    // Rewinding is needed because writeFloat leaves the position after the four written bytes, and
    // reading from there would not return them.
    floatBuffer.seek(0);
    try {
      setLoLimit(floatBuffer.readInt());
    }
    catch(IOException e){
      SylkDeviceLogger.getLogger().log(Level.SEVERE,e.getMessage(), e);
    }

  }

  // Mirrors setLoLimitValue for hiLimit: the float is written, the buffer is rewound, the bits are
  // read back as an int, and an IOException is logged without updating hiLimit.
  public void setHiLimitValue(float hiLimit)
  {
    ByteBuffer floatBuffer = new ByteBuffer(4);
    floatBuffer.setBigEndian(true);
    floatBuffer.writeFloat(hiLimit);
    floatBuffer.seek(0);
    try {
      setHiLimit(floatBuffer.readInt());
    }
    catch(IOException e){
      SylkDeviceLogger.getLogger().log(Level.SEVERE,e.getMessage(), e);
    }
  }
}
