package com.dravirel.module.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/** A list inside a scrolling screen: it measures all its rows and leaves the scrolling to the screen. */
class MyListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
