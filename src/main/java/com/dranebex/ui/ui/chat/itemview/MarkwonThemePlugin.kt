package com.dranebex.ui.ui.chat.itemview

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

/** Markdown of agent messages: links underlined, so they stand out in the bubble. */
internal class MarkwonThemePlugin : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.isLinkUnderlined(true)
    }
}
