/*
 * Defines a frozen enum of three override types at ordinals 0 to 2, from disabledInWallmodule
 * through timedOverrideInHours, with disabledInWallmodule as the default; make resolves an ordinal
 * or a tag to one of these shared instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR42OverrideTypeEnum
  extends BFrozenEnum
{
  public static final int DISABLED_IN_WALLMODULE = 0;
  public static final int USE_NETWORK_BYPASS_TIME_ONLY = 1;
  /**
   * TIMED_OVERRIDE_IN_HOURS is ordinal 2, so make(2) returns timedOverrideInHours. This enum
   * carries no hour count of its own.
   */
  public static final int TIMED_OVERRIDE_IN_HOURS = 2;
  public static final BTR42OverrideTypeEnum disabledInWallmodule = new BTR42OverrideTypeEnum(DISABLED_IN_WALLMODULE);
  public static final BTR42OverrideTypeEnum useNetworkBypassTimeOnly = new BTR42OverrideTypeEnum(USE_NETWORK_BYPASS_TIME_ONLY);
  public static final BTR42OverrideTypeEnum timedOverrideInHours = new BTR42OverrideTypeEnum(TIMED_OVERRIDE_IN_HOURS);
  public static final BTR42OverrideTypeEnum DEFAULT = disabledInWallmodule;

  public static final Type TYPE = Sys.loadType(BTR42OverrideTypeEnum.class);

  public static BTR42OverrideTypeEnum make(int ordinal)
  {
    return (BTR42OverrideTypeEnum)disabledInWallmodule.getRange().get(ordinal, false);
  }

  public static BTR42OverrideTypeEnum make(String tag)
  {
    return (BTR42OverrideTypeEnum)disabledInWallmodule.getRange().get(tag);
  }

  private BTR42OverrideTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
