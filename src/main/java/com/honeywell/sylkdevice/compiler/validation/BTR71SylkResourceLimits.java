/*
 * Supplies the per-file and total size limits and the per-node parameter count limits for
 * TR71-class Sylk devices; the factory returns it for TR_23H, TR_71, TR_71H and any unmatched
 * device type. Most limits are read straight from SylkParamLimitConstants. getFileSize starts from
 * a per-file maximum and subtracts fixed byte counts for optional content, and the inherited
 * getWarnFileSize takes 90% of that result.
 */
package com.honeywell.sylkdevice.compiler.validation;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Class to maintain TR71 Sylk resource file layout limits.
 */
@NiagaraType
public class BTR71SylkResourceLimits extends BSylkAbstractResourceLimits
{
    /**
     * Get the Niagara type of this class.
     *
     * @return The type
     */
    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BTR71SylkResourceLimits.class);

    @Override
    public int getFileSize(final int fileIndex, boolean anyFactoryCalSettersAdded, boolean anyFactoryCalOffsetsAdded, boolean dateTimeAdded)
    {
        // Stays 0 for any index outside 0–5, so such an index yields 0, or -4 when calibration
        // setters were added.
        int size = 0;

        // While sizeCheckGuard is non-zero, a case may fall through into the next one
        switch (fileIndex)
        {
            // With sizeCheckGuard at 0, each case sets size for its own index only. When it is
            // non-zero, each later case that is reached reassigns size, so the last case reached
            // decides the base value.
            case 0:
                size = SylkParamLimitConstants.MAX_ALLOWED_FILE_0_SIZE;
                if(sizeCheckGuard == 0) break;

            case 1:
                size = SylkParamLimitConstants.MAX_ALLOWED_FILE_1_SIZE_71;
                // Example with guard 0 and both offsets and date-time added: 4200 - 22 - 40 =
                // 4138, or 4134 with setters; getWarnFileSize then gives (int)(4134 * 0.9) = 3720.
                if(anyFactoryCalOffsetsAdded) size -= 22;
                // Without date-time this break is taken whatever sizeCheckGuard holds, and the
                // same holds for the offset checks in cases 2 and 4.
                if(!dateTimeAdded) break;
                size -= 40;
                if(sizeCheckGuard == 0) break;

            case 2:
                size = SylkParamLimitConstants.MAX_ALLOWED_FILE_2_SIZE;
                if(!anyFactoryCalOffsetsAdded) break;
                size -= 2;
                if(sizeCheckGuard == 0) break;

            case 3:
                size = SylkParamLimitConstants.MAX_ALLOWED_FILE_3_SIZE;
                if(sizeCheckGuard == 0) break;

            case 4:
                size = SylkParamLimitConstants.MAX_ALLOWED_FILE_4_SIZE_71;
                if(!anyFactoryCalOffsetsAdded) break;
                // Example: file 4 with offsets and setters added gives 4100 - 14 - 4 = 4082.
                size -= 14;
                if(sizeCheckGuard == 0) break;

            case 5:
                size = SylkParamLimitConstants.MAX_ALLOWED_FILE_5_SIZE;
                if(anyFactoryCalOffsetsAdded) size -= 8;
                break;
        }

        // Runs after the switch, so it lowers the limit for every index, including an unmatched
        // one.
        if(anyFactoryCalSettersAdded) size -= 4;

        return size;
    }

    @Override
    public int getTotalFileSize()
    {
        // A total of 2000, which is below the file 1 limit of 4200 on its own.
        return SylkParamLimitConstants.MAX_ALLOWED_PROXY_FILE_SIZE_FOR_TR71_TR71H_SYLK_DEVICE;
    }

    @Override
    public int getInParamaterLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_INPUT_PARAMS;
    }

    @Override
    public int getOutParameterLimit()
    {
        // A fixed literal, not read from SylkParamLimitConstants.
        return 255;
    }

    @Override
    public int getInOutParameterLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_IN_OUT_PARAMS;
    }

    @Override
    public int getSensorParameterLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_SENSOR_OUTPUT_PARAMS;
    }

    @Override
    public int getOffsetParameterLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_SENSOR_OFFSETS;
    }

    @Override
    public int getPVIDSendTableGroupIndicesLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_SEND_TABLE_ENTRIES;
    }

    @Override
    public int getPVIDGroupTableEntriesLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_GROUP_TABLE_ENTRIES;
    }

    @Override
    public int getSchedulePVIDsLimit()
    {
        // A limit of 0 schedule PVIDs for this device family.
        return 0;
    }

    @Override
    public int getFailDetectLimit()
    {
        return SylkParamLimitConstants.MAX_ALLOWED_FAIL_DETECT_PARAMS;
    }
}
