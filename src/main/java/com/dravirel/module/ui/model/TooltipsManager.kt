package com.dravirel.module.ui.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixvarel.R

/**
 * Shows the app's hints as small bubbles next to the view they explain; one at a time, and closed
 * when another screen starts.
 */
object TooltipsManager {
    private var shown: PopupWindow? = null
    private var context: Context? = null

    /** The screen that shows the next hints. */
    @JvmStatic
    fun start(context: Context) {
        clear()
        this.context = context
    }

    /** Closes the hint on show. */
    @JvmStatic
    fun clear() {
        shown?.dismiss()
        shown = null
    }

    /** Shows the text next to the anchor, moved by the offsets in dp. */
    fun showTooltip(activity: FragmentActivity, anchor: View, text: Int, xOffset: Int, yOffset: Int) {
        clear()
        if (text == 0 || activity.isFinishing) return
        val label = TextView(activity).apply {
            setText(text)
            setTextColor(ContextCompat.getColor(activity, R.color.white))
            setBackgroundColor(ContextCompat.getColor(activity, R.color.textColor))
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val density = activity.resources.displayMetrics.density
        shown = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).also {
            it.isOutsideTouchable = true
            it.showAsDropDown(anchor, (xOffset * density).toInt(), (yOffset * density).toInt())
        }
    }
}
