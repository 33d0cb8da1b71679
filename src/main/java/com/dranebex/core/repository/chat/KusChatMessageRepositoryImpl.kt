/*
 * Manages chat messages for conversations by combining a REST chat API with a PubNub service.
 * Message lists come from PubNub history or REST pages; each message is enriched by
 * transformMessage, then ordered by creation time with any satisfaction item placed last. Sending
 * first uploads attachments, which are registered with the server, cached locally and pushed to
 * S3; then the message is posted with the attachment ids. Delivery marking goes both to the REST
 * API and, per timetoken, to PubNub. Most public methods run on ioDispatcher, log failures and
 * return KusResult.Error instead of throwing.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.exception.KusConversationClosedException
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatAttachmentMeta
import com.dranebex.core.models.chat.KusChatAttachmentNetworkPostBody
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusChatMessageNetworkPostBody
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import com.google.gson.internal.bind.util.ISO8601Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.util.Date
import kotlin.math.min

/**
 * Repository implementation; localAttachmentDetails is a per-instance cache filled by
 * uploadAttachments, read by fetchAttachmentDetails before any network call, and emptied by clear.
 */
internal class KusChatMessageRepositoryImpl(
    private val moshi: Moshi,
    private val service: KusClientChatApi,
    private val pubnubService: KusPubnubApi,
    private val conversationRepository: KusConversationRepository,
    private val userRepository: KusUserRepository,
    private var localAttachmentDetails: HashSet<KusChatAttachment> = HashSet(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusChatMessageRepository {

    /**
     * Walks every PubNub channel, takes the messages that still lack a delivery action, and marks
     * them delivered through markAsDelivered in chunks. The results of markAsDelivered are
     * ignored, and nothing is returned to the caller.
     */
    override suspend fun markNewAgentMessagesDelivered() {
        withContext(ioDispatcher) {
            try {
                (pubnubService.fetchAllChannelList() as? KusResult.Success)?.let { channelList ->
                    channelList.data.forEach { channel ->
                        pubnubService.fetchMessagesWithoutDeliveryAction(channel)?.let {
                            val conversationId = it.first
                            val messages = it.second.toMutableList()
                            // Mark messages as delivered in batches of 10
                            for (i in 0 until messages.size step 10) {
                                // subList's end index is exclusive, so with 23 messages the chunks
                                // are 0..10, 10..20 and 20..23.
                                val lastIndex = min(i + 10, messages.size)
                                markAsDelivered(conversationId, messages.subList(i, lastIndex))
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // A single try wraps the whole loop, so an exception on one channel skips all
                // channels after it.
                KusLog.kusLogError("Error while marking message as delivered on init", ex)
            }
        }
    }

    /**
     * Posts the raw message body and returns the server's message unenriched. HttpException is not
     * caught here; it propagates so sendMessageWithAttachment can map status 423.
     */
    suspend fun postMessage(
        message: String?,
        payload: String?,
        lastDeflectionData: KusKbLastDeflectionData? = null,
        attachmentIds: List<String>?,
        conversationId: String
    ): KusChatMessage {
        return withContext(ioDispatcher) {
            service.postChatMessage(
                KusChatMessageNetworkPostBody(
                    conversationId,
                    message,
                    payload,
                    lastDeflectionData,
                    attachmentIds
                )
            )
        }
    }

    /**
     * Keeps only KusChatMessage and KusSatisfaction items; other types are dropped. Each message
     * goes through transformMessage, and any whose enrichment fails is left out. If several
     * satisfactions appear, the last one wins. For example, [msg createdAt=5, satisfaction, msg
     * createdAt=2] becomes [msg 2, msg 5, satisfaction].
     */
    suspend fun sortAndReturnMessages(
        response: List<Any?>,
        conversationId: String
    ): KusResult.Success<List<Any?>> {
        val chatMessages = ArrayList<KusChatMessage>()
        var satisfaction: KusSatisfaction? = null
        for (item in response) {
            if (item is KusChatMessage) {
                transformMessage(conversationId, item).dataOrNull?.let {
                    chatMessages.add(it)
                }
            } else if (item is KusSatisfaction) {
                satisfaction = item
            }
        }

        // Messages are sorted ascending by createdAt, and the satisfaction is appended after the
        // sort so it always ends the list.
        val list = chatMessages.sortedBy { it.createdAt }.toMutableList<Any?>()
        satisfaction?.let {
            list.add(it)
        }
        return KusResult.Success(list)
    }

    /**
     * Builds a multipart form from the upload metadata. Every field becomes a text/plain part, and
     * the file bytes are added as the part named "file" under the attachment's name.
     */
    suspend fun uploadAttachmentOnS3(
        attachment: KusUploadAttachment,
        uploadMeta: KusChatAttachmentMeta
    ) {
        withContext(ioDispatcher) {
            val bodyMap = uploadMeta.meta.upload.fields
                .mapValues {
                    it.value.toRequestBody("text/plain".toMediaType())
                }.toMutableMap()
            val contentType =
                uploadMeta.meta.upload.fields["Content-Type"]!!.toMediaType()
            val requestFile = attachment.fileBytes
                .toRequestBody(contentType)
            val multipartBodyFormData =
                MultipartBody.Part
                    .createFormData("file", attachment.name, requestFile)
            service.uploadAttachmentOnS3(
                uploadMeta.meta.upload.url,
                bodyMap,
                multipartBodyFormData
            )
        }
    }

    /**
     * Only drops the cached attachment records; nothing on the server is touched.
     */
    override fun clear() {
        localAttachmentDetails.clear()
    }

    /**
     * Returns a locally cached attachment with this id if one exists, otherwise asks the server.
     * Any exception yields null, so transformMessage's mapNotNull silently leaves that attachment
     * out.
     */
    suspend fun fetchAttachmentDetails(
        messageId: String,
        attachmentId: String
    ): KusChatAttachment? {
        return withContext(ioDispatcher) {
            try {
                val attachment = localAttachmentDetails.firstOrNull {
                    it.id == attachmentId
                }
                attachment ?: run {
                    service.getAttachmentDetails(messageId, attachmentId)
                }
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while fetching chat attachment details", ex)
                null
            }
        }
    }

    /**
     * Resolves the conversation, finds its CONVERSATION-type channel, and reads PubNub history
     * starting at startTimeToken. A successful history is enriched and sorted by
     * sortAndReturnMessages. A non-success result from PubNub is returned unchanged.
     */
    override suspend fun fetchChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int,
        startTimeToken: Long?,
    ): KusResult<List<Any?>> {
        return withContext(ioDispatcher) {
            try {
                KusLog.kusLogDebug("Fetching Chat Messages for conversation id $conversationId")
                val conversation = conversationRepository.getConversation(conversationId)
                if (conversation !is KusResult.Success) {
                    val errMsg =
                        "Error while fetching chat messages. Conversation with id $conversationId not found"
                    KusLog.kusLogError(errMsg)
                    return@withContext KusResult.Error(KusApplicationException(errMsg))
                }

                // Fails if the conversation has no channel list or none of its channels has the
                // CONVERSATION type.
                val channelName = conversation.data.channelInfo.data.channels?.find {
                    it.type == KusChannelType.CONVERSATION.value
                }?.name ?: return@withContext KusResult.Error(
                    KusApplicationException(
                        "Error while fetching chat messages. Channel name not found in pubnub"
                    )
                )

                return@withContext pubnubService.getChatHistory(channelName, startTimeToken)
                    .let {
                        when (it) {
                            is KusResult.Success -> {
                                return@let sortAndReturnMessages(it.data, conversationId)
                            }
                            else -> return@let it
                        }
                    }
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while fetching chat messages", ex)
                return@withContext KusResult.Error(ex)
            }
        }
    }

    /**
     * Verifies the conversation exists, then loads up to pageSize messages from the REST API
     * before the given instant and sorts them like the other fetches.
     */
    override suspend fun fetchChatMessagesBeforeTimestamp(
        conversationId: String,
        timestamp: Long,
        pageSize: Int
    ): KusResult<List<Any?>> {
        return withContext(ioDispatcher) {
            try {
                val conversation = conversationRepository.getConversation(conversationId)
                if (conversation !is KusResult.Success) {
                    val errMsg =
                        "Error while fetching chat messages. Conversation with id $conversationId not found"
                    KusLog.kusLogError(errMsg)
                    return@withContext KusResult.Error(KusApplicationException(errMsg))
                }

                // Date(long) reads timestamp as milliseconds since the epoch; ISO8601Utils.format
                // with true produces a UTC ISO 8601 string that includes milliseconds.
                val networkResponse = service.getChatMessagesBeforeId(
                    conversationId,
                    ISO8601Utils.format(Date(timestamp), true),
                    pageSize
                )
                // A null data field throws from !!, and the catch below turns that into
                // KusResult.Error.
                sortAndReturnMessages(networkResponse.data!!, conversationId)
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while fetching chat messages", ex)
                KusResult.Error(ex)
            }
        }
    }

    /**
     * Paged REST fetch of a conversation's messages; the conversation must exist, and a null data
     * field ends in KusResult.Error.
     */
    override suspend fun fetchHistoricChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int
    ): KusResult<List<Any?>> {
        return withContext(ioDispatcher) {
            try {
                val conversation = conversationRepository.getConversation(conversationId)
                if (conversation !is KusResult.Success) {
                    val errMsg =
                        "Error while fetching chat messages. Conversation with id $conversationId not found"
                    KusLog.kusLogError(errMsg)
                    return@withContext KusResult.Error(KusApplicationException(errMsg))
                }

                val result = service.getHistoricChatMessages(conversationId, page, pageSize)
                sortAndReturnMessages(result.data!!, conversationId)
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while fetching chat messages", ex)
                KusResult.Error(ex)
            }
        }
    }

    /**
     * Looks up the sender only for agent-direction messages with a sentById. A failed user lookup
     * gives null through dataOrNull rather than an error.
     */
    suspend fun getSentByUser(chatMessage: KusChatMessage): KusUser? =
        withContext(ioDispatcher) {
            val sentById = chatMessage.sentById
            if (chatMessage.direction == KusChatMessageDirection.AGENT &&
                sentById != null
            ) {
                userRepository.getUser(sentById).dataOrNull
            } else {
                null
            }
        }

    /**
     * Marks messages delivered twice: once through one REST call for all ids, then through a
     * PubNub delivery action for each message that has a timetoken. The REST call runs first, so
     * if it throws, no PubNub actions are sent. If a PubNub call fails partway, earlier actions
     * remain in place.
     */
    override suspend fun markAsDelivered(
        conversationId: String,
        messages: List<KusChatMessage>
    ): KusResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                val conversation = conversationRepository.getConversation(conversationId)
                if (conversation !is KusResult.Success) {
                    val errMsg =
                        "Error while marking message as delivered. Conversation with id $conversationId does not exist"
                    KusLog.kusLogError(errMsg)
                    return@withContext KusResult.Error(
                        KusApplicationException(errMsg)
                    )
                }
                val channelName = conversation.data.channelInfo.data.channels?.find {
                    it.type == KusChannelType.CONVERSATION.value
                }?.name ?: return@withContext KusResult.Error(
                    KusApplicationException(
                        "Error while marking message as delivered. Channel name not found in pubnub"
                    )
                )

                // For ids "a" and "b" this sends "a,b"; an empty list sends an empty string.
                val messageIds = messages.joinToString(",") { it.id }

                service.markAsDelivered(conversationId, messageIds)
                messages.forEach {
                    // toLong throws on a non-numeric timetoken, and that lands in the catch below.
                    it.pubnubTimetoken?.let { timetoken ->
                        pubnubService.markAsDelivered(timetoken.toLong(), channelName)
                    }
                }
                KusResult.Success(true)
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while marking message as delivered", ex)
                KusResult.Error(
                    KusApplicationException(
                        "Error while marking message as delivered ${ex.localizedMessage}"
                    )
                )
            }
        }
    }

    /**
     * Requires non-blank text or at least one attachment, so blank text with attachments is
     * accepted. The attachments are expected to have been uploaded already, since only their ids
     * are sent. The posted message is then enriched by transformMessage.
     */
    override suspend fun sendMessageWithAttachment(
        message: String?,
        payload: String?,
        lastDeflectionData: KusKbLastDeflectionData?,
        attachments: List<KusChatAttachment>?,
        conversationId: String
    ): KusResult<KusChatMessage> {
        return withContext(ioDispatcher) {
            try {
                if (message.isNullOrBlank() && attachments.isNullOrEmpty()) {
                    // This exception is caught by the generic catch below, so callers receive it
                    // as KusResult.Error, not as a throw.
                    throw KusApplicationException("Error sending chat message. Message and Attachment are both null")
                }

                postMessage(
                    message,
                    payload,
                    lastDeflectionData,
                    attachments?.map { it.id }?.toList(),
                    conversationId
                ).let {
                    transformMessage(conversationId, it)
                }
            } catch (httpException: HttpException) {
                when (httpException.code()) {
                    // HTTP 423 is reported as KusConversationClosedException, so callers can tell
                    // a closed conversation apart from other failures.
                    423 -> {
                        val errMsg = "Error while posting message, conversation is already closed"
                        KusLog.kusLogError(errMsg, httpException)
                        KusResult.Error(KusConversationClosedException(errMsg))
                    }
                    else -> {
                        KusLog.kusLogError("Error while sending message", httpException)
                        KusResult.Error(httpException)
                    }
                }
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while sending message", ex)
                KusResult.Error(ex)
            }
        }
    }

    /**
     * Unlike the fetch and delivery methods, typing status goes to the SHARED_CONVERSATION
     * channel. PubNub's own KusResult is returned as is.
     */
    override suspend fun sendTypingStatus(
        conversationId: String,
        typingStatus: KusTypingStatus
    ): KusResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                val conversation = conversationRepository.getConversation(conversationId)
                if (conversation !is KusResult.Success) {
                    val errMsg =
                        "Error while sending typing status. Conversation with id $conversationId does not exist"
                    KusLog.kusLogError(errMsg)
                    return@withContext KusResult.Error(
                        KusApplicationException(errMsg)
                    )
                }

                val channelName = conversation.data.channelInfo.data.channels?.find {
                    it.type == KusChannelType.SHARED_CONVERSATION.value
                }?.name ?: return@withContext KusResult.Error(
                    KusApplicationException(
                        "Error while sending typing status. Channel name not found in pubnub"
                    )
                )

                pubnubService.sendTypingStatus(typingStatus, channelName)
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while sending typing status", ex)
                KusResult.Error(
                    KusApplicationException(
                        "Error while sending typing status ${ex.localizedMessage}"
                    )
                )
            }
        }
    }

    /**
     * Mutates the passed message in place: it sets the sender user, the conversation id, and the
     * attachment list resolved from attachmentIds. Attachments that cannot be resolved are
     * dropped, and null attachmentIds leaves attachments null.
     */
    override suspend fun transformMessage(
        conversationId: String,
        chatMessage: KusChatMessage
    ): KusResult<KusChatMessage> {
        return withContext(ioDispatcher) {
            try {
                chatMessage.sentByUser = getSentByUser(chatMessage)
                chatMessage.attachments = chatMessage.attachmentIds?.mapNotNull {
                    fetchAttachmentDetails(chatMessage.id, it)
                }?.toMutableList()
                chatMessage.conversationId = conversationId
                KusResult.Success(chatMessage)
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while fetching other details for chat message", ex)
                return@withContext KusResult.Error(ex)
            }
        }
    }

    /**
     * Processes attachments one at a time. Each is registered with the server, its record is
     * cached with the local file URI as link, and its file is uploaded to S3 when upload metadata
     * can be parsed. A null list returns an empty success. A failure partway returns Error, but
     * the attachments already handled stay cached and uploaded.
     */
    override suspend fun uploadAttachments(
        attachments: List<KusUploadAttachment>?
    ): KusResult<List<KusChatAttachment>> {
        return withContext(ioDispatcher) {
            try {
                val updatedAttachments = ArrayList<KusChatAttachment>()
                if (attachments == null) return@withContext KusResult.Success(updatedAttachments)
                for (attachment in attachments) {
                    val newAttachment = service.postChatAttachment(
                        KusChatAttachmentNetworkPostBody(
                            attachment.name,
                            attachment.contentLength,
                            attachment.contentType
                        )
                    )
                    // The cached record carries the local URI, so later fetchAttachmentDetails
                    // calls for this id return the local link instead of the server's.
                    newAttachment.link = attachment.localFileUri
                    localAttachmentDetails.add(newAttachment)

                    // If rawJson is absent or parses to null, no S3 upload happens, yet the
                    // attachment is still added to the result.
                    val attachmentMeta = newAttachment.rawJson?.let { rawJson ->
                        moshi.adapter(KusChatAttachmentMeta::class.java).fromJson(rawJson)
                    }
                    attachmentMeta?.let {
                        uploadAttachmentOnS3(attachment, it)
                    }

                    updatedAttachments.add(newAttachment)
                }
                return@withContext KusResult.Success(updatedAttachments)
            } catch (ex: Exception) {
                KusLog.kusLogError("Error while uploading attachments", ex)
                KusResult.Error(ex)
            }
        }
    }
}
