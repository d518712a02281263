package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.TR75Compiler;
import com.honeywell.sylkdevice.configuration.BScheduleConfig;
import com.honeywell.sylkdevice.util.SylkUtil;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
@NiagaraProperty(
  name = "schedule",
  type = "BScheduleConfig",
  defaultValue = "new BScheduleConfig()",
  flags = 8
)
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
public class BTR75XSylkDevice extends BTR71XSylkDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "schedule"

  /**
   * Slot for the {@code schedule} property.
   * @see #getSchedule
   * @see #setSchedule
   */
  @SuppressWarnings("all")
  public static final Property schedule = newProperty(8, new BScheduleConfig(), null);

  /**
   * Get the {@code schedule} property.
   * @see #schedule
   */
  public BScheduleConfig getSchedule() { return (BScheduleConfig)get(schedule); }

  /**
   * Set the {@code schedule} property.
   * @see #schedule
   */
  public void setSchedule(BScheduleConfig v) { set(schedule, v, null); }

  //endregion Property "schedule"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  @SuppressWarnings("all")
  public static final Type TYPE = Sys.loadType(BTR75XSylkDevice.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//  --------------------------------------------------------------------------------
//  Lifecycle
//  --------------------------------------------------------------------------------

  @Override
  public void started() throws Exception {
    super.started();
    initCompiler();
  }

  /**
   * Init compiler for TR75 device
   */
  private void initCompiler() {
    this.setCompiler(new TR75Compiler());
  }

//  --------------------------------------------------------------------------------
//  Methods
//  --------------------------------------------------------------------------------

  @Override
  public void doValidate(BISylkContainer container) {
    super.doValidate(container);

    // Validate Schedule Categories and their parameters
    getSchedule().doValidate(container);
  }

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

    // Read schedule parameters
    this.getSchedule().readSchedule(container);
  }

  public void writeSylkParameterValueToOnlineSylkDevice() {
    // Skip device that not under control engine
    BISylkContainer container = SylkUtil.getSylkContainer(this);
    if( null == container ) {
      return;
    }

    // Write schedule parameters
    this.getSchedule().writeSchedules(container);
  }
}
