/*
 * Defines a frozen enum of eleven element types, u8 through st, at ordinals 0 to 10 in declaration
 * order, with u8 as the default. The constants are shared static instances. make maps an ordinal
 * or a tag back to one of them through the enum's range, and TYPE ties the class to the
 * framework's type system.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSylkCustomElementTypeEnum
  extends BFrozenEnum
{
  /**
   * Ordinals run without gaps in the order listed, so S16 is 3 and ST is 10. Inserting a constant
   * in the middle would renumber every constant after it.
   */
  public static final int U8 = 0;
  public static final int S8 = 1;
  public static final int U16 = 2;
  public static final int S16 = 3;
  public static final int U32 = 4;
  public static final int S32 = 5;
  public static final int F32 = 6;
  public static final int BB = 7;
  public static final int EB = 8;
  public static final int UB = 9;
  public static final int ST = 10;
  public static final BSylkCustomElementTypeEnum u8 = new BSylkCustomElementTypeEnum(U8);
  public static final BSylkCustomElementTypeEnum s8 = new BSylkCustomElementTypeEnum(S8);
  public static final BSylkCustomElementTypeEnum u16 = new BSylkCustomElementTypeEnum(U16);
  public static final BSylkCustomElementTypeEnum s16 = new BSylkCustomElementTypeEnum(S16);
  public static final BSylkCustomElementTypeEnum u32 = new BSylkCustomElementTypeEnum(U32);
  public static final BSylkCustomElementTypeEnum s32 = new BSylkCustomElementTypeEnum(S32);
  public static final BSylkCustomElementTypeEnum f32 = new BSylkCustomElementTypeEnum(F32);
  public static final BSylkCustomElementTypeEnum bb = new BSylkCustomElementTypeEnum(BB);
  public static final BSylkCustomElementTypeEnum eb = new BSylkCustomElementTypeEnum(EB);
  public static final BSylkCustomElementTypeEnum ub = new BSylkCustomElementTypeEnum(UB);
  public static final BSylkCustomElementTypeEnum st = new BSylkCustomElementTypeEnum(ST);
  public static final BSylkCustomElementTypeEnum DEFAULT = u8;

  public static final Type TYPE = Sys.loadType(BSylkCustomElementTypeEnum.class);

  /**
   * Casts the range entry for the ordinal to this class; for example, make(6) returns f32 and
   * make(10) returns st.
   */
  public static BSylkCustomElementTypeEnum make(int ordinal)
  {
    return (BSylkCustomElementTypeEnum)u8.getRange().get(ordinal, false);
  }

  public static BSylkCustomElementTypeEnum make(String tag)
  {
    return (BSylkCustomElementTypeEnum)u8.getRange().get(tag);
  }

  private BSylkCustomElementTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
