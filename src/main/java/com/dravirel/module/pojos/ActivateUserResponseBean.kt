/*
 * Holds an activation response as a ResponseBean; profile fields default to null, while jwtToken
 * is non-null and must always be supplied.
 */
package com.dravirel.module.pojos

data class ActivateUserResponseBean(
    var uid: String? = null,
    var idUser: Int? = null,
    var phoneNumber: String? = null,
    var fullName: String? = null,
    var companyName: String? = null,
    var vatNumber: String? = null,
    var imageUrl: String? = null,
    var email: String? = null,
    var birthdate: String? = null,
    var gender: String? = null,
    var jwtToken: String
) : ResponseBean()
