/*
 * Holds extra settings for a temperature parameter: decimal places, a default sensor offset with
 * display facets, and which labels show on screen. At station start it takes the default offset
 * from the device's temperature sensor-offset parameter. Each later edit passes through the base
 * class and then asks the enclosing parameter to revalidate. Validation adds one lexicon message
 * when the stored offset is NaN or infinite. The string constants used for lexicon keys,
 * separators and facet names are built at class load by running xorChars and then xorString.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.context.SyncValueContext;
import com.honeywell.sylkdevice.enums.BParamSensorsEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTR7XTempParamAdditionalConfig extends BTR7XSylkDeviceAdditionalConfig
{
  public BTR7XTempParamAdditionalConfig()
  {
  }

  // Lexicon key and separators, stored encoded and decoded once at class load
  private final static String[] decodedStrings = { xorString(xorChars("L\020 F")), xorString(xorChars("\034\020&\007`B\0021\010~\003\003\033\000k\037\024 Hi\011\0275\023a\030?;\022L\"\0049\004h\036")), xorString(xorChars("N")) };


  ////////////////////////////////////////////////////////////////
  // Property "numberOfDecimals"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code numberOfDecimals} property.
   * @see #getNumberOfDecimals
   * @see #setNumberOfDecimals
   */
  public static final Property numberOfDecimals = newProperty(0, BParameterDecimalsEnum.DEFAULT, null);

  /**
   * Get the {@code numberOfDecimals} property.
   * @see #numberOfDecimals
   */
  public BEnum getNumberOfDecimals() { return (BEnum)get(numberOfDecimals); }

  /**
   * Set the {@code numberOfDecimals} property.
   * @see #numberOfDecimals
   */
  public void setNumberOfDecimals(BEnum v) { set(numberOfDecimals, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "defaultSensorOffsetValue"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code defaultSensorOffsetValue} property.
   * @see #getDefaultSensorOffsetValue
   * @see #setDefaultSensorOffsetValue
   */
  @SuppressWarnings("nls")
  public static final Property defaultSensorOffsetValue = newProperty(0, 0f, 
          BFacets.make( BFacets.make( xorString(xorChars("\001\030:")), BDouble.make(-999.0) ),
              BFacets.make( xorString(xorChars("\001\020,")), BDouble.make(9999.0),
                  xorString(xorChars("\034\0031\005d\037\030;\010")), BInteger.make(2)
      ) ) );

  /**
   * Get the {@code defaultSensorOffsetValue} property.
   * @see #defaultSensorOffsetValue
   */
  public float getDefaultSensorOffsetValue() { return getFloat(defaultSensorOffsetValue); }

  /**
   * Set the {@code defaultSensorOffsetValue} property.
   * @see #defaultSensorOffsetValue
   */
  public void setDefaultSensorOffsetValue(float v) { setFloat(defaultSensorOffsetValue, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "selectLabelsToShowOnScreen"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code selectLabelsToShowOnScreen} property.
   * @see #getSelectLabelsToShowOnScreen
   * @see #setSelectLabelsToShowOnScreen
   */
  
  public static final Property selectLabelsToShowOnScreen=newProperty(0, new BSylkDeviceLabelDisplayConfig(),null);
  

  /**
   * Get the {@code selectLabelsToShowOnScreen} property.
   * @see #selectLabelsToShowOnScreen
   */
  public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() { return (BSylkDeviceLabelDisplayConfig)get(selectLabelsToShowOnScreen); }

  /**
   * Set the {@code selectLabelsToShowOnScreen} property.
   * @see #selectLabelsToShowOnScreen
   */
  public void setSelectLabelsToShowOnScreen(BSylkDeviceLabelDisplayConfig v) { set(selectLabelsToShowOnScreen, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /** Type information for this Baja class */
  @Override
  public Type getType() { return TYPE; }
  /** Type information for this Baja class */
  public static final Type TYPE = Sys.loadType(BTR7XTempParamAdditionalConfig.class);



  
  /**
   * Runs only in a station. It needs both a Sylk container and the device that owns the parent
   * parameter, and returns quietly if either lookup gives null.
   */
  @Override
  
  public void started() throws Exception
  {
    try
    {
      super.started();
    
      if(!Sys.isStation())
        return;
      BSylkParam param = BSylkDevice.getSylkParam(this);
      
      BISylkContainer container = SylkUtil.getSylkContainer(this);
      if(null == container)
      {
        return ;
      }
      BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(param, container);
      if(null == sylkDevice)
      {
        return ;
      }
      // If more than one parameter is a sensor-offset parameter bound to the temperature sensor,
      // each match overwrites the value, so the last one wins. When BSylkParam.breakLoops is set,
      // the loop stops after the first parameter, whether or not it matched.
      for(BSylkParam sylkParam : sylkDevice.getSylkParams(container))
      {
        if( sylkParam instanceof BSensorOffsetParam )
        {
          if(((BSensorOffsetParam)sylkParam).getSelectSensor().equals(BParamSensorsEnum.temperature))
          {
            setDefaultSensorOffsetValue(((BSensorOffsetParam)sylkParam).getDefaultValue());
          }
        }
        if (BSylkParam.breakLoops)
        {
          break;
        }
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  @Override
  public void changed(Property p, Context cx)
  {
    // The base class call comes first. It clears the device's configuration-downloaded flag unless
    // its own station, steady-state or wall-module-poll checks return early.
    super.changed(p, cx);

    // Values written by a sync carry SyncValueContext and are not revalidated. Skipping them keeps
    // device-driven updates from starting validation.
    if (!Sys.isStation() || !Sys.atSteadyState() || cx instanceof SyncValueContext)
    {
      return;
    }
     BSylkParam param = BSylkDevice.getSylkParam(this);//for within Sylk container
    
     if(null == param) return ;
     param.validateSylkParam();
  }
  
  @Override
  public List<String> doValidate()
  {
    List<String> list = super.doValidate();
    // Assumes the parent is a BTemperatureParam; a parent of any other type makes this cast throw.
    // A missing parent gives an empty list.
    BTemperatureParam parentTempParam = (BTemperatureParam) this.getParent();
    if (null == parentTempParam)
    {
      return new ArrayList<>();
    }
    float defaultOffset = getDefaultSensorOffsetValue();
    // Only a non-finite offset is reported here. The facet range limits are not checked by this
    // method.
    if (Float.isNaN(defaultOffset) || Float.isInfinite(defaultOffset))
    {
      // The message takes two arguments. The first joins the parent name, a separator, this
      // component's name, a second separator and the parent's handle ord. The second is the offset
      // as text.
      list.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[1],
          SylkUtil.getUnescapedStringArray(new String[]{parentTempParam.getName() + decodedStrings[2] + getName() + decodedStrings[0]
              + parentTempParam.getHandleOrd().toString(),defaultOffset+""})));
    }
    return list;
  }

  /**
   * Changes only one-character strings, which it XORs with 13. Empty strings and strings of two or
   * more characters come back as their unchanged character arrays.
   */
  private static char[] xorChars(final String str)
  {
    char[] charArray = str.toCharArray();
    final int initialKey = 13;

    if (charArray.length >= 2)
    {
      return charArray;
    }
    else if (charArray.length == 0)
    {
      return charArray;
    }
    else
    {
      charArray[0] = (char) (charArray[0] ^ initialKey);
    }

    return charArray;
  }

  private static String xorString(final char[] charArray)
  {
    final int[] indexArray =
    { 108, 113, 84, 102, 13 };
    int index = 0;
    for (int i = 0; i < charArray.length; i++)
    {
      // The key index cycles through the five values, so the character at position 5 uses 108
      // again. A one-character input also passed through xorChars ends up XORed with 13 ^ 108 =
      // 97.
      charArray[i] = (char) (charArray[i] ^ indexArray[index]);
      index = (index + 1) % indexArray.length;
    }

    // Interning makes each decoded constant share the canonical String instance for its value.
    return new String(charArray).intern();
  }
}
