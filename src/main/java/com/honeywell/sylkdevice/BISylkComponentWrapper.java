/*
 * Marks a component that wraps a Sylk parameter or an enum schedule. Both accessors return null
 * unless an implementer overrides the one it wraps.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.configuration.BSylkParam;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public interface BISylkComponentWrapper
    extends BInterface
{
    Type TYPE = Sys.loadType(BISylkComponentWrapper.class);

    default BSylkParam getSylkParam()
    {
        return null;
    }

    default BEnumSchedule getEnumSchedule()
    {
        return null;
    }

}
