/*
 * Serializable pair of a web URL and a deep link, each blank when absent from input; DEFAULT is
 * that blank instance.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class HboMaxDeeplinkInfo(
    val webUrl: String = "",
    val deepLink: String = "",
) {
    override fun toString(): String = "HboMaxDeeplinkApi(webUrl=$webUrl, deepLink=$deepLink)"

    companion object {
        val DEFAULT = HboMaxDeeplinkInfo()
    }
}
