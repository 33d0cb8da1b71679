package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.core.models.kb.KusKbArticle

/** The answers the last agent message offers: chips, KB articles, a multi-level list or object cards. */
data class KusQuickReply(
    val type: KusMessageTemplateType,
    val actions: List<KusMessageAction>? = null,
    val articles: List<KusKbArticle>? = null,
    val children: List<KusMLLChild>? = null,
    val listActions: List<KusKObjectAction>? = null,
)
