package com.honeywell.sylkdevice.compiler.validation;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;

/**
 * Validates the Sylk devices of a container before PVID generation and compilation.
 * The full checks (names, single-instance params, addresses, power) come with the validate issue.
 */
public class SylkValidator
{
  public SylkValidator()
  {
  }

  public void validateSylkDevices(BISylkContainer container, BSylkDevice[] devices)
  {
    for( BSylkDevice device : devices )
    {
      device.validateSylkDevice(container);
    }
  }
}
