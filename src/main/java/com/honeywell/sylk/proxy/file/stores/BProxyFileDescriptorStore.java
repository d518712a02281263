/*
 * Vector component type that BProxyFileStore holds as its fileDescriptorStore child. It keeps a
 * header checksum and a header length as integer properties with framework-generated accessors.
 * Its encode method leaves the buffer unchanged, and the static flag is read by BProxyFileStore
 * when it encodes.
 */
package com.honeywell.sylk.proxy.file.stores;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties
(
   {
      @NiagaraProperty
      (
        name = "proxyHeaderChecksum", type = "int", defaultValue = "0"
      ),
      @NiagaraProperty
      (
        name = "proxyHeaderLength", type = "int", defaultValue = "0"
      )
   }
)
public class BProxyFileDescriptorStore extends BVector 
{
     // Integer slot with no flags and a default of 0. It is changed only through
     // setProxyHeaderChecksum, which passes no context.
     public static final Property proxyHeaderChecksum = newProperty(0, 0, null);

     public int getProxyHeaderChecksum() { return getInt(proxyHeaderChecksum); }

     public void setProxyHeaderChecksum(int v) { setInt(proxyHeaderChecksum, v, null); }

     // Integer slot with no flags and a default of 0, read and written through the typed accessors
     // below.
     public static final Property proxyHeaderLength = newProperty(0, 0, null);

     public int getProxyHeaderLength() { return getInt(proxyHeaderLength); }

     public void setProxyHeaderLength(int v) { setInt(proxyHeaderLength, v, null); }

     @Override
     public Type getType() { return TYPE; }

     public static final Type TYPE = Sys.loadType(BProxyFileDescriptorStore.class);

     public static boolean flag;

	public BProxyFileDescriptorStore()
	{
	}
    
     public void encodeToByteArray(ByteBuffer buffer)
     {
    }
}
