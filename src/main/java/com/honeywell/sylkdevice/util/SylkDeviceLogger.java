package com.honeywell.sylkdevice.util;

import java.util.logging.Logger;

/**
 * The one logger of the sylkDevice module.
 */
public final class SylkDeviceLogger
{
  private static final Logger LOGGER = Logger.getLogger("sylkDevice");

  private SylkDeviceLogger()
  {
  }

  public static Logger getLogger()
  {
    return LOGGER;
  }
}
