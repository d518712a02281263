package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.BTR42PVIDHolder;
import com.honeywell.sylkdevice.compiler.TR42Compiler;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * TR42 wall module (models tr42, tr42h, tr42co2 and tr42hco2).
 */
@NiagaraType
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
@NiagaraProperty(
  name = "tr42PVIDHolder",
  type = "BTR42PVIDHolder",
  defaultValue = "new BTR42PVIDHolder()",
  flags = Flags.HIDDEN | Flags.READONLY
)
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
public class BTR42SylkDevice
  extends BTR4XSylkDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "tr42PVIDHolder"

  /**
   * Slot for the {@code tr42PVIDHolder} property.
   * @see #getTr42PVIDHolder
   * @see #setTr42PVIDHolder
   */
  @SuppressWarnings("all")
  public static final Property tr42PVIDHolder = newProperty(Flags.HIDDEN | Flags.READONLY, new BTR42PVIDHolder(), null);

  /**
   * Get the {@code tr42PVIDHolder} property.
   * @see #tr42PVIDHolder
   */
  public BTR42PVIDHolder getTr42PVIDHolder() { return (BTR42PVIDHolder)get(tr42PVIDHolder); }

  /**
   * Set the {@code tr42PVIDHolder} property.
   * @see #tr42PVIDHolder
   */
  public void setTr42PVIDHolder(BTR42PVIDHolder v) { set(tr42PVIDHolder, v, null); }

  //endregion Property "tr42PVIDHolder"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  @SuppressWarnings("all")
  public static final Type TYPE = Sys.loadType(BTR42SylkDevice.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//  --------------------------------------------------------------------------------
//  Lifecycle
//  --------------------------------------------------------------------------------

  @Override
  public void started() throws Exception {
    super.started();
    configureDevice();
  }

  /**
   * Init compiler and model for TR42 device; a TR42 model chosen at creation is kept.
   */
  private void configureDevice() {
    setCompiler(new TR42Compiler());

    BEnum model = getModel();
    if( !model.equals(BSylkDeviceTypeEnum.tr42) && !model.equals(BSylkDeviceTypeEnum.tr42h)
        && !model.equals(BSylkDeviceTypeEnum.tr42co2) && !model.equals(BSylkDeviceTypeEnum.tr42hco2) ) {
      setModel(BSylkDeviceTypeEnum.tr42);
    }
  }
}
