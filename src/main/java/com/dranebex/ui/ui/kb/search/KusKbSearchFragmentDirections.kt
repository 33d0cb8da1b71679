/*
 * Builds the navigation action from search to an article: the factory wraps an article id in
 * NavDirections whose fresh arguments Bundle carries it under "articleId" for action_open_article.
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dranebex.ui.R

class KusKbSearchFragmentDirections private constructor() {
  data class ActionOpenArticle(
    val articleId: String = "invalid_page"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_open_article

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("articleId", this.articleId)
      return result
    }
  }

  companion object {
    fun actionOpenArticle(articleId: String = "invalid_page"): NavDirections = ActionOpenArticle(articleId)
  }
}
