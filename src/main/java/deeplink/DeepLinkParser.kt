package deeplink

import android.net.Uri
import com.dravirel.module.pojos.DifferedLink

/**
 * Reads a deep link: its kind and id from the query ("type", "id") or else from the path
 * ("/product/<id>"), and the texts a banner-like link carries from the query. Null when the link
 * names no known kind.
 */
object DeepLinkParser {
    fun parse(link: String): DifferedLink? {
        val uri = Uri.parse(link)
        val segments = uri.pathSegments
        val kind = uri.getQueryParameter("type") ?: segments.getOrNull(0) ?: return null
        val type = DifferedLink.DifferedLinkType.values()
            .firstOrNull { it.name.equals(kind.replace('-', '_'), true) } ?: return null
        return DifferedLink(type).apply {
            id = uri.getQueryParameter("id") ?: segments.getOrNull(1)
            title = uri.getQueryParameter("title")
            text = uri.getQueryParameter("text")
            subtitle = uri.getQueryParameter("subtitle")
            imageUrl = uri.getQueryParameter("imageUrl")
            promoCode = uri.getQueryParameter("promoCode")
            actionLabel = uri.getQueryParameter("actionLabel")
            actionUrl = uri.getQueryParameter("actionUrl")
        }
    }
}

/** The banner's name for the same parser. */
fun getParseDeepLink(link: String): DifferedLink? = DeepLinkParser.parse(link)
