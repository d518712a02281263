package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;

/**
 * The SylkDeviceCompiler is used to compile a device into {@link BSylkDeviceStore} object.
 */
@FunctionalInterface
public interface SylkDeviceCompiler
{
   public BSylkDeviceStore compile(BISylkContainer container, BSylkDevice device);
}
