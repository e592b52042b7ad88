package valvovia

import android.content.res.Configuration

class ImageKeyer(@JvmField val kind: Int) : CacheKeyProvider {

    /**
     * Kind 0 keys only android.resource URIs. Any other kind keys every URI by its uriString.
     */
    override fun key(obj: Any, options: RequestOptions): String? {
        when (kind) {
            0 -> {
                val uri = obj as ImageUri
                val result: String?
                // Resource URIs are keyed per night-mode setting.
                if (uri.scheme == "android.resource") {
                    val text = uri.toString()
                    val configuration: Configuration = options.context.resources.configuration
                    // The 0x30 mask keeps just the night-mode bits of uiMode, so a theme switch
                    // yields a different key.
                    result = text + ":" + (configuration.uiMode and 0x30)
                } else {
                    result = null
                }
                return result
            }
            else -> return (obj as ImageUri).uriString
        }
    }
}
