/*
 * Defines a network setpoint parameter component with an icon, a yes/no allowNullValue flag and
 * separate TR7X and TR42 configuration children. At station start, and again when the sylkDevice
 * property changes at steady state, it recasts its paramPermissions value into the permission enum
 * that fits the owning device. Validation gathers the messages of both configuration children. An
 * online read needs the container and device to resolve before it delegates to the parent and, for
 * a TR42 device, to the TR42 configuration. Its string constants are built at class load by
 * passing each literal through toXorChars and then xorToString.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.enums.BTR42ParamPermissionsEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.List;

import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkSetpointParam 
    extends BSylkInputOutputParam implements BITR7XConfig, BITR42Config
{
//region Properties and types
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  public static final Property icon = newProperty(5, 
                                                  BIcon.make(xorToString(toXorChars("%Ta??-\001*e 1Wn\0166>Rf/|+The;'U`3$-Wie 1Wn.6>Rf/|!Xj$ gu`>$'In\0316<Kj#=<\025u$4"))),
                                                  null);
  
  public BIcon getIcon() { return (BIcon)get(icon); }
  
  public void setIcon(BIcon v) { set(icon, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  public static final Property allowNullValue = newProperty(0, 
                                                            false,
                                                            BFacets.make(
                                                                         BFacets.make(
                                                                                      xorToString(toXorChars("<Ip/\007-Cq")),
                                                                                      SylkConstants.YES_TEXT),
                                                                         BFacets.make(
                                                                                      xorToString(toXorChars(".Zi96\034^}>")),
                                                                                      SylkConstants.NO_TEXT)));
  
  /**
   * The flag is shown with the SylkConstants.YES_TEXT and NO_TEXT labels, supplied through two
   * facets combined into one.
   */
  public boolean getAllowNullValue() { return getBoolean(allowNullValue); }
  
  public void setAllowNullValue(boolean v) { setBoolean(allowNullValue, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  /**
     * Property "tR7XConfig" defines the general contract for the
     * configuration objects used to define the rules and constraints for the
     * parameter definitions for the TR7X device.
     */
  public static final Property tR7XConfig = newProperty(0, 
                                                        new com.honeywell.sylkdevice.configuration.BTR7XNWSetpointAdditionalConfig(),
                                                        null);
  
  public com.honeywell.sylkdevice.configuration.BTR7XNWSetpointAdditionalConfig getTR7XConfig()
  { return (com.honeywell.sylkdevice.configuration.BTR7XNWSetpointAdditionalConfig)get(tR7XConfig); }
  
  public void setTR7XConfig(com.honeywell.sylkdevice.configuration.BTR7XNWSetpointAdditionalConfig v)
  { set(tR7XConfig, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  /**
     * Property "tR4XConfig" defines the general contract for the
     * configuration objects used to define the rules and constraints for the
     * parameter definitions for the TR42 device.
     */
  public static final Property tR4XConfig = newProperty(0, 
                                                        new com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig(),
                                                        null);
  
  public com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig getTR4XConfig()
  { return (com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig)get(tR4XConfig); }
  
  public void setTR4XConfig(com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig v)
  { set(tR4XConfig, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  public static final Type TYPE = Sys.loadType(BNetworkSetpointParam.class);
  
  @Override
  public Type getType() { return TYPE; }
  
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  //endregion Properties and types
//region Property "paramPermissions" overrides
  
  /**
     * Hook method called when station is started.
     */
  @Override
  public void started() throws Exception
  {
    super.started();
    // For a TR42 device the stored ordinal is collapsed to two values: ordinal 0 becomes
    // contractorOnly and any other becomes tenantReadWrite, so a stored ordinal of 2 ends up as
    // tenantReadWrite. Any other device keeps the same ordinal, rewrapped in
    // BTenantReadWriteParamPermissionsEnum.
    if (BSylkDevice.getSylkDeviceFromSylkParam( this ) instanceof BTR42SylkDevice)
    {
      if (getParamPermissions().getOrdinal() == 0)
      {
        setParamPermissions(BTR42ParamPermissionsEnum.contractorOnly);
      }
      else setParamPermissions(BTR42ParamPermissionsEnum.tenantReadWrite);
    }
    else setParamPermissions(BTenantReadWriteParamPermissionsEnum.make(getParamPermissions().getOrdinal()));
  }
  
  /**
   * Repeats the permission mapping of started() when the parameter is attached to another device,
   * so the enum type keeps matching the device.
   */
  @Override
  public void changed(Property property, Context context)
  {
    // The parent handler runs first, so its handling still happens when the steady-state check
    // below returns early.
    super.changed(property, context);
    // Only react once the station is at steady state
    if( !Sys.atSteadyState() )
    {
      return;
    }

    // Only a change of sylkDevice triggers the remapping; changes to any other property have no
    // further effect here.
    if (property == sylkDevice)
    {
      if (BSylkDevice.getSylkDeviceFromSylkParam( this ) instanceof BTR42SylkDevice)
      {
        if (getParamPermissions().getOrdinal() == 0)
        {
          setParamPermissions(BTR42ParamPermissionsEnum.contractorOnly);
        }
        else setParamPermissions(BTR42ParamPermissionsEnum.tenantReadWrite);
      }
      else setParamPermissions(BTenantReadWriteParamPermissionsEnum.make(getParamPermissions().getOrdinal()));
    }
  }
//endregion
//region Validate method
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> doValidate()
  {
    // Get validation references
    final List<String> results = getTR7XConfig().doValidate();
    // The combined list holds the TR7X messages first, followed by the TR42 ones, all in the list
    // returned by the TR7X configuration.
    results.addAll( getTR4XConfig().doValidate() );

    // Return result
    return results;
  }
//endregion
//region Methods used to update parameter values from SYLK device
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void readAndUpdateParameterValueFromOnlineSylkDevice()
  {
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer( this );
    // If no container resolves, or below no device, the method returns before the parent read, so
    // nothing is refreshed.
    if( null == sylkContainer )
    {
      return;
    }
    BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam( this, sylkContainer );
    if( null == sylkDevice )
    {
      return;
    }

    // The parent read runs for every device type; only a TR42 device also has its TR42
    // configuration read from the container.
    super.readAndUpdateParameterValueFromOnlineSylkDevice();
    if (sylkDevice instanceof BTR42SylkDevice) getTR4XConfig().readAndUpdateParameterValueFromSylkDevice(sylkContainer);
  }
//endregion
/**
 * First stage of decoding an obfuscated string literal.
 */
private static char[] toXorChars( String s )
{
   // Only a one-character input is changed here: its character is XORed with 0x53, and xorToString
   // then applies 'H' at index 0, so the net key is 0x53 ^ 0x48 = 0x1B. Inputs of two or more
   // characters pass through unchanged.
   char[] chars = s.toCharArray();
   if( chars.length < 2 )
   {
      chars[0] ^= 0x53;
   }
   return chars;
}

/**
 * Second stage of decoding an obfuscated string literal.
 */
private static String xorToString( char[] chars )
{
   // Each character is XORed in place with a key chosen by its index modulo 5, cycling 'H', ';',
   // 0x05, 'J', 'S'; index 7, for example, uses 7 % 5 = 2 and so the 0x05 key.
   int i = 0;
   do
   {
      switch( i % 5 )
      {
         case 0: chars[i] ^= 'H'; break;
         case 1: chars[i] ^= ';'; break;
         case 2: chars[i] ^= 0x05; break;
         case 3: chars[i] ^= 'J'; break;
         default: chars[i] ^= 'S';
      }
      i++;
   }
   while( i < chars.length );
   // intern() returns the pooled String instance, so equal constants built here share one object.
   return new String( chars ).intern();
}
}
