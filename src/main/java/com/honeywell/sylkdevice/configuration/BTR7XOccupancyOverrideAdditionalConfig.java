package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.List;

import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Additional configurations as a component to be added to TR7X Sylk device as additional configs
 */
public class BTR7XOccupancyOverrideAdditionalConfig extends BTR7XSylkDeviceAdditionalConfig
{
  // Lexicon keys and separator, stored encoded and decoded once at class load
  private static final String[] decodedStrings;

  static
  {
    final int[] keys = { 79, 123, 34, 52, 59 };
    String[] encoded = { " \015GFI&\037G\032U \025GqU.\031NQ_", " \015GFI&\037G\032N!\024AWN?\022GPh*\017V]U(\010\014]U9\032N]_", " \015GFI&\037G\032H;\032LPY6(G@O&\025EG\025&\025TUW&\037", " \015GFI&\037G\032T,\030WDR*\037qQO;\022LSHa\022LBZ#\022F", "o\032V\024" };
    decodedStrings = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        chars[j] = (char) (chars[j] ^ keys[j % keys.length]);
      }
      decodedStrings[i] = new String(chars).intern();
    }
  }

  ////////////////////////////////////////////////////////////////
  // Property "overrideToOccupiedSettings"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code overrideToOccupiedSettings} property.
   * @see #getOverrideToOccupiedSettings
   * @see #setOverrideToOccupiedSettings
   */
  public static final Property overrideToOccupiedSettings = newProperty(0, new BOccupiedOverrideDetailsConfig(),null);
  
  /**
   * Get the {@code overrideToOccupiedSettings} property.
   * @see #overrideToOccupiedSettings
   */
  public BOccupiedOverrideDetailsConfig getOverrideToOccupiedSettings() { return (BOccupiedOverrideDetailsConfig)get(overrideToOccupiedSettings); }
  
  /**
   * Set the {@code overrideToOccupiedSettings} property.
   * @see #overrideToOccupiedSettings
   */
  public void setOverrideToOccupiedSettings(BOccupiedOverrideDetailsConfig v) { set(overrideToOccupiedSettings,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "overrideToUnoccupiedSettings"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code overrideToUnoccupiedSettings} property.
   * @see #getOverrideToUnoccupiedSettings
   * @see #setOverrideToUnoccupiedSettings
   */
  public static final Property overrideToUnoccupiedSettings = newProperty(0, new BUnOccupiedOverrideDetailsConfig(),null);
  
  /**
   * Get the {@code overrideToUnoccupiedSettings} property.
   * @see #overrideToUnoccupiedSettings
   */
  public BUnOccupiedOverrideDetailsConfig getOverrideToUnoccupiedSettings() { return (BUnOccupiedOverrideDetailsConfig)get(overrideToUnoccupiedSettings); }
  
  /**
   * Set the {@code overrideToUnoccupiedSettings} property.
   * @see #overrideToUnoccupiedSettings
   */
  public void setOverrideToUnoccupiedSettings(BUnOccupiedOverrideDetailsConfig v) { set(overrideToUnoccupiedSettings,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "overrideToStandbySettings"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code overrideToStandbySettings} property.
   * @see #getOverrideToStandbySettings
   * @see #setOverrideToStandbySettings
   */
  public static final Property overrideToStandbySettings = newProperty(0, new BStandbyOverrideDetailsConfig(),null);
  
  /**
   * Get the {@code overrideToStandbySettings} property.
   * @see #overrideToStandbySettings
   */
  public BStandbyOverrideDetailsConfig getOverrideToStandbySettings() { return (BStandbyOverrideDetailsConfig)get(overrideToStandbySettings); }
  
  /**
   * Set the {@code overrideToStandbySettings} property.
   * @see #overrideToStandbySettings
   */
  public void setOverrideToStandbySettings(BStandbyOverrideDetailsConfig v) { set(overrideToStandbySettings,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "occupancyValues"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code occupancyValues} property.
   * @see #getOccupancyValues
   * @see #setOccupancyValues
   */
  public static final Property occupancyValues = newProperty(0, new BOccupancyValues(),null);
  
  /**
   * Get the {@code occupancyValues} property.
   * @see #occupancyValues
   */
  public BOccupancyValues getOccupancyValues() { return (BOccupancyValues)get(occupancyValues); }
  
  /**
   * Set the {@code occupancyValues} property.
   * @see #occupancyValues
   */
  public void setOccupancyValues(BOccupancyValues v) { set(occupancyValues,v,null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  /** Type information for this Baja class */
  @Override
  public Type getType() { return TYPE; }
  /** Type information for this Baja class */
  public static final Type TYPE = Sys.loadType(BTR7XOccupancyOverrideAdditionalConfig.class);

  // Changed method override
  @Override
  public void changed(Property p, Context cx)
  {
    super.changed(p,cx);
    
    if (Sys.isStation()&&Sys.atSteadyState()&&BSylkDevice.isParantSylkParamAndRunning(this))
    {
      BSylkParam parent = BSylkDevice.getSylkParam(this);
      if(null == parent)
        return;
      parent.validateSylkParam();
    }
  }

  @Override  
  public List<String> doValidate()
  {
    List<String> errorList = super.doValidate();
    
    final BSylkParam sylkParam = BSylkDevice.getSylkParam(this);//for within Sylk container
    
    if(null == sylkParam)
      return errorList;

    errorList.addAll(getOccupancyValues().doValidate());
    boolean isSelectSensorOff=true;
    if( getOverrideToOccupiedSettings().getOverrideOccupiedState() || getOverrideToUnoccupiedSettings().getOverrideUnoccupiedState() || getOverrideToStandbySettings().getOverrideStandbyState()  )
    	isSelectSensorOff=false;
    if(isSelectSensorOff)
    errorList.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[0], SylkUtil.getUnescapedStringArray(new String[]{describeParam(sylkParam)})));
      
    for(String s:getOverrideToOccupiedSettings().doValidate())
    {
      errorList.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[3], 
          SylkUtil.getUnescapedStringArray(new String[]{describeParam(sylkParam), s})));
      if(BSylkParam.breakLoops)
        break;
    }
    for(String s:getOverrideToUnoccupiedSettings().doValidate())
    {
      errorList.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[1], 
          SylkUtil.getUnescapedStringArray(new String[]{describeParam(sylkParam), s})));
      if(BSylkParam.breakLoops)
        break;
    }
    for(String s:getOverrideToStandbySettings().doValidate())
    {
      errorList.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[2], 
          SylkUtil.getUnescapedStringArray(new String[]{describeParam(sylkParam), s})));
      if(BSylkParam.breakLoops)
        break;
    }
    return errorList;
  }
  private String describeParam(BSylkParam param)
  {
    return param.getName()+decodedStrings[4]+param.getHandleOrd().toString();
  }
}
