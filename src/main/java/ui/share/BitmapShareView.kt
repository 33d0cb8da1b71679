package ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class BitmapShareView(context: Context, var activity: FragmentActivity) :
    View(context) {

    /**
     * Both methods lock on this view, so concurrent calls run one at a time, including the save
     * inside a fetch.
     */
    @Synchronized
    fun fetchBitmapUri(webUrl: String): Uri? {
        var newUri: Uri? = null
        try {

            val connection = URL(webUrl).openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                // A stream that does not decode to an image yields null here, which leaves the
                // result null.
                val myBitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                if (myBitmap != null) newUri = saveBitmap(context, myBitmap)
            } finally {
                connection.disconnect()
            }

        } catch (e: IOException) {
            // A failed download leaves the result null
        }
        return newUri
    }

    @Synchronized
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri {
        val tempJpg = ByteArrayOutputStream()
        // This JPEG buffer is never read; the stored image comes from the bitmap passed to
        // insertImage.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, tempJpg)

        // insertImage returns null when the insert fails, which is reported as an IOException.
        val uri: Uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                bitmap,
                "Title",
                null
            ) ?: throw IOException("Image insert failed")
        )
        return uri
    }
}
