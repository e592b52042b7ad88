/*
 * Turns an image data object into a handler chosen by type, casting the data to the class each
 * case expects. URI cases check the scheme, and for file URIs the first path segment, and return
 * null on a mismatch.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.nio.ByteBuffer

// The type value selects which kind of image data this factory handles.
class ImageSourceMapper(@JvmField val type: Int) : x46<Any> {

    /**
     * The data must be an instance of the class the chosen case casts to, otherwise the cast
     * throws ClassCastException.
     */
    override fun a(data: Any, options: cba, imageLoader: qvb): z46? {
        return when (type) {
            0 -> {
                val uri = data as jpf
                // File URIs whose first path segment is android_asset are taken here; case 6
                // rejects exactly these URIs.
                if (uri.c == "file" && yff.f(uri).firstOrNull() == "android_asset") {
                    y70(uri, options, 0)
                } else {
                    null
                }
            }
            1 -> jz0(data as Bitmap, options, 0)
            2 -> jz0(data as ByteArray, options, 1)
            3 -> jz0(data as ByteBuffer, options, 2)
            4 -> {
                val uri = data as jpf
                if (uri.c == "content") y70(uri, options, 1) else null
            }
            5 -> jz0(data as Drawable, options, 3)
            6 -> {
                val uri = data as jpf
                val scheme = uri.c
                var fetcher: z46? = null
                // A missing or file scheme is accepted only when uri.e is non-null, and the
                // android_asset file URIs that case 0 accepts are excluded.
                if ((scheme == null || scheme == "file") && uri.e != null) {
                    if (uri.c != "file" || yff.f(uri).firstOrNull() != "android_asset") {
                        fetcher = e86(uri, options)
                    }
                }
                fetcher
            }
            7 -> {
                val uri = data as jpf
                if (uri.c == "jar:file") sr7(uri, options) else null
            }
            else -> {
                val uri = data as jpf
                if (uri.c == "android.resource") y70(uri, options, 2) else null
            }
        }
    }
}
