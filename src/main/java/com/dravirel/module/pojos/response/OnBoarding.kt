/*
 * Describes one onboarding item with images and a sort order that defaults to Integer.MAX_VALUE
 * when omitted.
 */
package com.dravirel.module.pojos.response

data class OnBoarding(
    var id:String,
    var tenantUid:String,
    var operationUid:String,
    var title:String,
    var description:String?,
    var backgroundImageUrl: String?,
    var iconImageUrl:String?,
    var sortOrder:Int? = Integer.MAX_VALUE)
