package com.dranebex.ui.ui.chat.csat.itemview

/**
 * Data class equality compares questionId, value and isChecked together.
 */
internal data class KusUICsatCheckboxOption(
    // The ID of the question containing the checkbox option.
    val questionId: String,
    // The value of this checkbox option.
    val value: String,
    // Whether this checkbox option is currently checked.
    val isChecked: Boolean
)
