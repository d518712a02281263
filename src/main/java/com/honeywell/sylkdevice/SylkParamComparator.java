package com.honeywell.sylkdevice;

import com.honeywell.sylkdevice.configuration.BSylkParam;

import java.util.Comparator;

/**
 * Compares Sylk parameters by category and name
 */
class SylkParamComparator implements Comparator<BSylkParam> {
  final BSylkDevice device;

  SylkParamComparator(BSylkDevice device) {
    super();
    this.device = device;
  }

  @Override
  public int compare(BSylkParam arg0, BSylkParam arg1) {
    String param0 = arg0.getCategory() + "_" + arg0.getName();
    String param1 = arg1.getCategory() + "_" + arg1.getName();

    return param0.compareTo(param1);
  }
}
