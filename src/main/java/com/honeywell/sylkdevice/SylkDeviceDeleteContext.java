package com.honeywell.sylkdevice;

import javax.baja.sys.BasicContext;

/**
 * Context marking a Sylk device delete operation.
 */
public class SylkDeviceDeleteContext extends BasicContext {
}
