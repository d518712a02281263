/*
 * Empty BasicContext subclass that adds no state or behavior to its base.
 */
package com.honeywell.sylkdevice;

import javax.baja.sys.BasicContext;

public class SylkDeviceAddedContext extends BasicContext {
}
