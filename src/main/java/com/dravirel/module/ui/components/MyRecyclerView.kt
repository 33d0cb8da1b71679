/*
 * Caps the list's measured height at 60% of Utilities.screenHeight by swapping the height spec for
 * an AT_MOST one. For example, a screenHeight of 2000 gives a height of at most 1200.
 */
package com.dravirel.module.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.utils.Utilities

class MyRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val newHeightSpec = MeasureSpec.makeMeasureSpec(
            (0.6 * Utilities.screenHeight).toInt(), MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
