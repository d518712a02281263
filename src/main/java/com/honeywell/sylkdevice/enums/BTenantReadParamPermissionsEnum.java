/*
 * Defines a frozen enum of two permission levels, contractorOnly at 0 and tenantReadOnly at 1,
 * with contractorOnly as the default; make resolves an ordinal or a tag to one of these instances.
 */
package com.honeywell.sylkdevice.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTenantReadParamPermissionsEnum
  extends BFrozenEnum
{
  public static final int CONTRACTOR_ONLY = 0;
  /**
   * These two ordinals match the first two of BTenantReadWriteParamPermissionsEnum, which adds
   * tenantReadWrite at 2. No constant has ordinal 2 here.
   */
  public static final int TENANT_READ_ONLY = 1;
  public static final BTenantReadParamPermissionsEnum contractorOnly = new BTenantReadParamPermissionsEnum(CONTRACTOR_ONLY);
  public static final BTenantReadParamPermissionsEnum tenantReadOnly = new BTenantReadParamPermissionsEnum(TENANT_READ_ONLY);
  public static final BTenantReadParamPermissionsEnum DEFAULT = contractorOnly;

  public static final Type TYPE = Sys.loadType(BTenantReadParamPermissionsEnum.class);

  public static BTenantReadParamPermissionsEnum make(int ordinal)
  {
    return (BTenantReadParamPermissionsEnum)contractorOnly.getRange().get(ordinal, false);
  }

  public static BTenantReadParamPermissionsEnum make(String tag)
  {
    return (BTenantReadParamPermissionsEnum)contractorOnly.getRange().get(tag);
  }

  private BTenantReadParamPermissionsEnum(int ordinal)
  {
    super(ordinal);
  }

  public Type getType()
  {
    return TYPE;
  }
}
