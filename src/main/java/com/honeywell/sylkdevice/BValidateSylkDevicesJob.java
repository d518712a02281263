package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.validation.SylkValidator;

import javax.baja.job.BJobState;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A job to validate Sylk Devices
 */
@NiagaraType
public class BValidateSylkDevicesJob extends BSylkJob {

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  @SuppressWarnings("all")
  public static final Type TYPE = Sys.loadType(BValidateSylkDevicesJob.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  private BISylkContainer container = null;
  private BSylkDevice[] devices = null;

  public BValidateSylkDevicesJob() {
    super();
  }

  /**
   * @param container - the container to validate
   * @param devices - the device objects to be validated
   */
  public BValidateSylkDevicesJob(BISylkContainer container, BSylkDevice[] devices) {
    this.container = container;
    this.devices = devices;
  }

  public void run(Context cx) throws Exception {
    SylkValidator validator = new SylkValidator();
    setProgress(20);
    validator.validateSylkDevices(container, devices);
    setProgress(100);
  }

  @Override
  public void success() {
    if( getJobState() == BJobState.canceling || getJobState() == BJobState.canceled ) {
      complete(BJobState.canceled);
    } else {
      super.success();
    }
  }

  public void doCancel(Context cx) {
    setJobState(BJobState.canceled);
  }
}
