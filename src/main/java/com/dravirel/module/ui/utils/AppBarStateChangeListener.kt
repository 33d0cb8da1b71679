/*
 * Maps an app bar's vertical offset to one of three states and notifies subclasses only on
 * transitions. An offset of 0 means expanded, an absolute offset at or beyond the total scroll
 * range means collapsed, and anything between means idle.
 */
package com.dravirel.module.ui.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset that is partway scrolled reports nothing.
     */
    private var mCurrentState = State.IDLE

    // Reports a state only when it differs from the previous one
    final override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        mCurrentState = if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(State.EXPANDED)
            }
            State.EXPANDED
        } else if (abs(i) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(State.COLLAPSED)
            }
            State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(State.IDLE)
            }
            State.IDLE
        }
    }

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    abstract fun onStateChanged(state: State?)
}
