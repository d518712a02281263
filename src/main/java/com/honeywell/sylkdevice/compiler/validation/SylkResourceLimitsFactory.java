/*
 * Maps a Sylk device type enum's ordinal to a newly created limits object. TR75-family ordinals
 * get BTR75SylkResourceLimits, and every other ordinal, including unlisted ones, gets
 * BTR71SylkResourceLimits.
 */
package com.honeywell.sylkdevice.compiler.validation;

import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import javax.baja.sys.BEnum;

/**
 * Class that returns the appropriate SylkResourceLimits class based on the ordinal of the given enum.
 */
public final class SylkResourceLimitsFactory
{
    private SylkResourceLimitsFactory() {}

    public static BSylkAbstractResourceLimits getResourceLimit(final BEnum protocolEnum)
    {
        BSylkAbstractResourceLimits resourceLimits;
        // Only the ordinal is compared against the BSylkDeviceTypeEnum constants, so any BEnum
        // with a matching ordinal maps the same way. A null argument throws NullPointerException
        // here.
        switch (protocolEnum.getOrdinal()) {
            // TR_23H shares the TR71 limits.
            case BSylkDeviceTypeEnum.TR_23H:
                resourceLimits = new BTR71SylkResourceLimits();
                break;
            case BSylkDeviceTypeEnum.TR_71:
                resourceLimits = new BTR71SylkResourceLimits();
                break;
            case BSylkDeviceTypeEnum.TR_71H:
                resourceLimits = new BTR71SylkResourceLimits();
                break;
            // TR_120_TR_75E and TR_120H_TR_75E fall through to share the TR75 limits with their
            // paired types.
            case BSylkDeviceTypeEnum.TR_75:
            case BSylkDeviceTypeEnum.TR_120_TR_75E:
                resourceLimits = new BTR75SylkResourceLimits();
                break;
            case BSylkDeviceTypeEnum.TR_75H:
            case BSylkDeviceTypeEnum.TR_120H_TR_75E:
              resourceLimits = new BTR75SylkResourceLimits();
                break;
            // Unknown ordinals get the TR71 limits, whose total size is the smaller of the two.
            default:
                    resourceLimits = new BTR71SylkResourceLimits();
                break;
        }
        return resourceLimits;
    }
}
