package com.dravirel.module.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout that skips predictive item animations, so rows replaced while a list
 * refreshes do not animate from stale positions.
 */
class MLinearLayoutManger(context: Context?) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
