package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.configuration.BSylkParam;

import java.util.List;

/**
 * The SylkDeviceCompiler is used to compile a device into {@link BSylkDeviceStore} object.
 */
@FunctionalInterface
public interface SylkDeviceCompiler
{
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice device);

   // Table builders; AbstractSylkDeviceCompiler implements them.
   default void addFDTable(BSylkDeviceStore file, List<BSylkParam> params) { }

   default void addGroupTable(BGroupIDGenerator genId, BISylkContainer container, BSylkDeviceStore file) { }
}
