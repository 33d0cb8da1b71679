/*
 * Declares the Retrofit suspend endpoints for customer chat: sessions and their messages,
 * attachments, satisfaction forms, customer identity and description, users and the assistant.
 * Each method either returns the decoded body type or, where nothing is declared, discards the
 * body. For those methods Retrofit throws on a non-2xx status. The one exception is the upload,
 * which returns the raw Response. Paths mix v1, v2, v2.1 and v3 prefixes, so two calls on the same
 * resource can hit different API versions.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusIdentityPostBody
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusAssistantInitNetworkPostBody
import com.dranebex.core.models.chat.KusAssistantMessageNetworkPostBody
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatAttachmentNetworkPostBody
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageNetworkPostBody
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationCreateNetworkPostBody
import com.dranebex.core.models.chat.KusConversationDescribeNetworkPostBody
import com.dranebex.core.models.chat.KusConversationEndNetworkPostBody
import com.dranebex.core.models.chat.KusCurrentCustomer
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusDeliveredNetworkPostBody
import com.dranebex.core.models.chat.KusMessagePage
import com.dranebex.core.models.chat.KusReadNetworkPostBody
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusUser

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface KusClientChatApi {
    @Multipart
    @POST
    suspend fun uploadAttachmentOnS3(
        @Url url: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): Response<Unit>

    /**
     * Offset-style paging through a session's history: page picks the page and count sets its
     * size.
     */
    @GET("/c/v2.1/chat/sessions/{conversationId}/messages")
    suspend fun getHistoricChatMessages(
        @Path("conversationId") conversationId: String,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): KusMessagePage

    /**
     * Uses the same path as getHistoricChatMessages but pages by cursor. With encoded = false,
     * Retrofit percent-encodes the timestamp, so characters such as ':' or '+' arrive intact.
     */
    @GET("/c/v2.1/chat/sessions/{conversationId}/messages")
    suspend fun getChatMessagesBeforeId(
        @Path("conversationId") conversationId: String,
        @Query(value = "before", encoded = false) timeStamp: String,
        @Query("count") count: Int
    ): KusMessagePage

    @GET("/c/v2/chat/sessions/{conversationId}")
    suspend fun getConversationById(
        @Path("conversationId") conversationId: String
    ): KusConversation

    /**
     * Fetches sessions regardless of state, paged by page and pageSize.
     */
    @GET("/c/v2/chat/sessions")
    suspend fun getAllConversations(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<KusConversation>

    /**
     * Same path as getAllConversations plus an active filter. Kotlin supplies the default at the
     * call site, so callers that omit active still send active=true.
     */
    @GET("/c/v2/chat/sessions")
    suspend fun getActiveConversations(
        @Query("active") active: Boolean = true,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<KusConversation>

    /**
     * Patches a conversation under /conversations, not /chat/sessions, and returns only the base
     * model rather than a full conversation.
     */
    @PATCH("/c/v2/conversations/{conversationId}")
    suspend fun describeConversation(
        @Path("conversationId") conversationId: String,
        @Body postBody: KusConversationDescribeNetworkPostBody
    ): KusObjectBaseModel

    /**
     * Ends a session with a PUT on the session resource and returns the updated conversation.
     */
    @PUT("/c/v2/chat/sessions/{conversationId}")
    suspend fun endConversation(
        @Path("conversationId") conversationId: String,
        @Body postBody: KusConversationEndNetworkPostBody
    ): KusConversation

    @GET("/c/v1/chat/customers/current")
    suspend fun getCurrentCustomer(): KusCurrentCustomer

    /**
     * Uses POST with no body and returns the satisfaction form for that session.
     */
    @POST("/c/v1/chat/sessions/{conversationId}/satisfaction")
    suspend fun getSatisfactionForm(
        @Path("conversationId") conversationId: String
    ): KusSatisfaction

    /**
     * The include=satisfaction query is fixed in the template, so every response carries the
     * nested satisfaction data.
     */
    @PUT("/c/v3/chat/satisfaction-responses/{conversationSatisfactionId}?include=satisfaction")
    suspend fun submitSatisfactionForm(
        @Path("conversationSatisfactionId") conversationSatisfactionId: String,
        @Body postBody: KusSatisfactionNetworkPostBody
    ): KusSatisfaction

    /**
     * The whole messageIds string fills one path segment, so any joining of several IDs happens
     * before the call. The body defaults to a fresh KusDeliveredNetworkPostBody, and the response
     * body is discarded.
     */
    @PATCH("/c/v1/chat/sessions/{conversationId}/messages/{messageIds}")
    suspend fun markAsDelivered(
        @Path("conversationId") conversationId: String,
        @Path("messageIds") messageIds: String,
        @Body postBody: KusDeliveredNetworkPostBody = KusDeliveredNetworkPostBody()
    )

    /**
     * The parameter named title is the entire request body, not a single field.
     */
    @POST("/c/v2.1/chat/sessions")
    suspend fun createConversation(
        @Body title: KusConversationCreateNetworkPostBody
    ): KusConversation

    /**
     * Same verb and URL as markAsDelivered; only the default body type distinguishes marking read
     * from marking delivered.
     */
    @PATCH("/c/v1/chat/sessions/{conversationId}/messages/{messageIds}")
    suspend fun markAsRead(
        @Path("conversationId") conversationId: String,
        @Path("messageIds") messageIds: String,
        @Body postBody: KusReadNetworkPostBody = KusReadNetworkPostBody()
    )

    @POST("/c/v2/chat/messages")
    suspend fun postChatMessage(
        @Body postBody: KusChatMessageNetworkPostBody
    ): KusChatMessage

    /**
     * redirect=false is fixed, so the attachment details come back as JSON instead of a redirect.
     */
    @GET("/c/v2/chat/messages/{messageId}/attachments/{attachmentId}?redirect=false")
    suspend fun getAttachmentDetails(
        @Path("messageId") messageId: String,
        @Path("attachmentId") attachmentId: String
    ): KusChatAttachment

    @POST("/c/v2/chat/attachments")
    suspend fun postChatAttachment(
        @Body postBody: KusChatAttachmentNetworkPostBody
    ): KusChatAttachment

    @GET("/c/v1/users/{userId}")
    suspend fun getUser(
        @Path("userId") userId: String
    ): KusUser

    /**
     * Sends identity data and returns the identified customer.
     */
    @POST("/c/v1/identity")
    suspend fun identity(
        @Body postBody: KusIdentityPostBody
    ): KusIdentifiedCustomer

    /**
     * Patches attributes on the current customer and returns the base model.
     */
    @PATCH("/c/v1/customers/current")
    suspend fun describeCustomer(
        @Body postBody: KusCustomerDescribeAttributes
    ): KusObjectBaseModel

    /**
     * POST initialises the assistant from the given body and returns it.
     */
    @POST("/c/v1/chat/assistant/init")
    suspend fun getAssistant(
        @Body postBody: KusAssistantInitNetworkPostBody
    ): KusAssistant

    /**
     * Assistant messages use their own path but decode to the same KusChatMessage type as
     * postChatMessage.
     */
    @POST("/c/v2/chat/assistant/messages")
    suspend fun postAssistantMessage(
        @Body postBody: KusAssistantMessageNetworkPostBody
    ): KusChatMessage
}
