package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of six fan states at ordinals 1 to 6; no ordinal 0 is defined, and off, ordinal 1,
 * is the default.
 */
public final class BDefaultFanStateEnum
  extends BFrozenEnum
{
  /**
   * Numbering starts at 1, so code converting to or from these ordinals must not assume zero-based
   * positions.
   */
  public static final int OFF = 1;
  public static final int ON = 2;
  public static final int AUTO = 3;
  public static final int LOW = 4;
  public static final int MEDIUM = 5;
  public static final int HIGH = 6;
  public static final BDefaultFanStateEnum off = new BDefaultFanStateEnum(1);
  public static final BDefaultFanStateEnum on = new BDefaultFanStateEnum(2);
  public static final BDefaultFanStateEnum auto = new BDefaultFanStateEnum(3);
  public static final BDefaultFanStateEnum low = new BDefaultFanStateEnum(4);
  public static final BDefaultFanStateEnum medium = new BDefaultFanStateEnum(5);
  public static final BDefaultFanStateEnum high = new BDefaultFanStateEnum(6);
  public static final BDefaultFanStateEnum DEFAULT = off;
  
  public static final Type TYPE = Sys.loadType(BDefaultFanStateEnum.class);
  

  /**
   * Lookup goes through the range of off; make(3) returns auto.
   */
  public static BDefaultFanStateEnum make(int ordinal)
  {
    return (BDefaultFanStateEnum)off.getRange().get(ordinal, false);
  }
  
  /**
   * Tag lookup goes through the same range.
   */
  public static BDefaultFanStateEnum make(String tag)
  {
    return (BDefaultFanStateEnum)off.getRange().get(tag);
  }
  
  private BDefaultFanStateEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
