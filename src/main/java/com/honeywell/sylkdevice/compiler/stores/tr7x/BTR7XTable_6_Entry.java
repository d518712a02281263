/*
 * Describes one entry of table 6 in the TR7X store as a Niagara component whose properties each
 * carry facets from CustomFacetBuilder.makeFacets, built from an element type, the byte offset
 * marked beside it, a bit start and a bit count. The packed fields share bytes 0, 1 and 16, and in
 * each of those bytes the starts and counts add up to exactly 8 bits. The other fields sit at
 * whole offsets from 2 through 19 with a bit start and count of 0. Each field is declared twice,
 * once in the @NiagaraProperties annotation and once as a static Property with the same default
 * and facets, so the two declarations must be kept in step. The getters and setters only read and
 * write those slots through the component's get and set calls.
 */
package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.enums.BContractorModePasswordEnableEnum;
import com.honeywell.sylkdevice.enums.BDisplayOccupancyStatusEnum;
import com.honeywell.sylkdevice.enums.BFanTypeEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;
import com.honeywell.sylkdevice.enums.BSystemModeEnum;
import com.honeywell.sylkdevice.enums.BTimeDisplayFormatEnum;
import com.honeywell.sylkdevice.util.CustomFacetBuilder;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class provides digest of each entry of table 6.
 */

@NiagaraType
@NiagaraProperties
({

        //offset 0
        @NiagaraProperty(name = "temperatureUnitsDegC", type = "BParameterTempUnitsEnum", defaultValue = "BParameterTempUnitsEnum.DEFAULT", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,0,1,null)")}),

        @NiagaraProperty(name = "clockFormat24Hrs", type = "BTimeDisplayFormatEnum", defaultValue = "BTimeDisplayFormatEnum.DEFAULT", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,1,1,null)")}),
        @NiagaraProperty(name = "displayOccupancyStatus", type = "BDisplayOccupancyStatusEnum", defaultValue = "BDisplayOccupancyStatusEnum.DEFAULT", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,2,1,null)")}),
        @NiagaraProperty(name = "systemMode", type = "BSystemModeEnum", defaultValue = "BSystemModeEnum.DEFAULT", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,3,4,null)")}),
        @NiagaraProperty(name = "spareSection1", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,7,1,null)")}),

        //offset 1

        @NiagaraProperty(name = "fanType", type = "BFanTypeEnum", defaultValue= "BFanTypeEnum.DEFAULT", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,1,0,2,null)")}),
        @NiagaraProperty(name = "contractorModePasswordEnable", type = "BContractorModePasswordEnableEnum", defaultValue = "BContractorModePasswordEnableEnum.DEFAULT", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,1,2,1,null)")}),
        @NiagaraProperty(name = "spareSection2", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,3,5,null)")}),

        //offset 2
        @NiagaraProperty(name = "fanSetpointPvid", type = "int", defaultValue = "0xFFFF", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,2,0,0,null)")}),

        //offset 4
        @NiagaraProperty(name = "systemModeSetpointPvid", type = "int", defaultValue = "0xFFFF", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,4,0,0,null)")}),

        //offset 6
        @NiagaraProperty(name = "occupancyStatusPvid", type = "int", defaultValue = "0xFFFF", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,6,0,0,null)")}),

        //offset 8
        @NiagaraProperty(name = "systemStatusPvid", type = "int", defaultValue = "0xFFFF", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,8,0,0,null)")}),


        //offset 10
        @NiagaraProperty(name = "occupancyOverridePvid", type = "int", defaultValue = "0xFFFF", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,10,0,0,null)")}),

        //offset 12
        @NiagaraProperty(name = "nciBypassTimePvid", type = "int", defaultValue = "0xFFFF", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,12,0,0,null)")}),


        //offset 14
        @NiagaraProperty(name = "applicationId", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,14,0,0,null)")}),

        //offset 16
        @NiagaraProperty(name = "scheduleTimeStep", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,16,0,6,null)")}),
        @NiagaraProperty(name = "spareSection3", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,16,6,2,null)")}),

        //offset 17
        @NiagaraProperty(name = "contractorModePassword", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,17,0,0,null)")}),

        //offset 19
        @NiagaraProperty(name = "spareSection4", type = "int", defaultValue = "0", facets ={@Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,19,0,0,null)")})


})

public class BTR7XTable_6_Entry extends BTR7XTableEntry
{
    //CHECKSTYLE:OFF
    public static final Property temperatureUnitsDegC = newProperty(0, BParameterTempUnitsEnum.DEFAULT, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,0,1,null));
    // Starts at bit 1 of byte 0 with a count of 1, directly after temperatureUnitsDegC at bit 0
    // with count 1, so the two entries do not overlap.
    public static final Property clockFormat24Hrs = newProperty(0, BTimeDisplayFormatEnum.DEFAULT, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,1,1,null));
    public static final Property displayOccupancyStatus = newProperty(0, BDisplayOccupancyStatusEnum.DEFAULT, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,2,1,null));
    // A bit start of 3 with a count of 4 covers bits 3 to 6 of byte 0, which is why the next field
    // in that byte begins at bit 7.
    public static final Property systemMode = newProperty(0, BSystemModeEnum.DEFAULT, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,0,3,4,null));
    // Fills the last bit of byte 0, since 3 + 4 = 7 and 7 + 1 = 8, so these five entries allocate
    // all of byte 0. Its default is the plain integer 0 rather than an enum value.
    public static final Property spareSection1 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,7,1,null));

    // Byte 1 starts a new packed group: fanType takes bits 0 and 1 with a count of 2, so
    // contractorModePasswordEnable begins at bit 2.
    public static final Property fanType = newProperty(0, BFanTypeEnum.DEFAULT, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,1,0,2,null));
    public static final Property contractorModePasswordEnable = newProperty(0, BContractorModePasswordEnableEnum.DEFAULT, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.eb,1,2,1,null));
    // A start of 3 and a count of 5 cover bits 3 through 7, and 3 + 5 = 8 completes byte 1.
    public static final Property spareSection2 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,1,3,5,null));

    // This is the first whole-field entry, with a bit start and count of 0. Each following entry
    // of the same element type sits two offsets further on (2, 4, 6, 8, 10, 12, 14). The default
    // is 0xFFFF rather than 0, and all six Pvid fields share it, so a fresh entry does not hold 0
    // in these slots.
    public static final Property fanSetpointPvid = newProperty(0, 0XFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,2,0,0,null));

    // Offset 4 follows offset 2 by the same two-position step. Inserting a field between them
    // would mean shifting every later offset, in both the annotation and these static fields.
    public static final Property systemModeSetpointPvid = newProperty(0, 0XFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,4,0,0,null));

    public static final Property occupancyStatusPvid = newProperty(0, 0XFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,6,0,0,null));

    public static final Property systemStatusPvid = newProperty(0,  0XFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,8,0,0,null));

    public static final Property occupancyOverridePvid = newProperty(0,  0XFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,10,0,0,null));

    public static final Property nciBypassTimePvid = newProperty(0, 0XFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,12,0,0,null));

    // Unlike the Pvid entries above it, applicationId defaults to 0. At offset 14 it is the last
    // entry in the run of two-position steps.
    public static final Property applicationId =newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,14,0,0,null));

    // Byte 16 is packed again: scheduleTimeStep takes bits 0 to 5 (start 0, count 6), and a
    // six-bit span holds only 0 to 63.
    public static final Property scheduleTimeStep = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,16,0,6,null));
    // Start 6 plus count 2 reaches 8, which closes byte 16.
    public static final Property spareSection3 = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,16,6,2,null));

    // Starts at offset 17, one position after the single packed byte at 16, so unlike the entries
    // at 2 to 14 it does not sit at an even offset.
    public static final Property contractorModePassword = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,17,0,0,null));

    // The last declared entry is at offset 19, right after the two positions, 17 and 18, that
    // contractorModePassword takes under the two-step pattern.
    public static final Property spareSection4 = newProperty(0,0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,19,0,0,null));
    //CHECKSTYLE:ON
    /*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/

    public BParameterTempUnitsEnum getTemperatureUnitsDegC() { return (BParameterTempUnitsEnum)get(temperatureUnitsDegC); }
    // Passes null as the context to set, as every setter in this class does; the enum value
    // replaces the slot value as a whole.
    public void setTemperatureUnitsDegC(BParameterTempUnitsEnum v) { set(temperatureUnitsDegC, v, null); }

    public BTimeDisplayFormatEnum getClockFormat24Hrs() { return (BTimeDisplayFormatEnum)get(clockFormat24Hrs); }
    public void setClockFormat24Hrs(BTimeDisplayFormatEnum v) { set(clockFormat24Hrs, v, null); }

    public BDisplayOccupancyStatusEnum getDisplayOccupancyStatus() { return (BDisplayOccupancyStatusEnum)get(displayOccupancyStatus); }
    public void setDisplayOccupancyStatus(BDisplayOccupancyStatusEnum v) { set(displayOccupancyStatus, v, null); }

    public BSystemModeEnum getSystemMode() { return (BSystemModeEnum)get(systemMode); }
    public void setSystemMode(BSystemModeEnum v) { set(systemMode, v, null); }

    // The spare sections are exposed through getInt and setInt like any other int field, with a
    // default of 0.
    public int getSpareSection1() { return getInt(spareSection1); }
    public void setSpareSection1(int v) { setInt(spareSection1, v, null); }

    public BFanTypeEnum getFanType() { return (BFanTypeEnum)get(fanType); }
    public void setFanType(BFanTypeEnum v) { set(fanType, v, null); }

    public BContractorModePasswordEnableEnum getContractorModePasswordEnable() { return (BContractorModePasswordEnableEnum)get(contractorModePasswordEnable); }
    public void setContractorModePasswordEnable(BContractorModePasswordEnableEnum v) { set(contractorModePasswordEnable, v, null); }

    public int getSpareSection2() { return getInt(spareSection2); }
    public void setSpareSection2(int v) { setInt(spareSection2, v, null); }

    // Returns 0xFFFF on a new entry, because that is the property default, until a setter stores
    // another value.
    public int getFanSetpointPvid() { return getInt(fanSetpointPvid); }
    public void setFanSetpointPvid(int v) { setInt(fanSetpointPvid, v, null); }

    public int getSystemModeSetpointPvid() { return getInt(systemModeSetpointPvid); }
    public void setSystemModeSetpointPvid(int v) { setInt(systemModeSetpointPvid, v, null); }

    public int getOccupancyStatusPvid() { return getInt(occupancyStatusPvid); }
    public void setOccupancyStatusPvid(int v) { setInt(occupancyStatusPvid, v, null); }

    public int getSystemStatusPvid() { return getInt(systemStatusPvid); }
    public void setSystemStatusPvid(int v) { setInt(systemStatusPvid, v, null); }

    public int getOccupancyOverridePvid() { return getInt(occupancyOverridePvid); }
    public void setOccupancyOverridePvid(int v) { setInt(occupancyOverridePvid, v, null); }

    public int getNciBypassTimePvid() { return getInt(nciBypassTimePvid); }
    public void setNciBypassTimePvid(int v) { setInt(nciBypassTimePvid, v, null); }

    public int getApplicationId() { return getInt(applicationId); }
    public void setApplicationId(int v) { setInt(applicationId, v, null); }

    public int getScheduleTimeStep() { return getInt(scheduleTimeStep); }
    public void setScheduleTimeStep(int v) { setInt(scheduleTimeStep, v, null); }

    public int getSpareSection3() { return getInt(spareSection3); }
    public void setSpareSection3(int v) { setInt(spareSection3, v, null); }

    public int getContractorModePassword() { return getInt(contractorModePassword); }
    // Takes any int and stores it as given; nothing in this class limits the value to a range.
    public void setContractorModePassword(int v) { setInt(contractorModePassword, v, null); }

    public int getSpareSection4() { return getInt(spareSection4); }
    public void setSpareSection4(int v) { setInt(spareSection4, v, null); }

    //CHECKSTYLE:OFF
    public static final Type TYPE = Sys.loadType(BTR7XTable_6_Entry.class);
    //CHECKSTYLE:ON
    @Override
    public Type getType() { return TYPE; }

    /*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/
}
