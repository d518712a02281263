/*
 * Contract for the service that hosts Sylk devices. Devices and params call it to read and write
 * PVID values singly or in batches, allocate PVIDs, report progress, log messages, keep host time
 * and address, and run jobs. Results of reads and writes come back through the notification
 * handler or transactor passed in. Optional hooks have default bodies that do nothing or return
 * fixed values, so an implementer only overrides what it supports.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;
import com.honeywell.sylkdevice.enums.BSylkWeekDayEnum;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIService;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public interface BISylkContainer
    extends BIService
{
    Type TYPE = Sys.loadType(BISylkContainer.class);

    void logSylkMessage(Level logLevel, String message);

    void writeSylkPVID(INotificationHandler handler, Property property, int pvid, float value);

    void readSylkPVID(INotificationHandler handler, Property property, int pvid);

    /**
     * Both send-table overloads return 0 and add no entry unless overridden.
     */
    default int addEntryToHostSendTable(int recipient, int pvid, int units, int option)
    {
        return 0;
    }

    default int addEntryToHostSendTable(int recipient, int pvid, int units,
                                        BParamSendIntervalEnum intervalType, double interval)
    {
        return 0;
    }

    void sylkProgress(int percent);

    int getSylkNewPVID(BComponent comp);

    int getHostSylkAddress();

    void setHostSylkAddress(int address);

    boolean isSylkOperationCancelled();

    BSylkDevice[] getSylkDevices();
    BSylkDevice getSylkDevice(String deviceName);

    void writeSylkBatchPVIDs(ITransactionalBatchPVIDNotificationHandler transactor, Map<Integer, Float> pvidValueMap);

    void readSylkBatchPVIDs(ITransactionalBatchPVIDNotificationHandler transactor,  List<Integer> pvidList);

    void updateSylkDownloadStatus(boolean status);

    void setSylkHostTime(BAbsTime now);

    BAbsTime getSylkHostTime();

    void submitJob(BSylkJob job, Context cx);

    void pingSylkDevice(BSylkDevice device);

    void updateSylkPowerConsumptionOnHost();

    /**
     * The subscription, unsubscription, param-change and power-consumption hooks do nothing by
     * default, so containers that don't track them need no code.
     */
    default void notifySylkComponentSubscription(BComponent comp)
    {

    }

    default void notifySylkComponentUnsubscription(BComponent comp)
    {

    }

    default void notifySylkParamChangedToContainer(BComponent comp, Property property, Context cx)
    {

    }

    default void updateSylkDevicePowerConsumption(BSylkDevice device)
    {

    }

    default boolean isSylkContainerParentOfSylkDevice()
    {
        return true;
    }

    default void serviceStarted() throws Exception
    {
    }

    default void serviceStopped() throws Exception
    {
    }

    default void removeSylkParam(BSylkParam sylkParam)
    {
    }

    /**
     * The default ignores dayOfWeek and numScheduleBlock and delegates to getSylkNewPVID, so
     * schedule blocks take PVIDs from the same source as other components.
     */
    default int getSylkSchedulePVID(BComponent wrapperComp, BSylkWeekDayEnum dayOfWeek, int numScheduleBlock)
    {
        return getSylkNewPVID(wrapperComp);
    }

    default boolean isTR42ParamLimitsEditable()
    {
        return true;
    }

    default boolean enableCategoriesParamsNodeOnSylkDevice()
    {
        return true;
    }

    default int getRetryCountToIgnoreInvalidReadSylkValues()
    {
        return 0;
    }

    // returns false by default
    default boolean isCustomDefinedSendIntervalEnabled()
    {
        return false;
    }

    default boolean validateSylkPowerConsumption()
    {
        return true;
    }
}
