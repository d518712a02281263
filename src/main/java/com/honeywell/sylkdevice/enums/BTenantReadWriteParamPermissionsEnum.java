/*
 * Defines a frozen enum of three permission levels at ordinals 0 to 2, contractorOnly,
 * tenantReadOnly and tenantReadWrite, with contractorOnly as the default; make resolves an ordinal
 * or a tag to one of these instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTenantReadWriteParamPermissionsEnum
  extends BFrozenEnum
{
  public static final int CONTRACTOR_ONLY = 0;
  public static final int TENANT_READ_ONLY = 1;
  /**
   * TENANT_READ_WRITE is 2, the same ordinal BTR42ParamPermissionsEnum uses for its
   * tenantReadWrite, and the first two ordinals match BTenantReadParamPermissionsEnum, so each
   * shared level has one number across these types.
   */
  public static final int TENANT_READ_WRITE = 2;
  public static final BTenantReadWriteParamPermissionsEnum contractorOnly = new BTenantReadWriteParamPermissionsEnum(CONTRACTOR_ONLY);
  public static final BTenantReadWriteParamPermissionsEnum tenantReadOnly = new BTenantReadWriteParamPermissionsEnum(TENANT_READ_ONLY);
  public static final BTenantReadWriteParamPermissionsEnum tenantReadWrite = new BTenantReadWriteParamPermissionsEnum(TENANT_READ_WRITE);
  public static final BTenantReadWriteParamPermissionsEnum DEFAULT = contractorOnly;

  public static final Type TYPE = Sys.loadType(BTenantReadWriteParamPermissionsEnum.class);

  public static BTenantReadWriteParamPermissionsEnum make(int ordinal)
  {
    return (BTenantReadWriteParamPermissionsEnum)contractorOnly.getRange().get(ordinal, false);
  }

  public static BTenantReadWriteParamPermissionsEnum make(String tag)
  {
    return (BTenantReadWriteParamPermissionsEnum)contractorOnly.getRange().get(tag);
  }

  private BTenantReadWriteParamPermissionsEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
