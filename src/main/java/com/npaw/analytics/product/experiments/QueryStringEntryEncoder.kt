/*
 * Turns one map entry into a URL-encoded key=value pair, matching the transform type that
 * joinToString takes over map entries.
 */
package com.npaw.analytics.product.experiments

import java.net.URLEncoder

@Suppress("PrivatePropertyName")
internal object QueryStringEntryEncoder : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        val key = URLEncoder.encode(entry.key, "UTF-8")
        val value = URLEncoder.encode(entry.value, "UTF-8")
        return "$key=$value"
    }
}
