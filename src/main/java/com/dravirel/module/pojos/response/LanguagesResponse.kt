/*
 * Wraps a language list response and derives the language values to offer.
 */
package com.dravirel.module.pojos.response

import com.dravirel.module.domain.model.response.Language

data class LanguagesResponse(
    @JvmField var message: String? = null,
    @JvmField var description: String? = null,
    @JvmField var data: List<Language>? = emptyList(),
    var lastUpdated:Long? = null) {

    val languages: List<String> get() {
        val list = mutableListOf<String>()
        // Keeps active languages sorted by default, highest first; a null data list yields an
        // empty result.
        data?.filter { it.isActive }?.sortedByDescending { it.default }?.forEach {
            list.add(it.value)
        }
        return list
    }
}
