/*
 * Frozen Niagara enum with two ordinals, doNotDisplay as 0 and display as 1. The default is
 * doNotDisplay. Both make methods look the constant up in the range of doNotDisplay, by ordinal or
 * by tag.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOccupancyStatusDisplayEnum
  extends BFrozenEnum
{
  public static final int DO_NOT_DISPLAY = 0;
  public static final int DISPLAY = 1;
  public static final BOccupancyStatusDisplayEnum doNotDisplay = new BOccupancyStatusDisplayEnum(DO_NOT_DISPLAY);
  public static final BOccupancyStatusDisplayEnum display = new BOccupancyStatusDisplayEnum(DISPLAY);
  public static final BOccupancyStatusDisplayEnum DEFAULT = doNotDisplay;

  public static final Type TYPE = Sys.loadType(BOccupancyStatusDisplayEnum.class);

  public static BOccupancyStatusDisplayEnum make(int ordinal)
  {
    // For example, make(1) returns display and make(0) returns doNotDisplay.
    return (BOccupancyStatusDisplayEnum)doNotDisplay.getRange().get(ordinal, false);
  }

  public static BOccupancyStatusDisplayEnum make(String tag)
  {
    return (BOccupancyStatusDisplayEnum)doNotDisplay.getRange().get(tag);
  }

  private BOccupancyStatusDisplayEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
