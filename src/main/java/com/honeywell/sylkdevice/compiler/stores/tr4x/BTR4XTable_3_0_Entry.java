/*
 * Models one entry of screen structure table 3.0 as seven int properties and packs them into eight
 * bytes in encodeToByteArray. Each getter and setter reads or writes its own property slot. The
 * encoder calls every getter in a fixed order, so the byte layout follows that order.
 * actionsTableOffset and screenType share one 16-bit word, timeout is written as a short, and the
 * other four fields are single bytes.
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

// sylk screen structure table 3.0 entry

@NiagaraType

@NiagaraProperties({
// The second facet number runs 0 to 6 in field order. The two ub entries carry 12 and 4, the same
// bit widths the encoder gives actionsTableOffset and screenType.
@NiagaraProperty(name = "screenObjectTableOffset", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,1,null)")),
@NiagaraProperty(name = "numOfObjects", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)")),
@NiagaraProperty(name = "actionsTableOffset", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,2,0,12,null)")),
@NiagaraProperty(name = "screenType", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,3,4,4,null)")),//ub
@NiagaraProperty(name = "numOfActions", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null)")),
@NiagaraProperty(name = "minimumTime", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null)")),
@NiagaraProperty(name = "timeout", type = "int", defaultValue = "0", facets = @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,6,0,2,null)"))
})
public class BTR4XTable_3_0_Entry extends BTR4XTableEntry {

    public int getScreenObjectTableOffset() {
        return getInt(screenObjectTableOffset);
    }

    public void setScreenObjectTableOffset(int newValue) {
        setInt(screenObjectTableOffset, newValue, null);
    }

    public int getNumOfObjects() {
        return getInt(numOfObjects);
    }

    public void setNumOfObjects(int newValue) {
        setInt(numOfObjects, newValue, null);
    }

    public int getActionsTableOffset() {
        return getInt(actionsTableOffset);
    }

    public void setActionsTableOffset(int newValue) {
        setInt(actionsTableOffset, newValue, null);
    }

    public int getScreenType() {
        return getInt(screenType);
    }

    public void setScreenType(int newValue) {
        setInt(screenType, newValue, null);
    }

    public int getNumOfActions() {
        return getInt(numOfActions);
    }

    public void setNumOfActions(int newValue) {
        setInt(numOfActions, newValue, null);
    }

    public int getMinimumTime() {
        return getInt(minimumTime);
    }

    public void setMinimumTime(int newValue) {
        setInt(minimumTime, newValue, null);
    }

    public int getTimeout() {
        return getInt(timeout);
    }

    public void setTimeout(int newValue) {
        setInt(timeout, newValue, null);
    }

    // These fields repeat the class annotation's defaults and facets one for one; edit both
    // together, or the declared slots and the annotation will disagree.
    public static final Property screenObjectTableOffset = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 0, 0, 1, null));
    public static final Property numOfObjects = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 1, 0, 1, null));
    public static final Property actionsTableOffset = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 2, 0, 12, null));
    public static final Property screenType = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub, 3, 4, 4, null));//ub
    public static final Property numOfActions = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 4, 0, 1, null));
    public static final Property minimumTime = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 5, 0, 1, null));
    public static final Property timeout = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 6, 0, 2, null));

    public static final Type TYPE = Sys.loadType(BTR4XTable_3_0_Entry.class);

    @Override
    public Type getType() {
        return TYPE;
    }

    // Writes, in order: screenObjectTableOffset and numOfObjects as bytes, one short packing
    // screenType over actionsTableOffset, numOfActions and minimumTime as bytes, then timeout as a
    // short, for eight bytes in all.
    @Override
    public int encodeToByteArray(ByteBuffer buffer) {

		//  screenObjectTableOffset [8]
		buffer.writeByte(getScreenObjectTableOffset());

		// numOfObjects [8]
		buffer.writeByte(getNumOfObjects());

		// screenType [12-15] & actionsTableOffset [0-11]
		int value = ( getScreenType() << 12 ) | getActionsTableOffset();
		
		// Nothing is masked, so actionsTableOffset must stay within 0 to 4095 and screenType
		// within 0 to 15, or bits run into the neighbouring field. For example, screenType 2 and
		// actionsTableOffset 52 give (2 << 12) | 52 = 8244, or 0x2034.
		buffer.writeShort(value);

		// numOfActions [8]
		buffer.writeByte(getNumOfActions());

		//  minimumTime [8]
		buffer.writeByte(getMinimumTime());

		//  timeout [16]
		buffer.writeShort(getTimeout());

        // The return is the constant 1 whatever the field values, not the number of bytes written.
        return 1;
    }
}
