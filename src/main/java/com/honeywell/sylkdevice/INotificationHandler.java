package com.honeywell.sylkdevice;

import javax.baja.status.BStatus;
import javax.baja.sys.Property;

/**
 * A generic interface for notifications about a process under execution.
 */
public interface INotificationHandler {

  /**
   * Notifies about failures and events during a process. Does nothing by default.
   * 
   * @param handler - the notifying handler.
   * @param slot - the slot.
   * @param status - status of the slot.
   * @param message - additional message.
   * @param value - new value of the slot.
   */
  public default void notify(INotificationHandler handler, Property slot, BStatus status, String message, float value) {
  }
}
