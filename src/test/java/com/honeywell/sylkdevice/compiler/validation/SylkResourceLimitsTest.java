/*
 * Checks that the factory returns the resource-limit class for each device model, and that
 * per-file size limits shrink by fixed byte counts when the three boolean options of getFileSize
 * are set.
 */
package com.honeywell.sylkdevice.compiler.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import org.junit.jupiter.api.Test;

class SylkResourceLimitsTest
{
  @Test
  void factoryPicksTheLimitsOfTheDeviceModel()
  {
    BSylkAbstractResourceLimits tr71 = SylkResourceLimitsFactory.getResourceLimit(BSylkDeviceTypeEnum.tr71h);
    BSylkAbstractResourceLimits tr75 = SylkResourceLimitsFactory.getResourceLimit(BSylkDeviceTypeEnum.tr120h_tr75E);
    assertEquals(BTR71SylkResourceLimits.class, tr71.getClass());
    assertEquals(BTR75SylkResourceLimits.class, tr75.getClass());
    assertEquals(SylkParamLimitConstants.MAX_ALLOWED_PROXY_FILE_SIZE_FOR_TR71_TR71H_SYLK_DEVICE, tr71.getTotalFileSize());
  }

  @Test
  void fileSizeShrinksForOffsetsDateTimeAndSetters()
  {
    BSylkAbstractResourceLimits tr71 = new BTR71SylkResourceLimits();
    assertEquals(SylkParamLimitConstants.MAX_ALLOWED_FILE_1_SIZE_71, tr71.getFileSize(1, false, false, false));
    // With all three options on, file 1 loses 22 + 40 + 4 = 66 bytes from
    // MAX_ALLOWED_FILE_1_SIZE_71.
    assertEquals(SylkParamLimitConstants.MAX_ALLOWED_FILE_1_SIZE_71 - 22 - 40 - 4, tr71.getFileSize(1, true, true, true));
    // File 0 keeps its full maximum even with the last two options set, so those reductions do not
    // touch file 0.
    assertEquals(SylkParamLimitConstants.MAX_ALLOWED_FILE_0_SIZE, tr71.getFileSize(0, false, true, true));
    // The warning size is 90% of the file maximum, and the int cast truncates any fraction.
    assertEquals((int) (SylkParamLimitConstants.MAX_ALLOWED_FILE_5_SIZE * .9), tr71.getWarnFileSize(5, false, false, false));
  }
}
