package callbacks

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import bridge.AndroidBridge
import com.dravirel.module.presentation.profile.ProfileWebViewFragment

/**
 * Downloads from the profile web pages: a blob the page made is read through the bridge, any other
 * file opens in the app that handles its address.
 */
class ProfileDownloadListener(
    private val fragment: ProfileWebViewFragment,
    private val bridge: AndroidBridge,
) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        if (url.startsWith("blob:")) {
            fragment.binding.webView.evaluateJavascript(bridge.getBase64StringFromBlobUrl(url, mimeType), null)
        } else if (fragment.isAdded) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
