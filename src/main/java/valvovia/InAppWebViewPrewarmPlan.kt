/*
 * Groups the base and content URLs with the preconnect origins and HTML as one value.
 */
package valvovia

internal data class InAppWebViewPrewarmPlan(
    val baseUrl: String,
    val contentUrl: String,
    val preconnectOrigins: List<String>,
    val preconnectHtml: String,
)
