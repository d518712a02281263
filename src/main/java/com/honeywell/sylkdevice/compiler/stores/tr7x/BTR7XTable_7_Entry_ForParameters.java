/*
 * Describes a second kind of table 7 entry that packs eight boolean parameters into byte offset 0,
 * one per bit. parameterN sits at bit start N minus 1 with a bit count of 1, so the eight entries
 * cover bits 0 through 7 with no gaps or overlap. Each property is declared in the annotation and
 * again as a static Property with matching facets. The getters and setters move booleans in and
 * out of those slots through getBoolean and setBoolean.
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

/**
 * This is a special entry of table 7. It stores values of various parameters as booleans
 */
@NiagaraType
@NiagaraProperties
({
        // parameter1 maps to bit 0; for any parameterN the bit start is N minus 1, so parameter5,
        // for example, has start 4.
        @NiagaraProperty(name = "parameter1", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,0,1,null)")}),
        @NiagaraProperty(name = "parameter2", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,1,1,null)")}),
        @NiagaraProperty(name = "parameter3", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,2,1,null)")}),
        @NiagaraProperty(name = "parameter4", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,3,1,null)")}),
        @NiagaraProperty(name = "parameter5", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,4,1,null)")}),
        @NiagaraProperty(name = "parameter6", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,5,1,null)")}),
        @NiagaraProperty(name = "parameter7", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,6,1,null)")}),
        @NiagaraProperty(name = "parameter8", type = "boolean", defaultValue = "false", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,7,1,null)")}),
})
public class BTR7XTable_7_Entry_ForParameters extends BTR7XTableEntry
{
    //CHECKSTYLE:OFF
    public static final Property parameter1 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,0,1,null));
    // Every static Property must repeat the annotation's false default and its facets exactly; if
    // a bit start changed in only one place, the two declarations would describe different bits.
    public static final Property parameter2 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,1,1,null));
    public static final Property parameter3 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,2,1,null));
    public static final Property parameter4 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,3,1,null));
    public static final Property parameter5 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,4,1,null));
    public static final Property parameter6 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,5,1,null));
    public static final Property parameter7 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,6,1,null));
    // Bit 7 with a count of 1 ends at 7 + 1 = 8, the last bit of byte 0, so a ninth parameter
    // would have no free bit in this byte.
    public static final Property parameter8 = newProperty(0, false, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.bb,0,7,1,null));
    //CHECKSTYLE:ON
    /*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/

    public boolean getParameter1() { return getBoolean(parameter1); }
    // Writes through setBoolean with a null context. All eight setters follow the same pattern,
    // and all eight properties default to false.
    public void setParameter1(boolean v) { setBoolean(parameter1, v, null); }

    public boolean getParameter2() { return getBoolean(parameter2); }
    public void setParameter2(boolean v) { setBoolean(parameter2, v, null); }

    public boolean getParameter3() { return getBoolean(parameter3); }
    public void setParameter3(boolean v) { setBoolean(parameter3, v, null); }

    public boolean getParameter4() { return getBoolean(parameter4); }
    public void setParameter4(boolean v) { setBoolean(parameter4, v, null); }

    public boolean getParameter5() { return getBoolean(parameter5); }
    public void setParameter5(boolean v) { setBoolean(parameter5, v, null); }

    public boolean getParameter6() { return getBoolean(parameter6); }
    public void setParameter6(boolean v) { setBoolean(parameter6, v, null); }

    public boolean getParameter7() { return getBoolean(parameter7); }
    public void setParameter7(boolean v) { setBoolean(parameter7, v, null); }

    public boolean getParameter8() { return getBoolean(parameter8); }
    // parameter8 holds the highest bit; like the other seven, it reads false until it is set.
    public void setParameter8(boolean v) { setBoolean(parameter8, v, null); }

    //CHECKSTYLE:OFF
    public static final Type TYPE = Sys.loadType(BTR7XTable_7_Entry_ForParameters.class);
    //CHECKSTYLE:ON
    @Override
    public Type getType() { return TYPE; }

    /*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/
}
