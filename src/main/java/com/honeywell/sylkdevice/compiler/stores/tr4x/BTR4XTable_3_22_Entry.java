package com.honeywell.sylkdevice.compiler.stores.tr4x;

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
 * TR4X BSylkTable Module Database Entry Type 0x3 ID 22 : LCD_SETUP
 *
 */
@NiagaraType
@NiagaraProperties({

    @NiagaraProperty(
        name = "fanType",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "unitLabelWidth",
        type = "int",
        defaultValue = "3",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,2,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "spare",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub,0,4,4,null)")
        })
    ,
    @NiagaraProperty(
        name = "scrollIterval",
        type = "int",
        defaultValue = "5",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,1,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "unitIconWidth",
        type = "int",
        defaultValue = "26",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,2,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "backlighTime",
        type = "int",
        defaultValue = "60",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,3,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "cancelOverrideValue",
        type = "int",
        defaultValue = "255",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,4,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "overrideDisabledValue",
        type = "int",
        defaultValue = "0",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,5,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "useNetworkBypassTimeValue",
        type = "int",
        defaultValue = "1",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,6,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "slowSlewDelay",
        type = "int",
        defaultValue = "60",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,7,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "fastSlewDelay",
        type = "int",
        defaultValue = "120",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,8,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "slewEventPeriod",
        type = "int",
        defaultValue = "2",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,9,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "contractorMenuDelay",
        type = "int",
        defaultValue = "50",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8,10,0,1,null)")
        })
    ,
    @NiagaraProperty(
        name = "languagePVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,11,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "unitSetPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,13,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "backLightPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,15,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "level0PasswordPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,17,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "level1PasswordPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,19,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "level2PasswordPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,21,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "fanSetpointPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,23,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "occOverridePVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,25,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "occStatusPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,27,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "currentTimePVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,29,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "homeScreenPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,31,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "overrideSettingsPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,33,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "contrastPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,35,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "nciBypassTimePVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,37,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "useInternationalSymbolsPVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,39,0,2,null)")
        })
    ,
    @NiagaraProperty(
        name = "localBypassTimePVID",
        type = "int",
        defaultValue = "0xFFFF",
        facets =
        {
            @Facet("CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16,41,0,2,null)")
        })
})

public class BTR4XTable_3_22_Entry extends BTR4XTableEntry{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "fanType"

  /**
   * Slot for the {@code fanType} property.
   * @see #getFanType
   * @see #setFanType
   */
  public static final Property fanType = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub , 0 ,0 ,2 , null));

  /**
   * Get the {@code fanType} property.
   * @see #fanType
   */
  public int getFanType() { return getInt(fanType); }

  /**
   * Set the {@code fanType} property.
   * @see #fanType
   */
  public void setFanType(int v) { setInt(fanType, v, null); }

  //endregion Property "fanType"

  //region Property "unitLabelWidth"

  /**
   * Slot for the {@code unitLabelWidth} property.
   * @see #getUnitLabelWidth
   * @see #setUnitLabelWidth
   */
  public static final Property unitLabelWidth = newProperty(0, 3, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub , 0 ,2 ,2 , null));

  /**
   * Get the {@code unitLabelWidth} property.
   * @see #unitLabelWidth
   */
  public int getUnitLabelWidth() { return getInt(unitLabelWidth); }
  
  /**
   * Set the {@code unitLabelWidth} property.
   * @see #unitLabelWidth
   */
  public void setUnitLabelWidth(int v) { setInt(unitLabelWidth, v, null); }

  //endregion Property "unitLabelWidth"

  //region Property "spare"

  /**
   * Slot for the {@code spare} property.
   * @see #getSpare
   * @see #setSpare
   */
  public static final Property spare = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.ub , 0 ,4 ,4 , null));

  /**
   * Get the {@code spare} property.
   * @see #spare
   */
  public int getSpare() { return getInt(spare); }
  
  /**
   * Set the {@code spare} property.
   * @see #spare
   */
  public void setSpare(int v) { setInt(spare, v, null); }

  //endregion Property "spare"

  //region Property "scrollIterval"

  /**
   * Slot for the {@code scrollIterval} property.
   * @see #getScrollIterval
   * @see #setScrollIterval
   */
  public static final Property scrollIterval = newProperty(0, 5, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 1 ,0 ,1 , null));

  /**
   * Get the {@code scrollIterval} property.
   * @see #scrollIterval
   */
  public int getScrollIterval() { return getInt(scrollIterval); }
  
  /**
   * Set the {@code scrollIterval} property.
   * @see #scrollIterval
   */
  public void setScrollIterval(int v) { setInt(scrollIterval, v, null); }

  //endregion Property "scrollIterval"

  //region Property "unitIconWidth"

  /**
   * Slot for the {@code unitIconWidth} property.
   * @see #getUnitIconWidth
   * @see #setUnitIconWidth
   */
  public static final Property unitIconWidth = newProperty(0, 26, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 2 ,0 ,1 , null));

  /**
   * Get the {@code unitIconWidth} property.
   * @see #unitIconWidth
   */
  public int getUnitIconWidth() { return getInt(unitIconWidth); }
  
  /**
   * Set the {@code unitIconWidth} property.
   * @see #unitIconWidth
   */
  public void setUnitIconWidth(int v) { setInt(unitIconWidth, v, null); }

  //endregion Property "unitIconWidth"

  //region Property "backlighTime"

  /**
   * Slot for the {@code backlighTime} property.
   * @see #getBacklighTime
   * @see #setBacklighTime
   */
  public static final Property backlighTime = newProperty(0, 60, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 3 ,0 ,1 , null));

  /**
   * Get the {@code backlighTime} property.
   * @see #backlighTime
   */
  public int getBacklighTime() { return getInt(backlighTime); }
  
  /**
   * Set the {@code backlighTime} property.
   * @see #backlighTime
   */
  public void setBacklighTime(int v) { setInt(backlighTime, v, null); }

  //endregion Property "backlighTime"

  //region Property "cancelOverrideValue"

  /**
   * Slot for the {@code cancelOverrideValue} property.
   * @see #getCancelOverrideValue
   * @see #setCancelOverrideValue
   */
  public static final Property cancelOverrideValue = newProperty(0, 255, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 4 ,0 ,1 , null));

  /**
   * Get the {@code cancelOverrideValue} property.
   * @see #cancelOverrideValue
   */
  public int getCancelOverrideValue() { return getInt(cancelOverrideValue); }
  
  /**
   * Set the {@code cancelOverrideValue} property.
   * @see #cancelOverrideValue
   */
  public void setCancelOverrideValue(int v) { setInt(cancelOverrideValue, v, null); }

  //endregion Property "cancelOverrideValue"

  //region Property "overrideDisabledValue"

  /**
   * Slot for the {@code overrideDisabledValue} property.
   * @see #getOverrideDisabledValue
   * @see #setOverrideDisabledValue
   */
  public static final Property overrideDisabledValue = newProperty(0, 0, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 5 ,0 ,1 , null));

  /**
   * Get the {@code overrideDisabledValue} property.
   * @see #overrideDisabledValue
   */
  public int getOverrideDisabledValue() { return getInt(overrideDisabledValue); }
  
  /**
   * Set the {@code overrideDisabledValue} property.
   * @see #overrideDisabledValue
   */
  public void setOverrideDisabledValue(int v) { setInt(overrideDisabledValue, v, null); }

  //endregion Property "overrideDisabledValue"

  //region Property "useNetworkBypassTimeValue"

  /**
   * Slot for the {@code useNetworkBypassTimeValue} property.
   * @see #getUseNetworkBypassTimeValue
   * @see #setUseNetworkBypassTimeValue
   */
  public static final Property useNetworkBypassTimeValue = newProperty(0, 1, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 6 ,0 ,1 , null));

  /**
   * Get the {@code useNetworkBypassTimeValue} property.
   * @see #useNetworkBypassTimeValue
   */
  public int getUseNetworkBypassTimeValue() { return getInt(useNetworkBypassTimeValue); }
  
  /**
   * Set the {@code useNetworkBypassTimeValue} property.
   * @see #useNetworkBypassTimeValue
   */
  public void setUseNetworkBypassTimeValue(int v) { setInt(useNetworkBypassTimeValue, v, null); }

  //endregion Property "useNetworkBypassTimeValue"

  //region Property "slowSlewDelay"

  /**
   * Slot for the {@code slowSlewDelay} property.
   * @see #getSlowSlewDelay
   * @see #setSlowSlewDelay
   */
  public static final Property slowSlewDelay = newProperty(0, 60, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 7 ,0 ,1 , null));

  /**
   * Get the {@code slowSlewDelay} property.
   * @see #slowSlewDelay
   */
  public int getSlowSlewDelay() { return getInt(slowSlewDelay); }
  
  /**
   * Set the {@code slowSlewDelay} property.
   * @see #slowSlewDelay
   */
  public void setSlowSlewDelay(int v) { setInt(slowSlewDelay, v, null); }

  //endregion Property "slowSlewDelay"

  //region Property "fastSlewDelay"

  /**
   * Slot for the {@code fastSlewDelay} property.
   * @see #getFastSlewDelay
   * @see #setFastSlewDelay
   */
  public static final Property fastSlewDelay = newProperty(0, 120, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 8 ,0 ,1 , null));

  /**
   * Get the {@code fastSlewDelay} property.
   * @see #fastSlewDelay
   */
  public int getFastSlewDelay() { return getInt(fastSlewDelay); }
  
  /**
   * Set the {@code fastSlewDelay} property.
   * @see #fastSlewDelay
   */
  public void setFastSlewDelay(int v) { setInt(fastSlewDelay, v, null); }

  //endregion Property "fastSlewDelay"

  //region Property "slewEventPeriod"

  /**
   * Slot for the {@code slewEventPeriod} property.
   * @see #getSlewEventPeriod
   * @see #setSlewEventPeriod
   */
  public static final Property slewEventPeriod = newProperty(0, 2, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 9 ,0 ,1 , null));

  /**
   * Get the {@code slewEventPeriod} property.
   * @see #slewEventPeriod
   */
  public int getSlewEventPeriod() { return getInt(slewEventPeriod); }
  
  /**
   * Set the {@code slewEventPeriod} property.
   * @see #slewEventPeriod
   */
  public void setSlewEventPeriod(int v) { setInt(slewEventPeriod, v, null); }

  //endregion Property "slewEventPeriod"

  //region Property "contractorMenuDelay"

  /**
   * Slot for the {@code contractorMenuDelay} property.
   * @see #getContractorMenuDelay
   * @see #setContractorMenuDelay
   */
  public static final Property contractorMenuDelay = newProperty(0, 50, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u8 , 10 ,0 ,1 , null));

  /**
   * Get the {@code contractorMenuDelay} property.
   * @see #contractorMenuDelay
   */
  public int getContractorMenuDelay() { return getInt(contractorMenuDelay); }
  
  /**
   * Set the {@code contractorMenuDelay} property.
   * @see #contractorMenuDelay
   */
  public void setContractorMenuDelay(int v) { setInt(contractorMenuDelay, v, null); }

  //endregion Property "contractorMenuDelay"

  //region Property "languagePVID"

  /**
   * Slot for the {@code languagePVID} property.
   * @see #getLanguagePVID
   * @see #setLanguagePVID
   */
  public static final Property languagePVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 11 ,0 ,2 , null));

  /**
   * Get the {@code languagePVID} property.
   * @see #languagePVID
   */
  public int getLanguagePVID() { return getInt(languagePVID); }
  
  /**
   * Set the {@code languagePVID} property.
   * @see #languagePVID
   */
  public void setLanguagePVID(int v) { setInt(languagePVID, v, null); }

  //endregion Property "languagePVID"

  //region Property "unitSetPVID"

  /**
   * Slot for the {@code unitSetPVID} property.
   * @see #getUnitSetPVID
   * @see #setUnitSetPVID
   */
  public static final Property unitSetPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 13 ,0 ,2 , null));

  /**
   * Get the {@code unitSetPVID} property.
   * @see #unitSetPVID
   */
  public int getUnitSetPVID() { return getInt(unitSetPVID); }
  
  /**
   * Set the {@code unitSetPVID} property.
   * @see #unitSetPVID
   */
  public void setUnitSetPVID(int v) { setInt(unitSetPVID, v, null); }

  //endregion Property "unitSetPVID"

  //region Property "backLightPVID"

  /**
   * Slot for the {@code backLightPVID} property.
   * @see #getBackLightPVID
   * @see #setBackLightPVID
   */
  public static final Property backLightPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 15 ,0 ,2 , null));

  /**
   * Get the {@code backLightPVID} property.
   * @see #backLightPVID
   */
  public int getBackLightPVID() { return getInt(backLightPVID); }
  
  /**
   * Set the {@code backLightPVID} property.
   * @see #backLightPVID
   */
  public void setBackLightPVID(int v) { setInt(backLightPVID, v, null); }

  //endregion Property "backLightPVID"

  //region Property "level0PasswordPVID"

  /**
   * Slot for the {@code level0PasswordPVID} property.
   * @see #getLevel0PasswordPVID
   * @see #setLevel0PasswordPVID
   */
  public static final Property level0PasswordPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 17 ,0 ,2 , null));

  /**
   * Get the {@code level0PasswordPVID} property.
   * @see #level0PasswordPVID
   */
  public int getLevel0PasswordPVID() { return getInt(level0PasswordPVID); }
  
  /**
   * Set the {@code level0PasswordPVID} property.
   * @see #level0PasswordPVID
   */
  public void setLevel0PasswordPVID(int v) { setInt(level0PasswordPVID, v, null); }

  //endregion Property "level0PasswordPVID"

  //region Property "level1PasswordPVID"

  /**
   * Slot for the {@code level1PasswordPVID} property.
   * @see #getLevel1PasswordPVID
   * @see #setLevel1PasswordPVID
   */
  public static final Property level1PasswordPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 19 ,0 ,2 , null));

  /**
   * Get the {@code level1PasswordPVID} property.
   * @see #level1PasswordPVID
   */
  public int getLevel1PasswordPVID() { return getInt(level1PasswordPVID); }
  
  /**
   * Set the {@code level1PasswordPVID} property.
   * @see #level1PasswordPVID
   */
  public void setLevel1PasswordPVID(int v) { setInt(level1PasswordPVID, v, null); }

  //endregion Property "level1PasswordPVID"

  //region Property "level2PasswordPVID"

  /**
   * Slot for the {@code level2PasswordPVID} property.
   * @see #getLevel2PasswordPVID
   * @see #setLevel2PasswordPVID
   */
  public static final Property level2PasswordPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 21 ,0 ,2 , null));

  /**
   * Get the {@code level2PasswordPVID} property.
   * @see #level2PasswordPVID
   */
  public int getLevel2PasswordPVID() { return getInt(level2PasswordPVID); }
  
  /**
   * Set the {@code level2PasswordPVID} property.
   * @see #level2PasswordPVID
   */
  public void setLevel2PasswordPVID(int v) { setInt(level2PasswordPVID, v, null); }

  //endregion Property "level2PasswordPVID"

  //region Property "fanSetpointPVID"

  /**
   * Slot for the {@code fanSetpointPVID} property.
   * @see #getFanSetpointPVID
   * @see #setFanSetpointPVID
   */
  public static final Property fanSetpointPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 23 ,0 ,2 , null));

  /**
   * Get the {@code fanSetpointPVID} property.
   * @see #fanSetpointPVID
   */
  public int getFanSetpointPVID() { return getInt(fanSetpointPVID); }
  
  /**
   * Set the {@code fanSetpointPVID} property.
   * @see #fanSetpointPVID
   */
  public void setFanSetpointPVID(int v) { setInt(fanSetpointPVID, v, null); }

  //endregion Property "fanSetpointPVID"

  //region Property "occOverridePVID"

  /**
   * Slot for the {@code occOverridePVID} property.
   * @see #getOccOverridePVID
   * @see #setOccOverridePVID
   */
  public static final Property occOverridePVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 25 ,0 ,2 , null));

  /**
   * Get the {@code occOverridePVID} property.
   * @see #occOverridePVID
   */
  public int getOccOverridePVID() { return getInt(occOverridePVID); }
  
  /**
   * Set the {@code occOverridePVID} property.
   * @see #occOverridePVID
   */
  public void setOccOverridePVID(int v) { setInt(occOverridePVID, v, null); }

  //endregion Property "occOverridePVID"

  //region Property "occStatusPVID"

  /**
   * Slot for the {@code occStatusPVID} property.
   * @see #getOccStatusPVID
   * @see #setOccStatusPVID
   */
  public static final Property occStatusPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 27 ,0 ,2 , null));

  /**
   * Get the {@code occStatusPVID} property.
   * @see #occStatusPVID
   */
  public int getOccStatusPVID() { return getInt(occStatusPVID); }
  
  /**
   * Set the {@code occStatusPVID} property.
   * @see #occStatusPVID
   */
  public void setOccStatusPVID(int v) { setInt(occStatusPVID, v, null); }

  //endregion Property "occStatusPVID"

  //region Property "currentTimePVID"

  /**
   * Slot for the {@code currentTimePVID} property.
   * @see #getCurrentTimePVID
   * @see #setCurrentTimePVID
   */
  public static final Property currentTimePVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 29 ,0 ,2 , null));

  /**
   * Get the {@code currentTimePVID} property.
   * @see #currentTimePVID
   */
  public int getCurrentTimePVID() { return getInt(currentTimePVID); }
  
  /**
   * Set the {@code currentTimePVID} property.
   * @see #currentTimePVID
   */
  public void setCurrentTimePVID(int v) { setInt(currentTimePVID, v, null); }

  //endregion Property "currentTimePVID"

  //region Property "homeScreenPVID"

  /**
   * Slot for the {@code homeScreenPVID} property.
   * @see #getHomeScreenPVID
   * @see #setHomeScreenPVID
   */
  public static final Property homeScreenPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 31 ,0 ,2 , null));

  /**
   * Get the {@code homeScreenPVID} property.
   * @see #homeScreenPVID
   */
  public int getHomeScreenPVID() { return getInt(homeScreenPVID); }
  
  /**
   * Set the {@code homeScreenPVID} property.
   * @see #homeScreenPVID
   */
  public void setHomeScreenPVID(int v) { setInt(homeScreenPVID, v, null); }

  //endregion Property "homeScreenPVID"

  //region Property "overrideSettingsPVID"

  /**
   * Slot for the {@code overrideSettingsPVID} property.
   * @see #getOverrideSettingsPVID
   * @see #setOverrideSettingsPVID
   */
  public static final Property overrideSettingsPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 33 ,0 ,2 , null));

  /**
   * Get the {@code overrideSettingsPVID} property.
   * @see #overrideSettingsPVID
   */
  public int getOverrideSettingsPVID() { return getInt(overrideSettingsPVID); }
  
  /**
   * Set the {@code overrideSettingsPVID} property.
   * @see #overrideSettingsPVID
   */
  public void setOverrideSettingsPVID(int v) { setInt(overrideSettingsPVID, v, null); }

  //endregion Property "overrideSettingsPVID"

  //region Property "contrastPVID"

  /**
   * Slot for the {@code contrastPVID} property.
   * @see #getContrastPVID
   * @see #setContrastPVID
   */
  public static final Property contrastPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 35 ,0 ,2 , null));

  /**
   * Get the {@code contrastPVID} property.
   * @see #contrastPVID
   */
  public int getContrastPVID() { return getInt(contrastPVID); }
  
  /**
   * Set the {@code contrastPVID} property.
   * @see #contrastPVID
   */
  public void setContrastPVID(int v) { setInt(contrastPVID, v, null); }

  //endregion Property "contrastPVID"

  //region Property "nciBypassTimePVID"

  /**
   * Slot for the {@code nciBypassTimePVID} property.
   * @see #getNciBypassTimePVID
   * @see #setNciBypassTimePVID
   */
  public static final Property nciBypassTimePVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 37 ,0 ,2 , null));

  /**
   * Get the {@code nciBypassTimePVID} property.
   * @see #nciBypassTimePVID
   */
  public int getNciBypassTimePVID() { return getInt(nciBypassTimePVID); }
  
  /**
   * Set the {@code nciBypassTimePVID} property.
   * @see #nciBypassTimePVID
   */
  public void setNciBypassTimePVID(int v) { setInt(nciBypassTimePVID, v, null); }

  //endregion Property "nciBypassTimePVID"

  //region Property "useInternationalSymbolsPVID"

  /**
   * Slot for the {@code useInternationalSymbolsPVID} property.
   * @see #getUseInternationalSymbolsPVID
   * @see #setUseInternationalSymbolsPVID
   */
  public static final Property useInternationalSymbolsPVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 39 ,0 ,2 , null));

  /**
   * Get the {@code useInternationalSymbolsPVID} property.
   * @see #useInternationalSymbolsPVID
   */
  public int getUseInternationalSymbolsPVID() { return getInt(useInternationalSymbolsPVID); }
  
  /**
   * Set the {@code useInternationalSymbolsPVID} property.
   * @see #useInternationalSymbolsPVID
   */
  public void setUseInternationalSymbolsPVID(int v) { setInt(useInternationalSymbolsPVID, v, null); }

  //endregion Property "useInternationalSymbolsPVID"

  //region Property "localBypassTimePVID"

  /**
   * Slot for the {@code localBypassTimePVID} property.
   * @see #getLocalBypassTimePVID
   * @see #setLocalBypassTimePVID
   */
  public static final Property localBypassTimePVID = newProperty(0, 0xFFFF, CustomFacetBuilder.makeFacets(BSylkCustomElementTypeEnum.u16 , 41 ,0 ,2 , null));

  /**
   * Get the {@code localBypassTimePVID} property.
   * @see #localBypassTimePVID
   */
  public int getLocalBypassTimePVID() { return getInt(localBypassTimePVID); }
  
  /**
   * Set the {@code localBypassTimePVID} property.
   * @see #localBypassTimePVID
   */
  public void setLocalBypassTimePVID(int v) { setInt(localBypassTimePVID, v, null); }

  //endregion Property "localBypassTimePVID"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // getType() returns this TYPE. When this file is copied for another entry ID, change the class
  // literal as well, or the new class reports this class's type.
  public static final Type TYPE = Sys.loadType(BTR4XTable_3_22_Entry.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


}
