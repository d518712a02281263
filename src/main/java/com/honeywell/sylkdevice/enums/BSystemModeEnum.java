/*
 * Defines a frozen enum of six system modes at ordinals 0 to 5, from none through heatPump, with
 * none as the default; make resolves an ordinal or a tag to one of these shared instances through
 * the enum's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSystemModeEnum
  extends BFrozenEnum
{
  /**
   * NONE holds ordinal 0 and is also DEFAULT below, so make(0) and DEFAULT give the same instance.
   */
  public static final int NONE = 0;
  public static final int HEAT_ONLY = 1;
  public static final int COOL_ONLY = 2;
  public static final int NO_AUTO_CHANGEOVER = 3;
  public static final int AUTO_CHANGEOVER = 4;
  public static final int HEAT_PUMP = 5;
  public static final BSystemModeEnum none = new BSystemModeEnum(NONE);
  public static final BSystemModeEnum heatOnly = new BSystemModeEnum(HEAT_ONLY);
  public static final BSystemModeEnum coolOnly = new BSystemModeEnum(COOL_ONLY);
  public static final BSystemModeEnum noAutoChangeover = new BSystemModeEnum(NO_AUTO_CHANGEOVER);
  public static final BSystemModeEnum autoChangeover = new BSystemModeEnum(AUTO_CHANGEOVER);
  public static final BSystemModeEnum heatPump = new BSystemModeEnum(HEAT_PUMP);
  public static final BSystemModeEnum DEFAULT = none;

  public static final Type TYPE = Sys.loadType(BSystemModeEnum.class);

  /**
   * Casts the range entry for the ordinal to this class, so make(5) returns heatPump.
   */
  public static BSystemModeEnum make(int ordinal)
  {
    return (BSystemModeEnum)none.getRange().get(ordinal, false);
  }

  public static BSystemModeEnum make(String tag)
  {
    return (BSystemModeEnum)none.getRange().get(tag);
  }

  private BSystemModeEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
