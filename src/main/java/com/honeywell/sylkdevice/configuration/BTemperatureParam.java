/*
 * Holds one temperature parameter of a Sylk device: a chosen temperature unit plus two
 * family-specific additional configs, one used by TR7X devices and one by TR4X devices. Validation
 * gathers errors from the superclass and both configs, then runs a device-dependent check found
 * through the parameter's container and device. The unit is kept in step with the first network
 * setpoint parameter of a TR42 device: it is copied from that parameter on start and pushed to it
 * when the unit changes. The unit also sets the units facet on the OUT slot and is returned over
 * RPC.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.enums.BParamSensorsEnum;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.baja.rpc.NiagaraRpc;
import javax.baja.rpc.Transport;
import javax.baja.rpc.TransportType;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BTemperatureParam extends BSylkSensorParam
{

  public static final Property icon;
  public static final Property temperatureUnit;
  public static final Property tR7XConfig;
  public static final Property tR4XConfig;
  public static final Type TYPE;
  /**
   * Filled by the static initializer: entries 0 and 1 are lexicon keys for the offset log and the
   * setpoint error, 2 and 3 are unit names passed to BUnit.getUnit, and 4 is the facet key used on
   * OUT.
   */
  private static final String strings[];

  public BIcon getIcon()
  {
    return (BIcon)get(icon);
  }

  public void setIcon(BIcon v)
  {
    set(icon, v, null);
  }

  public BEnum getTemperatureUnit()
  {
    return (BEnum)get(temperatureUnit);
  }

  public void setTemperatureUnit(BEnum v)
  {
    set(temperatureUnit, v, null);
  }

  public BTR7XTempParamAdditionalConfig getTR7XConfig()
  {
    return (BTR7XTempParamAdditionalConfig)get(tR7XConfig);
  }

  public void setTR7XConfig(BTR7XTempParamAdditionalConfig v)
  {
    set(tR7XConfig, v, null);
  }

  public BTR4XTempParamAdditionalConfig getTR4XConfig()
  {
    return (BTR4XTempParamAdditionalConfig)get(tR4XConfig);
  }

  public void setTR4XConfig(BTR4XTempParamAdditionalConfig v)
  {
    set(tR4XConfig, v, null);
  }

  @Override
  public Type getType() {
    return TYPE;
  }

  @Override
  public List<String> doValidate()
  {
    // Both additional configs are validated whatever the device family; only the cross-parameter
    // check below depends on it.
    List<String> listErrors = super.doValidate();
    listErrors.addAll(getTR7XConfig().doValidate());
    listErrors.addAll(getTR4XConfig().doValidate());
    validateDevice(listErrors);
    return listErrors;
  }

  private void validateDevice(List<String> listErrors)
  {
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if (null == sylkContainer)
    {
      return;
    }
    BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
    if (null == device)
    {
      return;
    }

    if (device instanceof BTR7XSylkDevice)
    {
      logOffsetMismatch(sylkContainer, device);
      return;
    }
    if (device instanceof BTR4XSylkDevice)
    {
      checkSetpointUnit(listErrors, sylkContainer, device);
    }
  }

  private void checkSetpointUnit(List<String> listErrors, BISylkContainer sylkContainer, BSylkDevice device)
  {
    BNetworkSetpointParam setpointParam = findSetpointParam(sylkContainer, device);
    // A TR4X device that is not a TR42 gets a null setpoint here, so no error is added. The error
    // names the device, this parameter and the setpoint parameter, in that order.
    if ((setpointParam != null) && (!((BParameterTempUnitsEnum)setpointParam.getTR4XConfig().getWiresheetUnit()).equals(getTemperatureUnit())))
    {
      listErrors.add(
        SylkDeviceLexicon.getLexicon()
        .getText(
        strings[1], 
        SylkUtil.getUnescapedStringArray(
        new String[] { 
        device.getName(), getName(), setpointParam
        .getName() })));
    }
  }

  private void logOffsetMismatch(BISylkContainer sylkContainer, BSylkDevice device)
  {
    for (BSylkParam param : device.getSylkParams(sylkContainer))
    {
      if (!(param instanceof BSensorOffsetParam)) {
        continue;
      }
      if (!((BSensorOffsetParam)param).getSelectSensor().equals(BParamSensorsEnum.temperature)) {
        continue;
      }
      // Float.compare treats two NaNs as equal and 0.0 and -0.0 as different, unlike ==.
      if (Float.compare(((BSensorOffsetParam)param).getDefaultValue(), getTR7XConfig().getDefaultSensorOffsetValue()) != 0)
      {
        // Logged at FINE only, so an offset mismatch never blocks validation.
        sylkContainer.logSylkMessage(Level.FINE, SylkDeviceLexicon.getLexicon()
          .getText(strings[0], 
          SylkUtil.getUnescapedStringArray(new String[] { getName(), 
          getHandleOrd().toString(), param.getName(), param
          .getHandleOrd().toString() })));
        // only the first mismatching offset is reported
        return;
      }
    }
  }

  @Override
  public void changed(Property property, Context context)
  {
    // Changes outside a station, changes that come from polling the wall module, changes to OUT
    // and changes while stopped are ignored before the superclass sees them.
    if (!Sys.isStation() || (context instanceof PollFromWallModuleContext) || property == OUT || !isRunning())
    {
      return;
    }
    if (!Sys.atSteadyState())
    {
      return;
    }
    super.changed(property, context);

    if (property == temperatureUnit)
    {
      BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
        return;
      BSylkDevice device = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
      if (null == device)
      {
        return;
      }

      BNetworkSetpointParam setpointParam = findSetpointParam(sylkContainer, device);
      if (setpointParam != null)
      {
        // The unit is converted by ordinal, so the ordinal of the stored BEnum must also be valid
        // in BParameterTempUnitsEnum.
        setpointParam.getTR4XConfig()
          .setWiresheetUnit(BParameterTempUnitsEnum.make(getTemperatureUnit().getOrdinal()));
      }
    }
  }

  private BNetworkSetpointParam findSetpointParam(BISylkContainer sylkContainer, BSylkDevice device)
  {
    // Only TR42 devices are searched, and the first network setpoint in the device's parameter
    // order is returned.
    if (device instanceof BTR42SylkDevice)
    {
      Iterator<BSylkParam> i = device.getSylkParams(sylkContainer).iterator();
      while (i.hasNext())
      {
        BSylkParam param = i.next();
        if (param instanceof BNetworkSetpointParam)
        {
          return (BNetworkSetpointParam)param;
        }
      }
    }

    return null;
  }

  @Override
  public void started() throws Exception
  {
    if (!Sys.isStation())
      return;

    super.started();

    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if (null == sylkContainer)
      return;

    BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
    if (null == sylkDevice)
      return;

    if (sylkDevice instanceof BTR42SylkDevice)
    {
      // take the unit from the network setpoint parameter(s) of the device
      Iterator<BSylkParam> i = sylkDevice.getSylkParams(sylkContainer).iterator();
      while (i.hasNext())
      {
        BSylkParam param = i.next();
        if (param instanceof BNetworkSetpointParam)
        {
          setTemperatureUnit(BParameterTempUnitsEnum.make(((BNetworkSetpointParam)param).getTR4XConfig().getWiresheetUnit().getOrdinal()));
        }
      }
    }
  }

  @Override
  public void readAndUpdateParameterValueFromOnlineSylkDevice()
  {
    // The superclass refresh runs first. Only TR4X devices then refresh their additional config;
    // the TR7X config is not re-read here.
    super.readAndUpdateParameterValueFromOnlineSylkDevice();
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if (null == sylkContainer)
      return;
    BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);
    if (null == sylkDevice)
    {
      return;
    }
    if (sylkDevice instanceof BTR4XSylkDevice)
    {
      getTR4XConfig().readAndUpdateParameterValueFromOnlineSylkDevice(sylkContainer);
    }
  }

  @Override
  public BFacets getSlotFacets(Slot slot)
  {
    BFacets facets = super.getSlotFacets(slot);
    // Only the OUT slot gets the unit facet, merged onto the superclass facets. Other slots, and
    // units that are neither Celsius nor Fahrenheit, keep the superclass facets unchanged.
    if (BSylkOutputParam.OUT.getName().equals(slot.getName()))
    {
      if (null == getDisplayUnit())
        return facets;
      facets = BFacets.make(facets, BFacets.make(strings[4], getDisplayUnit()));
    }
    return facets;
  }

  private BUnit getDisplayUnit()
  {
    // Maps only the two units checked here; any other enum value gives null, which getSlotFacets
    // treats as no unit.
    if (getTemperatureUnit().equals(BParameterTempUnitsEnum.celsius))
      return BUnit.getUnit(strings[2]);
    if (getTemperatureUnit().equals(BParameterTempUnitsEnum.fahrenheit))
      return BUnit.getUnit(strings[3]);
    else {
      return null;
    }
  }

  @Override
  @NiagaraRpc(permissions="RWI", transports={@Transport(type=TransportType.web), @Transport(type=TransportType.box)})
  public String getUnitsFromSylkOut(Context context)
  {
    // Exposed over web and box RPC with RWI permissions; it returns the unit's display tag in the
    // caller's context.
    return getTemperatureUnit().getDisplayTag(context);
  }

  public BTemperatureParam()
  {
  }

  // decodes an encoded literal by XOR with a repeating five-value key
  private static String decode(String s)
  {
    char ac[] = s.toCharArray();
    for (int l = 0; l < ac.length; l++)
    {
      int key;
      // The key index is the position modulo 5, so the character at index 6 uses key 121 and the
      // one at index 7 uses key 80. Running the method twice on its own output gives back the
      // input because XOR undoes itself.
      switch (l % 5)
      {
      case 0:
        key = 0x7f;
        break;
      case 1:
        key = 121;
        break;
      case 2:
        key = 80;
        break;
      case 3:
        key = 41;
        break;
      default:
        key = 38;
        break;
      }
      ac[l] = (char)(ac[l] ^ key);
    }
    // Interned so that equal decoded strings share one instance.
    return (new String(ac)).intern();
  }

  static
  {
    String as[] = new String[5];
    as[0] = decode("\017\030\"HKQ\0125GU\020\013\037O@\014\034$\007R\032\024 LT\036\015%[C2\020#DG\013\0328");
    as[1] = decode("\017\030\"HKQ\0155DV\032\0131]S\015\034~\\H\026\015\035@U\022\030$JN");
    as[2] = decode("\034\034<ZO\012\012");
    as[3] = decode("\031\0308[C\021\0215@R");
    as[4] = decode("\012\0279]U");
    strings = as;

    // The properties are created before the type is loaded on the last line. Each component starts
    // with its own new TR7X and TR4X config instances as defaults.
    icon = newProperty(5, BIcon.make(decode("\022\0264\\J\032C\177\006U\006\025;mC\011\0203L\011\034\026=\006N\020\0275PQ\032\025<\006U\006\025;MC\011\0203L\011\026\032?GUP-5DV\032\0131]S\015\034~YH\030")), null);
    temperatureUnit = newProperty(0, BParameterTempUnitsEnum.DEFAULT, null);
    tR7XConfig = newProperty(0, new BTR7XTempParamAdditionalConfig(), null);
    tR4XConfig = newProperty(0, new BTR4XTempParamAdditionalConfig(), null);
    TYPE = Sys.loadType(BTemperatureParam.class);
  }
}
