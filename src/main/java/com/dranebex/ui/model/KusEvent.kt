package com.dranebex.ui.model

import androidx.lifecycle.Observer

/** A value handed out once (navigation, toasts), however often the LiveData holding it is observed again. */
open class KusEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null after that. */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

/** Observes a [KusEvent] and hands its content on only when it was not handled yet. */
class KusEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<KusEvent<T>> {
    override fun onChanged(value: KusEvent<T>) {
        value.contentIfNotHandled?.let(onEventUnhandledContent)
    }
}
