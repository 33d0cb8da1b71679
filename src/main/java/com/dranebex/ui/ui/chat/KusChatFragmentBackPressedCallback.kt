/*
 * Finishes the whole host activity on back press, instead of only leaving this fragment, while the
 * callback is enabled.
 */
package com.dranebex.ui.ui.chat

import androidx.activity.OnBackPressedCallback
import com.dranebex.ui.databinding.KusAppbarChatBinding

internal class KusChatFragmentBackPressedCallback(enabled: Boolean, private val binding: KusAppbarChatBinding, private val fragment: KusChatFragment) : OnBackPressedCallback(
    enabled
) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
