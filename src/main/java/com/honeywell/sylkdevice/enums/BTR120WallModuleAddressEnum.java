/*
 * Defines a frozen enum of wall module addresses one to ten plus unassigned, with one as the
 * default. Each numbered ordinal equals the number its name spells, and unassigned sits at -1
 * outside that run. make maps an ordinal or a tag back to one of these shared instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR120WallModuleAddressEnum
  extends BFrozenEnum
{
  /**
   * No constant has ordinal 0. The numbered ordinals run 1 to 10 and match their names, so make(7)
   * returns seven.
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
   * UNASSIGNED is -1, below every address, so it cannot collide with a numbered ordinal.
   */
  public static final int UNASSIGNED = -1;
  public static final BTR120WallModuleAddressEnum one = new BTR120WallModuleAddressEnum(ONE);
  public static final BTR120WallModuleAddressEnum two = new BTR120WallModuleAddressEnum(TWO);
  public static final BTR120WallModuleAddressEnum three = new BTR120WallModuleAddressEnum(THREE);
  public static final BTR120WallModuleAddressEnum four = new BTR120WallModuleAddressEnum(FOUR);
  public static final BTR120WallModuleAddressEnum five = new BTR120WallModuleAddressEnum(FIVE);
  public static final BTR120WallModuleAddressEnum six = new BTR120WallModuleAddressEnum(SIX);
  public static final BTR120WallModuleAddressEnum seven = new BTR120WallModuleAddressEnum(SEVEN);
  public static final BTR120WallModuleAddressEnum eight = new BTR120WallModuleAddressEnum(EIGHT);
  public static final BTR120WallModuleAddressEnum nine = new BTR120WallModuleAddressEnum(NINE);
  public static final BTR120WallModuleAddressEnum ten = new BTR120WallModuleAddressEnum(TEN);
  public static final BTR120WallModuleAddressEnum unassigned = new BTR120WallModuleAddressEnum(UNASSIGNED);
  /**
   * DEFAULT is one rather than unassigned. It must stay below one's field, because Java rejects a
   * forward reference by simple name in a static initializer.
   */
  public static final BTR120WallModuleAddressEnum DEFAULT = one;

  public static final Type TYPE = Sys.loadType(BTR120WallModuleAddressEnum.class);

  public static BTR120WallModuleAddressEnum make(int ordinal)
  {
    return (BTR120WallModuleAddressEnum)one.getRange().get(ordinal, false);
  }

  public static BTR120WallModuleAddressEnum make(String tag)
  {
    return (BTR120WallModuleAddressEnum)one.getRange().get(tag);
  }

  private BTR120WallModuleAddressEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
