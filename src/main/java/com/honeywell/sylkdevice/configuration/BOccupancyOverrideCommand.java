package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BOccupancyOverrideCommand
   extends BSylkOutputParam implements BITR7XConfig, BITR42Config
{
//region Properties and types
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
public static final Property icon = newProperty(5, BIcon.make(xorToString("B&YFOJs\022\034PV%VwFY ^V\014L&P\034K@'XJTJ%Q\034PV%VWFY ^V\014F*R]P\000\006^PV_(SPZ`?XAQF-X\035SA.")), null);
  
  public BIcon getIcon() { return (BIcon)get(icon); }
  
  public void setIcon(BIcon v) { set(icon, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  /**
     * Property "tR7XConfig" defines the general contract for the
     * configuration objects used to define the rules and constraints for the
     * parameter definitions for the TR7X device.
     */
  public static final Property tR7XConfig = newProperty(0, 
                                                        new com.honeywell.sylkdevice.configuration.BTR7XOccupancyOverrideAdditionalConfig(),
                                                        null);
  
  public com.honeywell.sylkdevice.configuration.BTR7XOccupancyOverrideAdditionalConfig getTR7XConfig()
  { return (com.honeywell.sylkdevice.configuration.BTR7XOccupancyOverrideAdditionalConfig)get(tR7XConfig); }
  
  public void setTR7XConfig(com.honeywell.sylkdevice.configuration.BTR7XOccupancyOverrideAdditionalConfig v)
  { set(tR7XConfig, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  /**
     * Property "tR4XConfig" defines the general contract for the
     * configuration objects used to define the rules and constraints for the
     * parameter definitions for the TR42 device.
     */
  public static final Property tR4XConfig = newProperty(0, 
                                                        new com.honeywell.sylkdevice.configuration.BTR42OccupancyOverrideAdditionalConfig(),
                                                        null);
  
  public com.honeywell.sylkdevice.configuration.BTR42OccupancyOverrideAdditionalConfig getTR4XConfig()
  { return (com.honeywell.sylkdevice.configuration.BTR42OccupancyOverrideAdditionalConfig)get(tR4XConfig); }
  
  public void setTR4XConfig(com.honeywell.sylkdevice.configuration.BTR42OccupancyOverrideAdditionalConfig v)
  { set(tR4XConfig, v, null); }
  
  //  ------------------------------------------------------------------------ 
  
  public static final Type TYPE = Sys.loadType(BOccupancyOverrideCommand.class);
  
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
    // Get validation references
    final List<String> results = new ArrayList<>();
    results.addAll( getTR7XConfig().doValidate() );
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
    super.readAndUpdateParameterValueFromOnlineSylkDevice();
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer( this );
    if( null == sylkContainer )
    {
      return;
    }
    BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam( this, sylkContainer );
    if( null == sylkDevice )
    {
      return;
    }
    if( (sylkDevice instanceof BTR4XSylkDevice) )
    {
      getTR4XConfig().readAndUpdateParameterValueFromOnlineSylkDevice(sylkContainer);
    }
  }
//endregion
//region Search ords methods
  
  /**
   * Check that the selected bypass usage is ok by the given bypass param and bypass handle ord.
   *
   * @param lookupOrd the ord used to search the bypass param
   * @param param     the parameter to update the bypass value
   * @param origin    the ord to the origin of the method call
   */
  public static List<String> isValidBypassParam( BOrd lookupOrd, BSylkParam param, BOrd origin )
  {
    List<String> errors = new ArrayList<>();

    BComponent bypassObject = null;
    BOrd bypassOrd;

    if( null == param )
    {
      return errors;
    }

    if( lookupOrd.isNull() )
    {
      errors.add(
         SylkDeviceLexicon.getLexicon().getText( textKeys[0], SylkUtil.getUnescapedStringArray( new String[]{
            param.getName(), param.getHandleOrd().toString(), origin.toString() } ) ) );
      return errors;
    }

    try
    {
      bypassObject = lookupOrd.resolve( Sys.getStation() ).getComponent();
      bypassOrd = bypassObject.getHandleOrd(); // Get the ord to the bypass param or component
    }
    catch( Exception e ) // The ord is invalid or missing.
    {
      // Log error data and build out validation messaging
      SylkDeviceLogger.getLogger().log( Level.SEVERE, e.getMessage(), e );
      // Unable to locate the component.
      errors.add( SylkDeviceLexicon.getLexicon().getText( textKeys[3],
                                                           SylkUtil.getUnescapedStringArray( new String[]{
                                                              param.getName(),
                                                              param.getHandleOrd().toString(),
                                                              lookupOrd.toString(),
                                                              origin.toString() } ) ) );
      return errors;
    }

    if( bypassObject instanceof BBypassTimeParam )
    {
      try
      {
        addDeviceMismatch( param, origin, errors, bypassObject, bypassOrd );
      }
      catch( Exception e )
      {
        // Log error data and build out validation messaging
        SylkDeviceLogger.getLogger().log( Level.SEVERE, e.getMessage(), e );
        errors.add( SylkDeviceLexicon.getLexicon().getText( textKeys[1],
                                                             SylkUtil.getUnescapedStringArray( new String[]{
                                                                param.getName(),
                                                                param.getHandleOrd().toString(),
                                                                lookupOrd.toString(),
                                                                origin.toString() } ) ) );
      }
    }
    else
    {
      errors.add(
         SylkDeviceLexicon.getLexicon().getText(
            textKeys[2],
            SylkUtil.getUnescapedStringArray( new String[]{ param.getName(), param.getHandleOrd().toString(),
                                              bypassOrd.toString(), origin.toString() } ) ) );
    }
    return errors;
  }

  /**
   * Check if there is a device mismatch for the search ords check.
   */
  private static void addDeviceMismatch( BSylkParam param, BOrd origin, List<String> errors,
                                         BComponent bypassObject, BOrd bypassOrd )
  {
    BSylkDevice paramDevice = SylkUtil.getSylkDeviceFromSylkParam( param, SylkUtil.getSylkContainer( param ) );
    BSylkDevice bypassDevice = SylkUtil.getSylkDeviceFromSylkParam( (BSylkParam)bypassObject, SylkUtil.getSylkContainer( bypassObject ) );

    if( (null == paramDevice) || (null == bypassDevice) || !paramDevice.getName().equals( bypassDevice.getName() ) )
    {
      errors.add(
         SylkDeviceLexicon.getLexicon().getText(
            textKeys[4],
            SylkUtil.getUnescapedStringArray( new String[]{ param.getName(), param.getHandleOrd().toString(),
                                              bypassOrd.toString(), origin.toString() } ) ) );
    }
  }
//endregion
//region Lexicon Constants
  
  /**
     * Lexicon reference used for error handling.
     */
  private static final String[] textKeys = new String[]{ xorToString( "_(ORN\001&^PV_(SPZ`?XAQF-X\035AV9\\@Pa&I`FC,^GFK" ), xorToString( "_(ORN\001&^PV_(SPZ`?XAQF-X\035AV9\\@Pl!XPHi(T_FK" ), xorToString( "_(ORN\001&^PV_(SPZ`?XAQF-X\035AV9\\@Px;R]D{0MV" ),
                                                         xorToString( "_(ORN\001&^PV_(SPZ`?XAQF-X\035AV9\\@Pz'OVP@%KVG" ), xorToString( "_(ORN\001&^PV_(SPZ`?XAQF-X\035AV9\\@P`=UVQk,KZ@J" ) };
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
         case 0: chars[i] ^= 47; break;
         case 1: chars[i] ^= 73; break;
         case 2: chars[i] ^= 61; break;
         case 3: chars[i] ^= 51; break;
         default: chars[i] ^= 35;
      }
      i++;
   }
   while( i < chars.length );
   return new String( chars ).intern();
}
}
