package com.dravirel.module.pojos

/** Where an uploaded document can be read. */
class UploadDocumentResponse {
    var message: String? = null
    var documentURL: String? = null
}
