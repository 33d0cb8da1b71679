/*
 * Carries a restore id, a uid and an initialization flag; build it empty and fill it through the
 * setters, or pass all three to the full constructor.
 */
package com.dravirel.module.pojos;

/** The support chat's restore id for the user, as sent to and kept from the backend. */
public class FreshchatParam implements java.io.Serializable {

    public String restoreId;
    public String uid;
    /**
     * Boxed, so null stays distinct from false.
     */
    public Boolean isInitialized;

    public FreshchatParam() {
    }

    /**
     * Stores the arguments as given, nulls included; no field is checked or derived.
     */
    public FreshchatParam(String restoreId, String uid, Boolean isInitialized) {
        this.restoreId = restoreId;
        this.uid = uid;
        this.isInitialized = isInitialized;
    }

    public String getRestoreId() {
        return restoreId;
    }

    public void setRestoreId(String restoreId) {
        this.restoreId = restoreId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Boolean getIsInitialized() {
        return isInitialized;
    }

    public void setIsInitialized(Boolean isInitialized) {
        this.isInitialized = isInitialized;
    }
}
