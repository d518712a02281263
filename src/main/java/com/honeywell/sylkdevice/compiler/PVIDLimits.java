/*
 * Holds two pairs of PVID limits for one PVIDGenerator: an int pair and a separate host pair
 * stored as long. The host pair can hold values outside the int range. The accessors only read and
 * write the fields and do no checking.
 */
package com.honeywell.sylkdevice.compiler;

/**
 *
 * This class is used to hold a set of limits for PVIDs
 *
 *
 */
class PVIDLimits {

    private int lowLimitPVID;
    private int highLimitPVID;
    private long hostLowLimitPVID;
    private long hostHighLimitPVID;

    /**
     * The PVIDGenerator this object belongs to.
     */
    final PVIDGenerator generator;

    PVIDLimits ( PVIDGenerator generator )
    {
        this.generator = generator;
        // All four limits start at -1 instead of Java's default 0, so each getter returns -1 until
        // its setter is called. Nothing here checks that a low limit is below its high limit.
        lowLimitPVID = -1;
        highLimitPVID = -1;
        hostLowLimitPVID = -1;
        hostHighLimitPVID = -1;
    }

    public long getHostLowLimitPVID() {
        return hostLowLimitPVID;
    }

    public void setHostLowLimitPVID(long hostLowLimitPVID) {
        this.hostLowLimitPVID = hostLowLimitPVID;
    }

    public long getHostHighLimitPVID() {
        return hostHighLimitPVID;
    }

    public void setHostHighLimitPVID(long hostHighLimitPVID) {
        this.hostHighLimitPVID = hostHighLimitPVID;
    }

    public int getLowLimitPVID() {
        return lowLimitPVID;
    }

    public void setLowLimitPVID(int lowLimitPVID) {
        this.lowLimitPVID = lowLimitPVID;
    }

    public int getHighLimitPVID() {
        return highLimitPVID;
    }

    public void setHighLimitPVID(int highLimitPVID) {
        this.highLimitPVID = highLimitPVID;
    }
}
