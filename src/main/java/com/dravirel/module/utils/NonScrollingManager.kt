package com.dravirel.module.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout for a list inside a scrolling screen: it lays out every row and leaves the
 * scrolling to the screen.
 */
class NonScrollingManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
