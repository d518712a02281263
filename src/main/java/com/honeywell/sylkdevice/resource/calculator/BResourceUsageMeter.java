/*
 * Holds a set of integer usage counters, each a Niagara property that starts at 0 and is read and
 * written through a getter and setter pair, plus a device name, an address enum and a model enum.
 * Several counters carry facets built at class load. Each of these pairs one key with the value 0
 * and another with a limit, taken from SylkParamLimitConstants or, for file5Used, the literal
 * 4950. decode supplies the facet keys while the static property fields initialise. The class only
 * stores values; nothing here computes them or checks them against the facets.
 */
package com.honeywell.sylkdevice.resource.calculator;

import com.honeywell.sylkdevice.compiler.validation.SylkParamLimitConstants;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BTR7XWallModuleAddressEnum;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Every setter passes a null context and stores the value it is given. Facets on a property
 * describe it, but no code here compares a value against them.
 */
public class BResourceUsageMeter extends BSylkComponent {


  /**
   * hSCounter has null facets, so no limit is attached to it.
   */
  public int getHSCounter()
  {
    return getInt(hSCounter);
  }

  public void setHSCounter(int v)
  {
    setInt(hSCounter, v, null);
  }
  public int getParamCounter()
  {
    return getInt(paramCounter);
  }

  public void setParamCounter(int v)
  {
    setInt(paramCounter, v, null);
  }
  public int getCategoryCounter()
  {
    return getInt(categoryCounter);
  }

  public void setCategoryCounter(int v)
  {
    setInt(categoryCounter, v, null);
  }
  /**
   * Values are stored through the component's property slots rather than Java fields, so they live
   * and persist with the component.
   */
  public int getOccOverCounter()
  {
    return getInt(occOverCounter);
  }

  public void setOccOverCounter(int v)
  {
    setInt(occOverCounter, v, null);
  }
  public int getGroupIntervalCounter()
  {
    return getInt(groupIntervalCounter);
  }

  public void setGroupIntervalCounter(int v)
  {
    setInt(groupIntervalCounter, v, null);
  }
  /**
   * groupTableCounter is one of the properties whose facets hold a limit, here
   * MAX_ALLOWED_GROUP_TABLE_ENTRIES.
   */
  public int getGroupTableCounter()
  {
    return getInt(groupTableCounter);
  }

  public void setGroupTableCounter(int v)
  {
    setInt(groupTableCounter, v, null);
  }
  /**
   * The facets of sendTableCounter pair this count with MAX_ALLOWED_SEND_TABLE_ENTRIES.
   */
  public int getSendTableCounter()
  {
    return getInt(sendTableCounter);
  }

  public void setSendTableCounter(int v)
  {
    setInt(sendTableCounter, v, null);
  }
  public int getFanCounter()
  {
    return getInt(fanCounter);
  }

  public void setFanCounter(int v)
  {
    setInt(fanCounter, v, null);
  }
  public int getBypassTimeCounter()
  {
    return getInt(bypassTimeCounter);
  }

  public void setBypassTimeCounter(int v)
  {
    setInt(bypassTimeCounter, v, null);
  }
  public int getSystemCmdCounter()
  {
    return getInt(systemCmdCounter);
  }

  public void setSystemCmdCounter(int v)
  {
    setInt(systemCmdCounter, v, null);
  }
  public int getTimeFieldCounter()
  {
    return getInt(timeFieldCounter);
  }

  public void setTimeFieldCounter(int v)
  {
    setInt(timeFieldCounter, v, null);
  }
  public int getOccStatusCounter()
  {
    return getInt(occStatusCounter);
  }

  public void setOccStatusCounter(int v)
  {
    setInt(occStatusCounter, v, null);
  }
  public int getSystemStatusCounter()
  {
    return getInt(systemStatusCounter);
  }

  public void setSystemStatusCounter(int v)
  {
    setInt(systemStatusCounter, v, null);
  }
  public int getTimeOfDayCounter()
  {
    return getInt(timeOfDayCounter);
  }

  public void setTimeOfDayCounter(int v)
  {
    setInt(timeOfDayCounter, v, null);
  }
  public int getValFromWMCounter()
  {
    return getInt(valFromWMCounter);
  }

  public void setValFromWMCounter(int v)
  {
    setInt(valFromWMCounter, v, null);
  }
  public int getOccupancyUsageCounter()
  {
    return getInt(occupancyUsageCounter);
  }

  public void setOccupancyUsageCounter(int v)
  {
    setInt(occupancyUsageCounter, v, null);
  }
  /**
   * The in, in-out, sensor, offset and other FD counts each have facets with their own limit
   * constant. outParamCount, controllerValueParamCount and networkSPParamCount have none.
   */
  public int getInParamCount()
  {
    return getInt(inParamCount);
  }

  public void setInParamCount(int v)
  {
    setInt(inParamCount, v, null);
  }
  public int getInOutParamCount()
  {
    return getInt(inOutParamCount);
  }

  public void setInOutParamCount(int v)
  {
    setInt(inOutParamCount, v, null);
  }
  public int getOutParamCount()
  {
    return getInt(outParamCount);
  }

  public void setOutParamCount(int v)
  {
    setInt(outParamCount, v, null);
  }
  public int getControllerValueParamCount()
  {
    return getInt(controllerValueParamCount);
  }

  public void setControllerValueParamCount(int v)
  {
    setInt(controllerValueParamCount, v, null);
  }
  public int getNetworkSPParamCount()
  {
    return getInt(networkSPParamCount);
  }

  public void setNetworkSPParamCount(int v)
  {
    setInt(networkSPParamCount, v, null);
  }
  public int getSensorParamCount()
  {
    return getInt(sensorParamCount);
  }

  public void setSensorParamCount(int v)
  {
    setInt(sensorParamCount, v, null);
  }
  public int getOffsetParamCount()
  {
    return getInt(offsetParamCount);
  }

  public void setOffsetParamCount(int v)
  {
    setInt(offsetParamCount, v, null);
  }
  public int getOtherFDCount()
  {
    return getInt(otherFDCount);
  }

  public void setOtherFDCount(int v)
  {
    setInt(otherFDCount, v, null);
  }
  /**
   * Among the file usage counters, file0, file2, file3 and file5 carry a limit in their facets;
   * file1 and file4 do not.
   */
  public int getFile0Used()
  {
    return getInt(file0Used);
  }

  public void setFile0Used(int v)
  {
    setInt(file0Used, v, null);
  }
  public int getFile1Used()
  {
    return getInt(file1Used);
  }

  public void setFile1Used(int v)
  {
    setInt(file1Used, v, null);
  }
  public int getFile2Used()
  {
    return getInt(file2Used);
  }

  public void setFile2Used(int v)
  {
    setInt(file2Used, v, null);
  }
  public int getFile3Used()
  {
    return getInt(file3Used);
  }

  public void setFile3Used(int v)
  {
    setInt(file3Used, v, null);
  }
  public int getFile4Used()
  {
    return getInt(file4Used);
  }

  public void setFile4Used(int v)
  {
    setInt(file4Used, v, null);
  }
  public int getFile5Used()
  {
    return getInt(file5Used);
  }

  public void setFile5Used(int v)
  {
    setInt(file5Used, v, null);
  }
  /**
   * Returns the empty string until a name is set.
   */
  public String getDeviceName()
  {
    return getString(deviceName);
  }

  public void setDeviceName(String v)
  {
    setString(deviceName,v, null);
  }
  /**
   * Returned as a general BEnum. The default is BTR7XWallModuleAddressEnum.DEFAULT, but the setter
   * accepts any BEnum, so a caller casting to the wall module address type should check the type
   * first.
   */
  public BEnum getDevAddress()
  {
    return (BEnum)get(devAddress);
  }

  public void setDevAddress(BEnum v)
  {
    set(devAddress,v, null);
  }
  /**
   * Like getDevAddress, this is typed as BEnum; the default is BSylkDeviceTypeEnum.tr75h.
   */
  public BEnum getModel()
  {
    return (BEnum)get(model);
  }

  public void setModel(BEnum v)
  {
    set(model,v, null);
  }

  /** Reveals an obfuscated string literal by XOR with a repeating five-value key. */
  private static String decode(String s)
  {
    // Works on a copy of the characters, so the argument string is left unchanged.
    char[] cs = s.toCharArray();
    for (int i = 0; i < cs.length; i++)
    {
      int k;
      // The key cycles by position: index 0 uses 70, index 1 uses 124, and index 7 uses 7 % 5 = 2,
      // giving 85. A string of any length reuses the same five values.
      switch (i % 5)
      {
        case 0: k = 70; break;
        case 1: k = 124; break;
        case 2: k = 85; break;
        case 3: k = 63; break;
        default: k = 59; break;
      }
      // XOR is its own inverse, so applying decode twice returns the input. Both operands fit in
      // 16 bits, so the char cast loses nothing.
      cs[i] = (char) (cs[i] ^ k);
    }
    // Interned so that equal keys share one instance across the many facet builds below.
    return new String(cs).intern();
  }

  /**
   * The first argument to newProperty is the property flag set: counters use 75, deviceName uses
   * 71, and the two enums use 5. Every counter defaults to the int 0.
   */
  public static final Property hSCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property paramCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property categoryCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property occOverCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property groupIntervalCounter = newProperty(75, 0, null); //default value is 0.
  /**
   * BFacets.make(a, b) merges two single-entry facets into one facet with value 0 and one with the
   * group table limit. The same two decoded keys are reused for every limited counter.
   */
  public static final Property groupTableCounter = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_GROUP_TABLE_ENTRIES)))); //default value is 0.
  public static final Property sendTableCounter = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_SEND_TABLE_ENTRIES)))); //default value is 0.
  public static final Property fanCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property bypassTimeCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property systemCmdCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property timeFieldCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property occStatusCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property systemStatusCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property timeOfDayCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property valFromWMCounter = newProperty(75, 0, null); //default value is 0.
  public static final Property occupancyUsageCounter = newProperty(75, 0, null); //default value is 0.
  /**
   * The input parameter count facets pair 0 with MAX_ALLOWED_INPUT_PARAMS.
   */
  public static final Property inParamCount = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_INPUT_PARAMS)))); //default value is 0.
  public static final Property inOutParamCount = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_IN_OUT_PARAMS)))); //default value is 0.
  public static final Property outParamCount = newProperty(75, 0, null); //default value is 0.
  public static final Property controllerValueParamCount = newProperty(75, 0, null); //default value is 0.
  public static final Property networkSPParamCount = newProperty(75, 0, null); //default value is 0.
  public static final Property sensorParamCount = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_SENSOR_OUTPUT_PARAMS)))); //default value is 0.
  public static final Property offsetParamCount = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_SENSOR_OFFSETS)))); //default value is 0.
  public static final Property otherFDCount = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_FAIL_DETECT_PARAMS)))); //default value is 0.
  public static final Property file0Used = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_FILE_0_SIZE)))); //default value is 0.
  public static final Property file1Used = newProperty(75, 0, null); //default value is 0.
  public static final Property file2Used = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_FILE_2_SIZE)))); //default value is 0.
  public static final Property file3Used = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(SylkParamLimitConstants.MAX_ALLOWED_FILE_3_SIZE)))); //default value is 0.
  public static final Property file4Used = newProperty(75, 0, null); //default value is 0.
  /**
   * The limit here is the literal 4950, not a constant from SylkParamLimitConstants.
   */
  public static final Property file5Used = newProperty(75, 0, BFacets.make(BFacets.make(decode("+\u0015;"),BInteger.make(0)), BFacets.make(decode("+\u001d-"),BInteger.make(4950)))); //default value is 0.
  public static final Property deviceName = newProperty(71, "", null); //default value is "".
  /**
   * The default comes from the wall module address enum, while the accessors expose the value only
   * as BEnum.
   */
  public static final Property devAddress = newProperty(5, BTR7XWallModuleAddressEnum.DEFAULT, null); //default value is BTR7XWallModuleAddressEnum.DEFAULT.
  public static final Property model = newProperty(5, BSylkDeviceTypeEnum.tr75h, null); //default value is BSylkDeviceTypeEnum.tr75h.
  @Override
  public Type getType() { return TYPE; }
  /**
   * Declared after all the properties; static fields initialise in text order, so decode has
   * already run for every facet before this line.
   */
  public static final Type TYPE = Sys.loadType(BResourceUsageMeter.class);

}
