package ru.valvoro.models

/**
 * Client settings used for [HttpClient] instantiation.
 *
 * @property forceHttps If true, requests are enjoined from being made over plain-text HTTP, and higher risk
 *                      HTTPS-to-HTTP redirects are denied.
 * @property userAgent User agent.
 * @property allowedAdvertDomains List of banner domains.
 */
data class HttpClientSettings(
    val forceHttps: Boolean = false,
    val userAgent: String = System.getProperty("http.agent") ?: "",
    val allowedAdvertDomains: List<String> = emptyList(),
)
