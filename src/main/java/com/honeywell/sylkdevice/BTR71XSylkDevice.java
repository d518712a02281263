package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.compiler.TR71Compiler;
import com.honeywell.sylkdevice.enums.BSylkDeviceTypeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * TR71 wall module (models tr71 and tr71h); base of the TR75 device.
 */
@NiagaraType
public class BTR71XSylkDevice
  extends BTR7XSylkDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  @SuppressWarnings("all")
  public static final Type TYPE = Sys.loadType(BTR71XSylkDevice.class);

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
   * Init compiler and model for TR71 device; subclasses (TR75, TR120) set their own.
   */
  private void configureDevice() {
    setCompiler(new TR71Compiler());

    BEnum model = getModel();
    if( getType() == TYPE
        && !model.equals(BSylkDeviceTypeEnum.tr71) && !model.equals(BSylkDeviceTypeEnum.tr71h) ) {
      setModel(BSylkDeviceTypeEnum.tr71);
    }
  }

  // readAndUpdateParameterValuesFromOnlineSylkDevice() stays BTR7XSylkDevice's: nothing is read at device level for TR7X.
}
