package com.dravirel.module.pojos;

/** Where an uploaded document can be read. */
public class UploadDocumentResponse {
    private String documentURL;

    public String getDocumentURL() {
        return documentURL;
    }
}
