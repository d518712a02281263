/*
 * Abstract base for Sylk jobs. It adds only its own framework type to BSimpleJob, so
 * BISylkContainer.submitJob can accept any subclass.
 */
package com.honeywell.sylkdevice;

import javax.baja.job.BSimpleJob;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BSylkJob
    extends BSimpleJob
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSylkJob.class);
}
