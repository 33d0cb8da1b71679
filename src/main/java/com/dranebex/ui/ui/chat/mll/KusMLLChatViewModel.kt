/*
 * Keeps the path through a KusMLLChild tree as a stack and exposes the current node's title and
 * children, plus back-button state, as LiveData. addChild goes down a level or, for a leaf, emits
 * the selected path, and removeChild goes up one level.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.ui.model.KusEvent
import java.util.Stack

internal class KusMLLChatViewModel(mllChild: KusMLLChild) : ViewModel() {

    /**
     * Only nodes with children are pushed, so the bottom of the stack is the initial child
     * whenever that child has children.
     */
    private val stack = Stack<KusMLLChild>()

    private val _currentChild = MutableLiveData<KusMLLChild>()

    val title: LiveData<String?> = _currentChild.map {
        it.displayName
    }

    val children: LiveData<List<KusMLLChild>?> = _currentChild.map {
        it.children
    }

    private val _showBackButton = MutableLiveData<Boolean>()
    val showBackButton: LiveData<Boolean> = _showBackButton

    private val _mllSubmitEvent = MutableLiveData<KusEvent<KusMllSelection>>()
    val mllSubmitEvent: LiveData<KusEvent<KusMllSelection>> = _mllSubmitEvent

    init {
        // If the initial child is a leaf, the selection is emitted at once with an empty stack,
        // and title and children never get a value.
        addChild(mllChild)
    }

    fun addChild(data: KusMLLChild) {
        if (data.children.isNullOrEmpty()) {
            _mllSubmitEvent.setValue(
                KusEvent(
                    KusMllSelection(
                        fullPath = StringBuilder().let {
                            // With stack ids a and b and leaf id c, fullPath is "a.b.c"; with an
                            // empty stack it is just the leaf id.
                            for (ch in stack) {
                                it.append(ch.id).append(".")
                            }
                            it.toString()
                        } + data.id,
                        displayName = data.displayName
                    )
                )
            )
            return
        }

        stack.push(data)
        _currentChild.setValue(
            data
        )
        _showBackButton.setValue(stack.size > 1)
    }

    fun removeChild() {
        // The root entry is never popped, so back does nothing at the top level.
        if (stack.size > 1) {
            stack.pop()
            _currentChild.setValue(
                stack.peek()
            )
            _showBackButton.setValue(stack.size > 1)
        }
    }
}
