/*
 * Serializable avatar model whose missing profileAvatar reads as an empty string.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAvatarAssetsApi(
    val profileAvatar: String = "",
) {
    companion object {
        val DEFAULT = ProfileAvatarAssetsApi()
    }
}
