/*
 * Shows the rating prompt unless the user has already rated or declined. Each answer is recorded
 * in the same "app_rating" file where AppRating counts launches. Rate now and no thanks both set
 * the never flag. Later stores the current launch count, so AppRating can count launches from that
 * point.
 */
package rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.ixvarel.R

/**
 * The app-rating prompt: "rate now" opens the app's store page, "later" asks again after some
 * launches, "no, thanks" never asks again.
 */
object RateDialog {
    internal const val PREFS = "app_rating"
    internal const val NEVER = "never"
    internal const val ASKED_AT = "askedAtLaunch"

    @JvmStatic
    fun show(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE)
        // The flag is checked here too, so a direct caller also respects an earlier rating or
        // refusal.
        if (prefs.getBoolean(NEVER, false)) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                prefs.edit().putBoolean(NEVER, true).apply()
                val uri = Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                }
            }
            .setNeutralButton(R.string.rate_later) { _, _ ->
                prefs.edit().putInt(ASKED_AT, prefs.getInt(AppRating.LAUNCHES, 0)).apply()
            }
            .setNegativeButton(R.string.rate_never) { _, _ -> prefs.edit().putBoolean(NEVER, true).apply() }
            .show()
    }
}
