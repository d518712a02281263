/*
 * Keeps four separate running counters, one for each PVID kind, for the PVIDGenerator given to the
 * constructor. Each get call returns the current value and then adds one, so a fresh object hands
 * out 0, 1, 2 and so on. A set call moves the value the next get will return.
 */
package com.honeywell.sylkdevice.compiler;

/**
 *
 * This class is used to hold the existing counter for each PVID type
 *
 *
 */
class PVIDCounters {

    /**
     * The PVIDGenerator this object belongs to.
     */
    final PVIDGenerator generator;
    private int inPVIDCounter;
    private int outPVIDCounter;
    private int inOutPVIDCounter;
    private int changeableCfgPVIDCounter;

    PVIDCounters( PVIDGenerator generator ) {
        this.generator = generator;
    }

    public int getChangeableCfgPVIDCounter() {
        // After setChangeableCfgPVIDCounter(10), this call returns 10 and leaves 11 for the next
        // call.
        return changeableCfgPVIDCounter++;
    }

    public void setChangeableCfgPVIDCounter(int changeableCfgPVIDCounter) {
        this.changeableCfgPVIDCounter = changeableCfgPVIDCounter;
    }

    public int getInPVIDCounter() {
        return inPVIDCounter++;
    }

    public void setInPVIDCounter(int inPVIDCounter) {
        this.inPVIDCounter = inPVIDCounter;
    }

    public int getOutPVIDCounter() {
        return outPVIDCounter++;
    }

    public void setOutPVIDCounter(int outPVIDCounter) {
        this.outPVIDCounter = outPVIDCounter;
    }

    public int getInOutPVIDCounter() {
        return inOutPVIDCounter++;
    }

    public void setInOutPVIDCounter(int inOutPVIDCounter) {
        this.inOutPVIDCounter = inOutPVIDCounter;
    }

}
