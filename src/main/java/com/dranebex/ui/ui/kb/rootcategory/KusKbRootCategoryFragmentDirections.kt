/*
 * Builds the NavDirections for the three actions leaving the root category screen. Search carries
 * no arguments, while the sub-category and article actions each put one string into a Bundle under
 * the key their destination reads. Instances come only from the companion functions, because the
 * outer constructor is private.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusKbRootCategoryFragmentDirections private constructor() {
  data class ActionFromCategoryToSubCategory(
    public val categoryId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_from_category_to_sub_category

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * navigation.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("categoryId", this.categoryId)
      return result
    }
  }

  data class ActionFromCategoryToArticle(
    public val articleId: String = "1"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_from_category_to_article

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("articleId", this.articleId)
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections supplies just the action id, with an empty arguments Bundle.
     */
    public fun actionFromCategoryToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_from_category_to_search)

    public fun actionFromCategoryToSubCategory(categoryId: String): NavDirections =
        ActionFromCategoryToSubCategory(categoryId)

    public fun actionFromCategoryToArticle(articleId: String = "1"): NavDirections =
        ActionFromCategoryToArticle(articleId)
  }
}
