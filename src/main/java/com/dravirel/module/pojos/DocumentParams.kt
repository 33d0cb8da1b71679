package com.dravirel.module.pojos

/** A picture or voice note to upload, as base64 text, and its kind ("picture" or "audio"). */
class DocumentParams {
    var documentPath: String? = null
    var documentType: String? = null
}
