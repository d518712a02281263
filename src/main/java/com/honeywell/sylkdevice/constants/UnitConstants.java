/*
 * Holds four unit label strings, a public mutable unitCode, and an error message, all decoded from
 * XOR-encoded literals at class load.
 */
package com.honeywell.sylkdevice.constants;

public final class UnitConstants {

   private UnitConstants () {
      // Throws even on reflective construction, so the class serves only as a holder of static
      // values.
      throw new IllegalAccessError(unsupportedMessage);
   }

   public static final String PERCENT;
   public static final String PPM;
   public static final String FAHRENHEIT;
   public static final String CELSIUS;

   public static int unitCode;

   private static final String unsupportedMessage;

   static {
      // Each literal is decoded once in this block and interned, so every reader sees the same
      // String instances.
      unsupportedMessage = decode("\030Z?0P\"Z%0r#@%dz>\0247dp\"Z%0r#@%dp!U%73,Z2dp,Z8+gmV3dz#G\"%}9]70v)");
      CELSIUS = decode(".Q:7z8G");
      FAHRENHEIT = decode("+U>6v#\\3-g");
      PPM = decode("=U$0`mD363 ]:(z\"Z");
      PERCENT = decode("=Q$'v#@");
   }

   /**
    * XORs each character with a repeating five-value key.
    */
   private static String decode(String s) {
      char[] chars = s.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         // Same scheme as elsewhere with a different key; position 3 uses key 68 because 3 % 5 is
         // 3.
         switch (i % 5) {
            case 0:
               key = 77;
               break;
            case 1:
               key = 52;
               break;
            case 2:
               key = 86;
               break;
            case 3:
               key = 68;
               break;
            default:
               key = 19;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

}
