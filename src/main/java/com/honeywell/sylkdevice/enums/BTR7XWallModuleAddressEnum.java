/*
 * Defines a frozen enum of wall module addresses one to ten plus unassigned, with one as the
 * default. Its constants and ordinals are the same as those of BTR120WallModuleAddressEnum, but
 * the two are separate types, so neither's make casts to the other's class.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR7XWallModuleAddressEnum
  extends BFrozenEnum
{
  /**
   * The numbered ordinals run 1 to 10 and match their names, with no constant at 0; make(10)
   * returns ten.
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
  /**
   * UNASSIGNED is -1, outside the numbered run.
   */
  public static final int UNASSIGNED = -1;
  public static final BTR7XWallModuleAddressEnum one = new BTR7XWallModuleAddressEnum(ONE);
  public static final BTR7XWallModuleAddressEnum two = new BTR7XWallModuleAddressEnum(TWO);
  public static final BTR7XWallModuleAddressEnum three = new BTR7XWallModuleAddressEnum(THREE);
  public static final BTR7XWallModuleAddressEnum four = new BTR7XWallModuleAddressEnum(FOUR);
  public static final BTR7XWallModuleAddressEnum five = new BTR7XWallModuleAddressEnum(FIVE);
  public static final BTR7XWallModuleAddressEnum six = new BTR7XWallModuleAddressEnum(SIX);
  public static final BTR7XWallModuleAddressEnum seven = new BTR7XWallModuleAddressEnum(SEVEN);
  public static final BTR7XWallModuleAddressEnum eight = new BTR7XWallModuleAddressEnum(EIGHT);
  public static final BTR7XWallModuleAddressEnum nine = new BTR7XWallModuleAddressEnum(NINE);
  public static final BTR7XWallModuleAddressEnum ten = new BTR7XWallModuleAddressEnum(TEN);
  public static final BTR7XWallModuleAddressEnum unassigned = new BTR7XWallModuleAddressEnum(UNASSIGNED);
  /**
   * DEFAULT is one rather than unassigned. It must stay below one's field, since Java rejects a
   * forward reference by simple name in a static initializer.
   */
  public static final BTR7XWallModuleAddressEnum DEFAULT = one;

  public static final Type TYPE = Sys.loadType(BTR7XWallModuleAddressEnum.class);

  public static BTR7XWallModuleAddressEnum make(int ordinal)
  {
    return (BTR7XWallModuleAddressEnum)one.getRange().get(ordinal, false);
  }

  public static BTR7XWallModuleAddressEnum make(String tag)
  {
    return (BTR7XWallModuleAddressEnum)one.getRange().get(tag);
  }

  private BTR7XWallModuleAddressEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
