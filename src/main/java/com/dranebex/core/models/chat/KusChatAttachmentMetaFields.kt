package com.dranebex.core.models.chat

import nm.h_2

/**
 * Both provider and upload are required and non-null.
 */
@h_2(generateAdapter = true)
data class KusChatAttachmentMetaFields(
    val provider: String,
    val upload: KusChatAttachmentMetaUploadFields
)
