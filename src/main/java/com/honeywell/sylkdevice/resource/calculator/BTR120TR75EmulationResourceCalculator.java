/*
 * Resource calculator type for a TR120 emulating a TR75. Its behaviour comes from
 * TR7XResourceCalculator; this class only adds its own Niagara type.
 */
package com.honeywell.sylkdevice.resource.calculator;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * TR120 acting as TR75 emulation
 *
 */
@NiagaraType
public class BTR120TR75EmulationResourceCalculator extends TR7XResourceCalculator {

  public static final Type TYPE = Sys.loadType(BTR120TR75EmulationResourceCalculator.class);

  @Override
  public Type getType()
  {
    return TYPE;
  }

  /**
   * Constructor
   * @param name
   * @param deviceType
   */
  public BTR120TR75EmulationResourceCalculator(String name, BEnum deviceType)
  {
    // Passes the name and device type through to the parent unchanged.
    super(name, deviceType);
  }
}
