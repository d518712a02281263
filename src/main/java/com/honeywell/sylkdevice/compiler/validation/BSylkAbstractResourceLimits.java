package com.honeywell.sylkdevice.compiler.validation;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Class to maintain Sylk resource file layout limits.
 */
@NiagaraType
public abstract class BSylkAbstractResourceLimits extends BStruct
{
    /**
     * Read by getFileSize in the subclasses: while non-zero, the file index cases fall through into the following ones.
     */
    public static int sizeCheckGuard;

    /**
     * Get the Niagara type of this class.
     *
     * @return The type
     */
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BSylkAbstractResourceLimits.class);

    /**
     * Get the max allowed file size the specified file index.
     *
     * @param fileIndex File index of the interest
     * @param anyFactryCalSettersAdded flag indicating factory calibration setters have been added
     * @param anyFactoryCalOffsetsAdded flag indicating factory calibration offsets have been added
     * @param dateTimeAdded flag indicating if the date time has been added
     * @return The file size
     */
    public abstract int getFileSize(final int fileIndex, boolean anyFactryCalSettersAdded, boolean anyFactoryCalOffsetsAdded, boolean dateTimeAdded);

    /**
     * Get the max allowed total file size.
     *
     * @return The  file size
     */
    public abstract int getTotalFileSize();

    // 90% of config file size should be checked to warn
    public int getWarnFileSize(final int fileIndex, boolean anyFactryCalSettersAdded, boolean anyFactoryCalOffsetsAdded, boolean dateTimeAdded)
    {
        return (int)((double)getFileSize(fileIndex,anyFactryCalSettersAdded,anyFactoryCalOffsetsAdded,dateTimeAdded) * (double).9);
    }


    /**
     * Get the maximum number of input parameters allowed on a node.
     *
     * @return Maximum number of input parameters.
     */
    public abstract int getInParamaterLimit();

    /**
     * Get the maximum number of output parameters allowed on a node.
     *
     * @return Maximum number of output parameters.
     */
    public abstract int getOutParameterLimit();

    /**
     * Get the maximum number of inoutput parameters allowed on a node.
     *
     * @return Maximum number of inoutput parameters.
     */
    public abstract int getInOutParameterLimit();

    /**
     * Get the total maximum number of sensor parameters allowed on a node.
     *
     * @return Total maximum number of sensor parameters.
     */
    public abstract int getSensorParameterLimit();

    /**
     * Get the total maximum number of offset parameters allowed on a node.
     *
     * @return Total maximum number of offset parameters.
     */
    public abstract int getOffsetParameterLimit();

    /**
     * Get the total maximum number of PVID send table group indices allowed on a node.
     *
     * @return Maximum of PVID send table group indices.
     */
    public abstract int getPVIDSendTableGroupIndicesLimit();

    /**
     * Get the total maximum number of PVID group table entries allowed on a node.
     *
     * @return Maximum of PVID group table entries.
     */
    public abstract int getPVIDGroupTableEntriesLimit();

    /**
     * Get the total number of schedule PVIDs allowed on a node.
     *
     * @return Maximum of schedule PVIDs.
     */
    public abstract int getSchedulePVIDsLimit();

    /**
     * Get the total number of fail detect parameters allowed on a node.
     *
     * @return Maximum of failed detect parameters.
     */
    public abstract int getFailDetectLimit();
}
