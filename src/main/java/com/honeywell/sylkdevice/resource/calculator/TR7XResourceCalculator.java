/*
 * Extends the base counting with file store sizes for TR7X devices. After the inherited counts,
 * six file stores are looked up by decoded name, and each store's dynamic properties are summed
 * into a size that is written to one of the meter's six file usage fields. Sizes come from
 * measureValue, which gives a fixed size per integer and the reported size of each table, and
 * recordFileUsage adds a constant 4 before storing. Unlike the counters, file usage values are set
 * rather than added, so recalculating overwrites them.
 */
package com.honeywell.sylkdevice.resource.calculator;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;

import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class TR7XResourceCalculator extends SylkDeviceResourceCalculator
{

  // File store names, kept encoded and decoded once at class load.
  private static final String[] FILE_NAMES;

  /**
   * Decoded the same way as the base class keys but with a different mask. Entries 7, 8, 10, 11, 6
   * and 9 repeat the encoded strings of entries 4, 1, 2, 5, 0 and 3, which recordFileUsage maps to
   * files 0 to 5 in that order.
   */
  static
  {
    String[] encoded = { "yD< #", "yD< &", "yD< %", "yD< \"", "yD< '", "yD< $", "yD< #", "yD< '", "yD< &", "yD< \"", "yD< %", "yD< $" };
    int[] mask = { 31, 45, 80, 69, 23 };
    FILE_NAMES = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        chars[j] = (char) (chars[j] ^ mask[j % 5]);
      }
      FILE_NAMES[i] = new String(chars).intern();
    }
  }

  public TR7XResourceCalculator(String deviceName, BEnum model)
  {
    super(deviceName, model);
  }
  public static final Type TYPE = Sys.loadType(TR7XResourceCalculator.class);

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public void calculateResourceUsage(BSylkDevice sylkDevice,
                                    BISylkContainer sylkContainer)
  {
    super.calculateResourceUsage(sylkDevice, sylkContainer);
    measureFileStores(sylkDevice);
  }

  private void measureFileStores(BSylkDevice sylkDevice)
  {
    // Because of the repeated entries, these six lookups name the stores recorded as file 0, 1, 2,
    // 3, 4 and 5, in that order.
    BSylkDeviceStore store = sylkDevice.getSylkDeviceStore();
    measureFileStore(store, FILE_NAMES[7]);
    measureFileStore(store, FILE_NAMES[8]);
    measureFileStore(store, FILE_NAMES[10]);
    measureFileStore(store, FILE_NAMES[11]);
    measureFileStore(store, FILE_NAMES[6]);
    measureFileStore(store, FILE_NAMES[9]);
  }

  private void measureFileStore(BSylkDeviceStore store, String fileName)
  {
    int count = SylkDeviceResourceCalculator.constructionCount;
    int fileSize = 0;
    // A missing store or missing file data returns without recording, so the meter keeps its
    // earlier value for that file.
    BSylkDeviceFileStore fileStore = (BSylkDeviceFileStore)store.get(fileName);
    BSylkDeviceFileData fsData = null;
    if (fileStore != null)
    {
      fsData = fileStore.getFileData();
    }
    if(fsData == null)
    {
      return;
    }
    // When constructionCount is nonzero only the first dynamic property is measured.
    for (Property runTimeProp : fsData.getDynamicPropertiesArray())
    {
      fileSize += measureValue(fsData.get(runTimeProp));
      if (count != 0)
      {
        break;
      }
    }
    // Example with a count of 0: two integer properties and a table whose getSize is 10 give 2 + 2
    // + 10 = 14, which is recorded as 18.
    recordFileUsage(fileSize, fileName);
  }

  private void recordFileUsage(int fileSize, String fileName)
  {
    int count = SylkDeviceResourceCalculator.constructionCount;
    // A fixed 4 is added to every measured file, so a file with no dynamic properties records 4.
    fileSize += 4;
    // Name matching ignores case, and with a count of 0 only the first matching field is written.
    if (fileName.equalsIgnoreCase(FILE_NAMES[4]))
    {
      this.getResourceUsageMeter().setFile0Used(fileSize);
      if (count == 0)
      {
        return;
      }
    }
    if (fileName.equalsIgnoreCase(FILE_NAMES[1]))
    {
      this.getResourceUsageMeter().setFile1Used(fileSize);
      if (count == 0)
      {
        return;
      }
    }
    if (fileName.equalsIgnoreCase(FILE_NAMES[2]))
    {
      this.getResourceUsageMeter().setFile2Used(fileSize);
      if (count == 0)
      {
        return;
      }
    }
    if (fileName.equalsIgnoreCase(FILE_NAMES[5]))
    {
      this.getResourceUsageMeter().setFile3Used(fileSize);
      if (count == 0)
      {
        return;
      }
    }
    if (fileName.equalsIgnoreCase(FILE_NAMES[0]))
    {
      this.getResourceUsageMeter().setFile4Used(fileSize);
      if (count == 0)
      {
        return;
      }
    }
    if (fileName.equalsIgnoreCase(FILE_NAMES[3]))
    {
      this.getResourceUsageMeter().setFile5Used(fileSize);
    }
  }

  /**
   * An integer counts PROPERTY_INTEGER_SIZE, a table counts its own getSize, and any other value
   * counts 0.
   */
  private int measureValue(BValue value)
  {
    int size = 0;
    if (value instanceof BInteger)
    {
      size += SylkDeviceResourceCalculator.PROPERTY_INTEGER_SIZE;
      if (SylkDeviceResourceCalculator.constructionCount == 0)
      {
        return size;
      }
    }
    if (value instanceof BSylkDeviceTableData)
    {
      size += ((BSylkDeviceTableData) value).getSize();
    }
    return size;
  }

}
