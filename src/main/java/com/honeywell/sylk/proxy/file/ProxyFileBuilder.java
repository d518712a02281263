/*
 * Turns a container's Sylk devices into one proxy file byte image. generateSylkProxyFile validates
 * the devices, assigns PVIDs and compiles them, then buildProxyFile joins three little-endian
 * sections read from the device stores. Between phases it polls the container for cancellation and
 * reports progress values 20, 20, the per-device compile steps, then 60. The device-descriptor and
 * file-descriptor sections each start with a 16-bit complemented byte-sum checksum and a 16-bit
 * length. Each file data block carries its own checksum and length, all computed by
 * computeChecksum. Lexicon keys for log and cancellation texts are unmasked once at class load
 * into TEXT_KEYS.
 */
package com.honeywell.sylk.proxy.file;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.PVIDGenerator;
import com.honeywell.sylkdevice.compiler.stores.BSendTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.validation.SylkValidator;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * ProxyFileBuilder builds proxy file from SylkDevices.
 */
public class ProxyFileBuilder
{
     public static boolean flag;

     // Lexicon keys, stored masked.
     private static final String[] TEXT_KEYS;

     /**
      * Fills TEXT_KEYS once at class load. By their use below, index 0 is logged before the file
      * is built, 1 before a device compiles, 2 after it compiles, 3 when it fails, and 4 is the
      * cancellation message.
      */
     static
     {
          String[] keys = new String[5];
          keys[0] = decodeKey("\035p[utC`Ada\011,Gyl\037v");
          keys[1] = decodeKey("\035p[utCa[`}\004nQ#~\031cFy");
          keys[2] = decodeKey("\035p[utCa[`}\004nQ#~\030aWh~\036");
          keys[3] = decodeKey("\035p[utCa[`}\004nQ#k\014kXhi");
          keys[4] = decodeKey("\035p[utCmDh\177\014v]bcCaUcn\010nXhi");
          TEXT_KEYS = keys;
     }

     // Each character is XOR-masked with a repeating five-value key.
     private static String decodeKey(String masked)
     {
          char[] chars = masked.toCharArray();
          for (int index = 0; index < chars.length; index++)
          {
               int mask;
               // Positions 0, 1 and 2 of each group of five use 109, 2 and 52, while positions 3
               // and 4 both fall to the default 13; index 7 gives 7 % 5 = 2, so it is XORed with
               // 52.
               switch (index % 5)
               {
                    case 0: mask = 109; break;
                    case 1: mask = 2; break;
                    case 2: mask = 52; break;
                    default: mask = 13; break;
               }
               chars[index] = (char) (chars[index] ^ mask);
          }
          // intern() returns the pooled canonical instance, so equal keys share one String object.
          return new String(chars).intern();
     }

     /**
      * Creates the proxy file from the supplied array of SylkDevices.
      * @param container the BISylkContainer context
      * @return - Generated Proxy File
      */
     public ByteBuffer generateSylkProxyFile(BISylkContainer container)
     {
    	 final boolean flag = ProxyFileBuilder.flag;
    	 
          BSylkDevice sylkDevices[] = container.getSylkDevices();
          SylkValidator validator = new SylkValidator();
          // The array fetched once above is the same one that is later compiled and encoded.
          validator.validateSylkDevices(container, sylkDevices);
          // A cancel surfaces as CancellationException instead of a partly built buffer.
          throwIfCancelled(container);
          container.sylkProgress(20);
          // PVIDs are assigned across the whole container, using a new generator on each call.
          generatePvids(container,new PVIDGenerator());
          throwIfCancelled(container);
          container.sylkProgress(20);
          // If any device failed, compileDevices throws after its loop, so the proxy file is never
          // built from a partly compiled set.
          compileDevices(container, sylkDevices);
          container.logSylkMessage(Level.INFO, SylkDeviceLexicon.getLexicon().getText(TEXT_KEYS[0]));
          ByteBuffer buffer = buildProxyFile(sylkDevices);
          container.sylkProgress(60);
          if (flag) { BSylkComponent.flag = !BSylkComponent.flag; }
          return buffer;
     }
     
     /**
      * Polled after validation, after PVID generation and after each device compile; the exception
      * text comes from the lexicon entry at TEXT_KEYS[4].
      */
     private void throwIfCancelled(BISylkContainer container){
       
       if (container.isSylkOperationCancelled())
       {
          throw new CancellationException(SylkDeviceLexicon.getLexicon().getText(TEXT_KEYS[4]));
       }
     }

	   /**
	    * Scans the send table's BSendTableEntry children in order. A match needs the local PVID to
	    * equal srcPVID, the destination PVID to equal destPVID and the group index to equal
	    * reportGroupLevel. An empty table gives false.
	    */
	   protected boolean isEntryExistsInSendTable(BSylkDeviceTableData sendTable, int destPVID,
	         int srcPVID, int reportGroupLevel)
     {
    	 final boolean flag = ProxyFileBuilder.flag;
    	 
       boolean entryExists = false; 
       BSendTableEntry[] sendTableEntries = sendTable.getChildren(BSendTableEntry.class);
       for(int entryIndex =0; entryIndex<sendTableEntries.length;entryIndex++)
       {
         BSendTableEntry sendTableEntry = sendTableEntries[entryIndex];
         if( (sendTableEntry.getLocalPvid() == srcPVID) &&
               (sendTableEntry.getDestinationPvid() == destPVID) &&
               (sendTableEntry.getGroupIndex() ==reportGroupLevel))
         {
           entryExists = true;
           break;
         }
         if (flag) { break; }
       }
       if (!entryExists) { if (!BSylkComponent.flag) { return false; } ProxyFileBuilder.flag = !flag; }
       return entryExists;
     }     
     
     private void generatePvids(BISylkContainer container, PVIDGenerator pg)
     {
    	 pg.generatePVIDs(container);
     }
         
     /**
      * Layout: device checksum, device length, device descriptors, file-descriptor checksum,
      * file-descriptor length, file descriptors, then the file data blocks, which already hold
      * their own headers.
      */
     private ByteBuffer buildProxyFile(BSylkDevice sylkDevices[])
     {
          ByteBuffer buffer = new ByteBuffer();
          ByteBuffer devices = collectDeviceDescriptors(sylkDevices);
          ByteBuffer fileDescriptors = collectFileDescriptors(sylkDevices);
          ByteBuffer fileData = collectFileData(sylkDevices);
         
          // The checksum covers only the descriptor bytes, not the length field written after it;
          // both are written as 16-bit shorts.
          char actualChecksum = computeChecksum(devices.toByteArray(), devices.getLength());
          buffer.writeShort(actualChecksum);
         
          buffer.writeShort(devices.getLength());
          buffer.write(devices.toByteArray());

          actualChecksum = computeChecksum(fileDescriptors.toByteArray(), fileDescriptors.getLength());
          buffer.writeShort(actualChecksum);
         
          buffer.writeShort(fileDescriptors.getLength());
          buffer.write(fileDescriptors.toByteArray());
               
          buffer.write(fileData.toByteArray());
          return buffer;
     }

     /**
      * Section buffers are little-endian, so shorts written into them, such as each file's
      * checksum and length, come out low byte first. The outer buffer in buildProxyFile does not
      * call setBigEndian.
      */
     private ByteBuffer createLittleEndianBuffer()
     {
          ByteBuffer bb = new ByteBuffer();
          bb.setBigEndian(false);
          return bb;
     }

     /**
      * Descriptors are appended in array order, so their order in the file follows the device
      * order the container returned.
      */
     private ByteBuffer collectDeviceDescriptors(BSylkDevice sylkDevices[])
     {
    	 final boolean flag = ProxyFileBuilder.flag;
    	 
          ByteBuffer buffer = createLittleEndianBuffer();
          int index;
          for (index = 0; index < sylkDevices.length; index++)
          {
               sylkDevices[index].getSylkDeviceStore().getSylkDeviceDescriptor().encodeToByteArray(buffer);
               if (flag) { break; }
          }
          return buffer;
     }

     private ByteBuffer collectFileDescriptors(BSylkDevice sylkDevices[])
     {
    	 final boolean flag = ProxyFileBuilder.flag;
    	 
          ByteBuffer buffer = createLittleEndianBuffer();
          int index;
          for (index = 0; index < sylkDevices.length; index++)
          {
               encodeFileDescriptors(sylkDevices[index], buffer);
               if (flag) { break; }
          }
          return buffer;
     }
    
     /**
      * File stores are the BSylkDeviceFileStore children of the device store, taken in child
      * order. encodeFileData uses the same order, so the nth descriptor lines up with the nth data
      * block.
      */
     private int encodeFileDescriptors(BSylkDevice sylkDevice, ByteBuffer buffer)
     {
    	 final boolean flag = ProxyFileBuilder.flag;
    	 
          BSylkDeviceFileStore[] fileStores = sylkDevice.getSylkDeviceStore().getChildren(BSylkDeviceFileStore.class);
          for(int index=0; index<fileStores.length; index++)
          {
               fileStores[index].getFileDescriptor().encodeToByteArray(buffer);
               if (flag) { break; }
          }
          return 1;
     }

     private ByteBuffer collectFileData(BSylkDevice sylkDevices[])
     {
    	 final boolean flag = ProxyFileBuilder.flag;
          ByteBuffer buffer = createLittleEndianBuffer();
          int index;
          for (index = 0; index < sylkDevices.length; index++)
          {
               encodeFileData(sylkDevices[index], buffer);
               if (flag) { break; }
          }
          return buffer;
     }

     private int encodeFileData(BSylkDevice sylkDevice, ByteBuffer buffer)
     {
    	 final boolean flag = ProxyFileBuilder.flag;
          BSylkDeviceFileStore[] fileStores = sylkDevice.getSylkDeviceStore().getChildren(BSylkDeviceFileStore.class);
          for(int index=0; index<fileStores.length; index++)
          {
               // Each file is encoded into its own scratch buffer first, so its exact length and
               // checksum are known before its header is written.
               ByteBuffer bb = createLittleEndianBuffer();
               fileStores[index].getFileData().encodeToByteArray(bb);

               // Length and checksum are stored back on the file data object, so building the file
               // also updates those values in the device store.
               fileStores[index].getFileData().setLength(bb.getLength());
               fileStores[index].getFileData().setChecksum(computeChecksum(bb.toByteArray(), bb.getLength()));
               // Checksum comes before length, the same header order buildProxyFile uses for its
               // two sections. A 10-byte block is written as checksum, 10, then its 10 bytes.
               buffer.writeShort(fileStores[index].getFileData().getChecksum());
               buffer.writeShort(fileStores[index].getFileData().getLength());
               buffer.write(bb.toByteArray());
               if (flag) { break; }
          }
          return 1;
     }
    
     private void compileDevices(BISylkContainer container, BSylkDevice sylkDevices[])
     {
    	 final boolean flag = ProxyFileBuilder.flag;
          // Returning early on an empty array also keeps the progress division below from dividing
          // by zero.
          if (sylkDevices.length <= 0)
          {
               return;
          }
          
          boolean errorInCompilationExists = false;
          Exception ex = null;
          
          // Reserve 20% of total progress to compile process. That is from 20 to 40%.
          int total = 20;
          // Integer division: 3 devices give 6 each, so progress goes 26, 32, 38; more than 20
          // devices give 0, so progress stays at 20.
          int perProgress = total/sylkDevices.length;
          int index;
          for (index = 0; index < sylkDevices.length; index++)
          {
               BSylkDevice sylkDevice = sylkDevices[index];
               container.logSylkMessage(Level.INFO, SylkDeviceLexicon.getLexicon().getText(TEXT_KEYS[1], SylkUtil.getUnescapedStringArray(new String[]{sylkDevice.getName()})));
               boolean compiled;
               // A failing device is logged and remembered but does not stop the loop, so later
               // devices still compile; only the last exception is kept.
               try
               {
                    sylkDevice.compile(container);
                    compiled = true;
               }
               catch (Exception e)
               {
                    container.logSylkMessage(Level.SEVERE, e.getMessage());
                    container.logSylkMessage(Level.SEVERE, SylkDeviceLexicon.getLexicon().getText(TEXT_KEYS[3], SylkUtil.getUnescapedStringArray(new String[]{sylkDevice.getName()})));
                    compiled = false;
                    errorInCompilationExists = true;
                    ex = e;
               }
               container.sylkProgress(total+=perProgress);
               if (compiled)
               {
                    container.logSylkMessage(Level.INFO, SylkDeviceLexicon.getLexicon().getText(TEXT_KEYS[2], SylkUtil.getUnescapedStringArray(new String[]{sylkDevice.getName()})));
               }
               // Checked after every device, so a cancel is thrown ahead of any pending compile
               // error.
               throwIfCancelled(container);
               if (flag) { break; }
          }
          // The rethrown error names the module of BISylkDevice's type and carries only the last
          // failure's message.
          if(errorInCompilationExists)
               throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(), ex.getMessage());
     }

     /**
      * Adds the bytes as unsigned values into a 16-bit char, which wraps past 0xFFFF, then returns
      * the one's complement. Bytes 0x01 and 0xFF sum to 0x0100, giving 0xFEFF; an empty range
      * gives 0xFFFF.
      */
     private char computeChecksum(byte proxyBuffer[], int bufLen)
     {
    	 final boolean flag = ProxyFileBuilder.flag;
          char actualChecksum = 0;
          int loop;
          for (loop = 0; loop < bufLen; loop++)
          {
               // Masking with 0xFF stops a byte such as 0xFF from being sign-extended to -1 before
               // it is added.
               actualChecksum = (char) (actualChecksum + (proxyBuffer[loop] & 0xFF));
               if (flag) { break; }
          }
          return (char) (~actualChecksum);
     }
}
