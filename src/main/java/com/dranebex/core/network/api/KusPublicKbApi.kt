/*
 * Declares the Retrofit knowledge-base endpoints: article search, category trees, single articles,
 * knowledge-base settings and article feedback. Most reads take a lang query and an optional
 * knowledgeBaseId. Feedback is first created with POST and later changed with PATCH using a
 * feedbackId.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusArticleFeedbackResponse
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface KusPublicKbApi {
    @GET("/p/v3/kb/articles/search")
    suspend fun searchArticles(
        @Query("term") term: String,
        @Query("lang") lang: String,
        @Query("knowledgeBaseId") knowledgeBaseId: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): List<KusKbArticle>

    /**
     * includeChildren defaults to true at the Kotlin call site, so children are requested unless a
     * caller passes false.
     */
    @GET("/p/v3/kb/categories/{categoryId}")
    suspend fun getCategory(
        @Path("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("lang") lang: String,
        @Query("knowledgeBaseId") knowledgeBaseId: String?,
        @Query("includeChildren") includeChildren: Boolean = true
    ): KusKbCategory

    /**
     * Fetches the top of the category tree, with no page parameter.
     */
    @GET("/p/v3/kb/categories/root")
    suspend fun getRootCategory(
        @Query("lang") lang: String,
        @Query("knowledgeBaseId") knowledgeBaseId: String?,
    ): KusKbCategory

    /**
     * Unlike the other reads here, knowledgeBaseId is non-null, so this call always sends it.
     */
    @GET("/p/v3/kb/articles/{articleId}")
    suspend fun getArticle(
        @Path("articleId") articleId: String,
        @Query("lang") lang: String,
        @Query("knowledgeBaseId") knowledgeBaseId: String
    ): KusKbArticle

    /**
     * The chat=true flag is fixed in the template; the kbId path segment is filled from
     * knowledgeBaseId.
     */
    @GET("/p/v1/kb/knowledge-bases/{kbId}?chat=true")
    suspend fun getKnowledgeBaseSettings(
        @Path("kbId") knowledgeBaseId: String
    ): KusKnowledgeBaseConfig

    /**
     * Creates feedback for an article and returns the stored response.
     */
    @POST("/p/v1/kb/articles/{articleId}/feedback")
    suspend fun submitArticleFeedback(
        @Path("articleId") articleId: String,
        @Query("lang") lang: String,
        @Body postBody: KusArticleFeedbackPostBody
    ): KusArticleFeedbackResponse

    /**
     * Patches feedback that already exists, addressed by both articleId and feedbackId.
     */
    @PATCH("/p/v1/kb/articles/{articleId}/feedback/{feedbackId}")
    suspend fun updateArticleFeedback(
        @Path("articleId") articleId: String,
        @Path("feedbackId") feedbackId: String,
        @Query("lang") lang: String,
        @Body patchBody: KusArticleFeedbackPatchBody
    ): KusArticleFeedbackResponse
}
