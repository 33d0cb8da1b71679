// Stand-in for the WebEngage SDK's user (the SDK is not served on Maven Central): the signed-in user's
// attributes, kept in memory.
package com.webengage.sdk.android;

public class User {
    private String userId;
    private String email;
    private String firstName;
    private String phoneNumber;

    public void login(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
