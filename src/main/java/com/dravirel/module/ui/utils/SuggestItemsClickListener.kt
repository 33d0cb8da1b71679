/*
 * Debounced click handler that asks the shared ViewRouter to show suggested items, using the
 * stored context, which must be a FragmentActivity.
 */
package com.dravirel.module.ui.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.homeblock.DebouncedClickListener
import com.dravirel.module.ui.model.ViewRouter

class SuggestItemsClickListener(private val context: Context) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        ViewRouter.getInstance().suggestItems(context as FragmentActivity)
    }

}
