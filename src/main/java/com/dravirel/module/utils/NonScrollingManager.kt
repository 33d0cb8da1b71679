package com.dravirel.module.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list inside a scrolling screen: the list itself doesn't scroll. */
class NonScrollingManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
