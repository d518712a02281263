/*
 * Holds the extra limit and display settings of a TR42 setpoint parameter, keeps them in step with
 * a wall module and checks them before use. A local edit goes through changed, which validates the
 * parent parameter and, for a unit change, pushes the unit to the device's temperature parameters.
 * writeSylkParameterValueToOnlineSylkDevice sends the limits and display type out and raises the
 * write flags. Polled values come back through notify, which drops stale limit readings while a
 * write flag is set. doValidate collects the lexicon messages for NaN limits, out-of-range limits,
 * inverted limits and a decimals/increment mismatch.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.compiler.BTR42PVIDHolder;
import com.honeywell.sylkdevice.enums.BParameterTempUnitsEnum;
import com.honeywell.sylkdevice.enums.BSetpointTypesEnum;
import com.honeywell.sylkdevice.enums.BTR42IncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BTR4XParameterDecimalsEnum;
import com.honeywell.sylkdevice.enums.BTr42SetptTypeEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.math.BigDecimal;
import java.util.List;

import javax.baja.status.BStatus;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Additional configuration for TR42 setpoint parameters.
 */
public class BTR42NWSetpointAdditionalConfig
        extends BTR42SylkDeviceAdditionalConfig {
    /**
     * Read from and written to the device through the temperature-setpoint-type host PVID of the
     * device's PVID holder, not through this slot's own PVID.
     */
    public static final Property displayType = newProperty(0, BSetpointTypesEnum.DEFAULT, null);
    public static final Property setpointType = newProperty(0, BTr42SetptTypeEnum.DEFAULT, null);
    public static final Property numberOfDecimals = newProperty(0, BTR4XParameterDecimalsEnum.DEFAULT, null);
    public static final Property wiresheetUnit = newProperty(0, BParameterTempUnitsEnum.DEFAULT, null);
    public static final Property incrementDecrement = newProperty(0, BTR42IncrementDecrementValueEnum.one, null);
    /**
     * The defaults of 50 and 149 are exactly the bounds that validateAbsoluteLimits accepts for
     * Fahrenheit, so a fresh absolute Fahrenheit setpoint validates cleanly.
     */
    public static final Property lowLimit = newProperty(0, 50f, null);
    public static final Property highLimit = newProperty(0, 149f, null);
    /**
     * Set after a limit is written out and cleared once a polled value is accepted; changed
     * ignores both flags, so toggling them never triggers validation.
     */
    public static final Property lowLimitWriteFlag = newProperty(7, false, null);
    public static final Property highLimitWriteFlag = newProperty(7, false, null);
    public static final Type TYPE = Sys.loadType(BTR42NWSetpointAdditionalConfig.class);

    /**
     * Filled once by the static block below and then used as lexicon keys, message separators and
     * device slot names; slots 0 to 13 are all filled before any instance exists.
     */
    private static final String strings[] = new String[14];

    static {
        // Builds each entry by walking a key string, transforming its characters in place,
        // interning the result and storing it; _map records which entry was just finished and so
        // which slot gets the result and which key comes next.
        int _map = -1;
        String key = "=", crypt;
        char[] cryptChars = key.toCharArray();
        int nodeIndex = 0;
        int len = cryptChars.length;
        // For a one-character key this starts false, so the first pass goes straight to the
        // transform branch; longer keys first pass the length check with nodeIndex 0 and then fall
        // through to the transform.
        boolean state = (len) > 1;
        decode:
        for (;;) {
            if (!state) {
                int i = nodeIndex;
                // The loop body runs at most once, so each pass over the outer loop transforms a
                // single character and then returns to the length check.
                while (true) {
                    if (i >= len)
                        break;
                    int c = nodeIndex % 5;
                    // The mask cycles with the character position mod 5, for example position 6
                    // gives 6 % 5 = 1 and uses 42, and position 9 gives 4 and uses 124.
                    cryptChars[i] ^= (c == 0 ? 18 : (c == 1 ? 42 : (c == 2 ? 58 : (c == 3 ? 54 : 124))));
                    ++nodeIndex;
                    break;
                }
                state = true;
                continue;
            }
            // Only once every character has been transformed is the key turned into a string and
            // handed to the switch.
            if (len <= nodeIndex) {
                crypt = (new String(cryptChars)).intern();
                // The first finished string goes to the default case because _map starts at -1;
                // each case then stores into the next slot and loads the following key, so the
                // slots fill in order 0, 1, 2 up to 13.
                switch (_map) {
                    case 0: {
                        strings[1] = crypt;
                        _map = 1;
                        key = "bKHW\021<CTU\016wG_X\010VOYD\031\177OTBR{DLW\020{N|Y\016\\E~S\037{G[Z\017";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 1: {
                        strings[2] = crypt;
                        _map = 2;
                        key = "2KN\026";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 2: {
                        strings[3] = crypt;
                        _map = 3;
                        key = "bKHW\021<FS[\025f\004TY\010SdO[\036wX";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 3: {
                        strings[4] = crypt;
                        _map = 4;
                        key = "2KN\026";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 4: {
                        strings[5] = crypt;
                        _map = 5;
                        key = "bKHW\021<FS[\025f\004TY\010SdO[\036wX";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 5: {
                        strings[6] = crypt;
                        _map = 6;
                        key = "=";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 6: {
                        strings[7] = crypt;
                        _map = 7;
                        key = "bKHW\021<FS[\025f\004HS\020s^S@\031]_Ny\032@KTQ\031";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 7: {
                        strings[8] = crypt;
                        _map = 8;
                        key = "bKHW\021<FS[\025f\004HS\020s^S@\031]_Ny\032@KTQ\031";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 8: {
                        strings[9] = crypt;
                        _map = 9;
                        key = "fX\016\004,Dc~~\023~N_D";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 9: {
                        strings[10] = crypt;
                        _map = 10;
                        key = "bKHW\021<FS[\025f\004[T\017}FOB\031]_Ny\032@KTQ\031";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 10: {
                        strings[11] = crypt;
                        _map = 11;
                        key = "bKHW\021<FS[\025f\004[T\017}FOB\031]_Ny\032@KTQ\031";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    case 11: {
                        strings[12] = crypt;
                        _map = 12;
                        key = "fX\016\004,Dc~~\023~N_D";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }

                    // The last slot, 13, ends the decoding loop; without this break the loop would
                    // never terminate.
                    case 12: {
                        strings[13] = crypt;
                        break decode;
                    }

                    default: {
                        strings[0] = crypt;
                        _map = 0;
                        key = "bKHW\021<FS[\025f\004VY\013UX_W\010wXn^\035|bSQ\024";
                        cryptChars = key.toCharArray();
                        nodeIndex = 0;
                        len = cryptChars.length;
                        state = len > 1;
                        continue;
                    }
                }
            }
            // Sends the next pass into the transform branch for the character at nodeIndex.
            state = false;
        }
    }

    // ------------------------------------------------------------------------
    // Property Accessors
    // ------------------------------------------------------------------------

    public BEnum getDisplayType() {
        return (BEnum) get(displayType);
    }

    public void setDisplayType(BEnum value) {
        set(displayType, value, null);
    }

    public BEnum getSetpointType() {
        return (BEnum) get(setpointType);
    }

    public void setSetpointType(BEnum value) {
        set(setpointType, value, null);
    }

    /**
     * Only the ordinal is read by doValidate, where 0 combined with a point_five step is reported.
     */
    public BEnum getNumberOfDecimals() {
        return (BEnum) get(numberOfDecimals);
    }

    public void setNumberOfDecimals(BEnum value) {
        set(numberOfDecimals, value, null);
    }

    public BEnum getWiresheetUnit() {
        return (BEnum) get(wiresheetUnit);
    }

    public void setWiresheetUnit(BEnum value) {
        set(wiresheetUnit, value, null);
    }

    /**
     * doValidate casts this value to BTR42IncrementDecrementValueEnum, so a value of another enum
     * type would fail there.
     */
    public BEnum getIncrementDecrement() {
        return (BEnum) get(incrementDecrement);
    }

    public void setIncrementDecrement(BEnum value) {
        set(incrementDecrement, value, null);
    }

    public float getLowLimit() {
        return getFloat(lowLimit);
    }

    public void setLowLimit(float value) {
        setFloat(lowLimit, value, null);
    }

    public float getHighLimit() {
        return getFloat(highLimit);
    }

    public void setHighLimit(float value) {
        setFloat(highLimit, value, null);
    }

    public boolean getLowLimitWriteFlag() {
        return getBoolean(lowLimitWriteFlag);
    }

    public void setLowLimitWriteFlag(boolean value) {
        setBoolean(lowLimitWriteFlag, value, null);
    }

    public boolean getHighLimitWriteFlag() {
        return getBoolean(highLimitWriteFlag);
    }

    public void setHighLimitWriteFlag(boolean value) {
        setBoolean(highLimitWriteFlag, value, null);
    }

    // ------------------------------------------------------------------------
    // Object overrides
    // ------------------------------------------------------------------------

    @Override
    public Type getType() {
        return TYPE;
    }

    @Override
    public void changed(Property property, Context context) {
        // Writes coming from notify carry a PollFromWallModuleContext and are skipped, so a value
        // polled from the device does not loop back into validation or a unit push; the write
        // flags are skipped for the same reason.
        if ((Sys.isStation()) && (!(context instanceof PollFromWallModuleContext)) && property != lowLimitWriteFlag
                        && property != highLimitWriteFlag) {
            // Before steady state neither the superclass handling nor validation runs.
            if (!Sys.atSteadyState()) {
                return;
            }
            super.changed(property, context);
            // With no running parent parameter nothing is pushed or validated, although the
            // superclass has already been told of the change.
            if (!BSylkDevice.isParantSylkParamAndRunning(this)) {
                return;
            }
            BISylkContainer parentContainer;
            // Only a unit change reaches other parameters, and only on a BTR42SylkDevice; a
            // missing container or device ends the call before validation.
            if (property == wiresheetUnit) {
                parentContainer = SylkUtil.getSylkContainer(this);
                if (parentContainer == null) {
                    return;
                }
                BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam((BSylkParam) getParent(), parentContainer);

                if (sylkDevice==null) {
                    return;
                }

                if (sylkDevice instanceof BTR42SylkDevice) {
                    applyWiresheetUnit(parentContainer, sylkDevice);
                }
            }
            // Every other accepted property change, and a unit change on any device, ends in
            // validation of the parent parameter.
            BSylkDevice.getSylkParam(this).validateSylkParam();

        }
    }

    /**
     * Copies this unit, by ordinal, onto every temperature parameter the device owns in the given
     * container; parameters of other kinds keep their settings.
     */
    private void applyWiresheetUnit(BISylkContainer parentSylkContainer, BSylkDevice sylkDevice) {
        for (BSylkParam sylkParam : sylkDevice.getSylkParams(parentSylkContainer)) {
            if (sylkParam instanceof BTemperatureParam) {
                ((BTemperatureParam) sylkParam).setTemperatureUnit(BParameterTempUnitsEnum.make(getWiresheetUnit().getOrdinal()));
            }
        }
    }

    /**
     * Does the reverse of applyWiresheetUnit: the unit is read back from the device's temperature
     * parameters, and when there are several the last one in the list decides the value.
     */
    @Override
    public void started() throws Exception {
        // Outside a station even super.started is not called.
        if (!Sys.isStation()) {
            return;
        }
        super.started();
        BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);

        if (null == sylkContainer) {
            return;
        }

        BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam((BSylkParam) getParent(), sylkContainer);

        if (sylkDevice==null) {
            return;
        }

        if (sylkDevice instanceof BTR42SylkDevice) {
            for (BSylkParam sylkParam : sylkDevice.getSylkParams(sylkContainer)) {
                if (sylkParam instanceof BTemperatureParam) {
                    this.setWiresheetUnit(BParameterTempUnitsEnum.make(((BTemperatureParam) sylkParam).getTemperatureUnit().getOrdinal()));
                }
            }
        }
    }

    /**
     * Each limit is written to its own host PVID, then its write flag is raised so that notify
     * ignores polled values that still differ from the written one. For example, after writing
     * lowLimit 55 a poll of 50 is dropped, and a poll of 55 is accepted and clears the flag.
     */
    public void writeSylkParameterValueToOnlineSylkDevice() {
        BISylkContainer sylkContainer = SylkUtil.getSylkContainer(this);
        if (null == sylkContainer) {
            return;
        }
        BSylkParam parentSylkParam = BSylkDevice.getSylkParam(this);
        if (null == parentSylkParam) {
            return;
        }

        BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(parentSylkParam, sylkContainer);
        // Nothing is written, and no flag is raised, when the device is missing or unassigned.
        if (SylkUtil.isSylkDeviceNullOrNotAssigned(sylkDevice)) {
            return;
        }

        int hostPVID = -1;

        hostPVID = SylkUtil.getHostPVIDsForSlot(this, lowLimit);
        sylkContainer.writeSylkPVID(parentSylkParam, lowLimit, hostPVID, getLowLimit());
        setLowLimitWriteFlag(true);

        hostPVID = SylkUtil.getHostPVIDsForSlot(this, highLimit);
        sylkContainer.writeSylkPVID(parentSylkParam, highLimit, hostPVID, getHighLimit());
        setHighLimitWriteFlag(true);

        // The display type host PVID comes from the PVID holder slot on the device named by
        // strings[10], and the display type is written against the device rather than the parent
        // parameter.
        hostPVID = ((BTR42PVIDHolder) sylkDevice.get(strings[10]))
                        .getTempSetPointTypeHostPvid();

        sylkContainer.writeSylkPVID(sylkDevice, displayType, hostPVID, getDisplayType().getOrdinal());

    }

    /**
     * Issues read requests for display type, high limit and low limit in that order; the values
     * themselves arrive later through notify.
     */
    public void readAndUpdateParameterValueFromSylkDevice(BISylkContainer parentSylkContainer) {

        readDisplayType(parentSylkContainer);

        readHighLimit(parentSylkContainer);

        readLowLimit(parentSylkContainer);

    }

    private void readDisplayType(BISylkContainer parentSylkContainer) {
        BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam((BSylkParam) getParent(), parentSylkContainer);

        if (sylkDevice==null) {
            return;
        }

        // The PVID holder slot is looked up by the name in strings[13]; the cast assumes that slot
        // holds a BTR42PVIDHolder.
        int hostPVID = ((BTR42PVIDHolder) sylkDevice.get(strings[13]))
                         .getTempSetPointTypeHostPvid();

        parentSylkContainer.readSylkPVID(this, displayType, hostPVID);
    }

    /**
     * Reads are addressed with the same per-slot host PVID that the write path uses, so a read and
     * a write of a limit target the same device point.
     */
    private void readHighLimit(BISylkContainer parentSylkContainer) {
        int hostPVID = SylkUtil.getHostPVIDsForSlot(this, highLimit);
        parentSylkContainer.readSylkPVID(this, highLimit, hostPVID);
    }

    private void readLowLimit(BISylkContainer parentSylkContainer) {
        int hostPVID = SylkUtil.getHostPVIDsForSlot(this, lowLimit);
        parentSylkContainer.readSylkPVID(this, lowLimit, hostPVID);
    }

    /**
     * Handles one polled value for one property: status and fault cause are always copied to the
     * parent parameter, and the value is applied only when status is ok and the number is usable.
     */
    @Override
    public void notify(INotificationHandler handler, Property property, BStatus status, String faultCause,
                       float value) {
                // When the device counts as modified the whole notification is dropped, status
                // included.
                if (SylkUtil.isSylkDeviceModified(handler)) {
                    return;
                }

        BSylkParam parentSylkParam = BSylkDevice.getSylkParam(this);
        if (null == parentSylkParam) {
            return;
        }

        parentSylkParam.updateStatus(status);

        parentSylkParam.setFaultCause(faultCause);

        if (status != BStatus.ok) {
            return;
        }


        // NaN, infinity and exactly Float.MAX_VALUE are treated as having no reading; the
        // BigDecimal comparison is exact, so a value just below Float.MAX_VALUE still passes.
        if ((Float.isNaN(value)) || (Float.isInfinite(value))
                        || (BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0)) {
            return;
        }

        // This context is what changed uses to recognise polled writes and skip them.
        PollFromWallModuleContext context = new PollFromWallModuleContext();
        // The float is cast to int, so a reading of 2.0 selects ordinal 2 and a fractional part is
        // truncated.
        if (property == displayType) {
            set(displayType, BSetpointTypesEnum.make((int) value),context);
        }

        if (property == highLimit) {

            // While a write is pending, a polled value that is not exactly the local limit is
            // taken as stale and ignored; a matching value, or any value with the flag clear, is
            // stored and clears the flag.
            if ((getHighLimitWriteFlag())
                            && (BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(getHighLimit())) != 0)) {
                return;
            }
            set(highLimit, BFloat.make(value), context);
            setHighLimitWriteFlag(false);
        }

        if (property == lowLimit) {

            if ((getLowLimitWriteFlag())
                            && (BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(getLowLimit())) != 0)) {
                return;
            }
            set(lowLimit, BFloat.make(value), context);
            setLowLimitWriteFlag(false);
        }
    }


    /**
     * Appends to the list returned by the superclass; with no parent parameter only the superclass
     * results are returned.
     */
    @Override
    public List<String> doValidate() {
        List<String> parameterValidateErrorMessage = super.doValidate();
        BSylkParam parentSylkParam = BSylkDevice.getSylkParam(this);

        if (null == parentSylkParam) {
            return parameterValidateErrorMessage;
        }

        // A NaN low limit is reported with a message naming the parent parameter, this component
        // and the handle ord, and the method returns, so the high limit and range checks do not
        // run.
        if (Float.isNaN(getLowLimit())) {
            parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(
                        strings[6],
                            new String[] { parentSylkParam.getName() + strings[0] + this.getName() + strings[3]
                                            + parentSylkParam.getHandleOrd().toString(),
                                getLowLimit() + "", lowLimit.getName() }));

            return parameterValidateErrorMessage;
        }

        // Likewise a NaN high limit stops validation after its own message.
        if (Float.isNaN(getHighLimit())) {
            parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(
                        strings[4],
                            new String[] { parentSylkParam.getName() + strings[7] + this.getName() + strings[5]
                                            + parentSylkParam.getHandleOrd().toString(),
                                getHighLimit() + "", highLimit.getName() }));

            return parameterValidateErrorMessage;
        }

        // Range checks apply only for absolute and relative setpoint types; any other type gets no
        // range check.
        if (getSetpointType().equals(BTr42SetptTypeEnum.absolute)) {
            validateAbsoluteLimits(parameterValidateErrorMessage);
        } else if (getSetpointType().equals(BTr42SetptTypeEnum.relative)) {
            validateRelativeLimits(parameterValidateErrorMessage);
        }

        // Checked in addition to the range checks, so one configuration can collect both a range
        // message and this one.
        if (getLowLimit() > getHighLimit()) {
            parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(strings[1]));
        }

        BTR42IncrementDecrementValueEnum incrementDecrement = (BTR42IncrementDecrementValueEnum) getIncrementDecrement();

        // Zero decimals cannot show a half step, so a point_five increment is reported with 0 as
        // the argument.
        if ((getNumberOfDecimals().getOrdinal() == 0) && (incrementDecrement.equals(BTR42IncrementDecrementValueEnum.point_five))) {
            parameterValidateErrorMessage
                            .add(SylkDeviceLexicon.getLexicon().getText(strings[2], new String[] { Integer.toString(0) }));
        }

        return parameterValidateErrorMessage;
    }

    /**
     * Relative limits are offsets: Fahrenheit allows -9 to 9, and any other unit allows -5 to 5.
     * Only the low limit is tested against the lower bound and only the high limit against the
     * upper one.
     */
    private void validateRelativeLimits(List<String> parameterValidateErrorMessage) {
        if (getWiresheetUnit().equals(BParameterTempUnitsEnum.fahrenheit)) {
            // For example, low -10 with high 5 in Fahrenheit fails because -10 < -9, and a single
            // message is added whichever bound is broken.
            if ((getLowLimit() < -9.0f) || (getHighLimit() > 9.0f)) {
                parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(strings[8],
                                new String[] { String.valueOf(-9), String.valueOf(9) }));
            }
            return;
        }
        if ((getLowLimit() < -5.0f) || (getHighLimit() > 5.0f)) {
            parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(strings[9],
                            new String[] { String.valueOf(-5), String.valueOf(5) }));
        }
    }

    /**
     * Absolute limits in Fahrenheit must lie within 50 to 149, and those of any other unit within
     * 10 to 65; as above, low is tested only against the minimum and high only against the
     * maximum.
     */
    private void validateAbsoluteLimits(List<String> parameterValidateErrorMessage) {
        if (getWiresheetUnit().equals(BParameterTempUnitsEnum.fahrenheit)) {
            if ((getLowLimit() < 50.0f) || (getHighLimit() > 149.0f)) {
                parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(strings[11],
                                new String[] { String.valueOf(50), String.valueOf(149) }));
            }
            return;
        }
        // For example, low 12 with high 70 in a non-Fahrenheit unit fails on 70 > 65, and one
        // message is added.
        if ((getLowLimit() < 10.0f) || (getHighLimit() > 65.0f)) {
            parameterValidateErrorMessage.add(SylkDeviceLexicon.getLexicon().getText(strings[12],
                            new String[] { String.valueOf(10), String.valueOf(65) }));
        }
    }
}
