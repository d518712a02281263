/*
 * Vector component type that BProxyFileStore holds as its fileDataStore child. Its encode method
 * leaves the given buffer unchanged.
 */
package com.honeywell.sylk.proxy.file.stores;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BProxyFileDataStore extends BVector 
{
     @Override
     public Type getType() { return TYPE; }

     public static final Type TYPE = Sys.loadType(BProxyFileDataStore.class);

	public BProxyFileDataStore()
	{
	}

     public void encodeToByteArray(ByteBuffer buffer)
     {
    }
}
