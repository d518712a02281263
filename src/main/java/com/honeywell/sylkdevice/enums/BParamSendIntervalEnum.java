/*
 * Defines a frozen enum of sixteen parameter send interval choices: fifteen constants named five
 * through seventyFive, plus cov as the last ordinal. Each constant is a shared static instance.
 * make turns an ordinal or a tag back into one of them through the enum's range, and TYPE ties the
 * class to the framework's type system.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BParamSendIntervalEnum
  extends BFrozenEnum
{
  /**
   * Ordinals are positions, not the number a name spells: FIVE is 0 and each later step adds one,
   * so TEN is 1 and SEVENTY_FIVE is 14.
   */
  public static final int FIVE = 0;
  public static final int TEN = 1;
  public static final int FIFTEEN = 2;
  public static final int TWENTY = 3;
  public static final int TWENTY_FIVE = 4;
  public static final int THIRTY = 5;
  public static final int THIRTY_FIVE = 6;
  public static final int FORTY = 7;
  public static final int FORTY_FIVE = 8;
  public static final int FIFTY = 9;
  public static final int FIFTY_FIVE = 10;
  public static final int SIXTY = 11;
  public static final int SIXTY_FIVE = 12;
  public static final int SEVENTY = 13;
  public static final int SEVENTY_FIVE = 14;
  /**
   * COV takes ordinal 15, after the numbered steps; inserting a new step before it would shift its
   * ordinal.
   */
  public static final int COV = 15;
  public static final BParamSendIntervalEnum five = new BParamSendIntervalEnum(FIVE);
  public static final BParamSendIntervalEnum ten = new BParamSendIntervalEnum(TEN);
  public static final BParamSendIntervalEnum fifteen = new BParamSendIntervalEnum(FIFTEEN);
  public static final BParamSendIntervalEnum twenty = new BParamSendIntervalEnum(TWENTY);
  public static final BParamSendIntervalEnum twentyFive = new BParamSendIntervalEnum(TWENTY_FIVE);
  public static final BParamSendIntervalEnum thirty = new BParamSendIntervalEnum(THIRTY);
  public static final BParamSendIntervalEnum thirtyFive = new BParamSendIntervalEnum(THIRTY_FIVE);
  public static final BParamSendIntervalEnum forty = new BParamSendIntervalEnum(FORTY);
  public static final BParamSendIntervalEnum fortyFive = new BParamSendIntervalEnum(FORTY_FIVE);
  public static final BParamSendIntervalEnum fifty = new BParamSendIntervalEnum(FIFTY);
  public static final BParamSendIntervalEnum fiftyFive = new BParamSendIntervalEnum(FIFTY_FIVE);
  public static final BParamSendIntervalEnum sixty = new BParamSendIntervalEnum(SIXTY);
  public static final BParamSendIntervalEnum sixtyFive = new BParamSendIntervalEnum(SIXTY_FIVE);
  public static final BParamSendIntervalEnum seventy = new BParamSendIntervalEnum(SEVENTY);
  public static final BParamSendIntervalEnum seventyFive = new BParamSendIntervalEnum(SEVENTY_FIVE);
  public static final BParamSendIntervalEnum cov = new BParamSendIntervalEnum(COV);
  /**
   * DEFAULT is sixty, ordinal 11, not the first constant. It must stay below the field it names,
   * because Java rejects a forward reference by simple name in a static initializer.
   */
  public static final BParamSendIntervalEnum DEFAULT = sixty;

  public static final Type TYPE = Sys.loadType(BParamSendIntervalEnum.class);

  /**
   * Looks the ordinal up in the enum's range, reached through five, and casts the entry to this
   * class; for example, make(11) yields sixty and make(15) yields cov.
   */
  public static BParamSendIntervalEnum make(int ordinal)
  {
    return (BParamSendIntervalEnum)five.getRange().get(ordinal, false);
  }

  public static BParamSendIntervalEnum make(String tag)
  {
    return (BParamSendIntervalEnum)five.getRange().get(tag);
  }

  /**
   * Private, so the constants above are the only instances built, and every value make returns is
   * one of them.
   */
  private BParamSendIntervalEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
