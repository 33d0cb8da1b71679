package com.dranebex.ui.ui.chat.input

/**
 * Holds information about a permission to be requested.
 */
data class KusRequestPermission(
  val manifestString: String,
  val permissionCode: Int
)
