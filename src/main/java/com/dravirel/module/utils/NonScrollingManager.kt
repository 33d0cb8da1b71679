package com.dravirel.module.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout for a list inside a scrolling screen: it lays out every row and leaves the
 * scrolling to the screen.
 */
class NonScrollingManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false

    /** A scroll view measures its content with an unspecified height that still hints the space left on screen; every row is laid out whatever that hint. */
    override fun getHeight(): Int = if (heightMode == View.MeasureSpec.UNSPECIFIED) 0 else super.getHeight()
}
