/*
 * Reuses TR7XResourceCalculator's counting and file store sizing unchanged, only registering its
 * own Baja type so it can be told apart.
 */
package com.honeywell.sylkdevice.resource.calculator;

import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class TR71ResourceCalculator extends TR7XResourceCalculator
{
  public TR71ResourceCalculator(String deviceName, BEnum model)
  {
    super(deviceName, model);
  }
  
  public static final Type TYPE = Sys.loadType(TR71ResourceCalculator.class);

  @Override
  public Type getType()
  {
    return TYPE;
  }
}
