/*
 * Niagara interface for objects that write their content into a ByteBuffer through
 * encodeToByteArray, which returns an int.
 */
package com.honeywell.sylkdevice.compiler;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public interface BISylkStoreCodec extends BInterface {
	Type TYPE = Sys.loadType(BISylkStoreCodec.class);

	public int encodeToByteArray(ByteBuffer buffer);

}
