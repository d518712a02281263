/*
 * Configures a parameter whose value can be numeric or enumerated, holding its default, decimals,
 * step, limits and label display settings as Niagara properties. At steady state, atSteadyState
 * converts or removes older dynamic slots. In a running station, changed() normalizes each
 * accepted edit of enumDefinition and realigns defaultEnumValue to the new range. doValidate
 * gathers messages from the enum, step, limit and default checks, and the static
 * BSylkParam.fallThrough flag decides whether a failing group stops the rest. Slot names, lexicon
 * keys and facet keys come from strings decoded by xorToString when the class loads.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BValueFromWallModuleParam
  extends BSylkOutputParam
  implements BITR7XConfig
{

    /**
     * Icon slot whose BIcon is built from an encoded string that xorToString decodes during class
     * initialization.
     */
    public static final Property icon = newProperty(5, BIcon.make(xorToString(xorToChars("_ijqSW<!+LKje@ZDoma\020Qic+W]hk}HWjb+LKje`ZDoma\020[eajL\035PohJW@|kRegbhr]b{hZ\034v`c"))), null);

  public BIcon getIcon() { return (BIcon)get(icon); }
  public void setIcon(BIcon icon) { set(BValueFromWallModuleParam.icon, icon, null); }
    
  ///////////////////////////////////////////////////////////////
  // allowNullValue
  ///////////////////////////////////////////////////////////////  
  public static final Property allowNullValue = newProperty(0, false,
		  BFacets.make(BFacets.make(xorToString(xorToChars("Ft{akW~z")), SylkConstants.YES_TEXT),
		  BFacets.make(xorToString(xorToChars("TgbwZfcvp")), SylkConstants.NO_TEXT)));
  
  /**
   * Read by validateDefaultValue: when false, a NaN default is reported as an error. The facets
   * only attach the YES_TEXT and NO_TEXT labels.
   */
  public boolean getAllowNullValue() { return getBoolean(allowNullValue); }
  public void setAllowNullValue(boolean v) { setBoolean(allowNullValue, v, null); }  
  
  ///////////////////////////////////////////////////////////////
  // enumerated
  ///////////////////////////////////////////////////////////////  
  public static final Property enumerated = newProperty(0, false,
		  BFacets.make(BFacets.make(xorToString(xorToChars("Ft{akW~z")), SylkConstants.YES_TEXT),
		  BFacets.make(xorToString(xorToChars("TgbwZfcvp")), SylkConstants.NO_TEXT)));
  
  /**
   * When true, doValidate runs validateEnumDefinition before the numeric checks, and with
   * fallThrough clear it runs nothing else.
   */
  public boolean getEnumerated() { return getBoolean(enumerated); }
  public void setEnumerated(boolean v) { setBoolean(enumerated, v, null); }
  
  ///////////////////////////////////////////////////////////////
  // enumDefinition
  ///////////////////////////////////////////////////////////////
  public static final Property enumDefinition =
	      newProperty(0, BFacets.make(xorToString(xorToChars("@g`cZ")), BEnumRange.DEFAULT), null); 
  /**
   * Facets holding the enum range under a single key; changed() and validateEnumDefinition read
   * the value back and cast it to BEnumRange, so it must stay that type.
   */
  public BFacets getEnumDefinition()                          
  { 
	  return (BFacets)get(enumDefinition);

  }
  public void setEnumDefinition(BFacets facets)             
  { 		
	  set(enumDefinition, facets, null); 	
  }  

  ///////////////////////////////////////////////////////////////
  // defaultEnumValue
  ///////////////////////////////////////////////////////////////  
  public static final Property defaultEnumValue = newProperty(0, BDynamicEnum.DEFAULT, null);  
  
  /**
   * Its ordinal must lie inside the enumDefinition range; changed() rebuilds it against each
   * accepted range.
   */
  public BDynamicEnum getDefaultEnumValue() { return (BDynamicEnum)get(defaultEnumValue); }
  public void setDefaultEnumValue(BDynamicEnum v) { set(defaultEnumValue, v, null); }
  

  ///////////////////////////////////////////////////////////////
  // numberOfDecimals
  ///////////////////////////////////////////////////////////////  
  public static final Property numberOfDecimals = newProperty(0, BParameterDecimalsEnum.DEFAULT, null);
  
  /**
   * Only ordinals 0 and 1 restrict which steps validateIncrementDecrement accepts; any other
   * ordinal passes every step.
   */
  public BEnum getNumberOfDecimals() { return  (BEnum)get(numberOfDecimals); }
  public void setNumberOfDecimals(BEnum v) { set(numberOfDecimals, v, null); }
  
  ///////////////////////////////////////////////////////////////
  // incrementDecrement
  ///////////////////////////////////////////////////////////////  
  public static final Property incrementDecrement = newProperty(0, BIncrementDecrementValueEnum.one, null);
  
  /**
   * validateIncrementDecrement casts this to BIncrementDecrementValueEnum, so a value of another
   * enum type would throw there.
   */
  public BEnum getIncrementDecrement() { return  (BEnum)get(incrementDecrement); }
  public void setIncrementDecrement(BEnum v) { set(incrementDecrement, v, null); }
  
  ///////////////////////////////////////////////////////////////
  // defaultValue
  ///////////////////////////////////////////////////////////////  
  public static final Property defaultValue = newProperty(0, 0f,
		  BFacets.make(BFacets.make(xorToString(xorToChars("_o`")), BDouble.make(-999.0)),
		  BFacets.make(xorToString(xorToChars("_gv")), BDouble.make(9999.0), xorToString(xorToChars("BtkgVAoaj")), BInteger.make(2))));
  
  /**
   * Float slot defaulting to 0 with facets built from -999.0, 9999.0 and 2. NaN passes only with
   * allowNullValue set; any other value must fall within the limitConfig limits.
   */
  public float getDefaultValue() { return getFloat(defaultValue); }
  public void setDefaultValue(float v) { setFloat(defaultValue, v, null); }  
  
  ///////////////////////////////////////////////////////////////
  // limitConfig
  ///////////////////////////////////////////////////////////////
  public static final Property limitConfig =
    newProperty(0, new BParamLimitConfig(), null);
  
  /**
   * Contributes its own doValidate messages and supplies the low and high limits for the default
   * value check.
   */
  public BParamLimitConfig getLimitConfig() {return (BParamLimitConfig)get(limitConfig);}
  public void setLimitConfig(BParamLimitConfig v) {set(limitConfig, v, null);}

  ///////////////////////////////////////////////////////////////
  // selectLabelsToShowOnScreen
  ///////////////////////////////////////////////////////////////  
  public static final Property selectLabelsToShowOnScreen =
		  newProperty(0, new BSylkDeviceLabelDisplayConfig(), null);
    
  public BSylkDeviceLabelDisplayConfig getSelectLabelsToShowOnScreen() {return (BSylkDeviceLabelDisplayConfig)get(selectLabelsToShowOnScreen);}
  public void setSelectLabelsToShowOnScreen(BSylkDeviceLabelDisplayConfig v) {set(selectLabelsToShowOnScreen, v, null);}  
 
  @Override
  public Type getType() {return TYPE;}
  public static final Type TYPE = Sys.loadType(BValueFromWallModuleParam.class);  

  /**
   * Reads a slot under one decoded name and, if that slot's value is a BEnumRange, wraps it into
   * new enumDefinition facets before removing a slot. Any other value leaves enumDefinition and
   * the slots unchanged. Two more slots are removed whenever they are present.
   */
  @Override
  public void atSteadyState() throws Exception
  {
	  super.atSteadyState();
	  BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
	  // nothing to do while the param is not inside a sylk container
	  if(null == sylkContainer)
	  {
		  return;
	  }
	  
	  // move a legacy enum range slot into enumDefinition and drop the old slot
	  if(null != get(decodedStrings[13]))
	  {
		  BValue oldEnumRange  = get(decodedStrings[15]);
		  if(oldEnumRange instanceof BEnumRange)
		  {
			  setEnumDefinition(BFacets.make(decodedStrings[18], (BEnumRange)oldEnumRange)); 
			  remove(decodedStrings[16]);	  
		  }
		  
	  }
	  
	  // drop legacy slots when present
	  if(null != get(decodedStrings[12]))
	  {
		  remove(decodedStrings[19]);
	  }

	  if(null != get(decodedStrings[14]))
	  {
		  remove(decodedStrings[17]);
	  }	  

  }
    	
  /**
   * Handles only enumDefinition edits; every other property change gets just the superclass
   * handling.
   */
  @Override
  public void changed(Property property, Context context) 
  {
  	super.changed(property, context);
  	if(!Sys.atSteadyState()) 
  	{
  		// make sure that we're steady state first.  
  		return;
  	}
  	
  	// Needs both a station and a parent that BSylkDevice reports as a running Sylk param;
  	// otherwise the edited range is stored as entered.
  	if(!Sys.isStation() || !BSylkDevice.isParantSylkParamAndRunning(this)) {
  		return;
  	}
  	
  	if(property == enumDefinition)
  	{
  		// An invalid range yields messages here that are dropped; the range then stays as entered,
  		// and validateSylkParam is not called.
  		List<String> errMsg = SylkUtil.validateEnumRange(this, (BEnumRange)getEnumDefinition().get(decodedStrings[7]));
  		if(errMsg.isEmpty())
  		{
  			// convert the range to characters supported by Sylk
  			BEnumRange validatedDefinedEnum = SylkUtil.getEnumRangeInSylkSupportedCharector((BEnumRange)getEnumDefinition().get(decodedStrings[9]));
  			setEnumDefinition(BFacets.make(decodedStrings[6], validatedDefinedEnum));
  			// Keeps the current default ordinal, rebound to the converted range, when it is still
  			// in range; otherwise the first ordinal of the range becomes the default. Example:
  			// default ordinal 3 against range ordinals {0,1,2} becomes 0.
  			if(SylkUtil.isDefaultEnumOrdinalWithinEnumRange((BEnumRange)getEnumDefinition().get(decodedStrings[8]), getDefaultEnumValue().getOrdinal()))
  			{
  				setDefaultEnumValue(BDynamicEnum.make(getDefaultEnumValue().getOrdinal(), validatedDefinedEnum));
  				// With fallThrough set, the default is replaced by the first ordinal even when the
  				// old one was in range.
  				if( BSylkParam.fallThrough ) {
                  setDefaultEnumValue(BDynamicEnum.make(validatedDefinedEnum.getOrdinals()[0], validatedDefinedEnum));
                }
  			}
  			else
  			{
  				setDefaultEnumValue(BDynamicEnum.make(validatedDefinedEnum.getOrdinals()[0], validatedDefinedEnum));
  			}
  			
  			// Called only after the range and the default enum have both been rewritten.
  			validateSylkParam();
  		}
  		
  		return;
  	}
  }  
  
  /**
   * Messages come in a fixed order: enum definition, increment/decrement, limit config, default
   * value. With enumerated true and fallThrough clear, only the enum messages are returned.
   */
  @Override
  public List<String> doValidate() {
      List<String> messages = new ArrayList<String>();

      // enumDefinition needs to be validated only
      // if enumerated is true
      if(getEnumerated()) {
    	  messages.addAll(validateEnumDefinition());
          if( !BSylkParam.fallThrough ) {
            return messages;
          }
      }

      // add increment/decrement validation
      messages.addAll(validateIncrementDecrement());

      // add limit config validation
      messages.addAll(getLimitConfig().doValidate());

      // add default value validation
	  messages.addAll(validateDefaultValue());
      return messages;
  }

  /**
   * Returns an empty list when no Sylk device owns this param. It reports an out-of-range default
   * ordinal, then the errors from SylkUtil.validateEnumRange, keeping only the first of those when
   * fallThrough is set. Any exception is logged at SEVERE and becomes one message.
   */
  private List<String> validateEnumDefinition()
  {
	  boolean fallThrough = BSylkParam.fallThrough;
	  List<String> toRet = new ArrayList<String>();
	  BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(this);
	  if(null == sylkDevice)
	  {
		  return toRet;
	  }
	  try
	  {
		  if(!SylkUtil.isDefaultEnumOrdinalWithinEnumRange((BEnumRange)getEnumDefinition().get(decodedStrings[2]), getDefaultEnumValue().getOrdinal()))
		  {
			  // Lexicon arguments are the param name, its handle ord and the device name,
			  // unescaped before formatting.
			  toRet.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[0], SylkUtil.getUnescapedStringArray(new String[]{getName(),getHandleOrd().toString(),sylkDevice.getName()})));
		  }
		  Iterator<String> errors = SylkUtil.validateEnumRange(this, (BEnumRange)getEnumDefinition().get(decodedStrings[3])).iterator();
		  while(errors.hasNext())
		  {
			  toRet.add(errors.next());
		      if( fallThrough ) {
				  break;
			  }
		  }
		  
	  }
	  catch(Exception e)
	  {
		  SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
		  toRet.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[1],SylkUtil.getUnescapedStringArray(
				  new String[]{getName(), getHandleOrd().toString(), sylkDevice.getName()})));
	  } 
	  return toRet;

  }
  
  /**
   * Example: limits 0 to 100 with a default of 150 give the range message. A NaN default with
   * allowNullValue false gives the null message, and with fallThrough clear the method returns
   * before the range check, which NaN skips anyway.
   */
  private List<String> validateDefaultValue()
  {
	  List<String> toRet = new ArrayList<String>();
	  if(Float.isNaN(getDefaultValue()) && !getAllowNullValue())
	  {
		toRet.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[10],new String[] {getDefaultValue()+""}));
		if( !BSylkParam.fallThrough ) {
			return toRet;
	    }
	  }
	  
	  if(!Float.isNaN(getDefaultValue()))
	  {
		  // Both limits are inclusive, so a default equal to either limit passes.
		  if(!(getDefaultValue()>=getLimitConfig().getLowLimit() && getDefaultValue() <= getLimitConfig().getHighLimit()))
		  {
			  toRet.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[11]));
		  }
	  }
	  return toRet;
  }
  
  /**
   * Checks the step against the decimals ordinal: at 0 decimals point_zero_one, point_one and
   * point_five are rejected, and at 1 decimal only point_zero_one is rejected.
   */
  private List<String> validateIncrementDecrement()
  {
	  List<String> toRet = new ArrayList<String>();
	  BIncrementDecrementValueEnum incrementDecrementEnum = (BIncrementDecrementValueEnum)getIncrementDecrement();
	  switch(getNumberOfDecimals().getOrdinal())
	  {
	  	case 0:
	  		if(incrementDecrementEnum.equals(BIncrementDecrementValueEnum.point_zero_one)
	  				|| incrementDecrementEnum.equals(BIncrementDecrementValueEnum.point_one)
	  				|| incrementDecrementEnum.equals(BIncrementDecrementValueEnum.point_five))
	  		{
	  	  	  // With fallThrough set, control continues into case 1, so point_zero_one at 0
	  	  	  // decimals produces both the 0-decimal and the 1-decimal messages.
	  	  	  toRet.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[4],new String[]{Integer.toString(0)}));
	  	  	  if(!BSylkParam.fallThrough) {
					return toRet;
	  	  	  }
	  		}
	  		else
	  		{
	  			// Any other step at 0 decimals is accepted without reaching the case 1 check.
	  			break;
	  		}
	  		// falls through to the one-decimal check
	  	case 1:
	  		if(incrementDecrementEnum.equals(BIncrementDecrementValueEnum.point_zero_one))
	  		{
	  			toRet.add(SylkDeviceLexicon.getLexicon().getText(decodedStrings[5],new String[]{Integer.toString(1)}));
	  		}
	  			
	  		break;
	  }
	  
	  return toRet;
  }

  /**
   * Every use reads this array by a fixed index, and several entries hold identical text, so an
   * edit must keep each index's meaning.
   */
  private static final String[] decodedStrings;

  // strings decoded once at class load
  static {
    decodedStrings = new String[] {
      xorToString(xorToChars("Bg|eR\034c`qR\034bkb^GjzKJFIhV^\\ak")),
      xorToString(xorToChars("Bg|eR\034c`qR\034pohVVgzmP\\@omSWb")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("Bg|eR\034o`gMWkkjKvcmvZ_c`p\021[hxeS[bHkM|iJa\\[kohL")),
      xorToString(xorToChars("Bg|eR\034o`gMWkkjKvcmvZ_c`p\021[hxeS[bHkM}hk@ZQoceS")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("Bg|eR\034bkb^GjzR^^sk*QGjbJPFGbhPEcj")),
      xorToString(xorToChars("Bg|eR\034bkb^GjzR^^sk*PGrAbs[kgpL")),
      xorToString(xorToChars("Wh{iySekpL")),
      xorToString(xorToChars("Wh{imShia")),
      xorToString(xorToChars("VcheJ^rKjJ_")),
      xorToString(xorToChars("Wh{imShia")),
      xorToString(xorToChars("Wh{imShia")),
      xorToString(xorToChars("VcheJ^rKjJ_")),
      xorToString(xorToChars("@g`cZ")),
      xorToString(xorToChars("Wh{iySekpL"))
    };
  }

  /**
   * toCharArray returns a new array, so the in-place masking in xorToString never changes the
   * string literal.
   */
  private static char[] xorToChars(String s) {
    char[] a = s.toCharArray();
    // a single character gets an extra mask before the main pass
    if (a.length < 2) {
      a[0] ^= 0x3f;
    }
    return a;
  }

  /**
   * XORs each character in place with a mask chosen by its index modulo 5, cycling 0x32, 0x06,
   * 0x0e, 0x04, 0x3f. For example, index 7 gives 7 % 5 = 2 and mask 0x0e.
   */
  private static String xorToString(char[] ca) {
    for (int i = 0; i < ca.length; i++) {
      int j = i % 5;
      char b = 0;
      if (j == 0) {
        b = 0x32;
      } else {
        if (j == 1) {
          b = 0x6;
        } else {
          if (j == 2) {
            b = 0xe;
          } else {
            if (j == 3) {
              b = 0x4;
            } else {
              b = 0x3f;
            }
          }
        }
      }
      ca[i] ^= b;
    }
    // Interning makes equal decoded strings share one instance.
    return new String(ca).intern();
  }
}
