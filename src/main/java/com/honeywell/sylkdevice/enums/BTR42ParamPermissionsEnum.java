/*
 * Defines a frozen enum of two permission levels, contractorOnly at 0 and tenantReadWrite at 2,
 * with contractorOnly as the default; make resolves an ordinal or a tag to one of them.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTR42ParamPermissionsEnum
  extends BFrozenEnum
{
  public static final int CONTRACTOR_ONLY = 0;
  /**
   * No constant has ordinal 1 here. TENANT_READ_WRITE is 2, the same number
   * BTenantReadWriteParamPermissionsEnum gives its tenantReadWrite.
   */
  public static final int TENANT_READ_WRITE = 2;
  public static final BTR42ParamPermissionsEnum contractorOnly = new BTR42ParamPermissionsEnum(CONTRACTOR_ONLY);
  public static final BTR42ParamPermissionsEnum tenantReadWrite = new BTR42ParamPermissionsEnum(TENANT_READ_WRITE);
  public static final BTR42ParamPermissionsEnum DEFAULT = contractorOnly;

  public static final Type TYPE = Sys.loadType(BTR42ParamPermissionsEnum.class);

  public static BTR42ParamPermissionsEnum make(int ordinal)
  {
    return (BTR42ParamPermissionsEnum)contractorOnly.getRange().get(ordinal, false);
  }

  public static BTR42ParamPermissionsEnum make(String tag)
  {
    return (BTR42ParamPermissionsEnum)contractorOnly.getRange().get(tag);
  }

  private BTR42ParamPermissionsEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
