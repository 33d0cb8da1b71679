package rating

import android.app.Activity

/**
 * Decides when the app-rating prompt shows: counts the launches, and shows [RateDialog] once the
 * app was launched and installed long enough, or again enough launches after "later".
 */
class AppRating private constructor(private val activity: Activity) {
    private var minimumLaunchTimes = 5
    private var minimumDays = 3
    private var minimumLaunchTimesToShowAgain = 5

    fun setMinimumLaunchTimes(times: Int) = apply { minimumLaunchTimes = times }

    fun setMinimumDays(days: Int) = apply { minimumDays = days }

    fun setMinimumLaunchTimesToShowAgain(times: Int) = apply { minimumLaunchTimesToShowAgain = times }

    /** This prompt keeps no crash record, so it shows after a crash either way. */
    fun setShowIfAppHasCrashed(show: Boolean) = this

    /** The prompt is the platform's dialog in both looks. */
    fun useMaterial(material: Boolean) = this

    fun show() {
        val prefs = activity.getSharedPreferences(RateDialog.PREFS, Activity.MODE_PRIVATE)
        val launches = prefs.getInt(LAUNCHES, 0) + 1
        val firstLaunch = prefs.getLong(FIRST_LAUNCH, System.currentTimeMillis())
        prefs.edit().putInt(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).apply()
        val days = (System.currentTimeMillis() - firstLaunch) / 86_400_000L
        val askedAt = prefs.getInt(RateDialog.ASKED_AT, -1)
        val due = if (askedAt < 0) launches >= minimumLaunchTimes && days >= minimumDays
        else launches - askedAt >= minimumLaunchTimesToShowAgain
        if (due) RateDialog.show(activity)
    }

    companion object {
        internal const val LAUNCHES = "launches"
        internal const val FIRST_LAUNCH = "firstLaunch"

        @JvmStatic
        fun getInstance(activity: Activity) = AppRating(activity)
    }
}
