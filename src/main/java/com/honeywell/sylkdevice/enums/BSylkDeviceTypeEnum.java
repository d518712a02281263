/*
 * Enumerates the nineteen device models this module handles, ordinals 0 to 18 in declaration
 * order, as a Niagara frozen enum. Each int constant feeds the constructor of one shared instance,
 * DEFAULT points at the first, and make converts a stored ordinal or tag back into the instance by
 * looking it up in the range shared by all instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * BSylkDeviceTypeEnum
 *
 */
public final class BSylkDeviceTypeEnum extends BFrozenEnum
{
   
   public static final int TR_23H = 0;
   public static final int TR_40 = 1;
   public static final int TR_40H = 2;
   public static final int TR_40CO_2 = 3;
   /**
    * The models come in groups that differ only by suffix, each taking the next ordinal: TR_40 is
    * 1, TR_40H 2, TR_40CO_2 3 and TR_40HCO_2 4.
    */
   public static final int TR_40HCO_2 = 4;
   public static final int TR_42 = 5;
   public static final int TR_42H = 6;
   public static final int TR_42CO_2 = 7;
   public static final int TR_42HCO_2 = 8;
   public static final int TR_70 = 9;
   public static final int TR_70H = 10;
   public static final int TR_71 = 11;
   public static final int TR_71H = 12;
   public static final int TR_75 = 13;
   public static final int TR_75H = 14;
   public static final int C_7400 = 15;
   /**
    * One constant covers both names joined in it, so the two models share ordinal 16, and the same
    * applies to ordinal 17 on the next line.
    */
   public static final int TR_120_TR_75E = 16;
   public static final int TR_120H_TR_75E = 17;
   /**
    * SYLK_ACTUATOR is the only entry without a model-number prefix and holds the last ordinal, 18.
    */
   public static final int SYLK_ACTUATOR = 18;
   
   public static final BSylkDeviceTypeEnum tr23h = new BSylkDeviceTypeEnum(TR_23H);
   public static final BSylkDeviceTypeEnum tr40 = new BSylkDeviceTypeEnum(TR_40);
   public static final BSylkDeviceTypeEnum tr40h = new BSylkDeviceTypeEnum(TR_40H);
   public static final BSylkDeviceTypeEnum tr40co2 = new BSylkDeviceTypeEnum(TR_40CO_2);
   public static final BSylkDeviceTypeEnum tr40hco2 = new BSylkDeviceTypeEnum(TR_40HCO_2);
   public static final BSylkDeviceTypeEnum tr42 = new BSylkDeviceTypeEnum(TR_42);
   public static final BSylkDeviceTypeEnum tr42h = new BSylkDeviceTypeEnum(TR_42H);
   public static final BSylkDeviceTypeEnum tr42co2 = new BSylkDeviceTypeEnum(TR_42CO_2);
   public static final BSylkDeviceTypeEnum tr42hco2 = new BSylkDeviceTypeEnum(TR_42HCO_2);
   public static final BSylkDeviceTypeEnum tr70 = new BSylkDeviceTypeEnum(TR_70);
   public static final BSylkDeviceTypeEnum tr70h = new BSylkDeviceTypeEnum(TR_70H);
   public static final BSylkDeviceTypeEnum tr71 = new BSylkDeviceTypeEnum(TR_71);
   public static final BSylkDeviceTypeEnum tr71h = new BSylkDeviceTypeEnum(TR_71H);
   public static final BSylkDeviceTypeEnum tr75 = new BSylkDeviceTypeEnum(TR_75);
   public static final BSylkDeviceTypeEnum tr75h = new BSylkDeviceTypeEnum(TR_75H);
   public static final BSylkDeviceTypeEnum c7400 = new BSylkDeviceTypeEnum(C_7400);
   public static final BSylkDeviceTypeEnum tr120_tr75E = new BSylkDeviceTypeEnum(TR_120_TR_75E);
   public static final BSylkDeviceTypeEnum tr120h_tr75E = new BSylkDeviceTypeEnum(TR_120H_TR_75E);
   public static final BSylkDeviceTypeEnum sylk_actuator = new BSylkDeviceTypeEnum(SYLK_ACTUATOR);

   
   /**
    * tr23h holds ordinal 0 and is the default.
    */
   public static final BSylkDeviceTypeEnum DEFAULT = tr23h;
   
   public static BSylkDeviceTypeEnum make(int ordinal)
   {
      // Example: make(15) returns c7400 and make(18) returns sylk_actuator; renumbering any
      // constant would change which instance a given number returns here.
      return (BSylkDeviceTypeEnum)tr23h.getRange().get(ordinal, false);
   }

   public static BSylkDeviceTypeEnum make(String tag)
   {
      // Searches the same range by tag and returns the same shared instance as the ordinal form.
      return (BSylkDeviceTypeEnum)tr23h.getRange().get(tag);
   }
   
   private BSylkDeviceTypeEnum(int ordinal)
   {
      super(ordinal);
   }
   
   /**
    * @return the Type for this BSylkDeviceTypeEnum instance.
    */
   public Type getType() { return TYPE; }

   /**
    * Standard Type instance for BSylkDeviceTypeEnum.
    */
   public static final Type TYPE = Sys.loadType(BSylkDeviceTypeEnum.class); 
}
