package com.honeywell.sylkdevice.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BOccupancyStatus
   extends BSylkInputParam implements BITR7XConfig, BITR42Config
{
//region Properties and types
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
public static final Property icon = newProperty(5, BIcon.make(xorToString("a\025\022!Mi@Y{Ru\026\035\020Dz\023\0251\016o\025\033{Ic\024\023-Vi\026\032{Ru\026\0350Dz\023\0251\016e\031\031:R#5\0257T|\033\0307X_\016\027 T\177T\006:F")), null);
  
  public BIcon getIcon() { return (BIcon)get(icon); }
  
  public void setIcon(BIcon v) { set(icon, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  /**
     * Property "tR7XConfig" defines the general contract for the
     * configuration objects used to define the rules and constraints for the
     * parameter definitions for the TR7X device.
     */
  public static final Property tR7XConfig = newProperty(0, 
                                                        new com.honeywell.sylkdevice.configuration.BTR7XOccupancyStatusAdditionalConfig(),
                                                        null);
  
  public com.honeywell.sylkdevice.configuration.BTR7XOccupancyStatusAdditionalConfig getTR7XConfig()
  { return (com.honeywell.sylkdevice.configuration.BTR7XOccupancyStatusAdditionalConfig)get(tR7XConfig); }
  
  public void setTR7XConfig(com.honeywell.sylkdevice.configuration.BTR7XOccupancyStatusAdditionalConfig v)
  { set(tR7XConfig, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  /**
     * Property "tR4XConfig" defines the general contract for the
     * configuration objects used to define the rules and constraints for the
     * parameter definitions for the TR4X device.
     */
  public static final Property tR4XConfig = newProperty(0, 
                                                        new com.honeywell.sylkdevice.configuration.BTR4XOccupancyStatusAdditionalConfig(),
                                                        null);
  
  public com.honeywell.sylkdevice.configuration.BTR4XOccupancyStatusAdditionalConfig getTR4XConfig()
  { return (com.honeywell.sylkdevice.configuration.BTR4XOccupancyStatusAdditionalConfig)get(tR4XConfig); }
  
  public void setTR4XConfig(com.honeywell.sylkdevice.configuration.BTR4XOccupancyStatusAdditionalConfig v)
  { set(tR4XConfig, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  public static final Type TYPE = Sys.loadType(BOccupancyStatus.class);
  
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
    // Hide the category and parameter permission properties
    hideCategory();
    hideParamPermissions();
  }
//endregion
//region Validate methods
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> doValidate()
  {
    // Only the TR4X configuration is validated
    final List<String> results = new ArrayList<>();
    results.addAll( getTR4XConfig().doValidate() );

    // Return result
    return results;
  }
//endregion
/**
 * Decodes an obfuscated string literal.
 */
private static String xorToString( String s )
{
   char[] chars = s.toCharArray();
   int i = 0;
   do
   {
      switch( i % 5 )
      {
         case 0: chars[i] ^= 12; break;
         case 1: chars[i] ^= 'z'; break;
         case 2: chars[i] ^= 'v'; break;
         case 3: chars[i] ^= 'T'; break;
         default: chars[i] ^= '!';
      }
      i++;
   }
   while( i < chars.length );
   return new String( chars ).intern();
}
}
