/*
 * Holds the article screen's navigation arguments and converts them to and from a Bundle under the
 * keys articleId and knowledgeBaseId.
 */
package com.dranebex.ui.ui.kb.articles

import android.os.Bundle
import androidx.navigation.NavArgs

data class KusArticleFragmentArgs(
    val articleId: String = "invalid_page",
    val knowledgeBaseId: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("articleId", articleId)
        putString("knowledgeBaseId", knowledgeBaseId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusArticleFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = KusArticleFragmentArgs::class.java.classLoader
            // A missing articleId becomes invalid_page, the same as the default, while a missing
            // knowledgeBaseId stays null.
            return KusArticleFragmentArgs(
                bundle.getString("articleId") ?: "invalid_page",
                bundle.getString("knowledgeBaseId")
            )
        }
    }
}
