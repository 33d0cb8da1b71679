package com.dravirel.module.pojos;

/** A picture or voice note to upload, as base64 text, and its kind ("picture" or "audio"). */
public class DocumentParams {
    private String documentPath;
    private String documentType;

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
}
