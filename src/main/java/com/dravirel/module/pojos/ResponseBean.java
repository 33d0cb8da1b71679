/*
 * Holds a backend reply as plain fields: a message, a description, an untyped data payload and a
 * last-updated string, with a getter and setter for each.
 */
package com.dravirel.module.pojos;

/** The common reply of the backend: message "valid" on success, else a description. */
public class ResponseBean implements java.io.Serializable {

    public String message;
    public String description;
    /**
     * Typed as Object, so each caller casts or converts the payload to the shape it expects;
     * nothing here checks that shape.
     */
    public Object data;
    public String lastUpdated;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
