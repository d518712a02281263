/*
 * BasicContext subclass with one static flag, enabled, shared process-wide.
 */
package com.honeywell.sylkdevice.context;

import javax.baja.sys.BasicContext;

public class SyncValueContext
  extends BasicContext
{
  public static boolean enabled;
}
