/*
 * Builds one tab per page of a ViewPager's adapter inside a TabIndicatorView strip and keeps the
 * strip in step with the pager. Call setCustomTabView and setTabImageViewHidden before
 * setViewPager, because tabs are built there from the stored ids and flag. The pager's scroll
 * callback moves the strip's selection while paging, and a settled page marks its tab as selected.
 */
package com.dravirel.module.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ui.tabs.TabIndicatorView

/**
 * A row of tabs, one for each page of a ViewPager: tapping a tab shows its page, and the indicator
 * under the row follows the pager as it scrolls.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /** Gives the indicator colour of each tab. */
    interface TabColorizer {
        fun getIndicatorColor(position: Int): Int

        fun updateDividerColor()
    }

    private val tabStrip = TabIndicatorView(context)
    private var viewPager: ViewPager? = null
    /**
     * Zero means no custom layout was set, so each tab is a bare TextView.
     */
    private var tabLayoutId = 0
    private var tabTextId = 0
    private var tabImageId = 0
    private var tabImageHidden = false

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        // The strip is added as the only child; isFillViewport stretches it to the full width when
        // its tabs are narrower than the view.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /** The layout of one tab, with the ids of its title and its image. */
    fun setCustomTabView(layoutId: Int, textViewId: Int, imageViewId: Int) {
        tabLayoutId = layoutId
        tabTextId = textViewId
        tabImageId = imageViewId
    }

    fun setTabImageViewHidden(hidden: Boolean) {
        tabImageHidden = hidden
    }

    fun setViewPager(pager: ViewPager?) {
        tabStrip.removeAllViews()
        // A null pager leaves the strip empty and returns before any listener is attached.
        viewPager = pager ?: return
        // Clears every listener on the pager, including ones added elsewhere, so calling
        // setViewPager again doesn't stack a second tab listener.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabStrip.selectedPosition = position
                // The offset runs from 0 to 1 between this page and the next. For example, halfway
                // from page 1 to page 2 gives position 1 and offset 0.5.
                tabStrip.selectionOffset = positionOffset
                tabStrip.invalidate()
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Without an adapter the listener stays attached, but no tabs are built.
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab: View
            val title: TextView
            if (tabLayoutId != 0) {
                tab = LayoutInflater.from(context).inflate(tabLayoutId, tabStrip, false)
                title = tab.findViewById(tabTextId)
                // The image view is optional: a layout without tabImageId is used as it is.
                tab.findViewById<View>(tabImageId)?.visibility = if (tabImageHidden) View.GONE else View.VISIBLE
            } else {
                title = TextView(context)
                tab = title
            }
            title.text = adapter.getPageTitle(i)
            // A tap only changes the page; the tab is marked when onPageSelected fires.
            tab.setOnClickListener { pager.currentItem = i }
            tabStrip.addView(tab)
        }
        // Marks the tab of the page already showing, which no page change reports.
        selectTab(pager.currentItem)
    }

    private fun selectTab(position: Int) {
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isSelected = i == position
        }
        tabStrip.selectedPosition = position
        // Drops any offset left by scrolling, so only the settled position is kept.
        tabStrip.selectionOffset = 0f
        tabStrip.invalidate()
    }
}
