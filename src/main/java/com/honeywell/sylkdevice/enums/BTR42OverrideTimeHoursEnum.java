/*
 * Defines a frozen enum of override durations named one to twenty-four, with one as the default.
 * Each ordinal equals the number its name spells. The constants are shared static instances. make
 * maps an ordinal or a tag back to one of them through the enum's range, and TYPE ties the class
 * to the framework's type system.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR42OverrideTimeHoursEnum
  extends BFrozenEnum
{
  /**
   * The run starts at 1, not 0: no constant has ordinal 0, and the last, TWENTY_FOUR, is 24. The
   * range therefore holds twenty-four ordinals from 1 to 24 with no gaps.
   */
  public static final int ONE = 1;
  public static final int TWO = 2;
  public static final int THREE = 3;
  public static final int FOUR = 4;
  public static final int FIVE = 5;
  public static final int SIX = 6;
  public static final int SEVEN = 7;
  public static final int EIGHT = 8;
  public static final int NINE = 9;
  public static final int TEN = 10;
  public static final int ELEVEN = 11;
  public static final int TWELVE = 12;
  public static final int THIRTEEN = 13;
  public static final int FOURTEEN = 14;
  public static final int FIFTEEN = 15;
  public static final int SIXTEEN = 16;
  public static final int SEVENTEEN = 17;
  public static final int EIGHTEEN = 18;
  public static final int NINETEEN = 19;
  public static final int TWENTY = 20;
  public static final int TWENTY_ONE = 21;
  public static final int TWENTY_TWO = 22;
  public static final int TWENTY_THREE = 23;
  public static final int TWENTY_FOUR = 24;
  /**
   * Each instance is built from its matching int constant above, so the pairs must stay in step;
   * passing the wrong constant would give two names the same ordinal.
   */
  public static final BTR42OverrideTimeHoursEnum one = new BTR42OverrideTimeHoursEnum(ONE);
  public static final BTR42OverrideTimeHoursEnum two = new BTR42OverrideTimeHoursEnum(TWO);
  public static final BTR42OverrideTimeHoursEnum three = new BTR42OverrideTimeHoursEnum(THREE);
  public static final BTR42OverrideTimeHoursEnum four = new BTR42OverrideTimeHoursEnum(FOUR);
  public static final BTR42OverrideTimeHoursEnum five = new BTR42OverrideTimeHoursEnum(FIVE);
  public static final BTR42OverrideTimeHoursEnum six = new BTR42OverrideTimeHoursEnum(SIX);
  public static final BTR42OverrideTimeHoursEnum seven = new BTR42OverrideTimeHoursEnum(SEVEN);
  public static final BTR42OverrideTimeHoursEnum eight = new BTR42OverrideTimeHoursEnum(EIGHT);
  public static final BTR42OverrideTimeHoursEnum nine = new BTR42OverrideTimeHoursEnum(NINE);
  public static final BTR42OverrideTimeHoursEnum ten = new BTR42OverrideTimeHoursEnum(TEN);
  public static final BTR42OverrideTimeHoursEnum eleven = new BTR42OverrideTimeHoursEnum(ELEVEN);
  public static final BTR42OverrideTimeHoursEnum twelve = new BTR42OverrideTimeHoursEnum(TWELVE);
  public static final BTR42OverrideTimeHoursEnum thirteen = new BTR42OverrideTimeHoursEnum(THIRTEEN);
  public static final BTR42OverrideTimeHoursEnum fourteen = new BTR42OverrideTimeHoursEnum(FOURTEEN);
  public static final BTR42OverrideTimeHoursEnum fifteen = new BTR42OverrideTimeHoursEnum(FIFTEEN);
  public static final BTR42OverrideTimeHoursEnum sixteen = new BTR42OverrideTimeHoursEnum(SIXTEEN);
  public static final BTR42OverrideTimeHoursEnum seventeen = new BTR42OverrideTimeHoursEnum(SEVENTEEN);
  public static final BTR42OverrideTimeHoursEnum eighteen = new BTR42OverrideTimeHoursEnum(EIGHTEEN);
  public static final BTR42OverrideTimeHoursEnum nineteen = new BTR42OverrideTimeHoursEnum(NINETEEN);
  public static final BTR42OverrideTimeHoursEnum twenty = new BTR42OverrideTimeHoursEnum(TWENTY);
  public static final BTR42OverrideTimeHoursEnum twentyOne = new BTR42OverrideTimeHoursEnum(TWENTY_ONE);
  public static final BTR42OverrideTimeHoursEnum twentyTwo = new BTR42OverrideTimeHoursEnum(TWENTY_TWO);
  public static final BTR42OverrideTimeHoursEnum twentyThree = new BTR42OverrideTimeHoursEnum(TWENTY_THREE);
  public static final BTR42OverrideTimeHoursEnum twentyFour = new BTR42OverrideTimeHoursEnum(TWENTY_FOUR);
  /**
   * DEFAULT is one, ordinal 1. It must stay below the one field, because Java rejects a forward
   * reference by simple name in a static initializer.
   */
  public static final BTR42OverrideTimeHoursEnum DEFAULT = one;

  public static final Type TYPE = Sys.loadType(BTR42OverrideTimeHoursEnum.class);

  /**
   * Casts the range entry for the ordinal to this class; make(12) returns twelve, since the
   * ordinal and the spelled number agree.
   */
  public static BTR42OverrideTimeHoursEnum make(int ordinal)
  {
    return (BTR42OverrideTimeHoursEnum)one.getRange().get(ordinal, false);
  }

  public static BTR42OverrideTimeHoursEnum make(String tag)
  {
    return (BTR42OverrideTimeHoursEnum)one.getRange().get(tag);
  }

  /**
   * Private, so only the twenty-four constants above are ever built, and every instance make
   * returns is one of them.
   */
  private BTR42OverrideTimeHoursEnum(int ordinal)
  {
    super(ordinal);
  }

  /**
   * Returns the shared TYPE, so the framework sees this class for every constant.
   */
  public Type getType()
  {
    return TYPE;
  }
}
