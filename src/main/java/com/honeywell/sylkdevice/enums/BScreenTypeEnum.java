/*
 * Names the nine screens of the wall module interface as a Niagara frozen enum, with ordinals 0 to
 * 8 in declaration order. Code that chooses or records a screen passes these instances around, and
 * make converts an ordinal or tag back into the matching instance through the type's range.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScreenTypeEnum extends BFrozenEnum
{
   public static final int TENANT = 0;
   public static final int CONTRACTOR = 1;
   public static final int SYS_MODE = 2;
   public static final int VIEW_MORE = 3;
   public static final int HSOPTIONS = 4;
   public static final int VMSETTINGS = 5;
   public static final int CATEGORY = 6;
   public static final int PARAMETER = 7;
   public static final int OVERRIDE = 8;

   public static final BScreenTypeEnum Tenant = new BScreenTypeEnum(TENANT);
   public static final BScreenTypeEnum Contractor = new BScreenTypeEnum(CONTRACTOR);
   public static final BScreenTypeEnum SysMode = new BScreenTypeEnum(SYS_MODE);
   public static final BScreenTypeEnum ViewMore = new BScreenTypeEnum(VIEW_MORE);
   public static final BScreenTypeEnum HSOptions = new BScreenTypeEnum(HSOPTIONS);
   public static final BScreenTypeEnum VMSettings = new BScreenTypeEnum(VMSETTINGS);
   public static final BScreenTypeEnum Category = new BScreenTypeEnum(CATEGORY);
   public static final BScreenTypeEnum Parameter = new BScreenTypeEnum(PARAMETER);
   public static final BScreenTypeEnum Override = new BScreenTypeEnum(OVERRIDE);

   /**
    * Tenant is ordinal 0, so the default is the first screen in the list.
    */
   public static final BScreenTypeEnum DEFAULT = Tenant;

   public static BScreenTypeEnum make(int ordinal)
   {
      // Example: make(7) returns Parameter and make(8) returns Override.
      return (BScreenTypeEnum)Tenant.getRange().get(ordinal, false);
   }

   public static BScreenTypeEnum make(String tag)
   {
      // Searches the same range by tag instead of by ordinal, so callers holding text rather than
      // a number reach the same shared instance.
      return (BScreenTypeEnum)Tenant.getRange().get(tag);
   }

   private BScreenTypeEnum(int ordinal)
   {
      super(ordinal);
   }

   /**
    * @return the Type for this BScreenTypeEnum instance.
    */
   public Type getType()
   {
      return TYPE;
   }

   /**
    * Standard Type instance for BScreenTypeEnum.
    */
   public static final Type TYPE = Sys.loadType(BScreenTypeEnum.class);

}
