package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * pvid is a u16 element and labelIndex a u8 element. The second makeFacets argument of labelIndex
 * is 2, not 1, which follows the step of two after a u16 seen in the other entries.
 */
@NiagaraType
@NiagaraProperties({
        // Only labelIndex carries MIN and MAX facets, bounding it to 0 through 254. The generated
        // slot nests BFacets.make calls to merge those facets with the element facets.
        @NiagaraProperty(
                name = "pvid",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,0,0,0,null)")
                }
        ),
        @NiagaraProperty(
                name = "labelIndex",
                type = "int",
                defaultValue = "0",
                facets = {
                        @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,0,null)"),
                        @Facet(name = "BFacets.MIN", value = "BFloat.make(0)"),
                        @Facet(name = "BFacets.MAX", value = "BFloat.make(254)")
                }
        )
})
public class BTR7XTable_2_6_Entry extends BTR7XTableEntry {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "pvid"

    /**
     * Slot for the {@code pvid} property.
     *
     * @see #getPvid
     * @see #setPvid
     */
    public static final Property pvid = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16, 0, 0, 0, null));

    /**
     * Get the {@code pvid} property.
     *
     * @see #pvid
     */
    public int getPvid() {
        return getInt(pvid);
    }

    /**
     * Set the {@code pvid} property.
     *
     * @see #pvid
     */
    public void setPvid(int v) {
        setInt(pvid, v, null);
    }

    //endregion Property "pvid"

    //region Property "labelIndex"

    /**
     * Slot for the {@code labelIndex} property.
     *
     * @see #getLabelIndex
     * @see #setLabelIndex
     */
    public static final Property labelIndex = newProperty(0, 0,
            BFacets.make(
                    BFacets.make(CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8, 2, 0, 0, null),
                            BFacets.make(decode("N\u0011\u007f"), BFloat.make(0))),
                    BFacets.make(decode("N\u0019i"), BFloat.make(254))));

    /**
     * Get the {@code labelIndex} property.
     *
     * @see #labelIndex
     */
    public int getLabelIndex() {
        return getInt(labelIndex);
    }

    /**
     * Set the {@code labelIndex} property.
     *
     * @see #labelIndex
     */
    public void setLabelIndex(int v) {
        // The 0 to 254 bound lives only in the facets; this setter does not check it.
        setInt(labelIndex, v, null);
    }

    //endregion Property "labelIndex"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BTR7XTable_2_6_Entry.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * XORs each character of an obfuscated literal with a five-value rotating key.
     */
    private static String decode(String s) {
        // toCharArray returns a new array, so XORing in place leaves s unchanged.
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // Keys repeat with period five. For example, index 7 gives 7 % 5 = 2, so it uses key
            // 17, the same key as index 2.
            switch (i % 5) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 122;
                    break;
                // Reached only when i % 5 is 4, since i is never negative.
                default:
                    key = 65;
                    break;
            }
            // XOR with the same key is its own inverse, so applying this loop twice returns the
            // input.
            cs[i] = (char) (cs[i] ^ key);
        }
        // Interned so that equal results share one instance. Here it is called only while the
        // labelIndex slot is being built during class initialization.
        return new String(cs).intern();
    }
}
