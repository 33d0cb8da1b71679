/*
 * Acts as a mutable property reference to the fragment's viewModel. get and set cast the receiver
 * to KusChatFragment, and setting anything other than KusChatViewModel throws ClassCastException.
 */
package com.dranebex.ui.ui.chat

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class KusChatFragmentViewModelProperty(fragment: KusChatFragment) :
    MutablePropertyReference0Impl(
        fragment,
        KusChatFragment::class.java,
        "viewModel",
        "getViewModel()Lcom/dranebex/ui/ui/chat/KusChatViewModel;",
        0
    ) {
    override fun get(): Any? = (receiver as KusChatFragment).viewModel
    override fun set(value: Any?) {
        (receiver as KusChatFragment).viewModel = value as KusChatViewModel
    }
}
