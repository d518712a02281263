/*
 * Frozen enum of address choices: ordinals 8 through 15, plus -1 for none, with 8 as default.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BC7400SylkDevAddressEnum
  extends BFrozenEnum
{
  /**
   * Ordinals are the address values themselves, so address 12 is ordinal 12.
   */
  public static final int EIGHT = 8;
  public static final int NINE = 9;
  public static final int TEN = 10;
  public static final int ELEVEN = 11;
  public static final int TWELVE = 12;
  public static final int THIRTEEN = 13;
  public static final int FOURTEEN = 14;
  public static final int FIFTEEN = 15;
  /**
   * -1 lies outside the 8 to 15 block and stands for no assigned address.
   */
  public static final int UNASSIGNED = -1;
  public static final BC7400SylkDevAddressEnum eight = new BC7400SylkDevAddressEnum(8);
  public static final BC7400SylkDevAddressEnum nine = new BC7400SylkDevAddressEnum(9);
  public static final BC7400SylkDevAddressEnum ten = new BC7400SylkDevAddressEnum(10);
  public static final BC7400SylkDevAddressEnum eleven = new BC7400SylkDevAddressEnum(11);
  public static final BC7400SylkDevAddressEnum twelve = new BC7400SylkDevAddressEnum(12);
  public static final BC7400SylkDevAddressEnum thirteen = new BC7400SylkDevAddressEnum(13);
  public static final BC7400SylkDevAddressEnum fourteen = new BC7400SylkDevAddressEnum(14);
  public static final BC7400SylkDevAddressEnum fifteen = new BC7400SylkDevAddressEnum(15);
  public static final BC7400SylkDevAddressEnum unassigned = new BC7400SylkDevAddressEnum(-1);
  /**
   * The default is address 8, not unassigned.
   */
  public static final BC7400SylkDevAddressEnum DEFAULT = eight;
  
  public static final Type TYPE = Sys.loadType(BC7400SylkDevAddressEnum.class);
  

  /**
   * Looks up by ordinal through the range of eight; make(12) returns twelve and make(-1) returns
   * unassigned.
   */
  public static BC7400SylkDevAddressEnum make(int ordinal)
  {
    return (BC7400SylkDevAddressEnum)eight.getRange().get(ordinal, false);
  }
  
  /**
   * Tag lookup goes through the same range.
   */
  public static BC7400SylkDevAddressEnum make(String tag)
  {
    return (BC7400SylkDevAddressEnum)eight.getRange().get(tag);
  }
  
  private BC7400SylkDevAddressEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
