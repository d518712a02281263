package com.honeywell.sylkdevice;

import java.util.Map;

import javax.baja.status.BStatus;

/*
 * This interface allows a transactional batch to notify on completed read/write
 */
public interface ITransactionalBatchPVIDNotificationHandler {

  /**
   * This method notifies that the Transactional Read Batch Update is done
   * @param iTransactionalBatchNotificationHandler - the notifying batch
   * @param values - Float values keyed by Integer pvid
   * @param deviceStatus - the device status
   */
  void notifyTransactionalReadBatchUpdate(ITransactionalBatchPVIDNotificationHandler iTransactionalBatchNotificationHandler, Map<Integer, Float> values,
    BStatus deviceStatus);

  /**
   * This method notifies that the Transactional Write Batch Update is done
   * @param iTransactionalBatchNotificationHandler - the notifying batch
   * @param values - Float values keyed by Integer pvid
   * @param deviceStatus - the device status
   */
  void notifyTransactionalWriteBatchUpdate(ITransactionalBatchPVIDNotificationHandler iTransactionalBatchNotificationHandler, Map<Integer, Float> values,
    BStatus deviceStatus);
}
