package valvovia

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any may be missing from input.
 */
@Serializable
data class SimpleProfile(
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false,
) {
    companion object
}
