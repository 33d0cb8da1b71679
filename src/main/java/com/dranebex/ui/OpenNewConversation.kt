package com.dranebex.ui

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation

// No-op callback used when no response handler is given
private val ignoreNewConversationResult: (KusResult<KusConversation>) -> Unit = {}
