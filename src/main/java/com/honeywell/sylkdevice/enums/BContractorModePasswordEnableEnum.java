/*
 * Frozen enum with two ordinals: 0 for password not needed and 1 for needed, with 0 as the
 * default.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BContractorModePasswordEnableEnum
  extends BFrozenEnum
{
  /**
   * Each int constant equals the ordinal of the matching instance.
   */
  public static final int PASSWORD_NOT_NEEDED = 0;
  public static final int PASSWORD_NEEDED = 1;
  public static final BContractorModePasswordEnableEnum PasswordNotNeeded = new BContractorModePasswordEnableEnum(0);
  public static final BContractorModePasswordEnableEnum PasswordNeeded = new BContractorModePasswordEnableEnum(1);
  public static final BContractorModePasswordEnableEnum DEFAULT = PasswordNotNeeded;
  
  public static final Type TYPE = Sys.loadType(BContractorModePasswordEnableEnum.class);
  

  /**
   * Lookup goes through the range of PasswordNotNeeded; make(1) returns PasswordNeeded.
   */
  public static BContractorModePasswordEnableEnum make(int ordinal)
  {
    return (BContractorModePasswordEnableEnum)PasswordNotNeeded.getRange().get(ordinal, false);
  }
  
  public static BContractorModePasswordEnableEnum make(String tag)
  {
    return (BContractorModePasswordEnableEnum)PasswordNotNeeded.getRange().get(tag);
  }
  
  private BContractorModePasswordEnableEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
