/*
 * Fulfils the BSylkParam contract with no behavior of its own: device reads, status updates and
 * notifications do nothing, and the status it reports stays fixed.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.INotificationHandler;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BZelixParam
extends BSylkParam
{
	@Override
	public Type getType() {return TYPE;}
	public static final Type TYPE = Sys.loadType(BZelixParam.class);	
	
	@Override
	public void readAndUpdateParameterValueFromOnlineSylkDevice() {
		
	}
	@Override
	public void updateStatus(BStatus newStatus) {
		
	}
	@Override
	public BStatus fetchStatus() {
		// Returns BStatus.ok in every case, since updateStatus keeps nothing.
		return BStatus.ok;
	}
	@Override
	public void notify(INotificationHandler notificationHandler, Property property,
			BStatus status, String faultCause, float value) 
	{
	}



}
