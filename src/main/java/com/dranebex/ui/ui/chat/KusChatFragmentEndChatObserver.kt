/*
 * Calls show() on the app bar's end-chat control when the value is true and remove() when it is
 * false.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusAppbarChatBinding
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusChatFragmentEndChatObserver(private val binding: KusAppbarChatBinding) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) {
            binding.endChat.show()
        } else {
            binding.endChat.remove()
        }
    }
}
