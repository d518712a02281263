package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of five system commands at ordinals 1 to 5, with off, ordinal 1, as the default and
 * no ordinal 0.
 */
public final class BDefaultSystemCommandEnum
  extends BFrozenEnum
{
  /**
   * Ordinals begin at 1; EMERGENCY_HEAT is 5 and pairs with the instance EmergencyHeat.
   */
  public static final int OFF = 1;
  public static final int AUTO = 2;
  public static final int HEAT = 3;
  public static final int COOL = 4;
  public static final int EMERGENCY_HEAT = 5;
  public static final BDefaultSystemCommandEnum off = new BDefaultSystemCommandEnum(1);
  public static final BDefaultSystemCommandEnum auto = new BDefaultSystemCommandEnum(2);
  public static final BDefaultSystemCommandEnum heat = new BDefaultSystemCommandEnum(3);
  public static final BDefaultSystemCommandEnum cool = new BDefaultSystemCommandEnum(4);
  public static final BDefaultSystemCommandEnum EmergencyHeat = new BDefaultSystemCommandEnum(5);
  public static final BDefaultSystemCommandEnum DEFAULT = off;
  
  public static final Type TYPE = Sys.loadType(BDefaultSystemCommandEnum.class);
  

  /**
   * Lookup goes through the range of off; make(4) returns cool.
   */
  public static BDefaultSystemCommandEnum make(int ordinal)
  {
    return (BDefaultSystemCommandEnum)off.getRange().get(ordinal, false);
  }
  
  /**
   * Tag lookup goes through the same range.
   */
  public static BDefaultSystemCommandEnum make(String tag)
  {
    return (BDefaultSystemCommandEnum)off.getRange().get(tag);
  }
  
  private BDefaultSystemCommandEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
