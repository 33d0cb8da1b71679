/*
 * IOException subclass whose message is the property name, also kept as a readable field.
 */
package com.dranebex.core.exception

import java.io.IOException

class KusMissingPropertyException(val propertyName: String) : IOException(propertyName)
