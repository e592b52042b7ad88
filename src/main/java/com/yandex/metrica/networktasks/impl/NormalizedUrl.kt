/*
 * Computes url once, at construction, from the given nullable string.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri

// Upgrades plain http URLs to https
internal class NormalizedUrl(url: String?) {

    val url: String?

    init {
        var normalized = url
        if (url != null && url.isNotEmpty()) {
            val uri = Uri.parse(url)
            if ("http" == uri.scheme) {
                normalized = uri.buildUpon()
                    .scheme("https")
                    .build()
                    .toString()
            }
        }
        this.url = normalized
    }
}
