/*
 * Fetches the org's chat assistants from the client chat API, keeps each one in a map by id, and
 * posts the customer's messages to the assistant endpoint. postAssistantMessage reads the
 * assistant through getAssistant to get its dialog, node and initial messages. It then passes the
 * server's reply through KusChatMessageRepository.transformMessage. Network work runs on the IO
 * dispatcher, and failures are logged and returned as KusResult.Error.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusAssistantInitNetworkPostBody
import com.dranebex.core.models.chat.KusAssistantMessageNetworkPostBody
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The chat assistant (bot) of the org: its init messages, and messages sent while a conversation is in assistant mode. */
internal class KusAssistantRepositoryImpl(
    private val service: KusClientChatApi,
    private val chatMessageRepository: KusChatMessageRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusAssistantRepository {
    /**
     * Filled only by fetchAssistant and emptied by clear. A failed fetch leaves no entry, so the
     * next getAssistant tries again.
     */
    private val assistants = HashMap<String, KusAssistant>()

    /**
     * A cache hit returns without a network call. A miss fetches with no dialog id.
     */
    override suspend fun getAssistant(assistantId: String): KusResult<KusAssistant> =
        assistants[assistantId]?.let { KusResult.Success(it) } ?: fetchAssistant(assistantId, null)

    /**
     * Always asks the server and replaces any cached copy with the answer.
     */
    override suspend fun fetchAssistant(assistantId: String, dialogId: String?): KusResult<KusAssistant> =
        withContext(ioDispatcher) {
            try {
                val assistant = service.getAssistant(KusAssistantInitNetworkPostBody(assistantId, dialogId))
                assistants[assistantId] = assistant
                KusResult.Success(assistant)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching assistant $assistantId", e)
                KusResult.Error(e)
            }
        }

    override suspend fun postAssistantMessage(
        body: String,
        messageAction: KusMessageAction?,
        conversationId: String,
        assistantId: String,
        isInitialMessage: Boolean,
        lastDeflectionData: KusKbLastDeflectionData?,
        attachments: List<KusChatAttachment>?
    ): KusResult<KusChatMessage> = withContext(ioDispatcher) {
        try {
            // If the assistant can't be loaded, dataOrNull gives null and the message is still
            // sent, without dialog, node or initial messages.
            val assistant = getAssistant(assistantId).dataOrNull
            // A message action wins over the typed body: its displayText is sent as the body and
            // its value as the payload. Attachments are sent by id only, and initial messages only
            // when isInitialMessage is set.
            val message = service.postAssistantMessage(
                KusAssistantMessageNetworkPostBody(
                    assistant = assistantId,
                    dialog = assistant?.dialog,
                    node = assistant?.node,
                    initialMessages = if (isInitialMessage) assistant?.getInitialMessages() else null,
                    session = conversationId,
                    body = messageAction?.displayText ?: body,
                    lastDeflection = lastDeflectionData,
                    payload = messageAction?.value,
                    attachments = attachments?.map { it.id }
                )
            )
            // The KusResult from transformMessage is returned unchanged, so an Error it returns
            // reaches the caller without passing the catch below.
            chatMessageRepository.transformMessage(conversationId, message)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while sending assistant message", e)
            KusResult.Error(e)
        }
    }

    /**
     * After this, the next getAssistant of any id goes back to the server.
     */
    override fun clear() = assistants.clear()
}
