/*
 * Holds a table 3.1 object descriptor, a seven-byte record of an object's type and parameter,
 * offsets, width, height, justify and font, and writes it to a ByteBuffer. The properties carry
 * facets giving each field's element type and its byte and bit place. encodeToByteArray reads the
 * fields back through the getters and writes them in record order. It packs the two pairs that
 * share storage, objectType with objectParameter and font with justify, by shifting before each
 * write.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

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
    @NiagaraProperty(name = "objectParameter", type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,12,null)")),
    @NiagaraProperty(name = "objectType",      type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,4,4,null)")),
    @NiagaraProperty(name = "xOffset",         type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")),
    @NiagaraProperty(name = "yOffset",         type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null)")),
    @NiagaraProperty(name = "width",           type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null)")),
    @NiagaraProperty(name = "height",          type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null)")),
    @NiagaraProperty(name = "justify",         type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,0,4,null)")),
    @NiagaraProperty(name = "font",            type = "int", defaultValue = "0",
                     facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,6,4,4,null)")) })                     
public class BTR4XTable_3_1_Entry extends BTR4XTableEntry {

    // objectParameter takes the low 12 bits of the first 16-bit word, byte 0 plus the low nibble
    // of byte 1, so it ranges 0–4095.
    public static final Property objectParameter = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 0, 0, 12, null));
    // objectType fills the top nibble of byte 1 (position 4, width 4), directly above
    // objectParameter, so it ranges 0–15.
    public static final Property objectType = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 1, 4, 4, null));
    // The four u8 fields take bytes 2 to 5 in the order xOffset, yOffset, width, height, the same
    // order the encoder writes them.
    public static final Property xOffset = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 1, null));
    public static final Property yOffset = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 3, 0, 1, null));
    public static final Property width = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 4, 0, 1, null));
    public static final Property height = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 5, 0, 1, null));
    // justify and font share byte 6, with justify in the low nibble and font in the high one, so
    // each must stay within 0–15.
    public static final Property justify = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 6, 0, 4, null));
    public static final Property font = newProperty(0, 0,
            CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 6, 4, 4, null));

    public int getObjectParameter() { return getInt(objectParameter); }
    public void setObjectParameter(int newValue) { setInt(objectParameter, newValue, null); }

    public int getObjectType() { return getInt(objectType); }
    public void setObjectType(int newValue) { setInt(objectType, newValue, null); }

    public int getXOffset() { return getInt(xOffset); }
    public void setXOffset(int newValue) { setInt(xOffset, newValue, null); }

    public int getYOffset() { return getInt(yOffset); }
    public void setYOffset(int newValue) { setInt(yOffset, newValue, null); }

    public int getWidth() { return getInt(width); }
    public void setWidth(int newValue) { setInt(width, newValue, null); }

    public int getHeight() { return getInt(height); }
    public void setHeight(int newValue) { setInt(height, newValue, null); }

    public int getJustify() { return getInt(justify); }
    public void setJustify(int newValue) { setInt(justify, newValue, null); }
    
    public int getFont() { return getInt(font); }
    public void setFont(int newValue) { setInt(font, newValue, null); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTR4XTable_3_1_Entry.class);
    

    /**<pre>
     * Table 3.1 - object descriptor
     * 
     * objectParameter    ub , proprety offset 0x0000 (Hex) size 12 bits 
     * objectType         ub , proprety offset 0x0001 (Hex) size  4 bits, 2 bytes
     * xOffset            u8 , property offset 0x0002 (Hex) size  1 bytes
     * yOffset            u8 , property offset 0x0003 (Hex) size  1 bytes
     * width              u8 , property offset 0x0004 (Hex) size  1 bytes
     * height             u8 , property offset 0x0005 (Hex) size  1 bytes
     * justify            ub , property offset 0x0006 (Hex) size  4 bits
     * font               ub , property offset 0x0006 (Hex) size  4 bits, 1 byte
     *</pre>
     * @param buffer    target byteArray for encoding
     * @return          size of bytes encoded
     */    
    @Override
    public int encodeToByteArray(ByteBuffer buffer) {
        // The running count starts at zero and is only raised once every field has been written.
        int encodedSize = 0;
        // objectType is shifted 12 places so it sits above the 12-bit objectParameter in one
        // short. objectType 3 with objectParameter 0x0A5 gives 0x30A5. Nothing masks the
        // parameter, so it must stay below 4096 to keep out of the type bits.
        buffer.writeShort(getObjectType()<<12 | getObjectParameter());
        // The four single-byte fields follow in record order, bytes 2 to 5, matching their facet
        // offsets.
        buffer.writeByte(getXOffset());
        buffer.writeByte(getYOffset());
        buffer.writeByte(getWidth());
        buffer.writeByte(getHeight());            
        // font goes in the high nibble over justify: font 2 with justify 1 gives 0x21. Neither
        // value is masked, so both must stay below 16.
        buffer.writeByte((getFont()<<4) | getJustify());            
        // Adds the fixed record length: 2 bytes for the packed word plus five single bytes, 7 in
        // all.
        encodedSize += 7;
        return encodedSize;
    }

}
