/*
 * Inherits all TR7XResourceCalculator counting and file sizing as is, registering only its own
 * Baja type for identification.
 */
package com.honeywell.sylkdevice.resource.calculator;

import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class TR75ResourceCalculator extends TR7XResourceCalculator
{
  public TR75ResourceCalculator(String deviceName, BEnum model)
  {
    super(deviceName, model);
  }
  public static final Type TYPE = Sys.loadType(TR75ResourceCalculator.class);

  @Override
  public Type getType()
  {
    return TYPE;
  }
}
