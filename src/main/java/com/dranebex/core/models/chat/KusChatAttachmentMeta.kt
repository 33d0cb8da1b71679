package com.dranebex.core.models.chat

import nm.h_2

/**
 * The JSON object has one required key, "meta".
 */
@h_2(generateAdapter = true)
data class KusChatAttachmentMeta(val meta: KusChatAttachmentMetaFields)
