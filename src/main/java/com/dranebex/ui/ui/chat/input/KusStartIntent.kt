package com.dranebex.ui.ui.chat.input

import android.content.Intent

/**
 * Holds information about an intent to start.
 */
data class KusStartIntent(
  val intent: Intent,
  val permissionCode: Int
)
