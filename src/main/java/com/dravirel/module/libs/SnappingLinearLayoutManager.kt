/*
 * A linear layout manager with a caller-chosen orientation whose smooth scrolls end with the
 * target item aligned to the start edge. Each smoothScrollToPosition call creates a new inner
 * scroller, sets its target and starts it. The scroller snaps to the start on both axes and takes
 * its direction from the outer manager. Scroll speed stays at the LinearSmoothScroller default.
 */
package com.dravirel.module.libs

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The false argument is reverseLayout, so items are always laid out from the start edge.
 */
class SnappingLinearLayoutManager(context: Context?, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        // A new scroller is used for every call because the target is set on the instance before
        // it starts.
        val smoothScroller: RecyclerView.SmoothScroller = LinearSnappingSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    inner class LinearSnappingSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        /**
         * Vertical and horizontal snapping both align the target item with the start edge.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the enclosing manager, which accounts for the orientation passed to the
            // constructor.
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }
    }
}
