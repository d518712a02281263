/*
 * Base for TR4X Sylk devices. On start it maps the stored address onto the TR4X wall-module
 * address enum and hides the time format. It refreshes every param from the live device, but only
 * when the device has an address and sits under a Sylk container. It also holds a per-instance
 * poll context that subclasses can read or replace.
 */
package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.PollFromWallModuleContext;
import com.honeywell.sylkdevice.enums.BTR4XWallModuleAddressEnum;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.logging.Level;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BTR4XSylkDevice
    extends BSylkDevice
{

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTR4XSylkDevice.class);

    @Override
    public void started() throws Exception {
        super.started();
        normalizeAddress();
        hideTimeFormat();
    }

    private void normalizeAddress() {
        try {
            int tr4xAddrCode = getAddress().getOrdinal();
            setAddress(BTR4XWallModuleAddressEnum.make(tr4xAddrCode));
        } catch (Exception e) {
            setAddress(BTR4XWallModuleAddressEnum.DEFAULT);
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
    }

    /**
     * Each device owns its own context, created along with the device; subclasses can swap it
     * through setPollFromWallModuleContext.
     */
    private PollFromWallModuleContext pollFromWallModuleContext = new PollFromWallModuleContext();

    /**
     * Get the pollFromWallModuleContext.
     */
    protected PollFromWallModuleContext getPollFromWallModuleContext() { return pollFromWallModuleContext; }

    /**
     * Set the pollFromWallModuleContext.
     */
    protected void setPollFromWallModuleContext(PollFromWallModuleContext pollFromWallModuleContext) { this.pollFromWallModuleContext = pollFromWallModuleContext; }

    /**
     * TR40 and TR42: read every parameter of this device.
     */
    @Override
    public void readAndUpdateParameterValuesFromOnlineSylkDevice() {
        // Skip device without address
        if( -1 == this.getAddress().getOrdinal() ) {
            return;
        }

        // Skip device that not under control engine
        BISylkContainer container = SylkUtil.getSylkContainer(this);
        if( null == container ) {
            return;
        }

        // Params are looked up through the container found above, and each one performs its own
        // online read and update.
        for( BSylkParam param : getSylkParams(container) ) {
            param.readAndUpdateParameterValueFromOnlineSylkDevice();
        }
    }
}
