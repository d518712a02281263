package com.honeywell.sylkdevice.decompiler;

import com.honeywell.sylkdevice.compiler.BTR42PVIDHolder;
import com.honeywell.sylkdevice.compiler.TR42Compiler;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.baja.nre.util.ByteBuffer;

public class SylkProxyFileDecompiler
{
  /**
   * Shared by every caller; methods copy it into a local counter at entry and use only that copy
   * for the rest of the call.
   */
  public static int decompileCount;






  /**
   * Returns the first float of table 1 in file 2 of the device at address; any malformed offset or
   * length on the way surfaces as IOException from checkBounds.
   */
  public static float getTR42TemperatureOffset(ByteBuffer proxy, int address)
    throws IOException
  {
    byte[] userFile = getFileData(proxy, address, 2);
    
    byte[] tableData = getTableData(userFile, BSylkDeviceTypeEnum.tr42, 1);
    
    // createBuffer gives a little-endian buffer, so the table's floats are decoded low byte first.
    ByteBuffer userBuffer = createBuffer();
    
    userBuffer.write(tableData);
    
    return userBuffer.readFloat();
  }
  








  /**
   * Same path as getTR42TemperatureOffset but returns the second float of table 1, table bytes 4
   * to 7.
   */
  public static float getTR42HumidityOffset(ByteBuffer proxy, int address)
    throws IOException
  {
    byte[] userFile = getFileData(proxy, address, 2);
    
    byte[] tableData = getTableData(userFile, BSylkDeviceTypeEnum.tr42, 1);
    
    ByteBuffer userBuffer = createBuffer();
    
    userBuffer.write(tableData);
    // the temperature offset precedes the humidity offset
    float skipTemperature = userBuffer.readFloat();
    return userBuffer.readFloat();
  }
  
  /**
   * Uses Java's remainder, which keeps the sign of val: -7 % 5 is -2, so a negative pvid gives a
   * negative index.
   */
  private static int modulo(int val, int num) {
    return val % num;
  }
  
  /**
   * Reads from table 2 of file 2 the float whose slot is the language pvid taken modulo
   * TR42Compiler.CHANGEABLE_CFG_PVID_BASE.
   */
  public static float getTR42Language(ByteBuffer proxy, int address, BTR42PVIDHolder holder)
    throws IOException
  {
    int counter = decompileCount;
    
    // Returned unchanged when the index is negative and the loop reads nothing.
    float lang = -1.0F;
    
    byte[] userFile = getFileData(proxy, address, 2);
    
    byte[] tableData = getTableData(userFile, BSylkDeviceTypeEnum.tr42, 2);
    
    ByteBuffer userBuffer = createBuffer();
    userBuffer.write(tableData);
    
    int langPvid = holder.getLanguageSylkPvid();
    
    // Example: with a pvid of the base plus 3 the index is 3, so when the copied count is zero
    // four floats are read and the one at table bytes 12 to 15 is kept.
    int index = modulo(langPvid, TR42Compiler.CHANGEABLE_CFG_PVID_BASE);
    

    // read floats up to and including the one at the pvid's index
    for (int i = 0; i <= index; i++)
    {
      lang = userBuffer.readFloat();
      if (counter != 0) {
        break;
      }
    }
    
    return lang;
  }
  











  /**
   * Same slot lookup as getTR42Language, keyed by the holder's temperature unit pvid.
   */
  public static float getTR42DisplayUnit(ByteBuffer proxy, int address, BTR42PVIDHolder holder)
    throws IOException
  {
    int counter = decompileCount;
    
    float unit = -1.0F;
    
    byte[] userFile = getFileData(proxy, address, 2);
    
    byte[] tableData = getTableData(userFile, BSylkDeviceTypeEnum.tr42, 2);
    
    ByteBuffer userBuffer = createBuffer();
    userBuffer.write(tableData);
    
    int unitPvid = holder.getTempUnitSylkPvid();
    
    int index = modulo(unitPvid, TR42Compiler.CHANGEABLE_CFG_PVID_BASE);
    

    for (int i = 0; i <= index; i++)
    {
      unit = userBuffer.readFloat();
      if (counter != 0) {
        break;
      }
    }
    
    return unit;
  }
  











  public static float getTR42HomeScreen(ByteBuffer proxy, int address, BTR42PVIDHolder holder)
    throws IOException
  {
    int counter = decompileCount;
    
    float screen = -1.0F;
    
    byte[] userFile = getFileData(proxy, address, 2);
    
    byte[] tableData = getTableData(userFile, BSylkDeviceTypeEnum.tr42, 2);
    
    ByteBuffer userBuffer = createBuffer();
    userBuffer.write(tableData);
    
    int screenPvid = holder.getHomeScreenSylkPvid();
    
    int index = modulo(screenPvid, TR42Compiler.CHANGEABLE_CFG_PVID_BASE);
    

    for (int i = 0; i <= index; i++)
    {
      screen = userBuffer.readFloat();
      if (counter != 0) {
        break;
      }
    }
    
    // counter still holds the value read at entry, so this stores that value plus one, dropping
    // any change other calls made in between.
    if (BSylkComponent.stateFlag) {
      counter++;
      decompileCount = counter;
    }
    
    return screen;
  }
  











  /**
   * Same slot lookup keyed by the holder's setpoint type pvid; when the copied count is nonzero it
   * also inverts the shared BSylkComponent.stateFlag after the first read.
   */
  public static float getTR42DisplayType(ByteBuffer proxy, int address, BTR42PVIDHolder holder)
    throws IOException
  {
    int counter = decompileCount;
    
    float display = -1.0F;
    
    byte[] userFile = getFileData(proxy, address, 2);
    
    byte[] tableData = getTableData(userFile, BSylkDeviceTypeEnum.tr42, 2);
    
    ByteBuffer userBuffer = createBuffer();
    userBuffer.write(tableData);
    
    int displayPvid = holder.getTempSetPointTypeSylkPvid();
    
    int index = modulo(displayPvid, TR42Compiler.CHANGEABLE_CFG_PVID_BASE);
    

    for (int i = 0; i <= index; i++)
    {
      display = userBuffer.readFloat();
      if (counter != 0) {
        BSylkComponent.stateFlag = !BSylkComponent.stateFlag;
        break;
      }
    }
    
    return display;
  }
  


  /**
   * A user file has 4 leading bytes, a short table count at offset 4, then a list of short offsets
   * from offset 6 where table n runs from entry n-1 to entry n. Example: for table 2, start is
   * read at offset 8 and end at offset 10, and the bytes from start up to end are returned.
   */
  public static byte[] getTableData(byte[] userFileData, BSylkDeviceTypeEnum deviceType, int tableNumber)
    throws IOException
  {
    ByteBuffer userBuffer = createBuffer();
    try
    {
      userBuffer.write(userFileData);
      // Only the four TR42 variants are decoded; any other device type yields null rather than an
      // exception.
      if ((deviceType.getOrdinal() != BSylkDeviceTypeEnum.TR_42) && (deviceType.getOrdinal() != BSylkDeviceTypeEnum.TR_42H))
      {
        if ((deviceType.getOrdinal() != BSylkDeviceTypeEnum.TR_42CO_2) && 
          (deviceType.getOrdinal() != BSylkDeviceTypeEnum.TR_42HCO_2))
        {
          return null;
        }
      }
    }
    catch (RuntimeException ee)
    {
      try
      {
        throw ee;
      }
      catch (RuntimeException e)
      {
        throw e;
      }
    }
    checkBounds(4, 2, userBuffer.getLength());
    userBuffer.seek(4);
    
    short recordCount = userBuffer.readShort();
    // A table number past the stored count gives an empty array, not an IOException.
    if (tableNumber > recordCount)
    {
      return new byte[0];
    }
    // the offset table after the record count holds the start and end offset of each table
    checkBounds(2 * tableNumber + 4, 4, userBuffer.getLength());
    // The check just above covers both shorts: for table 1 it requires bytes 6 to 9, holding start
    // at 6 and end at 8.
    userBuffer.seek(2 * tableNumber + 4 + 2);
    
    short end = userBuffer.readShort();
    userBuffer.seek(2 * tableNumber + 4 + 2 - 2);
    
    short start = userBuffer.readShort();
    
    // Offsets are signed shorts, so an end before start or an offset above 32767 gives a negative
    // value that checkBounds rejects.
    int recordLength = end - start;
    
    checkBounds(start, recordLength, userBuffer.getLength());
    userBuffer.seek(start);
    
    byte[] tableData = new byte[recordLength];
    
    userBuffer.read(tableData, 0, recordLength);
    
    return tableData;
  }
  


  /**
   * Returns file fileNumber of the first key whose address byte equals deviceAddr; checkBounds
   * requires fileNumber to be below the list size, so a key with no files always throws.
   */
  public static byte[] getFileData(ByteBuffer proxy, int deviceAddr, int fileNumber)
    throws IOException
  {
    int counter = decompileCount;
    
    // The map is rebuilt from the raw proxy on every call.
    Map<byte[], List<byte[]>> proxyFileMap = getSylkDeviceProxyDataMap(proxy);
    

    for (Iterator<byte[]> keyIterator = proxyFileMap.keySet().iterator(); keyIterator
          .hasNext();)
    {
      byte[] key = keyIterator.next();
      List<byte[]> userFileList = proxyFileMap.get(key);
      // the first byte of the key is the device address
      if (key[0] == deviceAddr)
      {
        checkBounds(fileNumber, 1, userFileList.size());
        return userFileList.get(fileNumber);
      }
      if (counter != 0) {
        break;
      }
    }
    // Reached when no key carries deviceAddr.
    throw new IOException("Invalid proxy file data");
  }
  


  /**
   * Pairs each 3-byte key of section one with its files, read in order from section three.
   */
  public static Map<byte[], List<byte[]>> getSylkDeviceProxyDataMap(ByteBuffer proxy)
    throws IOException
  {
    int counter = decompileCount;
    
    ByteBuffer[] sections = splitSections(proxy);
    
    ByteBuffer sectionOne = sections[0];
    ByteBuffer sectionThree = sections[2];
    
    // Array keys hash by identity, so entries can be found only by iterating, as getFileData does,
    // not by get with a fresh array.
    Map<byte[], List<byte[]>> proxyFileMap = new HashMap<>();
    



    // Bytes that do not make a whole key are ignored: a 10-byte section gives 3 keys.
    int fileNames = sectionOne.getLength() / 3;
    // dIndex is not reset per key because section three holds the files of all keys back to back,
    // in key order.
    int kIndex = 0;int dIndex = 0;
    for (int i = 0; i < fileNames; i++)
    {
      byte[] userFileName = new byte[3];
      
      checkBounds(kIndex, 3, sectionOne.getLength());
      sectionOne.seek(0);
      sectionOne.seek(kIndex);
      sectionOne.read(userFileName, 0, 3);
      kIndex += 3;
      
      // An unknown key gives -1, so the inner loop adds nothing and the key maps to an empty list.
      int fileCount = getEntryCount(userFileName);
      List<byte[]> files = new ArrayList<>();
      
      for (int k = 0; k < fileCount; k++)
      {
        // each file has a 4 byte header whose second short is the payload length
        checkBounds(dIndex, 4, sectionThree.getLength());
        sectionThree.seek(dIndex);
        sectionThree.seek(dIndex + 2);
        
        int fileLength = sectionThree.readShort();
        // Adds the 4 header bytes: a stored length of 20 gives a 24-byte file including its
        // header.
        fileLength += 4;
        
        checkBounds(dIndex, fileLength, sectionThree.getLength());
        byte[] userFile = new byte[fileLength];
        sectionThree.seek(0);
        sectionThree.seek(dIndex);
        sectionThree.read(userFile, 0, fileLength);
        
        files.add(userFile);
        dIndex += fileLength;
        if (counter != 0) {
          break;
        }
      }
      proxyFileMap.put(userFileName, files);
      if (counter != 0) {
        break;
      }
    }
    
    return proxyFileMap;
  }
  
  /**
   * Number of files stored per device family, chosen from the code getDeviceCode derives; unknown
   * families give -1.
   */
  private static int getEntryCount(byte[] key) {
    int deviceIndex = getDeviceCode(key);
    if (deviceIndex == -1) {
      return -1;
    }
    if ((deviceIndex == BSylkDeviceTypeEnum.TR_120_TR_75E) || (deviceIndex == BSylkDeviceTypeEnum.TR_75) || (deviceIndex == BSylkDeviceTypeEnum.TR_71)) {
      return 6;
    }
    if (deviceIndex == BSylkDeviceTypeEnum.TR_42) {
      return 4;
    }
    if (deviceIndex == BSylkDeviceTypeEnum.TR_40) {
      return 3;
    }
    if ((deviceIndex == BSylkDeviceTypeEnum.C_7400) || (deviceIndex == BSylkDeviceTypeEnum.SYLK_ACTUATOR)) {
      return 2;
    }
    return -1;
  }
  

  /**
   * Image layout: a 2-byte field, the short length of section one at offset 2, section one from
   * offset 4, a 2-byte field, the short length of section two, section two, then section three to
   * the end. The header shorts use whatever byte order the caller set on proxy.
   */
  private static ByteBuffer[] splitSections(ByteBuffer proxy)
    throws IOException
  {
    ByteBuffer[] sections = new ByteBuffer[3];
    
    checkBounds(2, 2, proxy.getLength());
    proxy.seek(2);
    
    short len = proxy.readShort();
    
    checkBounds(4, len, proxy.getLength());


    byte[] sectionOne = new byte[len];
    
    proxy.seek(0);
    proxy.seek(4);
    
    proxy.read(sectionOne, 0, len);
    
    // Skips the 2-byte field after section one; with len 9 the second length sits at offset 15.
    checkBounds(4 + len + 2, 2, proxy.getLength());
    proxy.seek(4 + len + 2);
    
    len = proxy.readShort();
    
    checkBounds(4 + sectionOne.length + 2 + 2, len, proxy.getLength());


    byte[] sectionTwo = new byte[len];
    
    proxy.seek(0);
    proxy.seek(4 + sectionOne.length + 2 + 2);
    
    proxy.read(sectionTwo, 0, len);
    
    // everything after the second section belongs to the third
    int remaining = proxy.getLength() - (4 + sectionOne.length + 2 + 2 + sectionTwo.length);
    
    byte[] sectionThree = new byte[remaining];
    
    proxy.seek(0);
    proxy.seek(4 + sectionOne.length + 2 + 2 + sectionTwo.length);
    
    proxy.read(sectionThree, 0, remaining);
    

    // Section buffers are little-endian, which the file length shorts later read from section
    // three rely on.
    sections[0] = new ByteBuffer(sectionOne);
    sections[0].setBigEndian(false);
    sections[1] = new ByteBuffer(sectionTwo);
    sections[1].setBigEndian(false);
    sections[2] = new ByteBuffer(sectionThree);
    sections[2].setBigEndian(false);
    
    return sections;
  }
  











  /**
   * Maps the second and third key bytes to a device family ordinal; the first byte, the device
   * address, is not used here, and unmatched pairs give -1.
   */
  private static int getDeviceCode(byte[] key)
  {
    if ((key[1] == 3) && (key[2] == 20)) return BSylkDeviceTypeEnum.TR_120_TR_75E;
    if ((key[1] == 3) && (key[2] == 15)) return BSylkDeviceTypeEnum.TR_75;
    if ((key[1] == 3) && (key[2] == 10)) return BSylkDeviceTypeEnum.TR_71;
    if ((key[1] == 15) && (key[2] == 10)) return BSylkDeviceTypeEnum.TR_42;
    if ((key[1] == 14) && (key[2] == 10)) return BSylkDeviceTypeEnum.TR_40;
    if ((key[1] == 1) && (key[2] == 0)) return BSylkDeviceTypeEnum.C_7400;
    if ((key[1] == 17) && (key[2] == 0)) return BSylkDeviceTypeEnum.SYLK_ACTUATOR;
    return -1;
  }
  
  /**
   * Accepts a range only if it lies inside size; comparing offset with size minus length avoids
   * the int overflow that offset plus length could hit. Example: offset 4, length 2, size 5 fails
   * because 4 is greater than 3.
   */
  private static void checkBounds(int offset, int length, int size)
    throws IOException
  {
    if ((offset < 0) || (length < 0) || (offset > size - length)) {
      throw new IOException("Invalid proxy file data");
    }
  }
  
  /**
   * Every buffer built here is little-endian.
   */
  private static ByteBuffer createBuffer()
  {
    ByteBuffer buffer = new ByteBuffer();
    buffer.setBigEndian(false);
    return buffer;
  }
}
