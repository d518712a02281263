package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of 20 schedule labels in two blocks. Ordinals 0 to 9 hold single days from Sunday, a
 * holiday and two day groups, and ordinals 10 to 19 hold E variants whose single days start from
 * Monday. Sunday, ordinal 0, is the default.
 */
public final class BEnumScheduleLabels
  extends BFrozenEnum
{
  /**
   * The first block runs Sunday to Saturday at 0 to 6, then Holiday 7, MonFri 8 and SatSun 9.
   */
  public static final int SUNDAY = 0;
  public static final int MONDAY = 1;
  public static final int TUESDAY = 2;
  public static final int WEDNESDY = 3;
  public static final int THURSDAY = 4;
  public static final int FRIDAY = 5;
  public static final int SATURDAY = 6;
  public static final int HOLIDAY = 7;
  public static final int MON_FRI = 8;
  public static final int SAT_SUN = 9;
  /**
   * The E block is ordered Monday first, so a day's E ordinal is not its plain ordinal plus 10:
   * Monday is 1 and MonE 10, but Sunday is 0 and SunE 16.
   */
  public static final int MON_E = 10;
  public static final int TUES_E = 11;
  public static final int WED_E = 12;
  public static final int THR_E = 13;
  public static final int FRI_E = 14;
  public static final int SAT_E = 15;
  public static final int SUN_E = 16;
  /**
   * HolE, MonFriE and SatSunE at 17 to 19 line up with Holiday, MonFri and SatSun at 7 to 9, so
   * for these three the gap is exactly 10.
   */
  public static final int HOL_E = 17;
  public static final int MON_FRI_E = 18;
  public static final int SAT_SUN_E = 19;
  public static final BEnumScheduleLabels Sunday = new BEnumScheduleLabels(0);
  public static final BEnumScheduleLabels Monday = new BEnumScheduleLabels(1);
  public static final BEnumScheduleLabels Tuesday = new BEnumScheduleLabels(2);
  public static final BEnumScheduleLabels Wednesdy = new BEnumScheduleLabels(3);
  public static final BEnumScheduleLabels Thursday = new BEnumScheduleLabels(4);
  public static final BEnumScheduleLabels Friday = new BEnumScheduleLabels(5);
  public static final BEnumScheduleLabels Saturday = new BEnumScheduleLabels(6);
  public static final BEnumScheduleLabels Holiday = new BEnumScheduleLabels(7);
  public static final BEnumScheduleLabels MonFri = new BEnumScheduleLabels(8);
  public static final BEnumScheduleLabels SatSun = new BEnumScheduleLabels(9);
  public static final BEnumScheduleLabels MonE = new BEnumScheduleLabels(10);
  public static final BEnumScheduleLabels TuesE = new BEnumScheduleLabels(11);
  public static final BEnumScheduleLabels WedE = new BEnumScheduleLabels(12);
  public static final BEnumScheduleLabels ThrE = new BEnumScheduleLabels(13);
  public static final BEnumScheduleLabels FriE = new BEnumScheduleLabels(14);
  public static final BEnumScheduleLabels SatE = new BEnumScheduleLabels(15);
  public static final BEnumScheduleLabels SunE = new BEnumScheduleLabels(16);
  public static final BEnumScheduleLabels HolE = new BEnumScheduleLabels(17);
  public static final BEnumScheduleLabels MonFriE = new BEnumScheduleLabels(18);
  public static final BEnumScheduleLabels SatSunE = new BEnumScheduleLabels(19);
  public static final BEnumScheduleLabels DEFAULT = Sunday;
  
  public static final Type TYPE = Sys.loadType(BEnumScheduleLabels.class);
  

  /**
   * Lookup goes through the range of Sunday; make(16) returns SunE.
   */
  public static BEnumScheduleLabels make(int ordinal)
  {
    return (BEnumScheduleLabels)Sunday.getRange().get(ordinal, false);
  }
  
  /**
   * Tag lookup uses the same range, with names as declared, including Wednesdy.
   */
  public static BEnumScheduleLabels make(String tag)
  {
    return (BEnumScheduleLabels)Sunday.getRange().get(tag);
  }
  
  private BEnumScheduleLabels(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
