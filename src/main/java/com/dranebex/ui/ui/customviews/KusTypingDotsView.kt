/*
 * Shows a row of dots that fade between full opacity and one-fifth opacity while an agent is
 * typing.
 */
package com.dranebex.ui.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView

/** Three dots that pulse while an agent is typing. */
class KusTypingDotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        text = "\u2022\u2022\u2022"
    }

    /**
     * Overloads View.startAnimation with no arguments; each 600 ms fade reverses and repeats
     * without end until the animation is cleared.
     */
    fun startAnimation() {
        startAnimation(AlphaAnimation(1f, 0.2f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }
}
