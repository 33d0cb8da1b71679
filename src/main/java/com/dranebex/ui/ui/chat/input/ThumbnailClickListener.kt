/*
 * Receives remove taps from thumbnail holders, along with the tapped file.
 */
package com.dranebex.ui.ui.chat.input

import com.dranebex.ui.model.KusThumbnailFile

internal fun interface ThumbnailClickListener {
  fun removeClicked(file: KusThumbnailFile)
}
