/*
 * Serializable set of three colour strings, all defaulting to "#000000"; DEFAULT is an instance
 * built entirely from those defaults.
 */
package valvovia
import kotlinx.serialization.Serializable

@Serializable
data class AssetGradientColorApi(
    val shadow: String = "#000000",
    val cornerShadow: String = "#000000",
    val accent: String = "#000000",
) {
    companion object {
        val DEFAULT = AssetGradientColorApi()
    }
}
