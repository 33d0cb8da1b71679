/*
 * Runs an UpdateDetailsRunnable for the given sheet on the host activity's UI thread.
 */
package com.dravirel.module.presentation.profile

import callbacks.UpdateDetailsRunnable
import kotlin.jvm.internal.Lambda

internal class UserDetailsSheetUpdateDetails1(private val sheet: UserDetailsSheet): Lambda<Unit>(0), Function0<Unit> {
     /**
      * runOnUiThread runs it at once on the UI thread, otherwise queues it.
      */
     override fun invoke()=sheet.requireActivity().runOnUiThread(UpdateDetailsRunnable(sheet))
}
