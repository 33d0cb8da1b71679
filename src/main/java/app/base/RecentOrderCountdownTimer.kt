package app.base

import android.os.CountDownTimer
import com.dravirel.module.MainActivity

/**
 * Runs while the user has active orders: every minute it refreshes them, so their badges and
 * states follow the orders; the activity cancels it once no order is active.
 */
class RecentOrderCountdownTimer(private val activity: MainActivity) : CountDownTimer(HOUR, MINUTE) {
    init {
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!activity.isFinishing) activity.refreshActiveOrders()
    }

    override fun onFinish() {
        if (!activity.isFinishing) start()
    }

    companion object {
        private const val MINUTE = 60_000L
        private const val HOUR = 60 * MINUTE
    }
}
