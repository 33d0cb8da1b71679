package com.dranebex.ui.utils.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dranebex.ui.R

/** The app's context (set by Dranebex.init), for reading picked files and the module's drawables. */
object KusFileUtil {
    lateinit var context: Context

    /** The icon of an attachment by its content type: a picture for images, a document otherwise. */
    fun getFileTypeDrawable(fileType: String, context: Context): Drawable? =
        ContextCompat.getDrawable(context, if (fileType.startsWith("image")) R.drawable.ic_kus_image_placeholder else R.drawable.ic_kus_chevron_right)
}
