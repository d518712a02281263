package com.honeywell.sylkdevice.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;

import org.junit.jupiter.api.Test;

/** The send-table group ids: six rows share a group, and once the slots are used up each new group fails. */
class GroupIDGeneratorTest
{
  @Test
  void aGroupThatFoundNoFreeSlotKeepsFailingAndNeverTakesAnotherGroupsId()
  {
    // Built with 1, this generator hands out only group 0, and that group holds six rows.
    BGroupIDGenerator generator = new BGroupIDGenerator(1);
    for (int row = 0; row < 6; row++)
      assertEquals(0, generator.generateGID(0));
    // The seventh row of a full group fails, and every later row of that group fails too.
    assertEquals(-1, generator.generateGID(0));
    assertEquals(-1, generator.generateGID(0));
    // A new group gets no slot either, and never reuses id 0.
    assertEquals(-1, generator.generateGID(1));

    BGroupIDGeneratorWithSendInterval perInterval = new BGroupIDGeneratorWithSendInterval(false, 1);
    assertEquals(0, perInterval.generateGID(BParamSendIntervalEnum.five));
    // The five-second interval took the only slot, so sixty fails, and keeps failing.
    assertEquals(-1, perInterval.generateGID(BParamSendIntervalEnum.sixty));
    assertEquals(-1, perInterval.generateGID(BParamSendIntervalEnum.sixty));
  }
}
