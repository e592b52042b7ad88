// Stand-in for io.appmetrica.analytics:analytics (not served by the registry): an error reported by
// a plugin (exception class, message, stack trace text).
package io.appmetrica.analytics.plugins

class PluginErrorDetails(
    val exceptionClass: String?,
    val message: String?,
    val stacktrace: String?,
)
