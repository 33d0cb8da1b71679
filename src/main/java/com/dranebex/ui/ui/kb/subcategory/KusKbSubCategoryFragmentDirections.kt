/*
 * Builds navigation directions for the sub-category screen. There are three actions: two carry a
 * single string argument packed into a Bundle under a fixed key, and one, to search, carries no
 * arguments. The companion functions are the entry points, and each returns the plain
 * NavDirections interface.
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusKbSubCategoryFragmentDirections private constructor() {
    data class ActionFromSubCategoryToSubCategory(
        val categoryId: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_from_sub_category_to_sub_category

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the argument name the destination reads, and a new Bundle is
                // built on every access.
                result.putString("categoryId", this.categoryId)
                return result
            }
    }

    data class ActionFromSubCategoryToArticle(
        val articleId: String = "1"
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_sub_category_to_article

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("articleId", this.articleId)
                return result
            }
    }

    companion object {
        fun actionFromSubCategoryToSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_sub_category_to_search)

        fun actionFromSubCategoryToSubCategory(categoryId: String): NavDirections =
            ActionFromSubCategoryToSubCategory(categoryId)

        /**
         * When no id is passed, the action carries the same default article id as the class
         * constructor.
         */
        fun actionFromSubCategoryToArticle(articleId: String = "1"): NavDirections =
            ActionFromSubCategoryToArticle(articleId)
    }
}
