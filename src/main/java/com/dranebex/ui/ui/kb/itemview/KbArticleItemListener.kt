/*
 * Callback for when an article row is tapped; it receives that article.
 */
package com.dranebex.ui.ui.kb.itemview

import com.dranebex.core.models.kb.KusKbArticle

internal interface KbArticleItemListener {
    fun onClick(article: KusKbArticle)
}
