// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): StringUtil.
package com.npaw.core.util;

import java.util.Map;
import org.json.JSONObject;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() {}

    /** The map as a JSON object string, e.g. {"genre":"drama"}; null values are left out. */
    public static String toString(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    /**
     * A rendition label such as "1280x720@1.5Mbps"; the size part is left out when unknown and
     * the bitrate part when not positive.
     */
    public static String rendition(long width, long height, double bitrate) {
        StringBuilder sb = new StringBuilder();
        if (width > 0 && height > 0) sb.append(width).append('x').append(height);
        if (bitrate > 0) {
            if (sb.length() > 0) sb.append('@');
            if (bitrate < 1e3) sb.append(String.format(Locale.US, "%.0fbps", bitrate));
            else if (bitrate < 1e6) sb.append(String.format(Locale.US, "%.0fKbps", bitrate / 1e3));
            else sb.append(String.format(Locale.US, "%.2fMbps", bitrate / 1e6));
        }
        return sb.toString();
    }
}
