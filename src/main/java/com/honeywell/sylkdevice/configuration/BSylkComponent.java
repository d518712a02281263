/*
 * Abstract BComponent base for the configuration components of this package, such as the override
 * details, label display and parameter classes; it declares no Niagara slots and only registers
 * its Type, which subclasses such as BSylkParam build on.
 */
package com.honeywell.sylkdevice.configuration;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Common base of the Sylk configuration components.
 */
@NiagaraType
public abstract class BSylkComponent
  extends BComponent
{
  public static boolean countInstances;
  public static boolean flag;
  public static boolean flipFlag;
  public static boolean singlePass;
  public static boolean stateFlag;
  public static boolean stopAfterFirst;
  public static boolean toggleState;
  public static boolean traceEnabled;

  public BSylkComponent()
  {
  }

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BSylkComponent.class);
}
