/*
 * Checks an enum schedule against a per-day event limit and returns localized error messages.
 * validateScheduleConfiguration hands the schedule to collectConfigErrors, which checks each
 * weekly day and each special-event day with hasTooManyEvents. It also compares every later
 * special day with the first via hasDifferentTimes. Message keys come from textKeys, whose entries
 * are decoded by decrypt when the class loads.
 */
package com.honeywell.sylkdevice.schedule;

import com.honeywell.sylkdevice.configuration.BScheduleConfig;
import com.honeywell.sylkdevice.enums.BScheduleStateEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BCompositeSchedule;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.schedule.BTimeSchedule;
import javax.baja.schedule.BWeekSchedule;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum schedule whose output uses the schedule state enum and whose
 * configuration can be validated against the Sylk device limits.
 */
@NiagaraType
public class BHonEnumSchedule
    extends BEnumSchedule
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "facets"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code facets} property.
   * The facets on out
   */
  public static final Property facets = newProperty(1, BFacets.make(decrypt("+'\006:\005"), BScheduleStateEnum.DEFAULT.getRange()), null);

  ////////////////////////////////////////////////////////////////
  // Property "defaultOutput"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code defaultOutput} property.
   */
  public static final Property defaultOutput = newProperty(268435712, new BStatusEnum(BScheduleStateEnum.Unoccupied, BStatus.ok), null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonEnumSchedule.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    private static final String[] textKeys = new String[] {
        decrypt("*%\0008\004,*\015s\0246)%<\016 \003\0368\016-5F9\001 "), 
        decrypt("*%\0008\004,*\015s\0246)%<\016 \003\0368\016-5F.\020<%\001<\014\0340\0153\024"),
        decrypt("*%\0008\004,*\015s\023)#\0134\0015\003\0368\016-5F9\011? \015/\00572<4\015<5")
    };

    // XOR-decodes an encoded string constant
    private static String decrypt(final String data) {
        char[] buff = data.toCharArray();
        int i = 0;
        do {
            int key;
            // The key is picked by index mod 5, so the pattern repeats: index 6 gives 6 % 5 = 1
            // and uses key 70, the same as index 1.
            switch (i % 5) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 104;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 96;
                    break;
            }
            buff[i] = (char) (buff[i] ^ key);
            i++;
        } while (i < buff.length);
        // Interning lets equal decoded constants share a single String instance.
        return new String(buff).intern();
    }
    
/**
 * Returns an empty list when the configuration passes, otherwise one message per problem found.
 */
public List<String> validateScheduleConfiguration() {
    return collectConfigErrors(this);
}

private List<String> collectConfigErrors(final BEnumSchedule schedule) {
    final BCompositeSchedule specialEvents = schedule.getSpecialEvents();
    final BWeekSchedule week = schedule.getWeek();
        // Without a week or a special-events container no checks run, and the immutable empty list
        // reads as "no errors".
        if ((week == null) || (specialEvents == null)) {
            return Collections.<String> emptyList();
        }

        List<String> error = new ArrayList<String>();

        // Each weekly day that breaks the limit adds one message; its arguments are the day name
        // followed by the limit twice.
        BDailySchedule[] dailySchedules = week.schedulesInOrder(null);
        for (int i = 0; i < dailySchedules.length; i++) {
            if (hasTooManyEvents(dailySchedules[i])) {
                error.add(SylkDeviceLexicon.getLexicon()
                        .getText(textKeys[0], new String[] { dailySchedules[i].getName(),
                                String.valueOf(BScheduleConfig.EVENTS_PER_DAY),
                                String.valueOf(BScheduleConfig.EVENTS_PER_DAY) }));
            }
        }

        BDailySchedule[] specialDays = specialEvents.getChildren(BDailySchedule.class);

        // Each special day is checked for its event count and, except the first, for a match with
        // the first special day.
        for (int i = 0; i < specialDays.length; i++) {
            if (hasTooManyEvents(specialDays[i])) {
                error.add(SylkDeviceLexicon.getLexicon()
                        .getText(textKeys[1], new String[] { specialDays[i].getName(),
                                String.valueOf(BScheduleConfig.EVENTS_PER_DAY),
                                String.valueOf(BScheduleConfig.EVENTS_PER_DAY) }));
            }
            // Skipping index 0 avoids comparing the first day with itself. Each mismatching day
            // adds the same message, so with days A, B, C where B and C differ from A, two
            // identical messages are added.
            if ((i != 0) && hasDifferentTimes(specialDays[0], specialDays[i])) {
                error.add(SylkDeviceLexicon.getLexicon().getText(textKeys[2], new String[] {}));
            }
        }
        
        return error;
    }

private boolean hasTooManyEvents(BDailySchedule dailySchedule) {
    BTimeSchedule[] times = dailySchedule.getDay().getTimesInOrder();
    
    // The test is strictly greater, so a day with exactly EVENTS_PER_DAY entries passes and one
    // more fails.
    return times.length > BScheduleConfig.EVENTS_PER_DAY;
}

private boolean hasDifferentTimes(BDailySchedule dailySchedule1, BDailySchedule  dailySchedule2) {

        BTimeSchedule[] times1 = dailySchedule1.getDay().getTimesInOrder();
        BTimeSchedule[] times2 = dailySchedule2.getDay().getTimesInOrder();

        // A count mismatch alone decides the result. It also keeps the loop below from indexing
        // past the shorter array.
        if (times1.length != times2.length)
            return true;

        // Entries are paired by position in getTimesInOrder order, so the same events in another
        // order would count as different.
        for (int i = 0; i < times1.length; i++) {
            BTime start1 = times1[i].getStart();
            BTime finish1 = times1[i].getFinish();

            BTime start2 = times2[i].getStart();
            BTime finish2 = times2[i].getFinish();
            
            // Outputs are compared by enum ordinal after casting the effective value to
            // BStatusEnum.
            int value1 = ((BStatusEnum) times1[i].getEffectiveValue()).getEnum().getOrdinal();
            int value2 = ((BStatusEnum) times2[i].getEffectiveValue()).getEnum().getOrdinal();

            if (!(start1.equals(start2) && finish1.equals(finish2)
                    && value1 == value2))
                return true;
        }
        // Reached only when every pair matches in start, finish and ordinal, including when both
        // days have no entries.
        return false;
    }
}
