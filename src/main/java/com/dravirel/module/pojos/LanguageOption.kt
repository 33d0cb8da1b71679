package com.dravirel.module.pojos

import com.dravirel.module.ui.model.IListItem
import java.util.Locale

/** A language the app offers, named in itself ("Deutsch", "English") as the picker lists it. */
class LanguageOption(val locale: Locale) : IListItem {
    override val identifier: String get() = locale.language
    override val itemLabel: String get() = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    override val itemDescription: String? get() = null
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val action: String? get() = null
    override val itemViewType: Int get() = 0
    override val itemSorting: Int? get() = null
    override val itemTag: String? get() = null
}
