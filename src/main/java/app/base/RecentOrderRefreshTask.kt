package app.base

import com.dravirel.module.MainActivity

/** The delayed refresh of the active orders the activity posts when it first sees one. */
class RecentOrderRefreshTask(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.refreshActiveOrders()
    }
}
