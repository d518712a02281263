package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.configuration.BPasswordConfig;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTR7XHomeScreenContainer;
import com.honeywell.sylkdevice.configuration.parameters.organize.BCategoriesAndParametersNode;
import com.honeywell.sylkdevice.configuration.parameters.organize.BCategoryNode;
import com.honeywell.sylkdevice.configuration.parameters.organize.BParameterNode;
import com.honeywell.sylkdevice.resource.calculator.BResourceUsageMeter;
import com.honeywell.sylkdevice.resource.calculator.BTR120TR75EmulationResourceCalculator;
import com.honeywell.sylkdevice.resource.calculator.TR71ResourceCalculator;
import com.honeywell.sylkdevice.resource.calculator.TR75ResourceCalculator;
import com.honeywell.sylkdevice.resource.calculator.TR7XResourceCalculator;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BTR7XSylkDevice
  extends BSylkDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "homeScreenOptions"

  /**
   * Slot for the {@code homeScreenOptions} property.
   * @see #getHomeScreenOptions
   * @see #setHomeScreenOptions
   */
  @SuppressWarnings("all")
  public static final Property homeScreenOptions = newProperty(0, new BTR7XHomeScreenContainer(), null);

  /**
   * Get the {@code homeScreenOptions} property.
   * @see #homeScreenOptions
   */
  public BTR7XHomeScreenContainer getHomeScreenOptions() { return (BTR7XHomeScreenContainer)get(homeScreenOptions); }

  /**
   * Set the {@code homeScreenOptions} property.
   * @see #homeScreenOptions
   */
  public void setHomeScreenOptions(BTR7XHomeScreenContainer v) { set(homeScreenOptions, v, null); }

  //endregion Property "homeScreenOptions"

  //region Property "passwordProtection"

  /**
   * Slot for the {@code passwordProtection} property.
   * @see #getPasswordProtection
   * @see #setPasswordProtection
   */
  @SuppressWarnings("all")
  public static final Property passwordProtection = newProperty(0, new BPasswordConfig(), null);

  /**
   * Get the {@code passwordProtection} property.
   * @see #passwordProtection
   */
  public BPasswordConfig getPasswordProtection() { return (BPasswordConfig)get(passwordProtection); }

  /**
   * Set the {@code passwordProtection} property.
   * @see #passwordProtection
   */
  public void setPasswordProtection(BPasswordConfig v) { set(passwordProtection, v, null); }

  //endregion Property "passwordProtection"

  //region Property "sylkDeviceResourceUsage"

  /**
   * Slot for the {@code sylkDeviceResourceUsage} property.
   * @see #getSylkDeviceResourceUsage
   * @see #setSylkDeviceResourceUsage
   */
  @SuppressWarnings("all")
  public static final Property sylkDeviceResourceUsage = newProperty(73, new BResourceUsageMeter(), null);

  /**
   * Get the {@code sylkDeviceResourceUsage} property.
   * @see #sylkDeviceResourceUsage
   */
  public BResourceUsageMeter getSylkDeviceResourceUsage() { return (BResourceUsageMeter)get(sylkDeviceResourceUsage); }

  /**
   * Set the {@code sylkDeviceResourceUsage} property.
   * @see #sylkDeviceResourceUsage
   */
  public void setSylkDeviceResourceUsage(BResourceUsageMeter v) { set(sylkDeviceResourceUsage, v, null); }

  //endregion Property "sylkDeviceResourceUsage"

  //region Property "categoriesAndParametersNode"

  /**
   * Slot for the {@code categoriesAndParametersNode} property.
   * @see #getCategoriesAndParametersNode
   * @see #setCategoriesAndParametersNode
   */
  @SuppressWarnings("all")
  public static final Property categoriesAndParametersNode = newProperty(0, new BCategoriesAndParametersNode(), null);

  /**
   * Get the {@code categoriesAndParametersNode} property.
   * @see #categoriesAndParametersNode
   */
  public BCategoriesAndParametersNode getCategoriesAndParametersNode() { return (BCategoriesAndParametersNode)get(categoriesAndParametersNode); }

  /**
   * Set the {@code categoriesAndParametersNode} property.
   * @see #categoriesAndParametersNode
   */
  public void setCategoriesAndParametersNode(BCategoriesAndParametersNode v) { set(categoriesAndParametersNode, v, null); }

  //endregion Property "categoriesAndParametersNode"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  @SuppressWarnings("all")
  public static final Type TYPE = Sys.loadType(BTR7XSylkDevice.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  private static final String[] lookupStrings;

  @Override
  public void doValidate(BISylkContainer container) {
    boolean _stopAfterFirst = stopAfterFirst;
    // Validate base class
    super.doValidate(container);

    // Validate top level nodes
    getPasswordProtection().doValidate(container);

    // Validate Home Screen options
    getHomeScreenOptions().doValidate(container);

    // Validate all Parameters
    boolean error = false;
    BCategoryNode[] categoryNodes = getCategoriesAndParametersNode().getChildren(BCategoryNode.class);
    for( int categoryIndex = 0; categoryIndex < categoryNodes.length; ++categoryIndex ) {
      BParameterNode[] parameterNodes = categoryNodes[categoryIndex].getChildren(BParameterNode.class);
      for( int parameterIndex = 0; parameterIndex < parameterNodes.length; ++parameterIndex ) {
        // Log parameter validation error message
        List<String> messages = parameterNodes[parameterIndex].doValidate();
        if( !messages.isEmpty() ) {
          error = true;
          for( String message : messages ) {
            container.logSylkMessage(Level.SEVERE, message);
            if( _stopAfterFirst ) {
              break;
            }
          }
        }
        if( _stopAfterFirst ) {
          break;
        }
      }
      if( _stopAfterFirst ) {
        break;
      }
    }

    // Raise error after logging all validation errors
    if( error ) {
      throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), SylkDeviceLexicon.getLexicon().getText(lookupStrings[1]));
    }
    if( BSylkComponent.flipFlag ) {
      stopAfterFirst = !_stopAfterFirst;
    }
  }

  /**
   * Compiles the device, then measures what its new store uses into sylkDeviceResourceUsage
   */
  @Override
  public void compile(BISylkContainer container) {
    super.compile(container);
    if( null != container ) {
      TR7XResourceCalculator calculator = this instanceof BTR120SylkDeviceForTR75Emulation ? new BTR120TR75EmulationResourceCalculator(getName(), getModel())
        : this instanceof BTR75XSylkDevice ? new TR75ResourceCalculator(getName(), getModel()) : new TR71ResourceCalculator(getName(), getModel());
      calculator.calculateResourceUsage(this, container);
      calculator.getResourceUsageMeter().setDevAddress(getAddress());
      setSylkDeviceResourceUsage(calculator.getResourceUsageMeter());
    }
  }

  /**
   * No parameter values are read from the online SylkDevice for this device type
   */
  @Override
  public void readAndUpdateParameterValuesFromOnlineSylkDevice() {
  }

  /**
   * Read all parameters and return them as a list
   * @param container an instance of a BISylkContainer
   * @return the List with parameters
   */
  @Override
  public List<BSylkParam> getSylkParams(BISylkContainer container) {
    boolean _stopAfterFirst = stopAfterFirst;
    List<BSylkParam> allParams = super.getSylkParams(container);

    // Ord property can be added to substitute multiple same parameters Property identifier
    BComponent component = new BComponent();
    for( BSylkParam sylkParam : allParams ) {
      // Add handle Ord to BComponent
      if( !sylkParam.getCategory().isEmpty() ) {
        String fixedParamIdentifier = sylkParam.getCategory()+ '_' + sylkParam.getName();
        if( null == component.get(fixedParamIdentifier) ) {
          component.add(fixedParamIdentifier, sylkParam.getHandleOrd());
          if( _stopAfterFirst ) {
            component.add(lookupStrings[3], sylkParam.getHandleOrd());
          }
        }else {
          component.add(lookupStrings[3], sylkParam.getHandleOrd());
        }
        if( _stopAfterFirst ) {
          component.add(lookupStrings[2], sylkParam.getHandleOrd());
        }
      }else {
        component.add(lookupStrings[2], sylkParam.getHandleOrd());
      }
      if( _stopAfterFirst ) {
        break;
      }
    }
    return collectParams(component);
  }

  /**
   * Collect all added HandleOrd to List
   * @param component containing HandleOrd(s)
   * @return the List containing all HandleOrd resolved as SylkParam
   */
  private List<BSylkParam> collectParams(BComponent component) {
    boolean _stopAfterFirst = stopAfterFirst;
    List<BSylkParam> finalParams = new ArrayList<BSylkParam>();

    // Parse categories and parameters node, then collect and store SylkParam to the List
    BCategoriesAndParametersNode node = getCategoriesAndParametersNode();
    // Load for all parameters
    node.loadCategoriesAndParameters();
    BCategoryNode[] categoryNodes = node.getChildren(BCategoryNode.class);
    for( BCategoryNode categoryNode : categoryNodes ) {
      BParameterNode[] paramNodes = categoryNode.getChildren(BParameterNode.class);
      for( BParameterNode paramNode : paramNodes ) {
        String categoryParameterIdentifier = categoryNode.getName()+ '_' + paramNode.getName();
        try {
          finalParams.add( (BSylkParam) paramNode.getParameterOrd().resolve(Sys.getStation()).get() );
        }catch( Exception e ) {
          // Do not break, collect other parameters
          SylkDeviceLogger.getLogger().log(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(lookupStrings[0], new String[]{paramNode.getParameterOrd().toString()}), e);
          if( !_stopAfterFirst ) {
            continue;
          }
        }
        // If resolving parameter is fine, remove duplicate parameter identifier
        if( null != component.get(categoryParameterIdentifier) ) {
          component.remove(categoryParameterIdentifier);
        }
        if( _stopAfterFirst ) {
          break;
        }
      }
      if( _stopAfterFirst ) {
        break;
      }
    }

    // Append remaining parameters
    Property[] componentProperties = component.getPropertiesArray();
    for( Property property : componentProperties ) {
      if( component.get(property) instanceof BOrd ) {
        finalParams.add( (BSylkParam) ((BOrd) component.get(property)).resolve(Sys.getStation()).get() );
      }
      if( _stopAfterFirst ) {
        break;
      }
    }
    return finalParams;
  }

  /**
   * Load string resources
   */
  static {
    lookupStrings = new String[4];
    lookupStrings[0] = decode("J\006F\005VKM@\015GO\016\036\031[\\\006C\003YX\002R\000P");
    lookupStrings[1] = decode("J\006F\005VKM@\015GO\016CBCO\017Y\010TZ\012_\002sO\012\\\011Q");
    lookupStrings[2] = decode("[\015Q\037FG\004^\011Q~\002B\015X\021");
    lookupStrings[3] = decode("J\026@\000\\M\002D\011eO\021Q\001\012");
  }

  /**
   * Decode a string resource with a rolling XOR key
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for( int index = 0; index < chars.length; ++index ) {
      int key;
      switch( index % 5 ) {
        case 0:
          key = 46;
          break;
        case 1:
          key = 99;
          break;
        case 2:
          key = 48;
          break;
        case 3:
          key = 108;
          break;
        default:
          key = 53;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
    }
    return new String(chars).intern();
  }
}
