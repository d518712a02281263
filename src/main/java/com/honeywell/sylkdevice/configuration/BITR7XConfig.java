package com.honeywell.sylkdevice.configuration;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Marks a parameter or configuration that applies to TR7X wall modules.
 */
@NiagaraType
public interface BITR7XConfig
    extends BInterface
{
    Type TYPE = Sys.loadType(BITR7XConfig.class);
}
