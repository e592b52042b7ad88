/*
 * Coil Keyer that turns Uri inputs into cache key strings. The kind given at construction picks
 * the rule.
 */
package valvovia

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class ImageKeyer(@JvmField val kind: Int) : Keyer<Any> {

    /**
     * Any object that is not a Uri fails the cast with ClassCastException.
     */
    override fun key(obj: Any, options: Options): String? {
        when (kind) {
            0 -> {
                val uri = obj as Uri
                val result: String?
                // Resource URIs are keyed per night-mode setting.
                if (uri.scheme == "android.resource") {
                    val text = uri.toString()
                    val configuration: Configuration = options.context.resources.configuration
                    // uiMode masked with 0x30 keeps the night-mode bits. Night mode yes adds ":32"
                    // and night mode no adds ":16", so one resource gets separate keys per theme.
                    result = text + ":" + (configuration.uiMode and 0x30)
                } else {
                    // With kind 0, only android.resource URIs get a key; any other scheme returns
                    // null, so Coil gets no key for them.
                    result = null
                }
                return result
            }
            else -> return (obj as Uri).toString()
        }
    }
}
