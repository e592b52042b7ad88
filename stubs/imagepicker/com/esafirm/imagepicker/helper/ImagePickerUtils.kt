// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): helpers.
package com.esafirm.imagepicker.helper

import android.webkit.MimeTypeMap
import com.esafirm.imagepicker.model.Image

object ImagePickerUtils {
    /** True when the image's path or name ends in an extension whose mime type is video. */
    fun isVideoFormat(image: Image): Boolean {
        val source = image.path.ifBlank { image.name }
        val extension = MimeTypeMap.getFileExtensionFromUrl(source)
            .ifEmpty { source.substringAfterLast('.', "") }
            .lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType != null && mimeType.startsWith("video")
    }
}
