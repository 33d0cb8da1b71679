/*
 * A grid layout manager whose smooth scrolls end with the target item aligned to the top edge, at
 * a speed fixed by MILLISECONDS_PER_INCH. Each smoothScrollToPosition call builds a fresh inner
 * scroller, gives it the target and starts it. The scroller asks the outer manager for the
 * direction toward the target.
 */
package com.dravirel.module.libs

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * This is divided by the screen density to give the time per pixel; at 480 dpi that is 15 / 480 =
 * 0.03125 ms, so 1000 px take about 31 ms.
 */
private const val MILLISECONDS_PER_INCH = 15f

class SnappingGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = GridSnappingSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    inner class GridSnappingSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // Only the vertical preference is overridden; horizontal snapping keeps the
            // LinearSmoothScroller default.
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // As an inner class, the scroller reaches the enclosing manager's scroll vector, which
            // points from the current position toward targetPosition.
            return this@SnappingGridLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }
}
