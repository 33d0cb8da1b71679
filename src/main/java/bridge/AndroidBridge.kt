package bridge

import android.content.Context
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.ixvarel.R
import java.io.File

/**
 * The profile web pages' "Android" bridge: a file the page offers as a blob comes back here as
 * base64 and is saved to the app's downloads.
 */
class AndroidBridge(private val context: Context) {

    /** The script that reads a blob URL of the page and hands its content to this bridge. */
    fun getBase64StringFromBlobUrl(blobUrl: String, mimeType: String?): String =
        "javascript: var xhr = new XMLHttpRequest();" +
            "xhr.open('GET', '" + blobUrl + "', true);" +
            "xhr.setRequestHeader('Content-type','" + (mimeType ?: "application/octet-stream") + "');" +
            "xhr.responseType = 'blob';" +
            "xhr.onload = function(e) { if (this.status == 200) {" +
            " var reader = new FileReader(); reader.readAsDataURL(this.response);" +
            " reader.onloadend = function() { Android.getBase64FromBlobData(reader.result); } } };" +
            "xhr.send();"

    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String) {
        val comma = base64Data.indexOf(',')
        val header = if (comma > 0) base64Data.substring(0, comma) else ""
        val extension = header.substringAfter("/", "bin").substringBefore(";")
        val bytes = Base64.decode(base64Data.substring(comma + 1), Base64.DEFAULT)
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        File(directory, "download_" + System.currentTimeMillis() + "." + extension).writeBytes(bytes)
        Toast.makeText(context, context.getString(R.string.downloaded), Toast.LENGTH_SHORT).show()
    }
}
