/*
 * Models a numeric parameter whose in slot is set on the station and whose OUT slot mirrors it and
 * is refreshed from the device. When in changes at steady state, changed copies its value and
 * status to OUT. If the owning device has its configuration downloaded and is not down, OUT's
 * value is sent to the device through the in PVID and writeFlag is raised. Device reads come back
 * through notify, which uses writeFlag to drop reads that differ from a pending write. It also
 * counts down invalidReadRetries for Float.MAX_VALUE reads before storing NaN. Link add and remove
 * hooks keep a flag on linked slots in step.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Abstract class to model a numeric status parameter with an input (in) and an output (OUT) slot.
 */
public abstract class BSylkInputOutputParam extends BSylkParam {

	/*- -----------
		 * Properties
		 * -----------
	 */
	public static final Property enableFD = newProperty(1, false,
			BFacets.make(BFacets.make(xorToString(xorToChars("h5R&\004y?S")), SylkConstants.YES_TEXT),
					BFacets.make(xorToString(xorToChars("z&K05H\"_7")), SylkConstants.NO_TEXT)));
	/**
	 * True from the moment a write is handed to the container until a read matching OUT arrives in
	 * notify.
	 */
	public static final Property writeFlag = newProperty(7, false, null);
	public static final Property in = newProperty(8, new BStatusNumeric(Double.NaN, BStatus.nullStatus),
			BFacets.make(BFacets.make(BFacets.make(xorToString(xorToChars("q.I")), BDouble.make(0.0)),
					BFacets.make(xorToString(xorToChars("q&_")), BDouble.make(9999.0)))));
	public static final Property OUT = newProperty(9, new BStatusNumeric(Double.NaN, BStatus.nullStatus),
			BFacets.make(BFacets.make(BFacets.make(xorToString(xorToChars("q.I")), BDouble.make(0.0)),
					BFacets.make(xorToString(xorToChars("q&_")), BDouble.make(9999.0)))));

	/*- -------
		 * Methods
		 * -------
	 */

	public boolean getEnableFD()
	{
		return getBoolean(enableFD);
	}

	public void setEnableFD(boolean v)
	{
		setBoolean(enableFD, v, null);
	}

	public boolean getWriteFlag()
	{
		return getBoolean(writeFlag);
	}

	public void setWriteFlag(boolean v)
	{
		setBoolean(writeFlag, v, null);
	}

	//<editor-fold desc="in property accessor">
	public BStatusNumeric getIn()
	{
		return (BStatusNumeric)get(in);
	}

	public void setIn(BStatusNumeric v)
	{
		set(in,v,null);
	}
	//</editor-fold>

	//<editor-fold desc="OUT property accessor">
	public BStatusNumeric getOUT()
	{
		return (BStatusNumeric)get(OUT);
	}

	public void setOUT(BStatusNumeric v)
	{
		set(OUT,v,null);
	}
	//</editor-fold>

	//<editor-fold desc="Type accessor">
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BSylkInputOutputParam.class);
	//</editor-fold>

	@Override
	public void changed(Property prop, Context cx)
	{
		// Changes made with PollFromWallModuleContext come from device reads, so skipping them
		// stops read values being written back to the device; writeFlag changes are skipped too.
		if (Sys.isStation() && !((cx instanceof PollFromWallModuleContext)) && !(prop == writeFlag))
		{
			if (!Sys.atSteadyState()) return;

			// in and OUT are handled only here; every other property goes to the superclass.
			if (prop != in && prop != OUT)
				super.changed(prop, cx);

			if (prop.equals(in))
			{
				// OUT is updated in place. The write below happens only when a container and
				// device are found and the device is downloaded and not down.
				getOUT().setValue(getIn().getValue());
				getOUT().setStatus(getIn().getStatus());
				BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
				if (null == sylkContainer)
					return;
				BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkContainer);

				if (null == sylkDevice)
					return;


				if (sylkDevice.getIsConfigurationDownloaded() && !sylkDevice.getStatus().isDown())
					writeSylkParameterValueToOnlineSylkDevice(prop);
			}
		}
	}

	/**
	 * Checks the given parameter, not this one, and is true exactly when at least one link targets
	 * its in slot.
	 */
	protected boolean isSylkParamSetpointType(BSylkInputOutputParam sylkParam)
	{
		BLink[] links = sylkParam.getLinks(BSylkInputOutputParam.in);

		if (links.length > 0)
			return true;
		else
			return false;
	}

	@Override
	public void atSteadyState() throws Exception
	{
		// The flag is read before super.atSteadyState runs. While injection is in progress only
		// the first link child gets the flag, because the loop breaks after it.
		boolean injectionInProgress = IS_INJECTION_IN_PROGRESS;
		super.atSteadyState();
		BLink[] links = getChildren(BLink.class);

		for (int i = 0; i < links.length; i++)
		{
			SylkUtil.setNonCriticalFlagToLinkedSlot(this, links[i]);
			if (injectionInProgress)
				break;
		}
	}

	@Override
	public void started() throws Exception
	{
		super.started();
	 	// Stores paramPermissions again as a BTenantReadWriteParamPermissionsEnum with the same
	 	// ordinal.
	 	setParamPermissions(BTenantReadWriteParamPermissionsEnum.make(getParamPermissions().getOrdinal()));

 		BISylkContainer sylkDeviceContainer = SylkUtil.getSylkContainer(this);
		try
		{
			if (null == sylkDeviceContainer)
				return;
			// Seeds the retry budget notify uses. With no container it stays 0, so the first
			// Float.MAX_VALUE read becomes NaN at once.
			invalidReadRetries = sylkDeviceContainer.getRetryCountToIgnoreInvalidReadSylkValues();
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	@Override
	public void added(Property property, Context context)
	{
		// Outside a running station, neither this class nor the superclass reacts to added slots.
		if (!(Sys.isStation() && isRunning()))
			return;

		super.added(property, context);

		if ((property.getType() != null) && property.getType().is(BLink.TYPE)) {
			SylkUtil.setNonCriticalFlagToLinkedSlot(this,(BLink) get(property));
		}
	}

	@Override
	public void removed(Property property, BValue value, Context context)
	{
		if (!(Sys.isStation() && isRunning()))
			return;

		super.removed(property, value, context);

		if ((property.getType() != null) && property.getType().is(BLink.TYPE))
		{
			// value is the removed link, and its target slot is looked up by name on this
			// component. The mask clears only bit 0x10000 and leaves other flags as they were.
			Slot slot = getSlot(((BLink) value).getTargetSlotName());
			// clear the non-critical flag on the link's target slot
			setFlags(slot, getFlags(slot) & ~0x10000);
		}
	}

	@Override
	public void readAndUpdateParameterValueFromOnlineSylkDevice()
	{
		BISylkContainer sylkDeviceContainer = SylkUtil.getSylkContainer(this);
		if (null == sylkDeviceContainer)
			return;
		// Requests a device read of OUT by its host PVID; values reported for OUT are handled in
		// notify.
		int pvid = SylkUtil.getHostPVIDsForSlot(this, OUT);
		sylkDeviceContainer.readSylkPVID(this, OUT, pvid);
	}

	/**
	 * Consecutive Float.MAX_VALUE reads still to ignore. Every other read value refills it from
	 * the container's retry count.
	 */
	private int invalidReadRetries = 0;

	@Override
	public void notify(INotificationHandler source, Property property, BStatus status, String faultCause, float value)
	{
		// Status and fault cause are updated for every status. The value is stored only for ok
		// reads of OUT on a downloaded device that is not down.
		if(SylkUtil.isSylkDeviceModified(source))
			return;

		updateStatus(status);
		setFaultCause(faultCause);
		if (status != BStatus.ok) return;
		if (property != OUT) return;
		BISylkContainer sylkDeviceContainer = SylkUtil.getSylkContainer(this);
		if (null == sylkDeviceContainer)
			return;
		BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkDeviceContainer);

		if (null == sylkDevice)
			return;


		if (!(sylkDevice.getIsConfigurationDownloaded() && !sylkDevice.getStatus().isDown()))
			return;

		// Example with a retry count of 2: the first MAX_VALUE read leaves 1 and is ignored, and
		// the second leaves 0 and is ignored. The third is stored as NaN. Any other value in
		// between refills the count to 2.
		if (value == Float.MAX_VALUE)
		{
			if (invalidReadRetries > 0)
			{
				invalidReadRetries--;
                SylkDeviceLogger.getLogger().fine(getSlotPath() + invalidReadLogTexts[0]+ value + invalidReadLogTexts[1]+ invalidReadRetries);
				return;
			}
			else
			{
				value = Float.NaN;
				// During injection the budget is refilled after falling through to NaN, so the
				// next invalid reads are ignored again.
				if (IS_INJECTION_IN_PROGRESS)
					invalidReadRetries = sylkDeviceContainer.getRetryCountToIgnoreInvalidReadSylkValues();
			}
		}
		else
		{
			invalidReadRetries = sylkDeviceContainer.getRetryCountToIgnoreInvalidReadSylkValues();
		}

		// While a write is pending, a NaN or infinite read that matches a NaN or infinite OUT
		// clears the flag without storing. Without this, NaN != NaN would make the check below
		// reject the read forever.
		if (isNaNPending(value) || isInfinitePending(value))
		{
			setWriteFlag(false);
			return;
		}

		if (getWriteFlag())
		{
			// With a pending write, a read that differs from OUT is treated as stale: it is
			// dropped and the flag is kept. Example: OUT 21.5 is written; a read of 20.0 is
			// ignored, and a later read of 21.5 clears the flag and is stored.
			if (value != (float) getOUT().getValue())
				return;
		}
		// Storing with the poll context makes changed skip it, so the value is not sent back.
		setWriteFlag(false);
		set(OUT, new BStatusNumeric(value, BStatus.ok), getPollFromWallModuleContext());
	}

	/**
	 * True only while a write is pending and both the read value and OUT are NaN;
	 * isInfinitePending does the same for infinities.
	 */
	private boolean isNaNPending(float value)
	{
		if (!getWriteFlag())
			return false;
		else if ((Float.isNaN(value)) && (Float.isNaN((float) getOUT().getValue())))
			return true;
		else
			return false;
	}

	private boolean isInfinitePending(float value)
	{
		if (!getWriteFlag())
			return false;
		else if ((Float.isInfinite(value)) && (Float.isInfinite((float) getOUT().getValue())))
			return true;
		else
			return false;
	}

	@Override
	public void writeSylkParameterValueToOnlineSylkDevice()
	{
		// The public write always goes through the in path.
		writeSylkParameterValueToOnlineSylkDevice(in);
	}

	protected void writeSylkParameterValueToOnlineSylkDevice(Property prop)
	{
		if (prop != in)
			return;
		BISylkContainer sylkDeviceContainer = SylkUtil.getSylkContainer(this);
		if (null == sylkDeviceContainer)
			return;
		BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(this, sylkDeviceContainer);
		if (SylkUtil.isSylkDeviceNullOrNotAssigned(sylkDevice))
			return;
		int pvid = SylkUtil.getHostPVIDsForSlot(this, prop);
		// OUT is sent rather than in, because changed has already copied in into OUT.
		float valueToWrite = (float) getOUT().getValue();

		// NaN, infinity or a null status are sent as Float.MAX_VALUE, the same value notify treats
		// as an invalid read.
		if (Float.isNaN(valueToWrite) || Float.isInfinite(valueToWrite) || getOUT().getStatus().isNull())
			valueToWrite = Float.MAX_VALUE;
		sylkDeviceContainer.writeSylkPVID(this, prop, pvid, valueToWrite);
		// Raised after handing the write to the container, so notify starts comparing later reads
		// against OUT.
		setWriteFlag(true);
	}

	public boolean isConfiguredAsNetworkSetpoint()
	{
		return true;
	}

	/**
	 * Two log fragments placed around the read value and the remaining retry count; both are built
	 * at class load.
	 */
	private static final String[] invalidReadLogTexts = { xorToString(xorToChars("&gN-&}+N'pj&K65<")), xorToString(xorToChars("<5B\"4<!U,=<3O&pO>K(px\"Q*3ygN$>s5B'k<5B7\"u\"Tc<y!Syp")) };

	// first step of decoding an obfuscated string literal: single-char strings get their char xor-ed
	private static char[] xorToChars(String encoded)
	{
		char[] chars = encoded.toCharArray();
		int key = 80;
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
					key = 28;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 80;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
