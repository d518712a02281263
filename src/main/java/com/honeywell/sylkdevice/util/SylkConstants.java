package com.honeywell.sylkdevice.util;

/**
 * Constants shared by the Sylk device classes.
 */
public final class SylkConstants
{
  /** trueText of boolean slots */
  public static final String YES_TEXT = "Yes";

  /** falseText of boolean slots */
  public static final String NO_TEXT = "No";

  /** ord prefix of the module's icon folder */
  public static final String ICON_DIR = "module://sylkDevice/com/honeywell/sylkdevice/icons/";

  public static final String SYLK_ACTUATOR_DEVICE_ICON_NAME = "SylkActuator.png";

  /** unit name of minutes */
  public static final String MINUTE_UNIT = "minute";

  private SylkConstants()
  {
  }
}
