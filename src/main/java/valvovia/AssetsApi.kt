/*
 * Holds four product asset strings, each empty by default; EMPTY is the instance built from those
 * defaults.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class AssetsApi(
    val vProductBackground: String = "",
    val hProductBackground: String = "",
    val productLogo: String = "",
    val productPoster: String = ""
) {
    companion object {
        val EMPTY = AssetsApi()
    }
}
