/*
 * Holds a table 3.14 entry made of two 32-bit limits. Each limit can be filled in one of three
 * ways: directly, with a point id ORed into a fixed constant, or with the raw bit pattern of a
 * float. The helper setters all end in the plain int setters, so the stored property is an int bit
 * pattern whatever its source.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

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
    @NiagaraProperty(name = "lowLimit",         type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,0,0,4,null)")),
    @NiagaraProperty(name = "highLimit",        type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32,4,0,4,null)")) })
public class BTR4XTable_3_14_Entry extends BTR4XTableEntry {

    // lowLimit fills bytes 0–3 and highLimit bytes 4–7 as u32 values. A Java int holds the same 32
    // bits, so patterns with the top bit set read back as negative numbers.
    public static final Property lowLimit = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32, 0, 0, 4, null));
    public static final Property highLimit = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u32, 4, 0, 4, null));

    public int getLowLimit() { return getInt(lowLimit); }
    public void setLowLimit(int newValue) { setInt(lowLimit, newValue, null); }

    public int getHighLimit() { return getInt(highLimit); }
    public void setHighLimit(int newValue) { setInt(highLimit, newValue, null); }
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTR4XTable_3_14_Entry.class);
    
    /*------------------------------------------------------------------------
     * property helper methods
     *------------------------------------------------------------------------
     */

    public void setLowLimitPVID( int pvid )
    {
        // ORs the id into the constant's clear low bits, so pvid 5 gives 0x7F800005. The id must
        // fit below bit 23, because any higher bits would merge with the constant.
        final int dataPointer = 0x7f800000 | pvid;    
        setLowLimit(dataPointer);
    }

    public void setHighLimitPVID( int pvid ) {
        // Same tagging as setLowLimitPVID, stored in highLimit instead.
        final int dataPointer = 0x7f800000 | pvid;    
        setHighLimit(dataPointer);
    }

    // stores the raw IEEE 754 bits of the float
    public void setLowLimitValue( float value )
    {
    	// Passes the float through a four-byte buffer to get its bit pattern, so 1.0f is stored as
    	// 0x3F800000 rather than as 1.
    	ByteBuffer buffer = new ByteBuffer(4);
    	buffer.setBigEndian(true);
    	buffer.writeFloat(value);
    	// seek(0) rewinds the buffer so readInt reads back the four bytes just written instead of
    	// starting past them.
    	buffer.seek(0);
    	try {
            setLowLimit(buffer.readInt());
        } catch (IOException e1) {
            // On a read failure the error is logged at SEVERE and lowLimit keeps its previous
            // value.
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e1.getMessage(), e1);
        }
    }
    
    // Same conversion as setLowLimitValue, applied to highLimit; for example -2.5f is stored as
    // 0xC0200000.
    public void setHighLimitValue( float value ) {
    	ByteBuffer buffer = new ByteBuffer(4);
    	buffer.setBigEndian(true);
    	buffer.writeFloat(value);
    	buffer.seek(0);
    	try {
            setHighLimit(buffer.readInt());
        } catch (IOException e1) {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e1.getMessage(), e1);
        }
    }

}
