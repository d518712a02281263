/*
 * Holds the fixed count and byte-size limits for Sylk device layouts. The TR71 and TR75 resource
 * limit classes read the shared parameter counts and the per-file sizes from here; the _71 and _75
 * suffixes pick each family's value for files 1 and 4.
 */
package com.honeywell.sylkdevice.compiler.validation;

/**
 * Defines Sylk file layout parameter limits.
 */
public final class SylkParamLimitConstants
{
    /**
     * Constants are only for static use
     */
    private SylkParamLimitConstants() {}

    /**
     * Returned unchanged by getInParamaterLimit in both limits classes.
     */
    public final static int MAX_ALLOWED_INPUT_PARAMS = 250;
    public final static int MAX_ALLOWED_SENSOR_OUTPUT_PARAMS = 3;
    public final static int MAX_ALLOWED_SETPOINTS = 180;
    public final static int MAX_ALLOWED_SENSOR_OFFSETS = 3;
    public final static int MAX_ALLOWED_PROTOCOL_MESSAGE_STATISTICS = 3;
    public final static int MAX_ALLOWED_IN_OUT_PARAMS = 125;
    public final static int MAX_ALLOWED_SCHEDULE_PVIDS = 32;
    public final static int MAX_ALLOWED_GROUP_TABLE_ENTRIES = 50;
    public final static int MAX_ALLOWED_SEND_TABLE_ENTRIES = 256;
    public final static int MAX_ALLOWED_FAIL_DETECT_PARAMS = 256;
    public final static int MAX_ALLOWED_ADC_RAW_COUNTS = 3;
    public final static int MAX_ALLOWED_FACTORY_TEST_SUPPORT = 5;
    public final static int MAX_ALLOWED_FACTORY_CALIBRATION_OFFSETS = 3;


    // These are the layout limits for the Sylk files
    public final static int MAX_ALLOWED_FILE_0_SIZE = 14;
    /**
     * For both file 1 and file 4, the TR75 value is 700 bytes above the TR71 value.
     */
    public final static int MAX_ALLOWED_FILE_1_SIZE_71 = 4200;
    public final static int MAX_ALLOWED_FILE_1_SIZE_75 = 4900;
    public final static int MAX_ALLOWED_FILE_2_SIZE = 750;
    public final static int MAX_ALLOWED_FILE_3_SIZE = 16;
    public final static int MAX_ALLOWED_FILE_4_SIZE_71 = 4100;
    public final static int MAX_ALLOWED_FILE_4_SIZE_75 = 4800;
    public final static int MAX_ALLOWED_FILE_5_SIZE = 120;

    /**
     * Returned by getTotalFileSize. Note that the TR71 total is below its own file 1 limit.
     */
    public final static int MAX_ALLOWED_PROXY_FILE_SIZE_FOR_TR71_TR71H_SYLK_DEVICE = 2000;
    public final static int MAX_ALLOWED_PROXY_FILE_SIZE_FOR_TR75_TR75H_SYLK_DEVICE = 4950;
}
