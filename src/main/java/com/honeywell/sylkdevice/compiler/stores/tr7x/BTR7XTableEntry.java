package com.honeywell.sylkdevice.compiler.stores.tr7x;

import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BTR7XTableEntry
   extends BSylkDeviceTableEntry
{

   // TR7X rows number their bit fields as the TR4X rows do (from bitOffset 0, spare bits last), so the same bit order
   @Override
   public boolean isStructureInBigEndian()
   {
      return false;
   }


   public static boolean entryFlag;


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }

   public static final Type TYPE = Sys.loadType(BTR7XTableEntry.class);
}
