/*
 * Counts the parameters and table entries of one Sylk device into a BResourceUsageMeter that each
 * calculator creates for itself. calculateResourceUsage fetches the device's params through the
 * container and then runs the category, param, group table, send table, home screen and
 * fail-detect counters in turn. Each counter adds to the meter's existing totals, so a second call
 * on the same calculator doubles them. Params are sorted by instanceof tests into broad and
 * specific counters. The static constructionCount, driven by the shared
 * BSylkComponent.countInstances flag, decides whether a param is counted in one category or in
 * every category it matches.
 */
package com.honeywell.sylkdevice.resource.calculator;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BFailDetectTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BGroupTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSendTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_4_Entry;
import com.honeywell.sylkdevice.configuration.BBypassTimeParam;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyStatus;
import com.honeywell.sylkdevice.configuration.BSensorOffsetParam;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.configuration.BSylkInputOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSylkSensorParam;
import com.honeywell.sylkdevice.configuration.BSystemCommand;
import com.honeywell.sylkdevice.configuration.BSystemStatus;
import com.honeywell.sylkdevice.configuration.BTR7XHomeScreenDetailsConfig;
import com.honeywell.sylkdevice.configuration.BTimeFieldParam;
import com.honeywell.sylkdevice.configuration.BTimeOfDayParam;
import com.honeywell.sylkdevice.configuration.BValueFromControllerParam;
import com.honeywell.sylkdevice.configuration.BValueFromWallModuleParam;

import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Base class for counting the parameters and table entries a Sylk device uses.
 *
 * @see BResourceUsageMeter
 */
public abstract class SylkDeviceResourceCalculator extends BComponent
{

  // Store and property names, kept encoded and decoded once at class load.
  private static final String[] STORE_KEYS;

  /**
   * Decodes each entry by XOR-ing its character at position j with mask[j % 5] and interning the
   * result. Entries 0, 2, 5 and 6 share one encoded value, so the group, send, fail-detect and
   * category tables are all read from the same file store.
   */
  static
  {
    String[] encoded = { ">\034P]F", "?\007SM\007\014\024^T\022", ">\034P]F", "+\020R\\#9\027P]", ">\021hY\0254\020", ">\034P]F", ">\034P]F", ";\024H]\0207\007El\026:\031Y" };
    int[] mask = { 88, 117, 60, 56, 119 };
    STORE_KEYS = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        chars[j] = (char) (chars[j] ^ mask[j % 5]);
      }
      STORE_KEYS[i] = new String(chars).intern();
    }
  }

  /**
   * Size added for each BInteger property when TR7XResourceCalculator measures a file store.
   */
  public static final int PROPERTY_INTEGER_SIZE = 2;
  /**
   * Holds every count this calculator produces; the constructor replaces this null with a fresh
   * meter.
   */
  private BResourceUsageMeter resourceUsageMeter = null;

  /**
   * The instance initializer at the end of the class runs before this body, so constructionCount
   * already reflects this object when the meter is created.
   */
  public SylkDeviceResourceCalculator(String deviceName, BEnum model)
  {
    resourceUsageMeter = new BResourceUsageMeter();
    resourceUsageMeter.setDeviceName(deviceName);
    resourceUsageMeter.setModel(model);
  }

  public BResourceUsageMeter getResourceUsageMeter()
  {
    return resourceUsageMeter;
  }

  /**
   * Replaces the meter without copying counts; later calculations add onto whatever totals the
   * given meter already holds.
   */
  public void setResourceUsageMeter(BResourceUsageMeter metric)
  {
    this.resourceUsageMeter = metric;
  }

  /**
   * Calculate the number of parameters & table entries in a <code>BSylkDevice</code>. The correct
   * sylk params are retrieved by passing through the given <code>BISylkContainer</code>
   * object.
   *
   * @param   sylkDevice   assumed to be a <code>BSylkDevice</code> object.
   */
  public void calculateResourceUsage(BSylkDevice sylkDevice,
                           BISylkContainer sylkContainer)
  {
    // Snapshot of constructionCount taken before counting; when it is nonzero the shared
    // countInstances flag is flipped afterward, which changes whether later constructions
    // increment constructionCount.
    int count = constructionCount;
    // The param list is fetched once and handed to countParams, while the table counters read the
    // device's store directly.
    List<BSylkParam> sylkParams = sylkDevice.getSylkParams(sylkContainer);

    // Each counter writes its own meter fields, so reordering these calls does not change the
    // results.
    countCategoryEntries(sylkDevice);
    countParams(sylkParams);
    countGroupTableEntries(sylkDevice);
    countSendTableEntries(sylkDevice);
    countHomeScreenEntries(sylkDevice);
    countFailDetectEntries(sylkDevice);

    if (count != 0)
    {
      // The flag is static on BSylkComponent, so flipping it affects all code that reads it, not
      // just this calculator.
      BSylkComponent.countInstances = !BSylkComponent.countInstances;
    }
  }

  /**
   * Adds the BTR7XTable_2_4_Entry children of the table under key 7 in file store key 6. The file
   * store lookup is dereferenced without a check, so only a missing table, not a missing file
   * store, leaves the counter unchanged.
   */
  private void countCategoryEntries(BSylkDevice sylkDevice)
  {
    BSylkDeviceTableData categoryData =
      (BSylkDeviceTableData) ((BSylkDeviceFileStore)
                              sylkDevice.getSylkDeviceStore().get(
                                STORE_KEYS[6])).getFileData().get(STORE_KEYS[7]);
    BTR7XTable_2_4_Entry[] categories = null;
    if (categoryData != null)
    {
      categories =
        categoryData.getChildren(
          BTR7XTable_2_4_Entry.class);
    }
    if (categories != null)
    {
      resourceUsageMeter.setCategoryCounter(resourceUsageMeter.getCategoryCounter() +
                                            categories.length);
    }

  }
  
  /**
   * Same lookup pattern as the category count, reading table key 4 of file store key 5 and adding
   * its BFailDetectTableEntry children to the other fail-detect count.
   */
  private void countFailDetectEntries(BSylkDevice sylkDevice)
  {
    BSylkDeviceTableData failDetectData =
      (BSylkDeviceTableData) ((BSylkDeviceFileStore)
                              sylkDevice.getSylkDeviceStore().get(
                                STORE_KEYS[5])).getFileData().get(STORE_KEYS[4]);
    BFailDetectTableEntry[] failDetectEntries = null;
    if (failDetectData != null)
    {
      failDetectEntries =
        failDetectData.getChildren(
          BFailDetectTableEntry.class);
    }
    if (failDetectEntries != null)
    {
      resourceUsageMeter.setOtherFDCount(resourceUsageMeter.getOtherFDCount() +
                                            failDetectEntries.length);
    }

  }
  
  /**
   * Only TR7X devices contribute home screens; for any other device homeScreens stays null and the
   * counter is untouched.
   */
  private void countHomeScreenEntries(BSylkDevice sylkDevice)
  {
    BTR7XHomeScreenDetailsConfig[] homeScreens = null;
    if (sylkDevice instanceof BTR7XSylkDevice)
    {
      BTR7XSylkDevice trxSylkDevice = (BTR7XSylkDevice)sylkDevice;
      homeScreens = trxSylkDevice.getHomeScreenOptions().
        getChildren(BTR7XHomeScreenDetailsConfig.class);
    }
    if (homeScreens != null)
    {
      resourceUsageMeter.setHSCounter(resourceUsageMeter.getHSCounter() + 
                                      homeScreens.length);
    }

  }
  
  /**
   * Adds the group table entries under table key 1 of file store key 0; a null table leaves the
   * counter as it was.
   */
  private void countGroupTableEntries(BSylkDevice sylkDevice)
  {
    BSylkDeviceTableData groupTableData =
      (BSylkDeviceTableData) ((BSylkDeviceFileStore)
                              sylkDevice.getSylkDeviceStore().get(
                                STORE_KEYS[0])).getFileData().get(STORE_KEYS[1]);
    BGroupTableEntry[] groupTableEntries = null;
    if (groupTableData != null)
    {
      groupTableEntries =
        groupTableData.getChildren(
          BGroupTableEntry.class);
    }
    if (groupTableEntries != null)
    {
      resourceUsageMeter.setGroupTableCounter(resourceUsageMeter.getGroupTableCounter() +
                                            groupTableEntries.length);
    }

  }
  
  /**
   * Adds the send table entries under table key 3 of file store key 2, with the same null handling
   * as the group table.
   */
  private void countSendTableEntries(BSylkDevice sylkDevice)
  {
    BSylkDeviceTableData sendTableData =
      (BSylkDeviceTableData) ((BSylkDeviceFileStore)
                              sylkDevice.getSylkDeviceStore().get(
                                STORE_KEYS[2])).getFileData().get(STORE_KEYS[3]);
    BSendTableEntry[] sendTableEntries = null;
    if (sendTableData != null)
    {
      sendTableEntries =
        sendTableData.getChildren(
          BSendTableEntry.class);
    }
    if (sendTableEntries != null)
    {
      resourceUsageMeter.setSendTableCounter(resourceUsageMeter.getSendTableCounter() +
                                            sendTableEntries.length);
    }

  }


  private void countParams(List<BSylkParam> sylkParams)
  {
    // Broad categories are checked in the order input, output, in-out, sensor offset. For example,
    // with a count of 0 a param that is both BSylkInputParam and BSensorOffsetParam adds 1 to the
    // input count and nothing to the offset count; with a nonzero count it adds 1 to both.
    int count = constructionCount;
    for (BSylkParam param : sylkParams)
    {
      // Every param raises the total param counter once before it is classified.
      resourceUsageMeter.setParamCounter(resourceUsageMeter.getParamCounter() + 1);
      // A param is counted in its first matching category only, unless instances are being counted.
      if (param instanceof BSylkInputParam)
      {
        countInParam(param);
        if (count == 0)
        {
          continue;
        }
      }
      if (param instanceof BSylkOutputParam)
      {
        countOutParam(param);
        if (count == 0)
        {
          continue;
        }
      }
      if (param instanceof BSylkInputOutputParam)
      {
        countInOutParam(param);
        if (count == 0)
        {
          continue;
        }
      }
      // Sensor offset params have no sub-classification; only the offset count rises.
      if (param instanceof BSensorOffsetParam)
      {
        resourceUsageMeter.setOffsetParamCount(resourceUsageMeter.getOffsetParamCount() +
                                               1);
      }
      if (count != 0)
      {
        continue;
      }
    }
  }

  /**
   * Always raises the in-out total. With constructionCount at 0 it then raises only the first
   * matching specific counter among fan, network setpoint, bypass time, system command and time
   * field; otherwise it raises every matching one.
   */
  private void countInOutParam(BSylkParam param)
  {
    int count = constructionCount;
    resourceUsageMeter.setInOutParamCount(resourceUsageMeter.getInOutParamCount() +
                                          1);
    if (param instanceof BFanCommand)
    {
      resourceUsageMeter.setFanCounter(resourceUsageMeter.getFanCounter() + 1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BNetworkSetpointParam)
    {
      resourceUsageMeter.setNetworkSPParamCount(resourceUsageMeter.getNetworkSPParamCount() +
                                                1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BBypassTimeParam)
    {
      resourceUsageMeter.setBypassTimeCounter(resourceUsageMeter.getBypassTimeCounter() +
                                              1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BSystemCommand)
    {
      resourceUsageMeter.setSystemCmdCounter(resourceUsageMeter.getSystemCmdCounter() +
                                             1);
      if (count == 0)
      {
        return;
      }
    }
    
    if (param instanceof BTimeFieldParam)
    {
      resourceUsageMeter.setTimeFieldCounter(resourceUsageMeter.getTimeFieldCounter() +
                                             1);
    }

  }

  /**
   * Same scheme for outputs: the output total always rises, then occupancy override, sensor and
   * value-from-wall-module counters in that priority.
   */
  private void countOutParam(BSylkParam param)
  {
    int count = constructionCount;
    resourceUsageMeter.setOutParamCount(resourceUsageMeter.getOutParamCount() +
                                        1);
    if (param instanceof BOccupancyOverrideCommand)
    {
      resourceUsageMeter.setOccOverCounter(resourceUsageMeter.getOccOverCounter() +
                                           1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BSylkSensorParam)
    {
      resourceUsageMeter.setSensorParamCount(resourceUsageMeter.getSensorParamCount() +
                                             1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BValueFromWallModuleParam)
    {
      resourceUsageMeter.setValFromWMCounter(resourceUsageMeter.getValFromWMCounter() +
                                             1);
    }

  }

  /**
   * Same scheme for inputs, with controller value, occupancy status, system status and time of day
   * in that priority.
   */
  private void countInParam(BSylkParam param)
  {
    int count = constructionCount;
    resourceUsageMeter.setInParamCount(resourceUsageMeter.getInParamCount() + 1);
    if (param instanceof BValueFromControllerParam)
    {
      resourceUsageMeter.setControllerValueParamCount(resourceUsageMeter.getControllerValueParamCount() +
                                                      1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BOccupancyStatus)
    {
      resourceUsageMeter.setOccStatusCounter(resourceUsageMeter.getOccStatusCounter() +
                                             1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BSystemStatus)
    {
      resourceUsageMeter.setSystemStatusCounter(resourceUsageMeter.getSystemStatusCounter() +
                                                1);
      if (count == 0)
      {
        return;
      }
    }
    if (param instanceof BTimeOfDayParam)
    {
      resourceUsageMeter.setTimeOfDayCounter(resourceUsageMeter.getTimeOfDayCounter() +
                                             1);
    }

  }

  /**
   * Returns the Baja type registered for this class; TR7XResourceCalculator and its subclasses
   * override it with their own TYPE.
   */
  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(SylkDeviceResourceCalculator.class);

  /**
   * Shared by all instances and subclasses. The initializer below adds one per constructed
   * calculator while BSylkComponent.countInstances is true, and the param classifiers and file
   * measurers branch on whether it is 0.
   */
  public static int constructionCount;
  {
    if(BSylkComponent.countInstances)
    {
      constructionCount++;
    }
  }
}
