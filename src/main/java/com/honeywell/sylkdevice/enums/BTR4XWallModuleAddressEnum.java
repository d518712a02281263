/*
 * Defines a frozen enum of wall module addresses one to fifteen plus unassigned, with one as the
 * default. The numbered ordinals equal the number each name spells, and unassigned sits at -1
 * outside that run. make maps an ordinal or a tag back to one of these shared instances through
 * the enum's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR4XWallModuleAddressEnum
  extends BFrozenEnum
{
  /**
   * The numbered ordinals run 1 to 15 with no gaps, and none is 0. That is five more addresses
   * than the TR120 and TR7X address enums define.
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
  /**
   * UNASSIGNED is -1, below every address, so it cannot collide with a numbered ordinal.
   */
  public static final int UNASSIGNED = -1;
  public static final BTR4XWallModuleAddressEnum one = new BTR4XWallModuleAddressEnum(ONE);
  public static final BTR4XWallModuleAddressEnum two = new BTR4XWallModuleAddressEnum(TWO);
  public static final BTR4XWallModuleAddressEnum three = new BTR4XWallModuleAddressEnum(THREE);
  public static final BTR4XWallModuleAddressEnum four = new BTR4XWallModuleAddressEnum(FOUR);
  public static final BTR4XWallModuleAddressEnum five = new BTR4XWallModuleAddressEnum(FIVE);
  public static final BTR4XWallModuleAddressEnum six = new BTR4XWallModuleAddressEnum(SIX);
  public static final BTR4XWallModuleAddressEnum seven = new BTR4XWallModuleAddressEnum(SEVEN);
  public static final BTR4XWallModuleAddressEnum eight = new BTR4XWallModuleAddressEnum(EIGHT);
  public static final BTR4XWallModuleAddressEnum nine = new BTR4XWallModuleAddressEnum(NINE);
  public static final BTR4XWallModuleAddressEnum ten = new BTR4XWallModuleAddressEnum(TEN);
  public static final BTR4XWallModuleAddressEnum eleven = new BTR4XWallModuleAddressEnum(ELEVEN);
  public static final BTR4XWallModuleAddressEnum twelve = new BTR4XWallModuleAddressEnum(TWELVE);
  public static final BTR4XWallModuleAddressEnum thirteen = new BTR4XWallModuleAddressEnum(THIRTEEN);
  public static final BTR4XWallModuleAddressEnum fourteen = new BTR4XWallModuleAddressEnum(FOURTEEN);
  public static final BTR4XWallModuleAddressEnum fifteen = new BTR4XWallModuleAddressEnum(FIFTEEN);
  public static final BTR4XWallModuleAddressEnum unassigned = new BTR4XWallModuleAddressEnum(UNASSIGNED);
  /**
   * DEFAULT is one, not unassigned. It must stay below one's field, since Java rejects a forward
   * reference by simple name in a static initializer.
   */
  public static final BTR4XWallModuleAddressEnum DEFAULT = one;

  public static final Type TYPE = Sys.loadType(BTR4XWallModuleAddressEnum.class);

  /**
   * make(15) returns fifteen; no constant has ordinal 0.
   */
  public static BTR4XWallModuleAddressEnum make(int ordinal)
  {
    return (BTR4XWallModuleAddressEnum)one.getRange().get(ordinal, false);
  }

  public static BTR4XWallModuleAddressEnum make(String tag)
  {
    return (BTR4XWallModuleAddressEnum)one.getRange().get(tag);
  }

  /**
   * Private, so the sixteen constants above are the only instances.
   */
  private BTR4XWallModuleAddressEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
