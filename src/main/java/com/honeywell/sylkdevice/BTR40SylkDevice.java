package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.TR40Compiler;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * TR40 wall module (models tr40, tr40h, tr40co2 and tr40hco2).
 */
@NiagaraType
public class BTR40SylkDevice
  extends BTR4XSylkDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  @SuppressWarnings("all")
  public static final Type TYPE = Sys.loadType(BTR40SylkDevice.class);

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
   * Init compiler and model for TR40 device; a TR40 model chosen at creation is kept.
   */
  private void configureDevice() {
    setCompiler(new TR40Compiler());

    BEnum model = getModel();
    if( !model.equals(BSylkDeviceTypeEnum.tr40) && !model.equals(BSylkDeviceTypeEnum.tr40h)
        && !model.equals(BSylkDeviceTypeEnum.tr40co2) && !model.equals(BSylkDeviceTypeEnum.tr40hco2) ) {
      setModel(BSylkDeviceTypeEnum.tr40);
    }
  }
}
