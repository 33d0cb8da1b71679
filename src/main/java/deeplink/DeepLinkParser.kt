package deeplink

import com.dravirel.module.pojos.DifferedLink

/**
 * The sign-in screen's and the banner's name for the app's deep-link reader, the one NativeLibraryLoader
 * holds: the kind and id from the link's host and path, the texts from its query; null when the link
 * names no known kind, and a malformed link throws.
 */
object DeepLinkParser {
    fun parse(link: String): DifferedLink? = NativeLibraryLoader.parseDeepLink(link)
}

/** The banner's name for the same parser. */
fun getParseDeepLink(link: String): DifferedLink? = DeepLinkParser.parse(link)
