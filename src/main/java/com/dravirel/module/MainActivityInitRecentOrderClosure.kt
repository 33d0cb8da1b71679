/*
 * Reacts to each recent orders result for MainActivity. On success, it counts the active orders in
 * the shared view model's state rather than in the result itself. That count drives a countdown
 * timer and a delayed refresh task, and it also drives the order badge in the navigation bar.
 * Loading results update the progress bar and errors are shown through the activity. LoadingResult
 * changes nothing. The timer field on the activity is shared state: it is created only while it is
 * null and is cleared when no order is active, so the two cases hand off cleanly between calls.
 */
package com.dravirel.module

import android.os.Handler
import android.view.View
import android.widget.TextView
import app.base.RecentOrderCountdownTimer
import app.base.RecentOrderRefreshTask
import app.order.state.RecentOrdersResult
import recentorders.RecentOrdersState
import com.ixvarel.R
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.utils.Utilities

internal class MainActivityInitRecentOrderClosure(private val activity: MainActivity) :
    suspend (RecentOrdersResult) -> Unit {
    override suspend fun invoke(result: RecentOrdersResult) {
        with(activity) {
            if (result is RecentOrdersResult.SuccessResult) {
                val state: RecentOrdersState = getSharedDataViewModel().recentOrdersData.value
                var notifications = ArrayList<RecentOrdersDto>()
                // A null order list is treated as empty, which gives a pending count of zero. For
                // example, three orders with two active give pendingStatus 2.
                for (orders in state.orders ?: ArrayList<RecentOrdersDto>()) {
                    if (orders.isActive()) notifications.add(orders)
                }
                pendingStatus = notifications.size
                if (pendingStatus > 0) {
                    // Checking for an existing timer keeps repeated successes from stacking timers
                    // and refresh tasks. Only the first success with active orders schedules them.
                    if (countDownTimer == null) {
                        countDownTimer = RecentOrderCountdownTimer(this)
                        // Handler() binds to the calling thread's looper, so this must run on a
                        // thread that has one. The refresh task runs after 60000 ms, which is 60
                        // seconds.
                        Handler().postDelayed(RecentOrderRefreshTask(this, 0), 60000L)
                    }
                } else {
                    // Clearing the field lets the next success with active orders start a fresh
                    // timer and refresh.
                    countDownTimer?.cancel()
                    countDownTimer = null
                }

                if (resources.getBoolean(R.bool.showNotifications)) {
                    val activeOrders = pendingStatus
                    // Only one badge is used. With the orders tab shown, the orders badge carries
                    // the count and the general badge is hidden. Otherwise it is the other way
                    // round. In both cases the used badge is hidden when the count is zero.
                    if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
                        binding.navigationBar.findViewById<TextView>(R.id.ordersNotifications)?.visibility =
                            if (activeOrders > 0) View.VISIBLE else View.GONE
                        binding.navigationBar.findViewById<TextView>(R.id.ordersNotifications)?.text =
                            Utilities.formatCount(activeOrders)
                        binding.navigationBar.findViewById<TextView>(R.id.notifications)?.visibility = View.GONE
                    } else {
                        binding.navigationBar.findViewById<TextView>(R.id.notifications)?.visibility =
                            if (activeOrders > 0) View.VISIBLE else View.GONE
                        binding.navigationBar.findViewById<TextView>(R.id.notifications)?.text =
                            Utilities.formatCount(activeOrders)
                        binding.navigationBar.findViewById<TextView>(R.id.ordersNotifications)?.visibility =
                            View.GONE
                    }
                }
            } else if (result is RecentOrdersResult.Loading) {
                setProgressBarState(result.progressBarState)
            } else if (result is RecentOrdersResult.Error) {
                showUiComponentError(result.uiComponent, result.type)
            } else if (result is RecentOrdersResult.LoadingResult) {
            }
        }
    }
}
