package com.dravirel.module.core.domain

/** Whether a screen shows its progress indicator, and how. */
sealed class ProgressBarState {
    object Default : ProgressBarState()
    object Idle : ProgressBarState()
    object Loading : ProgressBarState()
    object Overlay : ProgressBarState()

    companion object {
        /** The shown state, as some screens name it. */
        val Visible: ProgressBarState get() = Loading
    }
}
