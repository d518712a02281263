/*
 * Describes one entry of table 7 as a Niagara component with a single int property at offset 0.
 * Its facets from CustomFacetBuilder.makeFacets give a bit start and count of 0, the same form the
 * whole-field entries of table 6 use, and the generated getter and setter read and write that one
 * slot.
 */
package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class provides digest of each entry of table 7.
 */
@NiagaraType
@NiagaraProperty(name = "homeScreenIndexViewMore", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null)")})
public class BTR7XTable_7_Entry extends BTR7XTableEntry
{
    //CHECKSTYLE:OFF
    public static final Property homeScreenIndexViewMore = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,0,0,0,null));
    /*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/

    public int getHomeScreenIndexViewMore() { return getInt(homeScreenIndexViewMore); }
    // Stores the int as given through setInt with a null context; a new entry holds the default of
    // 0.
    public void setHomeScreenIndexViewMore(int v) { setInt(homeScreenIndexViewMore, v, null); }

//CHECKSTYLE:ON
    //CHECKSTYLE:OFF
    public static final Type TYPE = Sys.loadType(BTR7XTable_7_Entry.class);
    //CHECKSTYLE:ON
    @Override
    public Type getType() { return TYPE; }

    /*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/
}
