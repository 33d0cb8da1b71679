package com.dravirel.module.utils

/** Apps the support actions open, by their package and the scheme of their links. */
enum class App(val packageName: String, val scheme: String) {
    Whatsapp("com.whatsapp", "whatsapp://");

    /** The app's link that opens a chat with the number. */
    fun messageUri(phone: String): String = "https://wa.me/" + phone.filter { it.isDigit() }
}
