package com.belroro.repositories.source.network

/**
 * The one setting that points every app host (API gateway, billing, stats, feature toggles,
 * support desk) at another server, such as the local stub: the system property
 * `belroro.host`, e.g. `-Dbelroro.host=http://127.0.0.1:8080/`.
 *
 * Unset or blank, every host stays the literal the code gives. Set, a host URL keeps its path
 * and takes the setting's scheme, host and port: `https://api.streaming.example/gateway/v1/`
 * becomes `http://127.0.0.1:8080/gateway/v1/`.
 */
object HostSetting {

    const val PROPERTY = "belroro.host"

    /** The configured server, ending in a slash, or null when the literals stay. */
    @JvmStatic
    val host: String?
        get() = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { if (it.endsWith("/")) it else "$it/" }

    /** [url] with its scheme and authority replaced by the setting, or [url] when unset. */
    @JvmStatic
    fun resolve(url: String): String {
        val base = host ?: return url
        val schemeEnd = url.indexOf("://")
        if (schemeEnd < 0) return url
        val pathStart = url.indexOf('/', schemeEnd + 3)
        val path = if (pathStart < 0) "" else url.substring(pathStart + 1)
        return base + path
    }
}
