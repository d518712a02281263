package com.honeywell.sylkdevice.configuration;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Marks a parameter or configuration that applies to Sylk actuators.
 */
@NiagaraType
public interface BISylkActuatorConfig
    extends BInterface
{
    Type TYPE = Sys.loadType(BISylkActuatorConfig.class);
}
