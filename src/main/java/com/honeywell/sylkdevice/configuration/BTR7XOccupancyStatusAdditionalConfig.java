package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.enums.BOccupancyStatusDisplayEnum;

import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTR7XOccupancyStatusAdditionalConfig extends BTR7XSylkDeviceAdditionalConfig
{

  public BTR7XOccupancyStatusAdditionalConfig()
  {
  }
  

  ////////////////////////////////////////////////////////////////
  // Property "occupancyStatusDisplay"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code occupancyStatusDisplay} property.
   * @see #getOccupancyStatusDisplay
   * @see #setOccupancyStatusDisplay
   */
  public static final Property occupancyStatusDisplay = newProperty(0, BOccupancyStatusDisplayEnum.DEFAULT, null);

  /**
   * Get the {@code occupancyStatusDisplay} property.
   * @see #occupancyStatusDisplay
   */
  public BEnum getOccupancyStatusDisplay() { return (BEnum)get(occupancyStatusDisplay); }

  /**
   * Set the {@code occupancyStatusDisplay} property.
   * @see #occupancyStatusDisplay
   */
  public void setOccupancyStatusDisplay(BEnum v) { set(occupancyStatusDisplay, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /** Type information for this Baja class */
  @Override
  public Type getType() { return TYPE; }
  /** Type information for this Baja class */
  public static final Type TYPE = Sys.loadType(BTR7XOccupancyStatusAdditionalConfig.class);
}
