package com.honeywell.sylkdevice.compiler.validation;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.logging.Level;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Validates the Sylk devices of a container before PVID generation and compilation (and in the validate job):
 * per device its name, its own rules, its parameters, the TR4X one-of-each rules and its address; then the
 * power the container's devices draw. Every fault is logged; one exception follows when there is any.
 */
public class SylkValidator
{
  public SylkValidator()
  {
  }

  public void validateSylkDevices(BISylkContainer container, BSylkDevice[] devices)
  {
    boolean failed = false;
    for( BSylkDevice device : devices )
    {
      for( String fault : device.validateName() )
      {
        failed = true;
        log(container, fault);
      }

      // the device's rules log their own faults and end with an exception when there is any
      try
      {
        device.validateSylkDevice(container);
      }
      catch( LocalizableRuntimeException e )
      {
        failed = true;
        log(container, e.getMessage());
      }

      TR4XSylkDeviceValidation tr4xValidation = new TR4XSylkDeviceValidation();
      for( BSylkParam param : device.getSylkParams(container) )
      {
        param.validateSylkParam();
        if( !param.getFaultCause().isEmpty() )
        {
          failed = true;
          log(container, SylkDeviceLexicon.getLexicon().getText("validation.param.fault", SylkUtil.getUnescapedStringArray(
            new String[] { param.getName(), param.getHandleOrd().toString(), device.getName(), param.getFaultCause() })));
        }
        if( device instanceof BTR4XSylkDevice && tr4xValidation.validateTR4XDeviceParams(container, param, (BTR4XSylkDevice) device) )
        {
          failed = true;
        }
      }

      failed |= validateAddress(container, device);
    }

    if( !container.validateSylkPowerConsumption() )
    {
      failed = true;
      log(container, SylkDeviceLexicon.getLexicon().getText("validation.powerConsumption.exceeded"));
    }

    if( failed )
    {
      throw new LocalizableRuntimeException(BISylkDevice.TYPE.getModule().getModuleName(),
        SylkDeviceLexicon.getLexicon().getText("validation.failed"));
    }
  }

  // A device without an address (-1) is a fault; so is another device of the container on the same address.
  private boolean validateAddress(BISylkContainer container, BSylkDevice device)
  {
    int address = device.getAddress().getOrdinal();
    if( -1 == address )
    {
      log(container, SylkDeviceLexicon.getLexicon().getText("device.address.notSelected", new String[] { device.getName() }));
      return true;
    }
    boolean duplicate = false;
    for( BSylkDevice other : container.getSylkDevices() )
    {
      if( other != device && other.getAddress().getOrdinal() == address )
      {
        duplicate = true;
        log(container, SylkDeviceLexicon.getLexicon().getText("validation.device.duplicateAddress", SylkUtil.getUnescapedStringArray(
          new String[] { device.getName(), Integer.toString(address), other.getName() })));
      }
    }
    return duplicate;
  }

  private void log(BISylkContainer container, String message)
  {
    SylkDeviceLogger.getLogger().log(Level.SEVERE, message);
    container.logSylkMessage(Level.SEVERE, message);
  }
}
