/*
 * Abstract base for TR4X table records; it reports their fields as not big-endian and holds one
 * static value shared by every subclass.
 */
package com.honeywell.sylkdevice.compiler.stores.tr4x;

import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BTR4XTableEntry
   extends BSylkDeviceTableEntry
{

   @Override
   public boolean isStructureInBigEndian()
   {
      return false;
   }


   /**
    * Starts at 0; BTR4XTable_1_3_Entry toggles BSylkComponent.toggleState during encoding only
    * when this is nonzero.
    */
   public static int encodeToggle = 0;


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }

   public static final Type TYPE = Sys.loadType(BTR4XTableEntry.class);
}
