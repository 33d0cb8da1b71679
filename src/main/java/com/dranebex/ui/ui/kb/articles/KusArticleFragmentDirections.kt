/*
 * Supplies the navigation action from the article screen to the search screen; the action takes no
 * arguments. The private constructor leaves the companion object as the only way in.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusArticleFragmentDirections private constructor() {
    companion object {
        fun actionOpenSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_open_search)
    }
}
