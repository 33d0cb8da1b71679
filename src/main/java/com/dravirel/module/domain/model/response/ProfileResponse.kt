/*
 * Models a profile response as a ResponseBean subtype with a required uid and five nullable
 * fields.
 */
package com.dravirel.module.domain.model.response

import com.dravirel.module.pojos.ResponseBean

class ProfileResponse(var uid: String, var fullName: String?, var phoneNumber: String?, var email: String?, var birthDate: String?, var gender: String?) : ResponseBean()
