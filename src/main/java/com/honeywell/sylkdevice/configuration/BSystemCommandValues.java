package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 BSystemCommandValues contains the numeric values of system command modes.
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class BSystemCommandValues extends BSylkComponent {
  private static final String uniqueValuesMessage = decode("2\036S7|,$O.t \011D\025x-\022E07/\010T\026w(\026U&");

  /*
   Off: Integer Value assigned for Off
   Default Value: 255
   */
  public static final Property off = newProperty(0, 255,
      BFacets.make(BFacets.make(decode(",\016N"), BDouble.make(0.0)), BFacets.make(decode(",\006X"), BDouble.make(255.0))));
  /*
   Auto: Integer Value assigned for Auto
   Default Value: 0
   */
  public static final Property auto = newProperty(0, 0,
      BFacets.make(BFacets.make(decode(",\016N"), BDouble.make(0.0)), BFacets.make(decode(",\006X"), BDouble.make(255.0))));
  /*
   Heat: Integer Value assigned for Heat
   Default Value: 2
   */
  public static final Property heat = newProperty(0, 2,
      BFacets.make(BFacets.make(decode(",\016N"), BDouble.make(0.0)), BFacets.make(decode(",\006X"), BDouble.make(255.0))));
  /*
   Cool: Integer Value assigned for Cool
   Default Value: 1
   */
  public static final Property cool = newProperty(0, 1,
      BFacets.make(BFacets.make(decode(",\016N"), BDouble.make(0.0)), BFacets.make(decode(",\006X"), BDouble.make(255.0))));
  /*
   Emergency Heat: Integer Value assigned for Emergency Heat
   Default Value: 3
   */
  public static final Property emergencyHeat = newProperty(0, 3,
      BFacets.make(BFacets.make(decode(",\016N"), BDouble.make(0.0)), BFacets.make(decode(",\006X"), BDouble.make(255.0))));

  /**
   This method returns the instance of the type of the class
   */
  public static final Type TYPE = Sys.loadType(BSystemCommandValues.class);

  public int getOff() {
    return getInt(off);
  }

  public void setOff(int v) {
    setInt(off, v, null);
  }

  public int getAuto() {
    return getInt(auto);
  }

  public void setAuto(int v) {
    setInt(auto, v, null);
  }

  public int getHeat() {
    return getInt(heat);
  }

  public void setHeat(int v) {
    setInt(heat, v, null);
  }

  public int getCool() {
    return getInt(cool);
  }

  public void setCool(int v) {
    setInt(cool, v, null);
  }

  public int getEmergencyHeat() {
    return getInt(emergencyHeat);
  }

  public void setEmergencyHeat(int v) {
    setInt(emergencyHeat, v, null);
  }


  @Override
  public Type getType() {
    return TYPE;
  }

  /**
   Method to trigger change to parent accordingly.

   @param prop    Property
   @param context Context
   */
  @Override
  @SuppressWarnings("squid:S00112")
  public void changed(Property prop, Context context) {
    super.changed(prop, context);
    if (Sys.isStation() && Sys.atSteadyState() && BSylkDevice.isParantSylkParamAndRunning(this)) {
      BSylkParam sylkParam = BSylkDevice.getSylkParam(this);
      sylkParam.validateSylkParam();

      // get the sylk device
      BSylkDevice sylkDevice = BSylkDevice.getSylkDeviceFromSylkParam(sylkParam);
      if (null == sylkDevice) {
        return;
      }
      // set the configuration download flag to false
      BSylkDevice.updateConfigurationDownloadedFlag(sylkParam, prop, false);
    }
  }

  /**
   Method to do validation of unique values of system command modes.

   @return list of warnings to show.
   */
  public List<String> doValidate() {
    List<String> valueWarnings = new ArrayList<>();
    if (!SylkUtil.isValuesUniqueinArray(new int[]{getOff(), getAuto(), getHeat(), getCool(), getEmergencyHeat()})) {
      valueWarnings.add((SylkDeviceLexicon.getLexicon().getText(uniqueValuesMessage)));
    }
    return valueWarnings;
  }

  /**
   Decodes an encoded string constant.
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    int[] key = {65, 103, 32, 67, 25};
    for (int index = 0; index < chars.length; index++) {
      chars[index] ^= key[index % 5];
    }
    return new String(chars).intern();
  }
}
