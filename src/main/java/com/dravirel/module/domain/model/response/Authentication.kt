/*
 * Groups nine mutable Config properties, each with a default, so the class can be built with no
 * arguments.
 */
package com.dravirel.module.domain.model.response

/**
 * Every entry except section shares the placeholder label Something.
 */
data class Authentication(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var loginWithEmail: Config = Config("Something"),
    var loginWithGoogle: Config = Config("Something"),
    var loginAnonymous: Config = Config("Something"),
    var loginWithFacebook: Config = Config("Something"),
    var loginWithPhone: Config = Config("Something"),
    var loginWithOtpEnabled: Config = Config("Something"),
    var loginForceSmsGateway: Config = Config("Something"),
    var forcePhoneValidation: Config = Config("Something")
)
