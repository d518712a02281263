/*
 * Models a read-only numeric parameter whose OUT slot is filled only from device reads. started
 * sets the poll interval to sixty and stores the permissions again as a tenant enum. changed
 * passes changes on to the superclass only at steady state, skipping OUT and changes made with the
 * poll context. readAndUpdateParameterValueFromOnlineSylkDevice requests the OUT PVID, and notify
 * stores the reported value with the poll context, mapping Float.MAX_VALUE to NaN. Facet keys and
 * values are built with the same two-step xor as BSylkInputOutputParam, using different keys.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkUtil;

import javax.baja.rpc.NiagaraRpc;
import javax.baja.rpc.Transport;
import javax.baja.rpc.TransportType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Abstract parameter exposing a numeric OUT value that is read from the Sylk device.
 */
public abstract class BSylkOutputParam extends BSylkParam {

	/*- --------
		 * Property
		 * --------
	 */
	public static final Property enableFD = newProperty(1, false,
			BFacets.make(BFacets.make(xorToString(xorToChars("\025j'\011v\004`&")), SylkConstants.YES_TEXT),
					BFacets.make(xorToString(xorToChars("\007y>\037G5}*\030")), SylkConstants.NO_TEXT)));
	/**
	 * Built in the static block from min and max facets, a null unit and one more key/value pair,
	 * with the NaN null-status default.
	 */
	public static final Property OUT;

	static {
		BStatusNumeric defaultValue = new BStatusNumeric(Double.NaN, BStatus.nullStatus);
		BFacets facets = BFacets.make(xorToString(xorToChars("\014q<")), BDouble.make(0.0));
		facets = BFacets.make(BFacets.make(facets, BFacets.make(xorToString(xorToChars("\014y*")), BDouble.make(9999.0))));
		facets = BFacets.make(facets, BFacets.make(xorToString(xorToChars("\024v;\030Q")), BUnit.NULL));
		String facetKey = xorToString(xorToChars("\022a>\007r\000j3\001v\030h7"));
		OUT = newProperty(75, defaultValue, BFacets.make(facets, BFacets.make(facetKey, xorToString(xorToChars("\016m&\034W\025")))));
	}

	/*- --------
		 * Methods
		 * --------
	 */

	public boolean getEnableFD()
	{
		return getBoolean(enableFD);
	}

	public void setEnableFD(boolean v)
	{
		setBoolean(enableFD, v, null);
	}

	//<editor-fold desc="OUT property accessor">
	public BStatusNumeric getOUT()
	{
		return (BStatusNumeric) get(OUT);
	}

	public void setOUT(BStatusNumeric v)
	{
		set(OUT, v, null);
	}
	//</editor-fold>

	@Override
	public Type getType()
	{
		return TYPE;
	}

	/* ---------
		 * Type property accessor
		 * ---------
	 */ public static final Type TYPE = Sys.loadType(BSylkOutputParam.class);

	@Override
	public void started() throws Exception
	{
		super.started();
		// Resets the poll interval to sixty on every start, replacing whatever value was stored.
		setPollInterval(BParamSendIntervalEnum.sixty);
		setParamPermissions(BTenantReadWriteParamPermissionsEnum.make(getParamPermissions().getOrdinal()));
	}

	@Override
	public void changed(Property prop, Context cx)
	{
		// OUT is never forwarded, since it only changes through device reads.
		if (!(Sys.isStation() && !((cx instanceof PollFromWallModuleContext)) && !(prop == OUT)))
			return;

		// Changes made before steady state are dropped, not queued.
		if (Sys.atSteadyState())
			super.changed(prop, cx);
	}

	@Override
	public void readAndUpdateParameterValueFromOnlineSylkDevice()
	{
		BISylkContainer sylkDeviceContainer = SylkUtil.getSylkContainer(this);
		if (null == sylkDeviceContainer)
			return;
		int pvid = SylkUtil.getHostPVIDsForSlot(this, OUT);
		sylkDeviceContainer.readSylkPVID(this, OUT, pvid);
	}

	@Override
	public void notify(INotificationHandler source, Property property, BStatus status, String faultCause, float value)
	{
		if (SylkUtil.isSylkDeviceModified(source))
			return;

		updateStatus(status);
		setFaultCause(faultCause);
		if (status != BStatus.ok)
			return;
		if (property != OUT)
			return;

		// Unlike BSylkInputOutputParam there is no retry budget: every Float.MAX_VALUE read is
		// stored at once as NaN with ok status.
		if (value == Float.MAX_VALUE)
			value = Float.NaN;

		set(OUT, new BStatusNumeric(value, BStatus.ok), getPollFromWallModuleContext());
	}

	/**
	 * Exposed as an RPC over web and box transports with RWI permissions, and returns an empty
	 * string.
	 */
	@NiagaraRpc(permissions = "RWI",
			transports = { @Transport(type = TransportType.web), @Transport(type = TransportType.box) })
	public String getUnitsFromSylkOut(Context cx)
	{
		return "";
	}

	// first step of decoding an obfuscated string literal: single-char strings get their char xor-ed
	private static char[] xorToChars(String encoded)
	{
		char[] chars = encoded.toCharArray();
		int key = 34;
		if (chars.length < 2) {
			if (chars.length == 0)
				return chars;
			key ^= chars[0];
			chars[0] = (char)key;
			return chars;
		}
		return chars;
	}

	// second step of decoding an obfuscated string literal: xor every char with a rotating key
	private static String xorToString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 97;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 82;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 34;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
