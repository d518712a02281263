/*
 * Compiles a TR75-family Sylk device into a device store by building on the TR71 compilation, then
 * patching the hardware entry and adding schedule tables. After the TR71 build, `compile` rewrites
 * the file-0 hardware entry and, when the schedule is enabled, adds a schedule parameter, event
 * ranges, PVID-to-label entries, copy entries and per-weekday send rows. It also publishes label
 * facets on the schedule config. Entry keys come from a 31-entry string table filled once in a
 * static block. The keys carry running counters that `initialize` resets, so one instance numbers
 * its entries from zero after each reset.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BHardwareTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceDescriptor;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_1_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_4_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_5_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_6_Entry;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_7_Entry;
import com.honeywell.sylkdevice.configuration.BScheduleConfig;
import com.honeywell.sylkdevice.enums.BEnumScheduleLabels;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;
import com.honeywell.sylkdevice.enums.BSylkWeekDayEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.TopAlertLabelValidator;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * TR71 compiler extended with TR75 model numbering, descriptor values and the schedule tables; it
 * relies on the inherited counters `parameterIndex`, `categoryIndex` and `groupIDGenerator`.
 */
public class TR75Compiler extends TR71Compiler
{
   /**
    * Suffix counters for the event, PVID and copy entry keys; each is bumped after every add, so
    * keys stay distinct until `initialize` resets them.
    */
   private int eventEntryCount;
   private int pvidEntryCount;
   private int copyEntryCount;

   /**
    * Table of key names and prefixes used by every store and table lookup below, referenced only
    * by index.
    */
   private static final String[] strings;
   static {
      // Each literal has every char XOR-ed with a key picked by its position mod 5 and is then
      // interned; step -1 falls into the default branch and fills slot 0, and steps 0 to 29 fill
      // slots 1 to 30, so all 31 slots are set before `strings` is assigned.
      String[] decoded = new String[31];
      int slot = 0;
      String encoded = "S@o8aUOb\015SigA<fEWt";
      int step = -1;
      lbl: while(true) {
         int currentStep = step;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position = 0;
         boolean decodeNext = length <= 1;
         while(true) {
            if(decodeNext) {
               int charIndex = position;
               while(true) {
                  char c = chars[charIndex];
                  int key;
                  switch(position % 5) {
                     case 0: key = 32;break;
                     case 1: key = 35;break;
                     case 2: key = 7;break;
                     case 3: key = 93;break;
                     default: key = 5;
                  }
                  chars[charIndex] = (char) (c ^ key);
                  position++;
                  if(length != 0) {break;}
                  charIndex = length;
               }
               decodeNext = false;
               continue;
            }
            if(length <= position) {
               String value = new String(chars).intern();
               switch(currentStep) {
                  case 0:decoded[slot] = value;slot = 2;encoded = "S@o8aUOb\015SigA<fEWt";step = 1;
                     continue lbl;
                  case 1:decoded[slot] = value;slot = 3;encoded = "S@o8aUOb\015SigA<fEWt";step = 2;
                     continue lbl;
                  case 2:decoded[slot] = value;slot = 4;encoded = "FJk84";step = 3;
                     continue lbl;
                  case 3:decoded[slot] = value;slot = 5;encoded = "EUb3qtBe1`";step = 4;
                     continue lbl;
                  case 4:decoded[slot] = value;slot = 6;encoded = "EUb3qeMs/|";step = 5;
                     continue lbl;
                  case 5:decoded[slot] = value;slot = 7;encoded = "S@o8aUOb";step = 6;
                     continue lbl;
                  case 6:decoded[slot] = value;slot = 8;encoded = "S@o8aUOb";step = 7;
                     continue lbl;
                  case 7:decoded[slot] = value;slot = 9;encoded = "hLt)UvjC";step = 8;
                     continue lbl;
                  case 8:decoded[slot] = value;slot = 10;encoded = "sZk6UvjC";step = 9;
                     continue lbl;
                  case 9:decoded[slot] = value;slot = 11;encoded = "CLj-lLFusqR\0242skOpd5`DVk8UvjC";step = 10;
                     continue lbl;
                  case 10:decoded[slot] = value;slot = 12;encoded = "CLj-lLFusqR\0242skOpd5`DVk8UvjC\033jRgb+lCF";step = 11;
                     continue lbl;
                  case 11:decoded[slot] = value;slot = 13;encoded = "HBu9rAQb\030kTQ~";step = 12;
                     continue lbl;
                  case 12:decoded[slot] = value;slot = 14;encoded = "HBu9rAQb\011dBOb";step = 13;
                     continue lbl;
                  case 13:decoded[slot] = value;slot = 15;encoded = "FJk85";step = 14;
                     continue lbl;
                  case 14:decoded[slot] = value;slot = 16;encoded = "CLw$QAAk8";step = 15;
                     continue lbl;
                  case 15:decoded[slot] = value;slot = 17;encoded = "FJk84";step = 16;
                     continue lbl;
                  case 16:decoded[slot] = value;slot = 18;encoded = "CLw$@NWu$";step = 17;
                     continue lbl;
                  case 17:decoded[slot] = value;slot = 19;encoded = "FJk84";step = 18;
                     continue lbl;
                  case 18:decoded[slot] = value;slot = 20;encoded = "SFi9QAAk8";step = 19;
                     continue lbl;
                  case 19:decoded[slot] = value;slot = 21;encoded = "PUn9@NWu$";step = 20;
                     continue lbl;
                  case 20:decoded[slot] = value;slot = 22;encoded = "FJk84";step = 21;
                     continue lbl;
                  case 21:decoded[slot] = value;slot = 23;encoded = "PUn9QAAk8";step = 22;
                     continue lbl;
                  case 22:decoded[slot] = value;slot = 24;encoded = "FJk84";step = 23;
                     continue lbl;
                  case 23:decoded[slot] = value;slot = 25;encoded = "PBu<htBe1`";step = 24;
                     continue lbl;
                  case 24:decoded[slot] = value;slot = 26;encoded = "CBs8bOQ~\011dBOb";step = 25;
                     continue lbl;
                  case 25:decoded[slot] = value;slot = 27;encoded = "PBu<heMs/|";step = 26;
                     continue lbl;
                  case 26:decoded[slot] = value;slot = 28;encoded = "CBs8bOQ~\030kTQ~";step = 27;
                     continue lbl;
                  case 27:decoded[slot] = value;slot = 29;encoded = "FJk84";step = 28;
                     continue lbl;
                  case 28:decoded[slot] = value;slot = 30;encoded = "CLj-lLFusqR\0242svCKb9pLFK<gEO";step = 29;
                     continue lbl;
                  case 29:decoded[slot] = value;
                     break lbl;
                  default:
                  decoded[slot] = value;slot = 1;encoded = "S@o8aUOb\015SigA<fEWt";step = 0;continue lbl;
               }
            }
            decodeNext = true;
         }
      }
      strings = decoded;
   }

   /**
    * Order matters: the TR71 tables must exist before file 0 and the schedule are patched, and the
    * length and offset update runs after the schedule and group tables are added, so it sees them;
    * proxy limits are checked last.
    */
   @Override
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice sylk)
   {
      BSylkDeviceStore storeTR75 = compileTR71Device(container, sylk);

      BSylkDeviceFileStore fileStore = (BSylkDeviceFileStore) storeTR75.get(strings[15]);
      BSylkDeviceFileData fileData = fileStore.getFileData();
      // Overrides the hardware entry the TR71 build wrote, using the model of this device.
      updateFile0Data(fileData, sylk.getModel());

      compileSchedule(storeTR75, sylk, container);
      validateLabelOrParamLimitExceeded(container);
      addGroupTable(groupIDGenerator, container, storeTR75);
      updateFilesLengthAndOffsets(storeTR75);
      validateProxyTableLimits(container, storeTR75);

      return storeTR75;
   }

   private BSylkDeviceStore compileTR71Device(BISylkContainer container, BSylkDevice sylk)
   {
      return super.compileTR71XSylkDevice(container, sylk);
   }

   /**
    * Sets the major type to 3 for every model, and model number 2 for tr75h, 1 for tr75 and 0
    * otherwise. The minor type becomes 0xF only for those two models; any other model keeps the
    * minor value already present.
    */
   protected void updateFile0Data(BSylkDeviceFileData fileData, BEnum model)
   {
      BSylkDeviceTableData internalTable =
              (BSylkDeviceTableData) fileData.get(strings[14]);
      BHardwareTableEntry entry =
              (BHardwareTableEntry) internalTable.get(strings[13]);

      int modelNumber = 0;
      entry.setDeviceTypeMajor(3);

      if (model.equals(BSylkDeviceTypeEnum.tr75h))
      {
         modelNumber = 2;
      }
      else if(model.equals(BSylkDeviceTypeEnum.tr75))
      {
         modelNumber = 1;
      }

      entry.setModelNumber(modelNumber);

      if(model.equals(BSylkDeviceTypeEnum.tr75h) ||
              model.equals(BSylkDeviceTypeEnum.tr75))
      {
         entry.setDeviceTypeMinor(0xF);
      }
   }

   /**
    * The cast makes this fail with ClassCastException for a device that is not a
    * `BTR75XSylkDevice`. Nothing is added unless the schedule is editable from Zio and the
    * container holds a schedule block.
    */
   private void compileSchedule(BSylkDeviceStore storeTR75, BSylkDevice sylkDevice, BISylkContainer container)
   {
      BTR75XSylkDevice sylk = (BTR75XSylkDevice)sylkDevice;
      BScheduleConfig scheduleConfig = sylk.getSchedule();

      if (scheduleConfig.getScheduleEditableFromZio()
              && sylk.isScheduleBlockPresent(container))
      {
         // The schedule parameter entry is added first; it consumes the current `parameterIndex`
         // and `categoryIndex` before the event tables are built.
         addScheduleEntry(storeTR75, scheduleConfig);
         applyScheduleTimeStep(storeTR75);
         compileScheduleType(sylk, storeTR75, container);

         // The subscriber is created only after every schedule table entry exists.
         scheduleConfig.createAndSetSubscriber(container);
      }
   }

   /**
    * Offsets are event-slot positions, advanced by four per event entry. For example, type 0
    * builds seven entries at 0 to 24, so its temporary entry starts at 28; type 2 builds two
    * entries, at 0 and 4, so its temporary entry starts at 8.
    */
   private void compileScheduleType(BTR75XSylkDevice sylkTR7X,BSylkDeviceStore storeTR75, BISylkContainer container)
   {
      int offset = 0;
      int scheduleType= sylkTR7X.getSchedule().getScheduleType().getOrdinal();
      // Passed as null and filled by the facet builders.
      BFacets facets = null;

      // schedule types 0 and 2 also carry the temporary event range
      switch(scheduleType)
      {
         case 0:
            offset = compileEventRange(offset, storeTR75);
            compileTable7(offset, storeTR75);
            break;

         case 1:
            compileEventRange(offset, storeTR75);
            break;

         case 2:
            offset = compileTableRange(offset, storeTR75);
            compileTable7(offset, storeTR75);
            break;

         case 3:
            compileTableRange(offset, storeTR75);
            break;

         default:
            // Unknown schedule types add no tables and no facets.
            return;
      }

      addScheduleFacets(scheduleType, storeTR75, container, sylkTR7X, facets);
   }

   /**
    * Builds send entries for seven weekday offsets, or eight for types 0 and 2. The eighth offset,
    * 7, produces PVIDs 40988 to 40991, the same block `computeSchedulePvid` gives the temporary
    * index 7.
    */
   private void addScheduleFacets(int scheduleType, BSylkDeviceStore storeTR75,
                                     BISylkContainer container, BTR75XSylkDevice sylkTR7X,
                                     BFacets facets)
   {
      int typeOffset = TOTAL_DAYS_IN_WEAK;

      if(scheduleType == 0 || scheduleType == 2)
         typeOffset = TOTAL_DAYS_IN_WEAK + 1;

      // Each pass merges four label facet pairs, so facets hold 28 pairs, or 32 for types 0 and 2.
      for(int weekDayOffset = 0; weekDayOffset < typeOffset ; weekDayOffset++)
         facets = buildSendEntries(weekDayOffset, storeTR75, container, sylkTR7X, facets);

      BScheduleConfig scheduleConfig = sylkTR7X.getSchedule();

      // Whether the facets are added fresh, or replace an existing slot, depends on whether this
      // lookup returns null; both paths use flags value 5.
      if (null == scheduleConfig.get(strings[2]))
      {
         scheduleConfig.add(strings[0], facets, 5);
      }
      else
      {
         scheduleConfig.remove(strings[3]);
         scheduleConfig.add(strings[1], facets, 5);
      }
   }

   /**
    * For each of the four labels of one weekday offset, pairs the device-side PVID with the
    * container's schedule PVID. It records that pair in the facets, in table 7 and in the host
    * send table.
    */
   private BFacets buildSendEntries(int weekDayOffset, BSylkDeviceStore storeTR75,
                                    BISylkContainer container, BTR75XSylkDevice sylkTR7X,
                                    BFacets facets)
   {
      BSylkDeviceFileStore fileStore = (BSylkDeviceFileStore) storeTR75.get(strings[19]);
      BSylkDeviceTableData table7 = (BSylkDeviceTableData)fileStore.getFileData().get(strings[20]);
      BSylkWeekDayEnum weekDayEnum = BSylkWeekDayEnum.make(weekDayOffset);

      for(int labelOffset = 0; labelOffset < TOTAL_LABELS_FOR_WEEK; labelOffset++)
      {
         // Example: weekday offset 3, label 2 gives 40960 + 3*4 + 2 = 40974.
         int pvid = computePvid(weekDayOffset, labelOffset);

         // Throws when the container has no PVID for this slot, which aborts the whole compile.
         int schedulePvid = getSchedulePvid(container, sylkTR7X, weekDayEnum, labelOffset, sylkTR7X.getName());

         facets = addLabelFacets(weekDayOffset, labelOffset, pvid, schedulePvid, facets);
         addRowToSendTable(groupIDGenerator, table7, pvid, schedulePvid, 2);

         // With a custom send interval the host entry uses change-of-value with interval 0.0;
         // otherwise the plain overload is called with 2.
         if(container.isCustomDefinedSendIntervalEnabled())
         {
            container.addEntryToHostSendTable(sylkTR7X.getAddress().getOrdinal(), schedulePvid, pvid,
                    BParamSendIntervalEnum.cov, 0.0);
         }
         else
         {
            container.addEntryToHostSendTable(sylkTR7X.getAddress().getOrdinal(), schedulePvid,
                    pvid, 2);
         }
      }

      return facets;
   }

   /**
    * A result of -1 means no PVID was found. It is logged twice at SEVERE, once generically and
    * once naming the device, then raised as a localizable exception under the module name of
    * `BISylkDevice`.
    */
   private int getSchedulePvid(BISylkContainer container, BTR75XSylkDevice sylkTR7X,
                               BSylkWeekDayEnum weekDayEnum, int labelOffset,
                               String sylkName)
   {
      int pvid = container.getSylkSchedulePVID(sylkTR7X, weekDayEnum, labelOffset);
      if(pvid == -1)
      {
         logMessage(container, Level.SEVERE,
                    SylkDeviceLexicon.getLexicon().getText(strings[11]));
         String excptnErrMsg = SylkDeviceLexicon.getLexicon().getText(strings[12],
                                    new String[] {sylkName});
         logMessage(container, Level.SEVERE, excptnErrMsg);
         throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(), excptnErrMsg);
      }

      return pvid;
   }

   private BFacets addLabelFacets(int weekDayOffset, int labelOffset, int source, int dest, BFacets facets)
   {
      return makeLabelFacets(weekDayOffset, labelOffset, source, dest, facets);
   }

   /**
    * Adds two entries to the running facets, keyed by a prefix, the label offset, the weekday
    * label tag and a suffix. The first maps to the device PVID (`source`) and the second to the
    * schedule PVID (`dest`).
    */
   private BFacets makeLabelFacets(int weekDayOffset, int labelOffset, int source, int dest, BFacets facets)
   {
      return BFacets.make(BFacets.make(facets,BFacets.make(strings[7] +
                                  labelOffset  + "" + BEnumScheduleLabels.make(weekDayOffset).getTag() + ""+strings[10],
                                  source)), BFacets.make(strings[8] + labelOffset+""+ BEnumScheduleLabels.make(weekDayOffset).getTag()
                                  + ""+strings[9], dest));
   }



   /**
    * Builds the occupied and unoccupied event entries, each followed by its copy entries. From
    * offset 0 these cover slots 0 to 3 and 4 to 7, and it returns 8.
    */
   private int compileTableRange(int offset, BSylkDeviceStore tr75Store)
   {
      offset = addEventEntry(offset, OCCUPANCY, tr75Store);
      addCopyEntries(OCCUPANCY, tr75Store);

      offset = addEventEntry(offset, UNOCCUPIED, tr75Store);
      addCopyEntries(UNOCCUPIED, tr75Store);

      return offset;
   }

   /**
    * For occupancy each label i adds four copies, from 40964+i to the ECO, NIGHT, VAC and FLOAT
    * blocks (40968+i, 40972+i, 40976+i, 40980+i), for 16 entries. For unoccupied it adds one copy
    * per label, from 40984+i to 40960+i, for 4 entries.
    */
   private void addCopyEntries(int copyType, BSylkDeviceStore tr75Store)
   {
      for (int i = 0; i < TOTAL_LABELS_FOR_WEEK; i++)
      {
         if(OCCUPANCY == copyType)
         {
            addCopyEntry(i, computeSchedulePvid(OCCUPANCY, i), AL_OCC_ECO, tr75Store);
            addCopyEntry(i, computeSchedulePvid(OCCUPANCY, i), AL_OCC_NIGHT, tr75Store);
            addCopyEntry(i, computeSchedulePvid(OCCUPANCY, i), AL_OCC_VAC, tr75Store);
            addCopyEntry(i, computeSchedulePvid(OCCUPANCY, i), AL_OCC_FLOAT, tr75Store);
         }

         if(UNOCCUPIED == copyType)
         {
            addCopyEntry(i, computeSchedulePvid(UNOCCUPIED, i), 0, tr75Store);
         }
      }
   }

   /**
    * The destination PVID is derived from the temperature index and label, and the key suffix is
    * the running copy counter.
    */
   private void addCopyEntry(int labelIndex, int sourcePvid, int temperatureIndex,
                             BSylkDeviceStore tr75Store)
   {
      BTR7XTable_2_7_Entry copyTable = new BTR7XTable_2_7_Entry();
      copyTable.setSourcePvid(sourcePvid);
      copyTable.setDestinationPvid(computeSchedulePvid(temperatureIndex, labelIndex));
      BSylkDeviceTableData table = (BSylkDeviceTableData)
              ((BSylkDeviceFileStore) tr75Store.get(strings[17]))
                      .getFileData().get(strings[16]);
      table.add(strings[18]+ copyEntryCount, copyTable);
      copyEntryCount++;
   }

   /**
    * Adds the event entry for the temporary index 7 at the given offset; callers ignore the
    * returned next offset.
    */
   private int compileTable7(int offset, BSylkDeviceStore tr75Store)
   {
      return addEventEntry(offset, TEMPORARY, tr75Store);
   }

   /**
    * Seven event entries in this order: comfort, ECO, night, vacation, float, unoccupied, then
    * index 0. Each spans four slots, so from offset 0 the result is 28.
    */
   private int compileEventRange(int offset, BSylkDeviceStore tr75Store)
   {
      offset = addEventEntry(offset, AL_OCC_COMF, tr75Store);
      offset = addEventEntry(offset, AL_OCC_ECO, tr75Store);
      offset = addEventEntry(offset, AL_OCC_NIGHT, tr75Store);
      offset = addEventEntry(offset, AL_OCC_VAC, tr75Store);
      offset = addEventEntry(offset, AL_OCC_FLOAT, tr75Store);
      offset = addEventEntry(offset, AL_UNOCC, tr75Store);
      offset = addEventEntry(offset, 0, tr75Store);

      return offset;
   }

   /**
    * Example: offset 4 gives start 4, end 7 and a return of 8. Only the occupied and unoccupied
    * indices set the copy flag, which matches the entries `addCopyEntries` adds.
    */
   private int addEventEntry(int offset, int temperatureIndex, BSylkDeviceStore tr75Store)
   {
      BTR7XTable_2_5_Entry eventTable = new BTR7XTable_2_5_Entry();
      eventTable.setLabelIndex(resolveLabelIndexFor(temperatureIndex, tr75Store));
      eventTable.setStartEventIndex(offset);
      eventTable.setEndEventIndex(offset + TOTAL_LABELS_FOR_WEEK-1);
      if(temperatureIndex == OCCUPANCY || temperatureIndex == UNOCCUPIED)
         eventTable.setCopyFlag(true);

      BSylkDeviceTableData table = (BSylkDeviceTableData)
              ((BSylkDeviceFileStore) tr75Store.get(strings[4]))
                      .getFileData().get(strings[5]);
      table.add(strings[6] + eventEntryCount, eventTable);
      eventEntryCount++;

      // Each event entry is followed by its four PVID entries, so the PVID table grows in the same
      // order as the event table.
      addPvidEntries(temperatureIndex, tr75Store);

      return offset + TOTAL_LABELS_FOR_WEEK ;
   }

   /**
    * Pairs the i-th label index with PVID `computeSchedulePvid(temperatureIndex, i)`. An index not
    * handled by `getLabelIndices` yields an empty list and adds nothing.
    */
   private void addPvidEntries(int temperatureIndex, BSylkDeviceStore tr75Store)
   {
      ArrayList<Integer> labelIndices = getLabelIndices(temperatureIndex, tr75Store);

      int pvidIndex = 0;
      for(int index : labelIndices)
      {
         BTR7XTable_2_6_Entry pvidTable = new BTR7XTable_2_6_Entry();
         pvidTable.setPvid(computeSchedulePvid(temperatureIndex, pvidIndex));
         pvidTable.setLabelIndex(index);
         BSylkDeviceTableData table = (BSylkDeviceTableData)
                 ((BSylkDeviceFileStore) tr75Store.get(strings[22]))
                         .getFileData().get(strings[23]);
         table.add(strings[21]+pvidEntryCount, pvidTable);

         pvidIndex++;
         pvidEntryCount++;
      }
   }

   /**
    * Four PVIDs per temperature, starting at 40960. Example: index 2, offset 3 gives 40971.
    * Occupancy (8) shares the block of index 1 (40964 onward) and unoccupied (9) shares the block
    * of index 6 (40984 onward).
    */
   private int computeSchedulePvid(int scheduleIndex, int scheduleOffset)
   {
      switch (scheduleIndex)
      {
         case OCCUPANCY:
            return   SCHEDULE_PVID_BASE + TOTAL_PVIDS_PER_TEMPERATURE +
                    scheduleOffset;
         case UNOCCUPIED:
            return   SCHEDULE_PVID_BASE + (6 * TOTAL_PVIDS_PER_TEMPERATURE) +
                    scheduleOffset;

         default:
            return SCHEDULE_PVID_BASE +
                    (scheduleIndex * TOTAL_PVIDS_PER_TEMPERATURE) +
                    scheduleOffset;
      }
   }

   /**
    * Maps the temperature index to a schedule-label ordinal. Indices 1 to 6 map to 10 to 15, 0
    * maps to 16, 7 to 17, 8 to 18 and 9 to 19; any other index leaves the list empty.
    */
   private ArrayList<Integer> getLabelIndices(int temperatureIndex, BSylkDeviceStore tr75Store)
   {
      ArrayList<Integer> labelIndices = new ArrayList<>();

      BEnumRange range =BEnumScheduleLabels.make(0).getRange();
      // The property looked up under the ordinal's tag serves as the fallback label value.
      Properties props = SylkDeviceLexicon.getLexicon().getModuleProperties();

      switch(temperatureIndex)
      {
         case 0:
            addLabelIndices(labelIndices, range.getDisplayTag(16, null), props.getProperty(range.getTag(16)), tr75Store);
            break;

         case AL_OCC_COMF:
            addLabelIndices(labelIndices, range.getDisplayTag(10, null), props.getProperty(range.getTag(10)), tr75Store);
            break;

         case AL_OCC_ECO:
            addLabelIndices(labelIndices, range.getDisplayTag(11, null), props.getProperty(range.getTag(11)), tr75Store);
            break;

         case AL_OCC_NIGHT:
            addLabelIndices(labelIndices, range.getDisplayTag(12, null), props.getProperty(range.getTag(12)), tr75Store);
            break;

         case AL_OCC_VAC:
            addLabelIndices(labelIndices, range.getDisplayTag(13, null), props.getProperty(range.getTag(13)), tr75Store);
            break;

         case AL_OCC_FLOAT:
            addLabelIndices(labelIndices, range.getDisplayTag(14, null), props.getProperty(range.getTag(14)), tr75Store);
            break;

         case AL_UNOCC:
            addLabelIndices(labelIndices, range.getDisplayTag(15, null), props.getProperty(range.getTag(15)), tr75Store);
            break;

         case TEMPORARY:
            addLabelIndices(labelIndices, range.getDisplayTag(17, null), props.getProperty(range.getTag(17)), tr75Store);
            break;

         case OCCUPANCY:
            addLabelIndices(labelIndices, range.getDisplayTag(18, null), props.getProperty(range.getTag(18)), tr75Store);
            break;

         case UNOCCUPIED:
            addLabelIndices(labelIndices, range.getDisplayTag(19, null), props.getProperty(range.getTag(19)), tr75Store);
            break;
      }

      return labelIndices;
   }

   /**
    * Always adds four indices, built from the tag and the fallback with suffixes 1 to 4, each
    * checked by `TopAlertLabelValidator` before the label index is looked up.
    */
   private void addLabelIndices(ArrayList<Integer> list, String labelKeyTag, String labelKeyValue, BSylkDeviceStore tr75Store)
   {
      String labelKey;
      for(int i = 1; i <= 4; i++)
      {
         labelKey = labelKeyTag + i;
         String label = TopAlertLabelValidator.getValidTopAlertLabel(labelKey,
                 labelKeyValue + i);
         int labelIndex = getlabelIndex(tr75Store, label);
         list.add(labelIndex);
      }
   }

   /**
    * Unlike `getLabelIndices`, this uses the temperature index itself as the label ordinal, for
    * indices 0 to 9; any other index returns 0.
    */
   private int resolveLabelIndexFor(int temperatureIndex, BSylkDeviceStore tr75Store)
   {
      int labelIndex = 0;

      BEnumRange range =BEnumScheduleLabels.make(0).getRange();
      Properties props = SylkDeviceLexicon.getLexicon().getModuleProperties();

      switch(temperatureIndex)
      {
         case 0:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(0, null),
                                              props.getProperty(range.getTag(0)), tr75Store);
            break;

         case OCCUPANCY:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(OCCUPANCY, null),
                                                       props.getProperty(range.getTag(OCCUPANCY)), tr75Store);
            break;

         case AL_OCC_COMF:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(AL_OCC_COMF, null),
                                              props.getProperty(range.getTag(AL_OCC_COMF)), tr75Store);
            break;

         case AL_OCC_ECO:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(AL_OCC_ECO, null),
                                              props.getProperty(range.getTag(AL_OCC_ECO)), tr75Store);
            break;

         case AL_OCC_NIGHT:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(AL_OCC_NIGHT, null),
                                              props.getProperty(range.getTag(AL_OCC_NIGHT)), tr75Store);
            break;

         case AL_OCC_VAC:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(AL_OCC_VAC, null),
                                              props.getProperty(range.getTag(AL_OCC_VAC)), tr75Store);
            break;

         case AL_OCC_FLOAT:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(AL_OCC_FLOAT, null),
                                              props.getProperty(range.getTag(AL_OCC_FLOAT)), tr75Store);
            break;

         case AL_UNOCC:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(AL_UNOCC, null),
                                              props.getProperty(range.getTag(AL_UNOCC)), tr75Store);
            break;

         case UNOCCUPIED:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(UNOCCUPIED, null),
                                              props.getProperty(range.getTag(UNOCCUPIED)), tr75Store);
            break;

         case TEMPORARY:
            labelIndex = resolveTopAlertLabel(range.getDisplayTag(TEMPORARY, null),
                                              props.getProperty(range.getTag(TEMPORARY)), tr75Store);

            break;
      }

      return labelIndex;
   }

   private int resolveTopAlertLabel(String labelKeyTag, String labelKeyValue,
                                    BSylkDeviceStore tr75Store)
   {
      String validTopAlertLabel = TopAlertLabelValidator.getValidTopAlertLabel(labelKeyTag,
                                               labelKeyValue);
      return getlabelIndex(tr75Store, validTopAlertLabel);
   }

   /**
    * Called once per schedule compile, after the schedule entry is added.
    */
   private void applyScheduleTimeStep(BSylkDeviceStore tr7x)
   {
      getWMConfigTable(tr7x).setScheduleTimeStep(SCHEDULE_TIME_SLICE_VALUE);
   }

   /**
    * Adds the schedule parameter with fixed PVID 65534, colon display and no AM flag. It then adds
    * one category entry for it with parameter count 0xFE.
    */
   private void addScheduleEntry(BSylkDeviceStore tr75Store, BScheduleConfig scheduleConfig)
   {
      BSylkDeviceTableData table3 = (BSylkDeviceTableData)
              ((BSylkDeviceFileStore) tr75Store.get(strings[24]))
                      .getFileData().get(strings[25]);

      BTR7XTable_2_1_Entry table3Entry = new BTR7XTable_2_1_Entry();
      table3Entry.setLabelIndex(getlabelIndex(tr75Store, SylkDeviceLexicon.getLexicon().getText(strings[30])));

      table3Entry.setAM(false);
      table3Entry.setColon(true);
      table3Entry.setPvid(SCHEDULE_PVID);

      boolean permissionCheckForPVIDs = false;
      // Permission ordinals 1 and 2 both enable the permission check, but only ordinal 2 also
      // makes the parameter editable on view more.
      if(scheduleConfig.getParamPermissions().getOrdinal() == 1
              || scheduleConfig.getParamPermissions().getOrdinal() == 2)
      {
         permissionCheckForPVIDs = true;
      }

      // Receives `parameterIndex` before it is incremented, the same value used as this
      // parameter's key suffix below.
      addToWMChangableConfigTable(tr75Store, permissionCheckForPVIDs, parameterIndex);

      if(scheduleConfig.getParamPermissions().getOrdinal() == 2)
      {
         table3Entry.setEditableOnViewMore(true);
      }

      table3Entry.setLimitEnumIndex(NONE);

      table3.add(strings[27]+parameterIndex, table3Entry);

      BSylkDeviceTableData table2 = (BSylkDeviceTableData)
              ((BSylkDeviceFileStore) tr75Store.get(strings[29]))
                      .getFileData().get(strings[26]);
      BTR7XTable_2_4_Entry table2Entry = new BTR7XTable_2_4_Entry();
      table2Entry.setLabelParamIndex(parameterIndex);
      table2Entry.setParamCount(0xFE);

      table2.add(strings[28]+ categoryIndex, table2Entry);
      // Both shared counters advance only after they have been used as key suffix and label
      // parameter index.
      categoryIndex++;

      parameterIndex++;
   }

   /**
    * Fills the descriptor already held by the store. The cast throws if the model is not a
    * `BSylkDeviceTypeEnum`, and the type fields are set only for tr75 and tr75h.
    */
   @Override
   protected BSylkDeviceDescriptor getSylkDeviceDescriptor(BSylkDeviceStore tr75Store, BSylkDevice sylk)
   {
      BSylkDeviceDescriptor deviceDescriptor = tr75Store.getSylkDeviceDescriptor();
      deviceDescriptor.setDeviceDisable(0);
      deviceDescriptor.setIsOptional(0);
      deviceDescriptor.setDeviceAddress(sylk.getAddress().getOrdinal());

      BSylkDeviceTypeEnum tr75Model = (BSylkDeviceTypeEnum) sylk.getModel();

      if(tr75Model.equals(BSylkDeviceTypeEnum.tr75)
              || tr75Model.equals(BSylkDeviceTypeEnum.tr75h))
      {
         deviceDescriptor.setDeviceTypeMajor(3);
         deviceDescriptor.setDeviceTypeMinor(0xF);
      }

      return deviceDescriptor;
   }

   /**
    * Runs the parent reset first, then zeroes this class's key counters.
    */
   @Override
   protected void initialize()
   {
      super.initialize();

      eventEntryCount = 0;
      pvidEntryCount = 0;
      copyEntryCount = 0;
   }

   private int computePvid(int weekDayOffset, int labelOffset)
   {
      return SCHEDULE_PVID_BASE +
              (weekDayOffset * TOTAL_PVIDS_PER_WEEK_DAY) + labelOffset;
   }

   /**
    * Each message goes to both the shared logger and the container's own log.
    */
   private void logMessage(BISylkContainer sylkSystem, Level level, String msg)
   {
      SylkDeviceLogger.getLogger().log(level, msg);
      sylkSystem.logSylkMessage(level, msg);
   }

   /**
    * All schedule PVIDs in this class are derived from this base by adding multiples of 4.
    */
   public static final int      SCHEDULE_PVID_BASE                     = 40960;
   protected static final int   TOTAL_PVIDS_PER_TEMPERATURE            = 4;
   protected static final int   TOTAL_PVIDS_PER_WEEK_DAY               = 4;

   protected static final int   AL_OCC_COMF  = 1;
   protected static final int   AL_OCC_ECO   = 2;
   protected static final int   AL_OCC_NIGHT = 3;
   protected static final int   AL_OCC_VAC   = 4;
   protected static final int   AL_OCC_FLOAT = 5;
   protected static final int   AL_UNOCC     = 6;

   /**
    * These two indices are not PVID block numbers; `computeSchedulePvid` maps them onto the blocks
    * of indices 1 and 6.
    */
   private static final int OCCUPANCY        = 8;
   private static final int UNOCCUPIED       = 9;
   /**
    * Evaluates to 7, one past the unoccupied index 6.
    */
   private static final int TEMPORARY        = AL_UNOCC + 1;

   private static final int SCHEDULE_PVID = 65534;

   private static final int SCHEDULE_TIME_SLICE_VALUE = 15;

   private static final int TOTAL_DAYS_IN_WEAK = 7;

   /**
    * Used both as labels per weekday and as event slots per entry; the PVID arithmetic assumes it
    * equals the per-temperature and per-weekday PVID counts of 4.
    */
   private static final int TOTAL_LABELS_FOR_WEEK = 4;
}
