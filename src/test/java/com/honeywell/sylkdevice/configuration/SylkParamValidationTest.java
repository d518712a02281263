package com.honeywell.sylkdevice.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.honeywell.sylkdevice.enums.BIncrementDecrementValueEnum;
import com.honeywell.sylkdevice.enums.BParameterDecimalsEnum;

import javax.baja.status.BStatus;

import org.junit.jupiter.api.Test;

class SylkParamValidationTest
{
  @Test
  void validateSylkParamShowsTheFirstBrokenRuleAsFaultAndClearsItWhenMended()
  {
    BSensorOffsetParam param = new BSensorOffsetParam();
    param.setNumberOfDecimals(BParameterDecimalsEnum.make(0));

    // a step of 0.5 cannot be shown without decimals
    param.setIncrementDecrement(BIncrementDecrementValueEnum.point_five);
    param.validateSylkParam();

    assertEquals(BStatus.fault, param.getStatus());
    assertFalse(param.doValidate().isEmpty());
    assertEquals(param.doValidate().get(0), param.getFaultCause());

    param.setIncrementDecrement(BIncrementDecrementValueEnum.one);
    param.validateSylkParam();

    assertEquals(BStatus.ok, param.getStatus());
    assertEquals("", param.getFaultCause());
  }
}
