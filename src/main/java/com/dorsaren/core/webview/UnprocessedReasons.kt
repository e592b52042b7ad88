/*
 * Shared reason texts for UnprocessedRequestException; RequestsFacade repeats both as literals.
 */
package com.dorsaren.core.webview

internal object UnprocessedReasons {

    internal const val CDN_SOURCE_IS_DETECTED = "Source for segment is CDN"

    internal const val LIMIT_BY_P2P_OFF = "Sdk skip download payload from native by limit 2 "

}
