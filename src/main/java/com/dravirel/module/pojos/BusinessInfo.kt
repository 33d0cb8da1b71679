/*
 * Exposes stored business details as read-only properties that query PreferenceManager on every
 * access, so each read reflects the currently stored value rather than a snapshot.
 */
package com.dravirel.module.pojos

import com.dravirel.module.utils.BusinessInfoKeys
import storage.PreferenceManager

object BusinessInfo {
    val businessName: String
        get() = PreferenceManager.getString(BusinessInfoKeys.NAME.key)
    val businessIdType: String
        get() = PreferenceManager.getString(BusinessInfoKeys.TYPE.key)
    val businessId: String
        get() = PreferenceManager.getString(BusinessInfoKeys.ID.key)
    val businessPhone: String
        get() = PreferenceManager.getString(BusinessInfoKeys.PHONE.key)
    val businessEmail: String
        get() = PreferenceManager.getString(BusinessInfoKeys.EMAIL.key)
}
