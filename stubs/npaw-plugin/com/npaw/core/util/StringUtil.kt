// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): StringUtil, an
// object, as the bundled analytics session hands it on as a value.
package com.npaw.core.util

import org.json.JSONObject
import java.util.Locale

object StringUtil {
    /** The map as a JSON object string, e.g. {"genre":"drama"}; null values are left out. */
    @JvmStatic
    fun toString(map: Map<String, *>): String = JSONObject(map).toString()

    /**
     * A rendition label such as "1280x720@1.5Mbps"; the size part is left out when unknown and
     * the bitrate part when not positive.
     */
    @JvmStatic
    fun rendition(width: Long, height: Long, bitrate: Double): String {
        val sb = StringBuilder()
        if (width > 0 && height > 0) sb.append(width).append('x').append(height)
        if (bitrate > 0) {
            if (sb.isNotEmpty()) sb.append('@')
            if (bitrate < 1e3) sb.append(String.format(Locale.US, "%.0fbps", bitrate))
            else if (bitrate < 1e6) sb.append(String.format(Locale.US, "%.0fKbps", bitrate / 1e3))
            else sb.append(String.format(Locale.US, "%.2fMbps", bitrate / 1e6))
        }
        return sb.toString()
    }
}
