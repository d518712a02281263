/*
 * Orders parameters by comparing category-underscore-name strings with String.compareTo, which is
 * case-sensitive.
 */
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
  public int compare(BSylkParam first, BSylkParam second) {
    String firstKey = first.getCategory() + "_" + first.getName();
    String secondKey = second.getCategory() + "_" + second.getName();

    // Different pairs can tie here: category a_b with name c and category a with name b_c both
    // give a_b_c, so the result is 0.
    return firstKey.compareTo(secondKey);
  }
}
