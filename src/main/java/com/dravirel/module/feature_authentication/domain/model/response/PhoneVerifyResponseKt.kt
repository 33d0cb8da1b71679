package com.dravirel.module.feature_authentication.domain.model.response

import com.google.firebase.auth.FirebaseUser

/**
 * Called on a nullable receiver, but a null user or null providerData throws on the !! rather than
 * returning a response.
 */
fun FirebaseUser?.toPhoneVerifyResponse(): PhoneVerifyResponse {
    return PhoneVerifyResponse(
        displayName = this?.displayName,
        email = this?.email,
        phone = this?.phoneNumber,
        // With more than one provider entry, the second entry's provider is used
        providerId = if (this?.providerData?.size!!>1) this?.providerData?.get(1)!!.providerId else this?.providerId,
        userUid = this?.uid!!,
    )
}
