/*
 * Builds a serializable user-detail payload whose defaults are read from UserInfo and the default
 * locale's language each time one is constructed.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

/**
 * Fields are vars, and later UserInfo changes don't alter a built request; isPhoneVerified
 * defaults to true.
 */
data class UserDetailRequest(
    var doubleOptIn: Boolean = UserInfo.doubleOptIn,
    var email: String = UserInfo.email,
    var fullName: String = UserInfo.name,
    var phoneNumber: String = UserInfo.phone,
    var isPhoneVerified: Boolean = true,
    var locale: String = ServicesModel.instance().defaultLocale.language
) : Serializable
