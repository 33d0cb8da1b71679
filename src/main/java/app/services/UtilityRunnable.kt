/*
 * Runs one of three fixed tasks chosen by taskId, with one shared instance per id in the
 * companion. Id 0 dismisses the utilities progress dialog when one is set, 1 hands the
 * activity-service ActivityManager to kb.a_2.a, and any other id only reads a receiver field.
 */
package app.services

import android.app.ActivityManager

import com.dravirel.module.utils.Utilities
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

class UtilityRunnable(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                Utilities.progressDialog?.dismissDialog()
            }
            1 -> {
                // Skipped when mb.a_2.b returns true for kb.a_2's class. Exceptions are ignored,
                // and only other Throwables are passed to mb.a_2.a along with that class.
                if (!mb.a_2.b(kb.a_2::class.java)) {
                    try {
                        kb.a_2.a(v8.n_2.a().getSystemService("activity") as ActivityManager)
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        mb.a_2.a(e, kb.a_2::class.java)
                    }
                }
            }
            else -> {
                // Only reads a field of the receiver class; there is nothing else to do.
                AlarmManagerSchedulerBroadcastReceiver.a
            }
        }
    }

    companion object {
        @JvmField
        val RELEASE_UTILITIES = UtilityRunnable(0)
        @JvmField
        val TRIM_MEMORY = UtilityRunnable(1)
        @JvmField
        val CLEAR_ALARMS = UtilityRunnable(2)
    }
}
