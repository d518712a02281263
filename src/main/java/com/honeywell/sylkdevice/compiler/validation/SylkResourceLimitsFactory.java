package com.honeywell.sylkdevice.compiler.validation;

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
        switch (protocolEnum.getOrdinal()) {
            case 0:
                resourceLimits = new BTR71SylkResourceLimits();
                break;
            case 11:
                resourceLimits = new BTR71SylkResourceLimits();
                break;
            case 12:
                resourceLimits = new BTR71SylkResourceLimits();
                break;
            case 13:
            case 16:
                resourceLimits = new BTR75SylkResourceLimits();
                break;
            case 14:
            case 17:
              resourceLimits = new BTR75SylkResourceLimits();
                break;
            default:
                    resourceLimits = new BTR71SylkResourceLimits();
                break;
        }
        return resourceLimits;
    }
}
