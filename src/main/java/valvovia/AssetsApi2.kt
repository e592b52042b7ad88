/*
 * Serializable record where a missing icon decodes as empty, matching EMPTY.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class AssetsApi2(
    val icon: String = "",
) {
    companion object {
        val EMPTY: AssetsApi2 = AssetsApi2()
    }
}
