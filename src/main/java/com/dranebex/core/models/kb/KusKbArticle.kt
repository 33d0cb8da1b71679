/*
 * Holds one knowledge-base article for JSON through Moshi. id is kept out of JSON and defaults to
 * empty, while published and scope fall back to true and Public when absent.
 */
package com.dranebex.core.models.kb

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusKbArticle(
        @Transient
        var id: String = "",
        @Json(name = "article")
        val articleId: String?,
        val title: String,
        val metaDescription: Any? = null,
        val htmlBody: String?,
        val lang: String,
        val published: Boolean = true,
        val scope: KBArticleScope = KBArticleScope.Public,
        @KusOptionalDate
        val updatedAt: Long?,
        val version: Long,
        val kbUrl: String?,
        val knowledgeBaseId: String?,
        val slug: String,
        val hash: String,
        var rawJson: Any? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class KBArticleScope {
        /**
         * JSON carries scope names in lowercase, so "public" maps to Public.
         */
        @Json(name = "public")
        Public,
        @Json(name = "internal")
        Internal,
    }
}
