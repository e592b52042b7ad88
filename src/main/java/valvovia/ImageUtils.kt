/*
 * Provides helpers for image loading: bitmap config constants, an empty header set, quiet closing,
 * MIME lookup from a URL, and a per-view attach listener cached in a view tag. It also detects
 * asset file URIs and picks a pixel size for a scale.
 */
package valvovia

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import coil.size.Dimension
import coil.size.Scale
import com.belroro.R
import java.io.Closeable
import okhttp3.Headers

internal val ALLOWED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

internal val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

internal val EMPTY_HEADERS = Headers.Builder().build()

/**
 * A RuntimeException from close is rethrown, while any other Exception is swallowed.
 */
fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (throwable: RuntimeException) {
        throw throwable
    } catch (_: Exception) {
    }
}

internal fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    if (url.isNullOrBlank()) return null
    // Strips the fragment, then the query, then the path, and keeps the text after the last dot.
    // "img/photo.jpg?w=2#top" gives "jpg", and a name with no dot looks up an empty extension.
    return getMimeTypeFromExtension(url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', ""))
}

internal val View.requestManager: ViewAttachListener
    get() {
        val tag = getTag(R.id.coil_request_manager)
        return if (tag is ViewAttachListener) {
            tag
        } else {
            // The tag is read again inside the lock, so concurrent callers on the same view share
            // one listener instead of registering two.
            synchronized(this) {
                val tag2 = getTag(R.id.coil_request_manager)
                val manager = if (tag2 is ViewAttachListener) {
                    tag2
                } else {
                    val newManager = ViewAttachListener(this)
                    addOnAttachStateChangeListener(newManager)
                    setTag(R.id.coil_request_manager, newManager)
                    newManager
                }
                manager
            }
        }
    }

internal val Uri.isAndroidAssetUri: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"

/** Returns the pixel size, or an extreme value chosen by the scale. */
internal fun Dimension.getSizeValue(scale: Scale): Int {
    // A Pixels dimension returns its px value. Otherwise FILL maps to Int.MIN_VALUE and FIT maps
    // to Int.MAX_VALUE.
    if (this is Dimension.Pixels) return px
    return when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
