package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum with two ordinals, 0 for NotDisplay and 1 for Display, with NotDisplay as the
 * default.
 */
public final class BDisplayOccupancyStatusEnum
  extends BFrozenEnum
{
  public static final int NOT_DISPLAY = 0;
  public static final int DISPLAY = 1;
  public static final BDisplayOccupancyStatusEnum NotDisplay = new BDisplayOccupancyStatusEnum(0);
  public static final BDisplayOccupancyStatusEnum Display = new BDisplayOccupancyStatusEnum(1);
  public static final BDisplayOccupancyStatusEnum DEFAULT = NotDisplay;
  
  public static final Type TYPE = Sys.loadType(BDisplayOccupancyStatusEnum.class);
  

  /**
   * Lookup goes through the range of NotDisplay; make(1) returns Display.
   */
  public static BDisplayOccupancyStatusEnum make(int ordinal)
  {
    return (BDisplayOccupancyStatusEnum)NotDisplay.getRange().get(ordinal, false);
  }
  
  public static BDisplayOccupancyStatusEnum make(String tag)
  {
    return (BDisplayOccupancyStatusEnum)NotDisplay.getRange().get(tag);
  }
  
  private BDisplayOccupancyStatusEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
