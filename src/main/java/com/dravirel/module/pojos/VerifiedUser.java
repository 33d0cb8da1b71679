package com.dravirel.module.pojos;

/** Whether the user's identity is verified, and the label to show. */
public class VerifiedUser implements java.io.Serializable {

    public boolean verified;
    public String label;

    public boolean getVerified() {
        return verified;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
