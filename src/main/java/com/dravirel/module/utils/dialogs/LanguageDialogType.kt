package com.dravirel.module.utils.dialogs

/** What follows a language choice: TriggerRebirth restarts the app in the new language. */
enum class LanguageDialogType(val key: Int) {
    TriggerRebirth(0)
}
