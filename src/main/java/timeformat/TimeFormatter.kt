package timeformat

import android.content.Context
import java.util.concurrent.TimeUnit

/** Time between two steps of an order, as the order screens show it ("25 min", "1h 05m"). */
object TimeFormatter {
    @JvmStatic
    fun formatElapsed(from: Long, to: Long, context: Context): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(maxOf(0L, to - from))
        return if (minutes < 60) "$minutes min" else "%dh %02dm".format(minutes / 60, minutes % 60)
    }
}
