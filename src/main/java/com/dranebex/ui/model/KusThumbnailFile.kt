package com.dranebex.ui.model

import android.net.Uri
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.ui.utils.helpers.KusFileUtil
import java.io.IOException

/** A file picked for the next message, shown as a thumbnail above the input. */
sealed class KusThumbnailFile(val uri: String, val fileName: String, val fileType: String, val fileSize: Long) {
    class Image(uri: String, fileName: String, fileType: String, fileSize: Long, val thumbnail: Uri) :
        KusThumbnailFile(uri, fileName, fileType, fileSize)

    class Document(uri: String, fileName: String, fileType: String, fileSize: Long, val displayFileSize: String) :
        KusThumbnailFile(uri, fileName, fileType, fileSize)

    override fun equals(other: Any?) = other is KusThumbnailFile && other.javaClass == javaClass && other.uri == uri
    override fun hashCode() = uri.hashCode()
}

/** The picked file as a not yet uploaded attachment, pointing at the local file. */
internal fun KusThumbnailFile.asChatAttachment() = KusChatAttachment(
    name = fileName,
    createdAt = System.currentTimeMillis(),
    updatedAt = System.currentTimeMillis(),
    contentType = fileType,
    contentLength = fileSize,
    link = uri,
)

/** The attachment with the bytes of its local file, ready for upload; null when the file can't be read. */
internal fun KusChatAttachment.asNetworkModel(): KusUploadAttachment? {
    val bytes = try {
        link?.let { KusFileUtil.context.contentResolver.openInputStream(Uri.parse(it))?.use { input -> input.readBytes() } }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    } ?: return null
    return KusUploadAttachment(name, contentType, bytes.size, bytes, link)
}
