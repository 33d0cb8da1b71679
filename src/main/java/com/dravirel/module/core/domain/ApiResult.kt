package com.dravirel.module.core.domain

import app.ui.util.DialogState

/**
 * Outcome of a use case, emitted by its flow: progress changes, the data, or an error with the
 * dialog to show. Callers read the error's two values under several names, kept here as aliases.
 */
sealed class ApiResult<out T> {

    class Success<out T>(val data: T?) : ApiResult<T>() {
        val value: T? get() = data
    }

    class Error<out T> @JvmOverloads constructor(
        val dialogState: DialogState? = null,
        val errorType: ErrorType? = null,
        val progressBarState: ProgressBarState = ProgressBarState.Default,
    ) : ApiResult<T>() {
        constructor(progressBarState: ProgressBarState) : this(null, null, progressBarState)

        val uiComponent: DialogState? get() = dialogState
        val dialog: DialogState? get() = dialogState
        val message: DialogState? get() = dialogState
        val status: DialogState? get() = dialogState
        val validation: DialogState? get() = dialogState
        val errorMessage: DialogState? get() = dialogState
        val type: ErrorType? get() = errorType
        val code: ErrorType? get() = errorType
        val errorResId: ErrorType? get() = errorType
        val exception: ErrorType? get() = errorType
        val content: ErrorType? get() = errorType
        /** An error carries no result; screens that read one get null. */
        val data: T? get() = null
    }

    /** Ends a progress phase without data. */
    class Error2<out T>(val progressBarState: ProgressBarState) : ApiResult<T>() {
        val progress: ProgressBarState get() = progressBarState
        val baseResponse: ProgressBarState get() = progressBarState
    }

    class Loading<out T>(val progressBarState: ProgressBarState = ProgressBarState.Idle) : ApiResult<T>() {
        val progress: ProgressBarState get() = progressBarState
        val value: ProgressBarState get() = progressBarState
        val status: ProgressBarState get() = progressBarState
    }
}
