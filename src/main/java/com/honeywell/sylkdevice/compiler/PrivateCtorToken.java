package com.honeywell.sylkdevice.compiler;

/**
 * Marker type used as the last constructor parameter to reach otherwise private constructors from within this package.
 */
class PrivateCtorToken {
}
