package com.dravirel.module.utils

/** Apps the support actions open, by their package. */
enum class App(val packageName: String) {
    Whatsapp("com.whatsapp")
}
