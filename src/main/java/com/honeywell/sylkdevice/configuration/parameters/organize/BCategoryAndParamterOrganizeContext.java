package com.honeywell.sylkdevice.configuration.parameters.organize;

import javax.baja.sys.BasicContext;

/**
 * Marker context for category and parameter organization operations.
 */
public class BCategoryAndParamterOrganizeContext extends BasicContext {
    // Marker context indicating that the operation is for category and parameter organization
}
