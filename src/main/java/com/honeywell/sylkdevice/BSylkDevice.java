/*
 * Models a device on a Sylk bus as a Baja component kept inside a Sylk container, holding its
 * model, bus address, status and fault text, download flag and compiled store as properties. When
 * the station starts the device, it finds its container, reports its power draw and marks itself
 * down when no proper container encloses it. On property changes it tells the container about
 * address and download-flag changes and clears the download flag, so the device reads as out of
 * sync. Static helpers build per-family device-name pick lists, rewrite the device selection of
 * every param and time point after devices change, and pick free bus addresses. Nearly every loop
 * reads the shared static stopAfterFirst flag, which decides whether it returns early or stops
 * after one pass.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.AbstractSylkDeviceCompiler;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.configuration.BISylkActuatorConfig;
import com.honeywell.sylkdevice.configuration.BITR42Config;
import com.honeywell.sylkdevice.configuration.BITR4XConfig;
import com.honeywell.sylkdevice.configuration.BITR7XConfig;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSylkTime;
import com.honeywell.sylkdevice.configuration.BZelixParam;
import com.honeywell.sylkdevice.configuration.PollFromWallModuleContext;
import com.honeywell.sylkdevice.enums.BC7400SylkDevAddressEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BTR120WallModuleAddressEnum;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.enums.BTR7XWallModuleAddressEnum;
import com.honeywell.sylkdevice.enums.BTimeDisplayFormatEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;
import com.honeywell.versionmanager.BHonVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.baja.collection.BITable;
import javax.baja.driver.BDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.platform.RuntimeProfile;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BFormat;

/**
 * Abstract base for concrete Sylk device types: subclasses must install a compiler through
 * setCompiler before compile() is called, and may add device checks by overriding doValidate.
 */
public abstract class BSylkDevice extends BDeviceExt implements BISylkDevice { 
  // decoded string table
  private static final String[] STRINGS = new String[] {
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars("\004(<\014M\005c$\004C\005c>\012A,\"$\002")),
    xorCharsToString(stringToXorChars("\004(<\014M\005c$\004C\005c$\012Z39+\027Z\011#-2G\024%\006\000Z\024(8")),
    xorCharsToString(stringToXorChars("\004(<\014M\005c$\004C\005c#\013X\001!#\001m\010,8\026")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars("\034/;\011\024\023(&\000M\024m`EH\022\"'E]\031!!!K\026$)\000\02434&\016}\003%/\001[\014(")),
    xorCharsToString(stringToXorChars("\034/;\011\024\023(&\000M\024m`EH\022\"'E]\031!!!K\026$)\000\024(\"$ @\025 \031\006F\005)?\011K")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars("\034/;\011\024\023(&\000M\024m`EH\022\"'E]\031!!!K\026$)\000\02434&\016~\001?+\010")),
    xorCharsToString(stringToXorChars("\024?}\035o\016)\036\027\032R")),
    xorCharsToString(stringToXorChars("\024?}\035")),
    xorCharsToString(stringToXorChars("\001!&")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars("\024?~W")),
    xorCharsToString(stringToXorChars("\024?~\035")),
    xorCharsToString(stringToXorChars("\001.>\020O\024\"8\026")),
    xorCharsToString(stringToXorChars("\001.>\020O\024\"8\026")),
    xorCharsToString(stringToXorChars("\024?}\035o\016)\036\027\032R")),
    xorCharsToString(stringToXorChars("\001!&")),
    xorCharsToString(stringToXorChars("\024?~\035")),
    xorCharsToString(stringToXorChars("\024?~W")),
    xorCharsToString(stringToXorChars("\024?}\035")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars("\034/;\011\024\023(&\000M\024m`EH\022\"'E]\031!!!K\026$)\000\02434&\016z\011 /")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars(".\"$\000")),
    xorCharsToString(stringToXorChars("\0234&\016~6\004\016")),
    xorCharsToString(stringToXorChars("\024?}\035")),
    xorCharsToString(stringToXorChars("\011>\011\012@\006$-\020\\\0019#\012@$\"=\013B\017,.\000J")),
    xorCharsToString(stringToXorChars("\020\"=\000\\#\"$\026[\015=>\014A\016")),
    xorCharsToString(stringToXorChars("\024\"%\011x\005?9\014A\016")),
    xorCharsToString(stringToXorChars("\034/;\011\024\023(&\000M\024m`EH\022\"'E]\031!!!K\026$)\000\02434&\016~\001?+\010")),
    xorCharsToString(stringToXorChars("@:\"\000\\\005m9\034B\013\011/\023G\003(jX\016G")),
    xorCharsToString(stringToXorChars("\010\"9\021~6\004\016")),
    xorCharsToString(stringToXorChars("\004(<\014M\005c+\001J\022(9\026\000\016\">6K\014()\021K\004")),
    xorCharsToString(stringToXorChars("\004(<\014M\005c:\004\\\005#>K@\0179\031\034B\013\016%\013Z\001$$\000\\")),
    xorCharsToString(stringToXorChars("\004(<\014M\005c)\012@\024,#\013K\022c'\014]\023$$\002"))
  };

/*
 +------------------------------------------------------------------------------------------+
 |                                          Fields                                          |
 +------------------------------------------------------------------------------------------+
*/
  public static final Property icon = newProperty(Flags.READONLY | Flags.HIDDEN, BIcon.make(xorCharsToString(stringToXorChars("\015\".\020B\005weJ]\031!!!K\026$)\000\001\003\"'JF\017#/\034Y\005!&J]\031!!\001K\026$)\000\001\011.%\013]O\0363\011E$(<\014M\005c:\013I"))), null);    
  /**
   * Hidden summary format built at class load through xorCharsToString; nothing else in this class
   * reads it.
   */
  public static final Property sylkDeviceDisplayName = newProperty(Flags.HIDDEN | Flags.SUMMARY, BFormat.make(xorCharsToString(stringToXorChars("E)#\026^\014,3+O\015(o"))), null); 
  
  /**
   * Read-only, so the concrete subclass or the tooling sets the real model; resetAddress chooses
   * which address enum family to use from this value's ordinal.
   */
  public static final Property model = newProperty(Flags.READONLY | Flags.SUMMARY, BSylkDeviceTypeEnum.tr75h, null);
  /**
   * Defaults to the TR7X address enum for every device type; resetAddress and the assign helpers
   * replace it with the enum family that matches the model.
   */
  public static final Property address = newProperty(0, BTR7XWallModuleAddressEnum.DEFAULT, null);
  /**
   * Transient, so it is not persisted and is rebuilt by started(), checkAddressFault and notify();
   * changed() ignores writes to it.
   */
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.SUMMARY | Flags.OPERATOR, BStatus.DEFAULT, null);
  /**
   * Paired with status through setStatusAndFaultCause or updateStatusAndFaultCause;
   * checkAddressFault compares this text to decide whether the address fault is the one to clear.
   */
  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.OPERATOR, "", null);
  /**
   * Subclasses that have no time display can call hideTimeFormat to hide it.
   */
  public static final Property timeFormat = newProperty(0, BTimeDisplayFormatEnum.DEFAULT, null);
  /**
   * Written through updateConfigurationDownloadedFlag; every accepted change in changed() stores
   * false here, and every write is forwarded to the container's updateSylkDownloadStatus.
   */
  public static final Property isConfigurationDownloaded = 
     newProperty(Flags.READONLY | Flags.OPERATOR, false, null);
  /**
   * Replaced as a whole by compile() with the store the compiler returns.
   */
  public static final Property sylkDeviceStore = newProperty(Flags.READONLY | Flags.HIDDEN, new BSylkDeviceStore(), null);
  /**
   * Integer power figure, transient, with facets and a unit built from encoded literals at class
   * load; the container fills it in through updateSylkDevicePowerConsumption.
   */
  public static final Property powerConsumption = newProperty(Flags.READONLY | Flags.TRANSIENT, 0, BFacets.make(xorCharsToString(stringToXorChars("\025##\021]")), BUnit.getUnit(xorCharsToString(stringToXorChars("\015$&\011G\027,>\021")))));
  /**
   * descendantsStarted overwrites this with the running module's version on every start.
   */
  public static final Property toolVersion = newProperty(Flags.READONLY | Flags.HIDDEN, BHonVersion.NULL, null);
  
/*
 +------------------------------------------------------------------------------------------+
 |                                          Actions                                         |
 +------------------------------------------------------------------------------------------+
*/
  public static final Action validateSylkDevice = newAction(0, null);
  /**
   * Runs doAttachUnassignedParams through the framework's action dispatch.
   */
  public static final Action attachUnassignedParams = newAction(0, null);
  /**
   * Runs doPing, which hands the ping to the container.
   */
  public static final Action ping = newAction(0, null);  
  /**
   * Hidden action that removes every visible param bound to this device by name.
   */
  public static final Action deleteAssociatedParams = newAction(Flags.HIDDEN, null);  
  
  public static final Type TYPE = Sys.loadType(BSylkDevice.class);
  
  /**
   * Null until a subclass calls setCompiler; compile() calls it without a null check.
   */
  private AbstractSylkDeviceCompiler compiler = null;  
  // device names become slot names and pick-list tags: the characters a Niagara slot name cannot hold unescaped (not readable from the code)
  private static final char[] invalidNameChars = new char[] { ' ', '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '`', '{', '|', '}', '~' };
  /**
   * String form of invalidNameChars, so hasInvalidNameChar can test each character with indexOf.
   */
  private static String invalidNameCharString = new String(invalidNameChars);  

  /**
   * Keeps a reference to the last validation job this device submitted.
   */
  private BSylkJob job;
  // when set, loops stop after their first iteration
  public static boolean stopAfterFirst;
  public static boolean DEBUG;

  public BIcon getIcon() { return (BIcon) get(icon); }
  public void setIcon(BIcon v) { set(icon, v, null); }
  public BFormat getSylkDeviceDisplayName() { return (BFormat) get(sylkDeviceDisplayName); }
  public void setSylkDeviceDisplayName(BFormat v) { set(sylkDeviceDisplayName, v, null); }
  @Override
  public BEnum getModel() { return (BEnum)get(model); }
  public void setModel(BEnum v) { set(model, v, null); }
  @Override
  public BEnum getAddress() { return (BEnum)get(address); }
  @Override
  public void setAddress(BEnum v) { set(address, v, null); }
  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v, null); }
  public BEnum getTimeFormat() { return (BEnum)get(timeFormat); }
  public void setTimeFormat(BEnum v) { set(timeFormat, v, null); }
  public boolean getIsConfigurationDownloaded() { return getBoolean(isConfigurationDownloaded); }
  public void setIsConfigurationDownloaded(boolean v) { setBoolean(isConfigurationDownloaded, v, null); }
  public BSylkDeviceStore getSylkDeviceStore() { return (BSylkDeviceStore)get(sylkDeviceStore); }
  public void setSylkDeviceStore(BSylkDeviceStore v) { set(sylkDeviceStore, v, null); }
  @Override
  public int getPowerConsumption() { return getInt(powerConsumption); }
  public void setPowerConsumption(int v) { setInt(powerConsumption, v, null); }
  public BHonVersion getToolVersion() { return (BHonVersion)get(toolVersion); }
  public void setToolVersion(BHonVersion v) { set(toolVersion, v, null); }

  /**
   * Goes through invoke so the action runs via doValidateSylkDevice on the framework's action
   * path.
   */
  public void validateSylkDevice() { invoke(validateSylkDevice, null, null); }
  public void attachUnassignedParams() { invoke(attachUnassignedParams, null, null); }
  public void ping() { invoke(ping, null, null); }
  public void deleteAssociatedParams() { invoke(deleteAssociatedParams, null, null); }

  /**
   * Ord path made from encoded prefix and suffix around this module's name; getSylkViewOrd wraps
   * it in a new BOrd on each call.
   */
  private static final String sylkViewOrdPath = xorCharsToString(stringToXorChars("\026$/\022\024")) + BSylkDevice.TYPE.getModule().getModuleName() + xorCharsToString(stringToXorChars("Z\0363\011E$(<\014M\005\000+\013O\007(8"));
  /**
   * Same construction as sylkViewOrdPath with a different suffix; read through
   * getSylkDeviceViewOrd.
   */
  private static final String sylkDeviceViewOrdPath = xorCharsToString(stringToXorChars("\026$/\022\024")) + BSylkDevice.TYPE.getModule().getModuleName() + xorCharsToString(stringToXorChars("Z\0363\011E$(<\014M\005\033#\000Y"));

/*
 +------------------------------------------------------------------------------------------+
 |                                         Methods                                          |
 +------------------------------------------------------------------------------------------+
*/  
  @Override
  public Type getType() { return TYPE; }
  
  @Override
  public void started() throws Exception
  { 
    // Runs the framework's start handling first so the component is fully started before status is
    // touched.
    super.started();
    // All container checks run only inside a station.
    if(!Sys.isStation())
      return;
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
           	  
    // Without an enclosing container the device cannot work, so it is marked down with the lexicon
    // text from STRINGS[40] and no further checks run.
    if (null == sylkContainer) 
    {
      setStatusAndFaultCause(BStatus.down, SylkDeviceLexicon.getLexicon().getText(STRINGS[40]));
      return;
    }

    // Power consumption is reported before the parent check, so a device placed under a wrong
    // parent still counts toward the container's total.
    sylkContainer.updateSylkDevicePowerConsumption(this);
    // When the container reports that it is not meant to be the direct parent of devices, the
    // direct-parent check below is skipped.
    if(!sylkContainer.isSylkContainerParentOfSylkDevice())
      return;

    // Here the container should be the immediate parent; any other parent marks the device down
    // with STRINGS[39].
    if (!(getParent() instanceof BISylkContainer))
    {
      setStatusAndFaultCause(BStatus.down, SylkDeviceLexicon.getLexicon().getText(STRINGS[39]));
      return;
    }
  }

  /**
   * Update status & fault cause
   */
  public void setStatusAndFaultCause(BStatus status, String faultCause)
  {
    // Status is set before the fault text; changed() returns early for both properties, so neither
    // write clears the download flag.
    setStatus(status);
    setFaultCause(faultCause);
  }
    
  @Override
  public void descendantsStarted() throws Exception
  { 
    super.descendantsStarted();

    // Version of the module as loaded in the runtime profile; the finally block stores it whatever
    // path the try takes.
    BHonVersion moduleVersion = BHonVersion.getModuleVersion(TYPE, RuntimeProfile.rt);
  	
    try
    {
      // A null tool version means none was ever stored; the method returns, yet finally still
      // records the current module version.
      if(BHonVersion.isNull(getToolVersion()))
      {
        return;
      }
    
      if(getToolVersion().compareToolVersion(moduleVersion)<0)
      {
      }
    }
    finally
    {
      //always set the module version
      setToolVersion(moduleVersion);
    }
  }
  
  // property change callback to synchronize configuration download status with parent.
  @Override
  public void changed(Property property, Context context)
  {
    // Property events are handled only in a running station that has reached steady state, which
    // skips the flood of events during load.
    if(!Sys.isStation() || !Sys.atSteadyState() || !isRunning())
      return;
    
    // Without a container there is nothing to notify, so the event is dropped before the download
    // flag can change.
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    
    if(null == sylkContainer)
      return;
    
    // An address change can alter the power the host supplies, so the container recalculates it.
    if(property == address)
      sylkContainer.updateSylkPowerConsumptionOnHost();

    // Matched by name, so the container always learns the new value of the download flag,
    // including the false written further down.
    if(property.getName().equals(isConfigurationDownloaded.getName()))
    {
        sylkContainer.updateSylkDownloadStatus(getIsConfigurationDownloaded());
    }
    // hit from status notify or copy
   if( (context instanceof PollFromWallModuleContext) || property.getName().equals(faultCause.getName()) || property.getName().equals(status.getName()) || property == icon )
      return;

    // Only changes that are not from wall-module polling, status, fault text or icon reach this
    // point and count as configuration edits.
    super.changed(property, context);
    // Passing false clears isConfigurationDownloaded on this device, which then reads as changed
    // since the last download.
    updateConfigurationDownloadedFlag(this, property,false);
    // if the address property changed, check whether an address is selected and update the fault status
    if(address.equals(property))
      checkAddressFault();
  }
  
  /**
   *  Pings the device as an action. 
   */
  public void doPing(Context context)
  {
    // Pinging needs the container; with none found the action does nothing.
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    
    if(null == sylkContainer)
      return;
    
    // The container performs the actual bus exchange for this device.
    sylkContainer.pingSylkDevice(this);
  }
  
  /**
   *  Performs validation of Sylk Device
   */
  public void doValidateSylkDevice(Context context) 
  {
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    if(null == sylkContainer)
      return;
    // A validation job over a one-element array holding only this device; the field keeps the job
    // after the container runs it.
    job = new BValidateSylkDevicesJob(sylkContainer, new BSylkDevice[] {this});
    sylkContainer.submitJob(job,context);
  }

  /**
   * Checks the address selection and sets the Faults
   */
  private void checkAddressFault() 
  {
    // Lexicon text STRINGS[38] with this device's name filled in; the same text is used to detect
    // and clear this fault later.
    String faultText = SylkDeviceLexicon.getLexicon().getText(STRINGS[38],new String[] {getName()});
    // An ordinal of -1 marks a device with no address chosen.
    if(getAddress().getOrdinal() == -1)
    {
      // makeDown adds the down bit to the current status instead of replacing it, so other status
      // bits stay as they were.
      updateStatusAndFaultCause(BStatus.makeDown(getStatus(),true),faultText);
      if (!stopAfterFirst) return;
    }
      
    // Only this address fault is cleared; a different fault text is kept, so unrelated faults
    // survive an address change. When stopAfterFirst is set the code also falls through here right
    // after writing the fault, so it is replaced by ok at once.
    if(getFaultCause().equals(faultText))
      updateStatusAndFaultCause(BStatus.ok,"");
  }

  /**
   * Removes Sylk Parameters which references this Sylk Device
   */
  public void doDeleteAssociatedParams()
  {
    // Params are found through the container, so without one nothing is removed.
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
    
    if(null == sylkContainer)
      return;
    
    // Gets the visible params whose device selection names this device, sorted by
    // SylkParamComparator.
    List<BSylkParam> sylkParams = getSylkParams(sylkContainer);
    
    for(BSylkParam sylkParam : sylkParams)
    {
      // Each param is removed through the container, not by this device directly.
      sylkContainer.removeSylkParam(sylkParam);
      if (stopAfterFirst) break;
    }
  }
 
  /**
   * Hides TimeFormat 
   */
  protected void hideTimeFormat()
  {    
    // OR-ing keeps every other flag already on the slot and only adds HIDDEN.
    int flags = getFlags(timeFormat);
    flags |= Flags.HIDDEN;
    setFlags(timeFormat, flags);
  }
  
  /**
   * Get the map with all sylk devices.
   * 
   * @param sylkContainerOrd
   * @return map of device name arrays
   */
  public static Map<String,String[]> getSylkDeviceNameMap(BOrd sylkContainerOrd) 
  {
    // A null ord gives an empty map, so every get on it returns null.
    if(null == sylkContainerOrd)
      return new HashMap<String,String[]>();
    
    // Resolves the ord without a base to find out what kind of component it points to.
    BObject component = sylkContainerOrd.resolve().get(); 
    List<String> deviceNamesList = new ArrayList<String>();
    List<String> tr7XDeviceNamesList = new ArrayList<String>();
    List<String> tr4XDeviceNamesList = new ArrayList<String>();
    List<String> tr42DeviceNames = new ArrayList<String>();
    List<String> tr7Xtr42DeviceNames = new ArrayList<String>();
    List<String> sylkActuatorDeviceNames = new ArrayList<String>();
    Map<String,String[]> sylkDeviceMap = new HashMap<String,String[]>();
    
    // Real device names are collected only for a container, param or time point ord; for anything
    // else each list holds only its default entry.
    if(component instanceof BISylkContainer || component instanceof BSylkParam || component instanceof BSylkTime) 
      {
        List<BSylkDevice> sylkDevices =  getSylkDevicesFor(sylkContainerOrd);
        for (BSylkDevice sylkDevice : sylkDevices) 
        {
          // Labeled block: a TR7X or TR42 device leaves it early, so each device lands in at most
          // one family branch. Actuator handling below still runs for every device.
          deviceTypeCheck:
          {
            if(SylkUtil.isTR7XSylkDevice(sylkDevice))
            {
              tr7XDeviceNamesList.add(sylkDevice.getName());
              tr7Xtr42DeviceNames.add(sylkDevice.getName());
              if (!stopAfterFirst) break deviceTypeCheck;
            }
          
            // A TR42 device goes into three lists: TR42 only, TR4X, and the combined
            // TR7X-plus-TR42 list.
            if(SylkUtil.isTR42SylkDevice(sylkDevice))
            {
              tr42DeviceNames.add(sylkDevice.getName());
              tr4XDeviceNamesList.add(sylkDevice.getName());
              tr7Xtr42DeviceNames.add(sylkDevice.getName());
              if (!stopAfterFirst) break deviceTypeCheck;
            }
          
            // Plain TR4X devices appear only in the TR4X list among the family lists.
            if(SylkUtil.isTR4XSylkDevice(sylkDevice))
            {
              tr4XDeviceNamesList.add(sylkDevice.getName());
            }
          }

          // Actuators go only to the actuator list; continue keeps them out of the general list.
          if(SylkUtil.isSylkActuatorDevice(sylkDevice))
          {
            sylkActuatorDeviceNames.add(sylkDevice.getName());
            if (!stopAfterFirst) continue;
          }
          deviceNamesList.add(sylkDevice.getName());
          
          if (stopAfterFirst) break;
        }        
      }
    // Defaults are appended after the real names. Example: TR7X device Room1 and TR4X device Hall
    // give a TR7X list of Room1 plus STRINGS[1], a TR4X list of Hall plus STRINGS[2], a TR42 list
    // of only STRINGS[4], and a general list of Room1, Hall, then STRINGS[0].
    addDefaultDeviceNames(deviceNamesList,tr7XDeviceNamesList,tr4XDeviceNamesList,tr42DeviceNames,tr7Xtr42DeviceNames);
    //adding default entry for actuators
    sylkActuatorDeviceNames.add(STRINGS[26]);
    // Six arrays are stored under STRINGS keys; callers read them back with their own STRINGS
    // entries.
    sylkDeviceMap.put(STRINGS[25], tr7XDeviceNamesList.toArray(new String[0]));
    sylkDeviceMap.put(STRINGS[23], tr4XDeviceNamesList.toArray(new String[0]));
    sylkDeviceMap.put(STRINGS[24], tr42DeviceNames.toArray(new String[0]));
    sylkDeviceMap.put(STRINGS[21], tr7Xtr42DeviceNames.toArray(new String[0]));
    sylkDeviceMap.put(STRINGS[20], sylkActuatorDeviceNames.toArray(new String[0]));
    sylkDeviceMap.put(STRINGS[22], deviceNamesList.toArray(new String[0]));
    
    return sylkDeviceMap;            
  }

  /**
   * Adds exactly one default entry to the end of each of the five lists; the actuator default is
   * added by the caller.
   */
  private static void addDefaultDeviceNames(List<String> deviceNamesList, List<String> tr7XDeviceNamesList, List<String> tr4XDeviceNamesList, List<String> tr42DeviceNames, List<String> tr7Xtr42DeviceNames) 
  {
    tr7XDeviceNamesList.add(STRINGS[1]);
    tr7Xtr42DeviceNames.add(STRINGS[3]);
    tr42DeviceNames.add(STRINGS[4]);
    tr4XDeviceNamesList.add(STRINGS[2]);
    deviceNamesList.add(STRINGS[0]);
  }

  /**
   * Updates all TC/IT params in a given station with sylkDevices list.
   * 
   * @param sylkContainer
   */
  @SuppressWarnings("unchecked")
  public static void updateSylkParamsWithDevices(BISylkContainer sylkContainer, String oldName, String newName, Context context) 
  {   
    // Rebuilds each param's device enum so its range is the current name list for the param's
    // family; a non-null oldName also moves params bound to oldName to newName.
    if(!Sys.isStation() || null == sylkContainer || null == ((BComponent)sylkContainer).getNavOrd())
      return;
    
    BComponent sylkComponent = (BComponent)sylkContainer;

    // Name lists come from the container's nav ord, so they reflect the devices present right now.
    Map<String,String[]> sylkDeviceNameMap = getSylkDeviceNameMap(sylkComponent.getNavOrd());
    
    //array to store the all the names        
    String[] deviceNames = removeDuplicates(sylkDeviceNameMap.get(STRINGS[15]));
          
    //array to store TC names
    String[] tc7XNames = removeDuplicates(sylkDeviceNameMap.get(STRINGS[14]));
    //array to store IT Names
    String[] it4XNames = removeDuplicates(sylkDeviceNameMap.get(STRINGS[18]));
    // Duplicates can arise because a device may be both TR42 and TR4X in the same list builder, so
    // lists are deduplicated before they become enum ranges.
    String[] it4XTR42Names = removeDuplicates(sylkDeviceNameMap.get(STRINGS[17]));
    String[] tcAndItParamNames = removeDuplicates(sylkDeviceNameMap.get(STRINGS[13]));
    // The actuator list is used as it is, without deduplication.
    String[] actuatorNames= sylkDeviceNameMap.get(STRINGS[19]);
            
    // STRINGS[12] is appended to the container's nav ord to form a query that resolves to a table
    // of params.
    BOrd ordSylkParams = BOrd.make(sylkComponent.getNavOrd()+STRINGS[12]);
    BITable<BSylkParam> sylkParamTable=(BITable<BSylkParam>)ordSylkParams.resolve(Sys.getStation()).get();
    
    // Each row is changed in place through set with the caller's context.
    Cursor<BSylkParam> sylkParamCursor=sylkParamTable.cursor();
    while(sylkParamCursor.next())
    {
      BSylkParam sylkParam=sylkParamCursor.get();
      //when both TC and IT
      if(sylkParam instanceof BITR7XConfig && sylkParam instanceof BITR42Config)
      {
      // The tag is rewritten by mapDeviceTag when oldName is given, then mapped to an index in the
      // range. Example: range Room1, Room2, default; tag Old with oldName Old and newName Room2
      // gives index 1. A param that is both TR7X and TR42 is handled here before the single-family
      // checks.
      BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), tcAndItParamNames),BEnumRange.make(tcAndItParamNames)); 
      sylkParam.set(BSylkParam.sylkDevice,bd,context);
      if (!stopAfterFirst) continue;
      }
      //when TC alone
      if(sylkParam instanceof BITR7XConfig){
      // TR7X-only params get the TR7X list with its default entry.
      BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), tc7XNames),BEnumRange.make(tc7XNames));      	
      sylkParam.set(BSylkParam.sylkDevice,bd,context);
      if (!stopAfterFirst) continue;
      }
      //when TR42 alone
      if(sylkParam instanceof BITR42Config){
        // TR42-only params get the list holding TR4X and TR42 names.
        BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), it4XTR42Names),BEnumRange.make(it4XTR42Names));      	
        sylkParam.set(BSylkParam.sylkDevice,bd,context);
        if (!stopAfterFirst) continue;
        }
      //when IT alone
      if(sylkParam instanceof BITR4XConfig){
	  // TR4X-only params get the deduplicated TR4X list.
	  BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), it4XNames),BEnumRange.make(it4XNames));      	
	  sylkParam.set(BSylkParam.sylkDevice,bd,context);
      if (!stopAfterFirst) continue;
	  }
	  //when Zelix param
      if(sylkParam instanceof BZelixParam){
      // Zelix params are not bound to a named device; they always get ordinal 0 in a one-entry
      // range from STRINGS[16].
      BDynamicEnum bd = BDynamicEnum.make(0, BEnumRange.make(new String[] {STRINGS[16]}));      	
      sylkParam.set(BSylkParam.sylkDevice,bd,context);
      if (!stopAfterFirst) continue;
      }
      //when all actuators
      if(sylkParam instanceof BISylkActuatorConfig)
      {
    	  // A param that none of the family checks matched is sorted here: actuator params get the
    	  // actuator list, any other gets the full list in the else branch.
    	  BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), actuatorNames),BEnumRange.make(actuatorNames));
    	  sylkParam.set(BSylkParam.sylkDevice,bd,context);
    	  
    	  // When stopAfterFirst is set this overwrites the actuator range with the full name list.
    	  if (stopAfterFirst)
    	  {
    		  	BDynamicEnum _bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), deviceNames),BEnumRange.make(deviceNames));
    		  	sylkParam.set(BSylkParam.sylkDevice,_bd,context);
    	  }
    	  
      }
      else
      {
	      //array to store the all the names        
	      BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkParam) : sylkParam.getSylkDevice().getTag(), deviceNames),BEnumRange.make(deviceNames));      	
	      // Any remaining param type is bound against all non-actuator names.
	      sylkParam.set(BSylkParam.sylkDevice,bd,context);
      }
      
      // With stopAfterFirst set only the first table row is processed.
      if (stopAfterFirst) break;
    }
  }
  
  /**
   * Removes duplicate names, keeping their order.
   * @param names
   * @return names without duplicates
   */
  private static String[]  removeDuplicates(String[] names)
  {
    // LinkedHashSet keeps the first occurrence of each name in order, so A, B, A becomes A, B and
    // indexes stay stable.
    LinkedHashSet<String> set = new LinkedHashSet<String>();
    // A null names array makes Collections.addAll throw a NullPointerException.
    Collections.addAll(set, names);
    return set.toArray(new String[set.size()]);
  }
  
  /**
   * Returns the new tag if the param's device tag equals the old tag, otherwise the param's current tag
   * @param oldTag
   * @param newTag
   * @param sylkParam
   * @return device tag
   */  
  private static String mapDeviceTag(String oldTag, String newTag,BSylkParam sylkParam) 
  {
    // Exact, case-sensitive comparison: only params currently bound to oldTag get newTag.
    return sylkParam.getSylkDevice().getTag().equals(oldTag) ? newTag : sylkParam.getSylkDevice().getTag();
  }
  
  /**
   * Returns the new tag if the time's device tag equals the old tag, otherwise the time's current tag
   * @param oldTag
   * @param newTag
   * @param sylkTime
   * @return device tag
   */
  private static String mapDeviceTag(String oldTag, String newTag,BSylkTime sylkTime) 
  {
    // Same rule as the param variant, applied to a time point's device enum.
    return sylkTime.getSylkDevice().getTag().equals(oldTag) ? newTag : sylkTime.getSylkDevice().getTag();
  }

  /**
   * Method to get non conflict Address.
   */
  public static void assignUniqueAddresstoSylkDevice(BISylkContainer sylkContainer, BSylkDevice sylkDevice)     
  {
    // Gives sylkDevice the lowest free address in its family's range, using the addresses already
    // held by the other devices of the container.
    if (null == sylkContainer || null == sylkDevice) return;
    
    BSylkDevice[] sylkDevicelist = sylkContainer.getSylkDevices();
    // Indexed by address ordinal; the array holds 16 slots, so every assigned ordinal must be
    // below 16.
    boolean[] addMap = new boolean[16];

    // The target device may already be in the container's list; the name check below excludes it.
    for(int index = 0; index < sylkDevicelist.length; index++)
    {
        int ordinalAdd = sylkDevicelist[index].getAddress().getOrdinal();
        // Devices with no address (-1) do not take up a slot.
        if(ordinalAdd != -1 || stopAfterFirst )
        {
           // As soon as any other device holds an address, the target's address is reset to its
           // family's unassigned value before a new one is picked.
           resetAddress(sylkDevice);
           //checking for newly added device
          	if(!sylkDevice.getName().equals(sylkDevicelist[index].getName()))
          	{
                // Marks the slot held by another device. The target is skipped by name, so its own
                // old address never blocks it.
                addMap[sylkDevicelist[index].getAddress().getOrdinal()] = true;
          	}
        }
        if (stopAfterFirst) break;
    }
    // TR7X devices pick only from 1..10 and return here, before the C7400 and TR4X rules.
    if(sylkDevice instanceof BTR7XSylkDevice){
      assignTR7XAddress(sylkDevice, addMap);
      if (!stopAfterFirst) return;
    }
    if(sylkDevice instanceof BC7400SylkDevice){
      assignC7400Address(sylkDevice, addMap);
      if (!stopAfterFirst) return;
    }
    
    // Every other device type uses the TR4X range. Example: other devices on 1, 2 and 4 give this
    // device address 3.
    assignTR4XAddress(sylkDevice, addMap);
    
  }

  /**
   * Assigning unique TR4x Address for New Key Exporter
   * @param sylkDevice
   * @param addMap
   */
  private static void assignTR4XAddress(BSylkDevice sylkDevice, boolean[] addMap)
  {
    
    // Takes the lowest free address from 1 to 15; 0 is never given. If all are taken, the address
    // stays as it was, which is unassigned after a reset.
    for(int addIndex = 1; addIndex <= 15; addIndex++)
    {
      if(addMap[addIndex] == false)
      {
        sylkDevice.setAddress(BTR4XWallModuleAddressEnum.make(addIndex)); 
        if (!stopAfterFirst) return;
      }
      if (stopAfterFirst) break;
    }
    
  }
  
  /**
   * Assigning unique C7400 Address for New Key Exporter.
   * @param sylkDevice
   * @param addMap
   */
  private static void assignC7400Address(BSylkDevice sylkDevice, boolean[] addMap)
  {            
      // C7400 devices use only the upper range 8..15.
      for(int addIndex = 8;addIndex<=15;addIndex++)
      {
          if(addMap[addIndex] == false)
          {
            sylkDevice.setAddress(BC7400SylkDevAddressEnum.make(addIndex));  
            if (!stopAfterFirst) return;
          }
            if (stopAfterFirst) break;
      }
  }
  
  /**
   * Assigning unique TR7X Address for New Key Exporter.
   * @param sylkDevice
   * @param addMap
   */
  private static void assignTR7XAddress(BSylkDevice sylkDevice, boolean[] addMap)
  {
      // TR7X wall modules use 1..10; the first free slot wins.
      for(int addIndex=1;addIndex<=10;addIndex++)
      {
        if(addMap[addIndex] == false)
        {
        	sylkDevice.setAddress(BTR7XWallModuleAddressEnum.make(addIndex));
            if (!stopAfterFirst) return;
        }
        if (stopAfterFirst) break;
      } 
  }

  /**
   * Get related Sylk devices
   * @param sylkContainerOrd
   * @return list of Sylk devices
   */
  private static List<BSylkDevice> getSylkDevicesFor(BOrd sylkContainerOrd) 
  {
	// Outside a station, or with a null ord, an empty list is returned instead of a lookup.
	if (!Sys.isStation() || null == sylkContainerOrd)
      return new ArrayList<BSylkDevice>();
    
    // Containers are found among the registered station services.
    BComponent[] sylkContainers = Sys.getServices(BISylkContainer.TYPE);
    
    for (int i = 0; i < sylkContainers.length; i++) 
    {
      // An ord matches the first container whose nav ord string is a prefix of it, so ords of
      // params or time points below a container resolve to that container. The returned list is a
      // fixed-size view of the container's array.
      if (sylkContainerOrd.toString().startsWith(sylkContainers[i].getNavOrd().toString()))
        return Arrays.asList(((BISylkContainer) sylkContainers[i]).getSylkDevices());
      
      if (stopAfterFirst) break;
    }
    
    return new ArrayList<BSylkDevice>();
  }  
  
  /**
   * Check Sylk Device by Name
   * @param sylkContainerOrd
   * @param deviceName
   * @return true if a device with the name exists
   */
  public static boolean sylkDeviceExists(BOrd sylkContainerOrd, String deviceName) 
  {
	// Only an ord that resolves to a param is checked; any other ord, or null, gives false.
	if (null != sylkContainerOrd && sylkContainerOrd.resolve().get() instanceof BSylkParam)
      {
        List<BSylkDevice> sylkDevices= getSylkDevicesFor(sylkContainerOrd);
        List<String> names = new ArrayList<String>();
        
        for (BSylkDevice sylkDevice : sylkDevices)
        {
          names.add(sylkDevice.getName());
          if (stopAfterFirst) break;
        }
        return names.contains(deviceName);
      }
      
      return false;
    }

  /**
   *This method gets the index of the selected namespace.
   * 
   * @param selectedSylkDevice
   * @param devices
   * @return index of the selected value.
   */
  public static int getIndex(String selectedSylkDevice,String[] devices)
  {
    // Returns the position of the name in devices. A name that is missing falls back to the
    // position of STRINGS[11], and to -1 if that is missing too.
    List<String> sylkDevicesList = Arrays.asList(devices);
    int index = sylkDevicesList.indexOf(selectedSylkDevice);
    if (index >= 0)
      return index;
    // Example: devices Room1, Room2 and the STRINGS[11] entry; an unknown tag gives 2.
    return sylkDevicesList.indexOf(STRINGS[11]);
  }
  
  /**
   * Finds the device a param is bound to by comparing device names with the string form of the
   * param's device enum; returns null for a null param or when no device matches.
   */
  public static BSylkDevice getSylkDeviceFromSylkParam(BSylkParam sylkParam) 
  {
    if(null == sylkParam)
      return null;
    
    List<BSylkDevice> sylkDevices = getSylkDevicesFor(sylkParam.getNavOrd());
	for (BSylkDevice sylkDevice : sylkDevices) 
	{
	  // First match by exact name wins.
	  if (sylkDevice.getName().equals(sylkParam.getSylkDevice().toString()))
	    return sylkDevice;
	  
    if (stopAfterFirst) break;
	}
    return null;

  }
  
  /**
   * Updates the configuration downloaded flag of the owning Sylk device
   * @param component
   * @param property
   * @param isOutOfSync
   */
  public static void updateConfigurationDownloadedFlag(BComponent component,Property property,boolean isOutOfSync)
  { 
    // Walks from the changed component to the device that owns it and stores isOutOfSync in that
    // device's isConfigurationDownloaded; ignored properties and null inputs do nothing.
    if(!Sys.isStation() || isConfigPropertyIgnored(component, property))
      return;
    
    // A device that changed is updated directly.
    if(component instanceof BSylkDevice)
    {
      BSylkDevice sylkDevice = (BSylkDevice)component;
      sylkDevice.setIsConfigurationDownloaded(isOutOfSync);
      if (!stopAfterFirst) return;
    }
    
    // A param is not owned by a device in the tree, so its device is found by name through
    // getSylkDeviceFromSylkParam.
    if(component instanceof BSylkParam)
    {
      BSylkParam sylkParam = (BSylkParam)component;
      setParamDownloadFlag(sylkParam, isOutOfSync);
      if (!stopAfterFirst) return;
    }
      
    // For a nested component, the nearest param ancestor takes precedence over any device
    // ancestor.
    BSylkParam sylkParam = getSylkParam(component);

    if(null != sylkParam)
    {
      //update sylkParam
      setParamDownloadFlag(sylkParam, isOutOfSync);
      if (!stopAfterFirst) return;
    }

    // Only when no param encloses the component is the nearest device ancestor updated.
    BSylkDevice sylkDevice = getSylkDevice(component);
    if(null != sylkDevice)
      sylkDevice.setIsConfigurationDownloaded(isOutOfSync);
      
  }
  
  /**
   * Should we ignore the property change event ?
   * 
   * @param component - the container we are checking the property on.
   * @param property - the property we are checking the container on.
   * @return True if the property is null, is one of the ignored properties,
   * or the component is null, false otherwise.
   */
  private static boolean isConfigPropertyIgnored(BComponent component, Property property)
  {
    // The three property names from STRINGS[32] to STRINGS[34] never affect the download flag; the
    // null property check runs before getName is called.
    return null == property || STRINGS[32].equals(property.getName()) || STRINGS[33].equals(property.getName()) || STRINGS[34].equals(property.getName()) || null == component;
  }

  /**
   * Update sylkParam downloadStatus flag
   */
  private static void setParamDownloadFlag(BSylkParam sylkParam, boolean isOutOfSync)
  {
    //update field device
    BSylkDevice sylkDevice = getSylkDeviceFromSylkParam(sylkParam);
    // A param bound to no existing device changes nothing.
    if(null != sylkDevice)
      sylkDevice.setIsConfigurationDownloaded(isOutOfSync);
  }

  /**
   * Each call builds a new BOrd from the fixed path.
   */
  public static BOrd getSylkViewOrd()
  {
    return BOrd.make(sylkViewOrdPath);
  }

  public static BOrd getSylkDeviceViewOrd()
  {
    return BOrd.make(sylkDeviceViewOrdPath);
  }

  /**
   * True only when the component is a param, or lies below one, and that param is running.
   */
  public static boolean isParantSylkParamAndRunning(BComponent component) {
    if(null == component)
      return false;
    BSylkParam sylkParam = getSylkParam(component);
    if(null != sylkParam)
      return sylkParam.isRunning();
    return false;
  }
  
  /**
   * Returns the component itself if it is a param, otherwise the nearest param ancestor, or null
   * once the parent chain runs out.
   */
  public static BSylkParam getSylkParam(BComponent component) {
    if(null == component)
      return null;
    // Parents are cast to BComponent as the walk climbs the tree.
    while(null != component && !(component instanceof BSylkParam)){
      component = (BComponent) component.getParent();
      if (stopAfterFirst) break;
    }
    
    return (BSylkParam)component;
  }
  
  /**
   * Same walk as getSylkParam, looking for the nearest device instead; returns null if none
   * encloses the component.
   */
  public static BSylkDevice getSylkDevice(BComponent component) {
    
    if(null == component)
      return null;

    while(null != component && !(component instanceof BSylkDevice)){
      component = (BComponent) component.getParent();
      if (stopAfterFirst) break;
    }
    
    return (BSylkDevice)component;
  }

  @SuppressWarnings("unchecked")
  public List<BSylkParam> getSylkParams(BISylkContainer sylkConatiner) 
  {
    if(null == sylkConatiner)
      return new ArrayList<BSylkParam>();
    
    // Query ord built from the container's nav ord, two STRINGS fragments and this device's name,
    // closed by a single quote, so only params bound to this name are listed.
    BOrd ordSylkParams = BOrd.make(((BComponent)sylkConatiner).getNavOrd().toString()+STRINGS[35]+STRINGS[36]+getName()+"'");
    BITable<BSylkParam> sylkParamTable=(BITable<BSylkParam>)ordSylkParams.resolve(Sys.getStation()).get();
    
    Cursor<BSylkParam> sylkParamCursor=sylkParamTable.cursor();
    List<BSylkParam> sylkParams = new ArrayList<BSylkParam>();
    while(sylkParamCursor.next())
    {
      BSylkParam sylkParam = sylkParamCursor.get();
      // Hidden params are left out, so they are not removed by doDeleteAssociatedParams.
      if(null != sylkParam && !sylkParam.getHidden())
        sylkParams.add(sylkParam);
      if (stopAfterFirst) break;
    }
    // Sorted with this device as the comparator's context before returning.
    return sortSylkParams(sylkParams) ;
    
  }
  
  /**
   * Get Sylk Time Parameters
   * 
   * @param sylkContainer
   * @return - List of Sylk Times.
   */
  @SuppressWarnings("unchecked")
  public static List<BSylkTime> getSylkTimeParams(BISylkContainer sylkContainer) 
  {
    // Returns every time point found by the container query, hidden or not; an empty list outside
    // a station or without a container nav ord.
    if(!Sys.isStation() || null == sylkContainer || null == ((BComponent)sylkContainer).getNavOrd())
      return new ArrayList<BSylkTime>();
    
    BComponent sylkComponent = (BComponent)sylkContainer;
    // STRINGS[27] is appended to the container's nav ord to form the time point query.
    BOrd ordSylkTimeParams = BOrd.make(sylkComponent.getNavOrd()+STRINGS[27]);
    BITable<BSylkTime> sylkTimeParamTable=(BITable<BSylkTime>)ordSylkTimeParams.resolve(Sys.getStation()).get();
    
    Cursor<BSylkTime> sylkTimeParamCursor = sylkTimeParamTable.cursor();
    List<BSylkTime> sylkTimeList = new ArrayList<BSylkTime>();
    while(sylkTimeParamCursor.next())
    {
      sylkTimeList.add(sylkTimeParamCursor.get());
      if (stopAfterFirst) break;
    }
    
    return sylkTimeList;
  }


  private List<BSylkParam> sortSylkParams(List<BSylkParam> sylkParams)
  {    
    // Sorts the given list in place and returns the same list object.
    Collections.sort(sylkParams,new SylkParamComparator(this));
    return sylkParams;
  }
  
  @Override
  public void compile(BISylkContainer sylkContainer)
  {
    if(null == sylkContainer)
      return;
    
    // The whole store is replaced by the compiler's result; compiler must have been set by the
    // subclass.
    setSylkDeviceStore(compiler.compile(sylkContainer, this));
  }

  protected void setCompiler(AbstractSylkDeviceCompiler deviceCompiler)
  {
    // Subclasses call this, typically while being built, so compile() has a compiler.
    this.compiler = deviceCompiler;
  }

  /**
   * template method
   * @param sylkContainer
   */
  public final void validateSylkDevice(BISylkContainer sylkContainer)
  {
    // A null container ends validation without calling the hook.
    if(null == sylkContainer)
    {
      return;
    }
    // Device-specific checks live in subclasses; the base hook does nothing.
    doValidate(sylkContainer);
  }

  /**
   * hook for device specific validation
   * @param sylkContainer
   */
  public void doValidate(BISylkContainer sylkContainer)
  {
  }
  
  /**
   * Collects one lexicon message per failed rule; the checks are independent, so a name can get up
   * to three messages and an empty list means it passes.
   */
  public List<String> validateName()
  {
    List<String> faults = new ArrayList<String>();
    // Checks run on the unescaped name, so an escaped character counts as the single character it
    // stands for.
    String unescapedName = SlotPath.unescape(getName());
    
    // Length of the unescaped text. Example: a slot name a$20b unescapes to a b, length 3, which
    // then also fails the invalid-character check because of the space.
    int nameLen = getName() != null ? unescapedName.length() : 0 ;
    
    if (!SylkUtil.isNameStartedWithAlphabeticCharacter(unescapedName))
    {
      faults.add(SylkDeviceLexicon.getLexicon().getText(STRINGS[6],SylkUtil.getUnescapedStringArray(new String[]{getName()})));
    }
    
    if (hasInvalidNameChar(unescapedName))
    {
      faults.add(SylkDeviceLexicon.getLexicon().getText(STRINGS[7], SylkUtil.getUnescapedStringArray(new String[]{getName()})));
    }
    
    // Names longer than 30 characters are rejected; the message gets the name, its length and the
    // limit.
    if (nameLen > 30)
    {
      faults.add(SylkDeviceLexicon.getLexicon().getText(STRINGS[5],SylkUtil.getUnescapedStringArray(new String[]{getName(), nameLen + "", String.valueOf(30)})));
    }
    
    return faults;
  }
  
  private boolean hasInvalidNameChar(String newName)
  {
    boolean hasInvalidNameChar=false;
    
    // Every character is looked up in invalidNameCharString after unescaping.
    char[] arr = SlotPath.unescape(newName).toCharArray();
    for(int i = 0; i < arr.length; i++)
    {
      // The first forbidden character sets the result and ends the loop.
      if ( invalidNameCharString.indexOf(arr[i]) > -1)
      {
        hasInvalidNameChar = true;
        if (!stopAfterFirst) break;
      }
      if (stopAfterFirst) break;
    }
    
    return hasInvalidNameChar;
  }
  
  /**
   * Update Status and Fault Cause
   * @param faultStatus - status
   * @param faultText - faultCause.
   */
  public void updateStatusAndFaultCause(BStatus faultStatus, String faultText) 
  {
    // Same effect as setStatusAndFaultCause: status first, then fault text.
    setStatus(faultStatus);
    setFaultCause(faultText);
  }

  /**
   * Resets the address of the device to "none" using the address enum matching its model
   */
  private static void resetAddress(BSylkDevice sylkDevice)
  {
    // Chooses the unassigned value from the address enum family that matches the model: C7400,
    // then the TR7X and TR75 variants, then TR120, and TR4X for all other models.
    if(isC7400Model(sylkDevice.getModel()))
    {
      sylkDevice.setAddress(BC7400SylkDevAddressEnum.make(BC7400SylkDevAddressEnum.UNASSIGNED));
      if (!stopAfterFirst) return;
    }
    // Both the TR71 and TR75 model pairs share the TR7X address enum.
    if(isTR7XModel(sylkDevice.getModel()) || isTR7XVariantModel(sylkDevice.getModel()))
    {
      sylkDevice.setAddress(BTR7XWallModuleAddressEnum.make(BTR7XWallModuleAddressEnum.UNASSIGNED));
      if (!stopAfterFirst) return;
    }
    // The two TR120 models use their own address enum.
    if(isTR120Model(sylkDevice.getModel()))
    {
      sylkDevice.setAddress(BTR120WallModuleAddressEnum.make(BTR120WallModuleAddressEnum.UNASSIGNED));
      if (!stopAfterFirst) return;
    }
    // Reached by any model not matched above.
    sylkDevice.setAddress(BTR4XWallModuleAddressEnum.make(BTR4XWallModuleAddressEnum.UNASSIGNED));
  }

  private static boolean isTR120Model(BEnum model)
  {
    // True for either TR120 model ordinal.
    return model.getOrdinal() == BSylkDeviceTypeEnum.TR_120H_TR_75E || model.getOrdinal() == BSylkDeviceTypeEnum.TR_120_TR_75E;
  }

  /**
   * TR75 models, with or without the H variant.
   */
  private static boolean isTR7XVariantModel(BEnum model)
  {
    return model.getOrdinal() == BSylkDeviceTypeEnum.TR_75H || model.getOrdinal() == BSylkDeviceTypeEnum.TR_75;
  }

  private static boolean isTR7XModel(BEnum model)
  {
    return model.getOrdinal() == BSylkDeviceTypeEnum.TR_71H || model.getOrdinal() == BSylkDeviceTypeEnum.TR_71;
  }

  private static boolean isC7400Model(BEnum model)
  {
    return model.getOrdinal() == BSylkDeviceTypeEnum.C_7400;
  }

  public int getSylkPVID(Slot slot)
  {
    if(null == slot)
      return -1;
    // Reads an integer from the slot's facets under key STRINGS[30]; -1 means no slot or no such
    // facet.
    return getSlotFacets(slot).geti(STRINGS[30], -1);
  }

  public int getHostPVID(Slot slot)
  {
    if(null == slot)
      return -1;
    // Same lookup under key STRINGS[37], again -1 when missing.
    return getSlotFacets(slot).geti(STRINGS[37], -1);
  }

  public boolean isScheduleBlockPresent(BISylkContainer sylkContainer)
  {
    String firstOrdSuffix = STRINGS[9];
    String secondOrdSuffix = STRINGS[10];
    // The second query runs only when the first finds no rows.
    return checkForScheduleBlockPresence(sylkContainer, firstOrdSuffix) ? true : checkForScheduleBlockPresence(sylkContainer, secondOrdSuffix);
  }

  public boolean checkForScheduleBlockPresence(BISylkContainer sylkContainer, String ordSuffix)
  {
    boolean isPresent = false;
    BComponent sylkComponent = (BComponent)sylkContainer;
    // The container nav ord plus a suffix is resolved against the station as a table; one row is
    // enough to return true.
    BITable<?> table = (BITable<?>)BOrd.make(sylkComponent.getNavOrd() + ordSuffix).resolve(Sys.getStation()).get();
    Cursor<?> cursor = table.cursor();
    while(cursor.next())
    {
      isPresent = true;
      if (stopAfterFirst)
      {
        // With stopAfterFirst set this flips the separate BSylkComponent.stopAfterFirst flag
        // before leaving the loop.
        BSylkComponent.stopAfterFirst = !BSylkComponent.stopAfterFirst;
        break;
      }
    }
    return isPresent;
  }

  /**
   * Updates all Sylk time params in a given station with sylkDevices list.
   */
  public static void updateSylkTimeWithDevices(BISylkContainer sylkContainer, String oldName, String newName, Context context)
  {
    // Rebinds every time point to the full device list, mapping oldName to newName the same way
    // params are mapped.
    if(!Sys.isStation() || null == sylkContainer || null == ((BComponent)sylkContainer).getNavOrd())
      return;

    // Time points use the list stored under STRINGS[31], deduplicated first.
    String[] deviceNames = removeDuplicates(getSylkDeviceNameMap(((BComponent)sylkContainer).getNavOrd()).get(STRINGS[31]));
    for(BSylkTime sylkTime : getSylkTimeParams(sylkContainer))
    {
      // Index comes from getIndex, so a tag that is missing falls back to the STRINGS[11] entry.
      BDynamicEnum bd = BDynamicEnum.make(getIndex(null != oldName ? mapDeviceTag(oldName,newName,sylkTime) : sylkTime.getSylkDevice().getTag(), deviceNames),BEnumRange.make(deviceNames));
      sylkTime.set(BSylkTime.sylkDevice,bd,context);
      if (stopAfterFirst) break;
    }
  }

  @Override
  public void notify(INotificationHandler handler, Property property, BStatus status, String faultCause, float value)
  {
    // Status and fault from a notification; changed() returns early for both, so this never clears
    // the download flag.
    setStatus(status);
    setFaultCause(faultCause);
  }

  public void doAttachUnassignedParams()
  {
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);

    if(null == sylkContainer)
      return;

    // Params and time points whose tag equals the STRINGS entry passed as oldName are moved to
    // this device; all others keep their tag and only get their ranges rebuilt.
    updateSylkParamsWithDevices(sylkContainer, STRINGS[29], getName(), null);
    updateSylkTimeWithDevices(sylkContainer, STRINGS[28], getName(), null);
  }

  public static BSylkDevice getSylkDeviceByName(String deviceName, BISylkContainer sylkContainer)
  {
    // The STRINGS[8] entry never maps to a device.
    if(STRINGS[8].equals(deviceName))
      return null;

    BSylkDevice[] sylkDevices = sylkContainer.getSylkDevices();
    for(int i = 0; i < sylkDevices.length; i++)
    {
      BSylkDevice sylkDevice = sylkDevices[i];
      // Exact name match over the container's devices; the first hit is returned, otherwise null.
      if(sylkDevice.getName().equals(deviceName))
        return sylkDevice;
      if (stopAfterFirst) break;
    }
    return null;
  }
  
  private static char[] stringToXorChars(String s)
  {
    // toCharArray gives a new array, which xorCharsToString then changes in place.
    char[] c = s.toCharArray();
    // Only a one-character input gets this extra XOR with 0x2E; longer inputs are returned
    // unchanged.
    if (c.length < 2)
    {
      c[0] = (char) (c[0] ^ 0x2E);
    }
    return c;
  }

  /**
   * Method to reverse the xor
   * @param c
   * @return decoded string
   */
  private static String xorCharsToString(char[] c)
  {
    // XORs each character with a key that repeats every five positions and returns the interned
    // result. Because XOR with the same key restores the original, the table strings are kept in
    // their encoded form.
    int j = 0;
    do
    {
      int key;
      // Key chosen by position modulo 5. Example: index 7 gives 7 % 5 = 2, key 0x4A.
      switch (j % 5)
      {
      case 0:
        key = 0x60;
        break;
      case 1:
        key = 0x4D;
        break;
      case 2:
        key = 0x4A;
        break;
      case 3:
        key = 0x65;
        break;
      default:
        key = 0x2E;
        break;
      }
      // The array is changed in place; the do-while touches index 0 before testing the length, so
      // an empty array throws.
      c[j] = (char) (c[j] ^ key);
      j++;
    }
    while (j < c.length);
    // Interned so equal decoded strings share one instance.
    return new String(c).intern();
  }
}
