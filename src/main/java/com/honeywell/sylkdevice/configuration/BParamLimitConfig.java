/*
 * Holds a low and a high float limit, plus two ords that can point at Sylk parameters supplying
 * those limits. In a running station, changed() reacts to edits under a running parent Sylk
 * parameter: it converts edited limit ords, revalidates the parent parameter and, for TR7X
 * devices, clears the configuration-downloaded flag. stationStarted() runs the same ord conversion
 * once for both ord slots, because changed() does nothing before steady state. doValidate()
 * collects readable error messages, and the static block fills the strings table whose entries it
 * uses as lexicon keys and path separators.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The lowLimit slot defaults to 0 and highLimit to 9999, so a new instance passes the range check
 * in doValidate; both ord slots start as BOrd.DEFAULT.
 */
public class BParamLimitConfig
    extends BSylkComponent {

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "lowLimitFromSylkParam"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lowLimitFromSylkParam</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#getLowLimitFromSylkParam
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#setLowLimitFromSylkParam
   */
  public static final Property lowLimitFromSylkParam = newProperty(0, BOrd.DEFAULT, null);
  
  /**
   * Get the <code>lowLimitFromSylkParam</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#lowLimitFromSylkParam
   */
  public BOrd getLowLimitFromSylkParam() { return (BOrd)get(lowLimitFromSylkParam); }
  
  /**
   * Set the <code>lowLimitFromSylkParam</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#lowLimitFromSylkParam
   */
  public void setLowLimitFromSylkParam(BOrd v) { set(lowLimitFromSylkParam, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "highLimitFromSylkParam"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>highLimitFromSylkParam</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#getHighLimitFromSylkParam
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#setHighLimitFromSylkParam
   */
  public static final Property highLimitFromSylkParam = newProperty(0, BOrd.DEFAULT, null);
  
  /**
   * Get the <code>highLimitFromSylkParam</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#highLimitFromSylkParam
   */
  public BOrd getHighLimitFromSylkParam() { return (BOrd)get(highLimitFromSylkParam); }
  
  /**
   * Set the <code>highLimitFromSylkParam</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#highLimitFromSylkParam
   */
  public void setHighLimitFromSylkParam(BOrd v) { set(highLimitFromSylkParam, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "lowLimit"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lowLimit</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#getLowLimit
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#setLowLimit
   */
  public static final Property lowLimit = newProperty(0, 0.0f, BFacets.make( BFacets.make(xorToString(xorToChars("W! ")), BDouble.make(-999.0)), BFacets.make(xorToString(xorToChars("W)6")), BDouble.make(9999.0), xorToString(xorToChars("J:+\003;I!!\016")), BInteger.make(2))));
  
  /**
   * Get the <code>lowLimit</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#lowLimit
   */
  public float getLowLimit() { return getFloat(lowLimit); }
  
  /**
   * Set the <code>lowLimit</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#lowLimit
   */
  public void setLowLimit(float v) { setFloat(lowLimit, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "highLimit"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>highLimit</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#getHighLimit
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#setHighLimit
   */
  public static final Property highLimit = newProperty(0, 9999.0f, BFacets.make( BFacets.make(xorToString(xorToChars("W! ")), BDouble.make(-999.0)), BFacets.make(xorToString(xorToChars("W)6")), BDouble.make(9999.0), xorToString(xorToChars("J:+\003;I!!\016")), BInteger.make(2))));
  
  /**
   * Get the <code>highLimit</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#highLimit
   */
  public float getHighLimit() { return getFloat(highLimit); }
  
  /**
   * Set the <code>highLimit</code> property.
   * @see com.honeywell.sylkdevice.configuration.BParamLimitConfig#highLimit
   */
  public void setHighLimit(float v) { setFloat(highLimit, v, null); }

  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }

  /**
   * Get the type for this class.
   */
  public static final Type TYPE = Sys.loadType(BParamLimitConfig.class);

/*- ------------ END BAJA AUTO GENERATED CODE ------------ -*/

  @Override
  public void changed(Property prop, Context cx)
  {
    // The base handling runs first, before any of the filters below can return early.
    super.changed(prop, cx);
    // Edits made outside a station, or while the station is still starting, are ignored;
    // stationStarted covers the ord conversion that would otherwise be skipped.
    if (Sys.isStation())
    {
      if (Sys.atSteadyState())
      {
        if ( BSylkDevice.isParantSylkParamAndRunning(this) )
        {
          // everything within this if condition is executed only if the parent sylk param is running

          // changes made while polling from the wall module are ignored
          if (cx instanceof PollFromWallModuleContext) 
          {
            // Changes made with a PollFromWallModuleContext stop here. This class passes that
            // context to its own ord conversions, so any set made under it does not re-run the
            // validation below.
            return;
          }
        
          // if one of the low or high limit ord fields are changed, we need to handle the ords that change within these fields
          if ( prop == lowLimitFromSylkParam || prop == highLimitFromSylkParam)
          {
            // Only the two ord slots are converted; edits to the float limits skip straight to
            // validation.
            SylkUtil.changeToHandleOrdFromSlotpathOrd(this, prop, new PollFromWallModuleContext());
          }
          
          final BSylkParam sylkParam = BSylkDevice.getSylkParam(this);
          // A missing parent parameter or device ends handling silently, without validation and
          // without touching the downloaded flag.
          if (null == sylkParam)
          {
            return;
          }
          final BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(sylkParam);
          if (null == sylkDevice)
          {
            return;
          }
          // Validation is rerun on the whole parent parameter, not just this component, because a
          // limit change affects it.
          sylkParam.validateSylkParam();
          // The configuration-downloaded flag is cleared only for TR7X devices; other device types
          // keep it as it was.
          if (sylkDevice instanceof BTR7XSylkDevice)
          {
            // for TR7x devices the configuration is marked as not downloaded
            BSylkDevice.updateConfigurationDownloadedFlag(this, prop, false);
          }
        }
      }
    }
  }
  
  @Override
  public void stationStarted() throws Exception
  {
    super.stationStarted();
    if (Sys.isStation())
    {
      // change to handle ords of the slot path format
      SylkUtil.changeToHandleOrdFromSlotpathOrd(this, lowLimitFromSylkParam, new PollFromWallModuleContext());
      // Both slots are converted at start, whatever their value, because edits loaded before
      // steady state never reached changed().
      SylkUtil.changeToHandleOrdFromSlotpathOrd(this, highLimitFromSylkParam, new PollFromWallModuleContext());
    }
  }

  /**
   * Returns a list of messages, where an empty list means no problem was found. A NaN limit yields
   * exactly one message and returns at once. Otherwise a range message and ord messages can
   * accumulate.
   */
  public List<String> doValidate()
  {
    List<String> toReturn = new ArrayList<String>();

    final BSylkParam sylkParam = BSylkDevice.getSylkParam(this);
    if (null == sylkParam)
    {
      // Without a parent parameter there is nothing to check against, so an empty list is
      // returned.
      return toReturn;
    }
    
    BComplex tempComplex = this.getParent();
    String ord = this.getName();
    // Builds a display path from this component up to the nearest BSylkParam ancestor. For
    // example, component "lim" under "grp" under parameter "P" gives "grp" + strings[5] + "lim",
    // and then "P" + strings[8] + that.
    while (!(tempComplex instanceof BSylkParam))
    {
      ord = tempComplex.getName().concat(strings[5]).concat(ord);
      tempComplex = tempComplex.getParent();
    }
    
    ord = tempComplex.getName() + strings[8] + ord;

    final float minimumRange = this.getLowLimit();
    if (Float.isNaN(minimumRange))
    {
      // The message arguments are the path joined with the parameter's handle ord, the offending
      // value and the slot name. The early return means highLimit is not examined when lowLimit is
      // NaN.
      final String error =
        SylkDeviceLexicon.getLexicon().getText(strings[4], SylkUtil.getUnescapedStringArray(new String[] 
        { ord +  strings[0] + sylkParam.getHandleOrd().toString(), minimumRange + "", lowLimit.getName()}));
      toReturn.add(error);
      return toReturn;
    }
    final float maximumRange = this.getHighLimit();
    if (Float.isNaN(maximumRange))
    {
      final String error =
        SylkDeviceLexicon.getLexicon().getText(strings[1], SylkUtil.getUnescapedStringArray(new String[] 
        { ord +  strings[9] + sylkParam.getHandleOrd().toString(), maximumRange + "", highLimit.getName()}));
      toReturn.add(error);
      return toReturn;
    }
    // Equal limits are rejected too, for example 5 and 5. Unlike the NaN cases, this does not
    // return, so the ord checks still add their own messages.
    if (minimumRange >= maximumRange)
    {
      final String error = SylkDeviceLexicon.getLexicon().getText(strings[6]);
      toReturn.add(error);
    }
    
    // The ords are resolved through the Sylk container before checking, and BOrd.NULL after
    // resolution counts as "not set", so an unset ord is skipped.
    final BOrd lowOrd = getLowLimitFromSylkParamOrd().getOrd();
    final BOrd highOrd = getHighLimitFromSylkParamOrd().getOrd();
    if (!(lowOrd.equals(BOrd.NULL))) 
    {
      try
      {
        // A resolved ord that is not a Sylk parameter gives one message. If the check itself
        // throws, a different message is added and the exception is logged at SEVERE, so
        // validation continues instead of failing.
        if(!(SylkUtil.isOrdSylkParameter(lowOrd))) 
        {
          final String error = SylkDeviceLexicon.getLexicon().getText(strings[2]);
          toReturn.add(error);
        }
      }
      catch(Exception ex) 
      {
        final String error = SylkDeviceLexicon.getLexicon().getText(strings[10]);
        toReturn.add(error);
        SylkDeviceLogger.getLogger().log(Level.SEVERE, ex.getMessage(), ex);
      }
    }
    
    if (!(highOrd.equals(BOrd.NULL))) 
    {
      try
      {
        // Mirrors the low-ord check, with separate lexicon keys for the high ord.
        if(!(SylkUtil.isOrdSylkParameter(highOrd))) 
        {
          final String error = SylkDeviceLexicon.getLexicon().getText(strings[7]);
          toReturn.add(error);
        } 
      }
      catch (Exception ex) 
      {
        final String error = SylkDeviceLexicon.getLexicon().getText(strings[3]);
        toReturn.add(error);
        SylkDeviceLogger.getLogger().log(Level.SEVERE, ex.getMessage(), ex);
      }
    }
    
    final BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    // The container membership checks run only when a container is found, and their messages for
    // both ords are appended after the earlier ones.
    if (null != sylkContainer) 
    {
      toReturn.addAll(SylkUtil.validateOrdBelongsToSylkContainer(sylkContainer, this, this.getLowLimitFromSylkParamOrd()));
      toReturn.addAll(SylkUtil.validateOrdBelongsToSylkContainer(sylkContainer, this, this.getHighLimitFromSylkParamOrd()));
    }
    
    return toReturn; 
  }
  
  /**
   * Checks if lowLimitFromSylkParam and highLimitFromSylkParam are empty.
   * @return true if lowLimitFromSylkParam and highLimitFromSylkParam are empty
   */
  protected boolean isLimitOrdFieldsEmpty()
  {   
    // True only when both ords resolve to BOrd.NULL; one set ord is enough to return false.
    return  (getLowLimitFromSylkParamOrd().getOrd()).equals(BOrd.NULL) && 
            (getHighLimitFromSylkParamOrd().getOrd()).equals(BOrd.NULL);
  }

  /** Resolves the lowLimitFromSylkParam ord against the sylk container. */
  public BOrd getLowLimitFromSylkParamOrd()
  {
    // The container lookup result is passed to getSylkParamOrd as is, even if no container is
    // found.
    return SylkUtil.getSylkParamOrd(SylkUtil.getSylkContainer(this), this.getLowLimitFromSylkParam());
  }
  
  /** Resolves the highLimitFromSylkParam ord against the sylk container. */
  public BOrd getHighLimitFromSylkParamOrd()
  {
    return SylkUtil.getSylkParamOrd(SylkUtil.getSylkContainer(this), this.getHighLimitFromSylkParam());
  }
  
  /**
   * Eleven entries, indexed 0 to 10, used by doValidate as lexicon keys and path separators. They
   * are filled once by the static block below.
   */
  private static final String[] strings;
  
  static 
  {
    final int stringCount = 11;
    strings = new String[stringCount];
    
    String originalString = "\032):@";
    int index = 0;
    // The state starts at -1, so the first pass takes the default branch and fills index 0. Each
    // case stores the current result and sets up the next input, so cases 0 to 8 fill indexes 1 to
    // 9. Case 9 fills index 10 and leaves the loop, so every slot is written exactly once.
    int state = -1;
    decode:
    while (true)
    {
      final String normalizedString = xorToString(xorToChars(originalString));
      switch (state)
      {
        case 0:
          strings[index] = normalizedString;
          state = 1; index = 2; originalString = "J)<\001?\024$'\015;Nf\"\017%u:*.=N\0337\0149j)<\001?"; continue;
        case 1:
          strings[index] = normalizedString;
          state = 2; index = 3; originalString = "J)<\001?\024$'\015;Nf&\0115R\007<\004\021R--\013\024[!\"\0056"; continue;
        case 2:
          strings[index] = normalizedString;
          state = 3; index = 4; originalString = "J)<\001?\024$'\015;Nf \017&{\006;\0150_:"; continue;
        case 3:
          strings[index] = normalizedString;
          state = 4; index = 5; originalString = "G"; continue;
        case 4:
          strings[index] = normalizedString;
          state = 5; index = 6; originalString = "J)<\001?\024$'\015;Nf\"\017%t':\"7V'9(;] "; continue;
        case 5:
          strings[index] = normalizedString;
          state = 6; index = 7; originalString = "J)<\001?\024$'\015;Nf&\0115R\007<\004\034U<\035\031>Q\030/\0223W"; continue;
        case 6:
          strings[index] = normalizedString;
          state = 7; index = 8; originalString = "G"; continue;
        case 7:
          strings[index] = normalizedString;
          state = 8; index = 9; originalString = "\032):@"; continue;
        case 8:
          strings[index] = normalizedString;
          state = 9; index = 10; originalString = "J)<\001?\024$'\015;Nf\"\017%u:*#:_+%&3S$+\004"; continue;
        case 9:
          strings[index] = normalizedString;
          break decode;
        default:
          strings[index] = normalizedString;
          state = 0; index = 1; originalString = "J)<\001?\024$'\015;Nf \017&{\006;\0150_:"; continue;
      }
    }
  }
  
  /**
   * Inputs of length 0, or of 2 or more characters, come back unchanged. Only a single-character
   * string, such as "G" above, gets its one character XORed with an extra fixed value before
   * xorToString runs.
   */
  private static char[] xorToChars(final String string)
  {
    char[] chars = string.toCharArray();
    if (chars.length >= 2) return chars;
    if (chars.length == 0) return chars;
    
    chars[0] ^= 82;
    return chars;
  }
  
  private static String xorToString(char[] chars)
  {
    int index;
    // Each character is XORed in place with one of five keys, chosen by index % 5. For example,
    // characters 0 and 5 share a key, so the pattern repeats every five characters; the array
    // passed in is itself modified.
    for (index = 0; index < chars.length; ++index)
    {
      int key;
      switch (index % 5)
      {
        case 0: key = 58; break;
        case 1: key = 72; break;
        case 2: key = 78; break;
        case 3: key = 96; break;
        default: key = 82; break;
      }
      chars[index] ^= key;
    }
    // Interning makes equal results share one String instance.
    return new String(chars).intern();
  }
}
