/*
 * Holds a compile-time date-time pattern with milliseconds and numeric zone offset.
 */
package tv.valvoro.ads.utils

object ResolverUtils {
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
}
