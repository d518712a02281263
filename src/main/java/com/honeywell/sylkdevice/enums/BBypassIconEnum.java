/*
 * Frozen enum of two ordinals, 0 and 1, default 0; the @NiagaraEnum annotation declares the same
 * tags, ordinals and default.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(range={@Range(value="Occupied", ordinal=0), @Range(value="OccupiedOverride", ordinal=1)}, defaultValue="Occupied")
public final class BBypassIconEnum
  extends BFrozenEnum
{
  public static final int OCCUPIED = 0;
  public static final int OCCUPIED_OVERRIDE = 1;
  // Each int constant matches the ordinal of the instance with the same name.
  public static final BBypassIconEnum Occupied = new BBypassIconEnum(0);
  public static final BBypassIconEnum OccupiedOverride = new BBypassIconEnum(1);
  public static final BBypassIconEnum DEFAULT = Occupied;
  
  public static final Type TYPE = Sys.loadType(BBypassIconEnum.class);
  

  // Looks up through the range of Occupied; make(1) gives OccupiedOverride.
  public static BBypassIconEnum make(int ordinal)
  {
    return (BBypassIconEnum)Occupied.getRange().get(ordinal, false);
  }
  
  // Resolves by tag through the same range.
  public static BBypassIconEnum make(String tag)
  {
    return (BBypassIconEnum)Occupied.getRange().get(tag);
  }
  
  private BBypassIconEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public Type getType()
  {
    return TYPE;
  }
}
