package sharing

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.ixvarel.R
import java.io.File
import java.net.URL

/** Fetches the image a web page shares into the app's cache and hands it out through the file provider. */
class ImageShareHelper(val context: Context, private val activity: FragmentActivity) {

    /** The shared copy of the image, or null when it can't be fetched. */
    fun getImageUri(imageUrl: String): Uri? = try {
        val file = File(context.cacheDir, "shared_image.jpg")
        val url = URL(imageUrl)
        require(url.protocol.equals("http", ignoreCase = true) || url.protocol.equals("https", ignoreCase = true))
        url.openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        FileProvider.getUriForFile(activity, context.getString(R.string.freshchat_file_provider_authority), file)
    } catch (e: Exception) {
        null
    }
}
