package com.honeywell.sylkdevice.compiler.stores;

/**
 * Marker parameter type for the package-private PropertyOffsetComparator constructor.
 */
class ConstructorAccessMarker
{
}
