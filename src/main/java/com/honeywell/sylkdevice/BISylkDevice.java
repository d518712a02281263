/*
 * Common device contract: each Sylk device exposes its address and model as enums, compiles itself
 * against a container, reports power consumption, can refresh params from the live device, and
 * receives notifications as an INotificationHandler.
 */
package com.honeywell.sylkdevice;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public interface BISylkDevice
    extends BInterface, INotificationHandler
{
    Type TYPE = Sys.loadType(BISylkDevice.class);

    BEnum getAddress();
    BEnum getModel();

    void setAddress(BEnum address);

    void compile(BISylkContainer container);

    int getPowerConsumption();

    void readAndUpdateParameterValuesFromOnlineSylkDevice();
}
