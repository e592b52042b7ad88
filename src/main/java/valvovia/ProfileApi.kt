package valvovia

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes successfully.
 */
@Serializable
data class ProfileApi(
    val id: DeviceUuid = DeviceUuid.DEFAULT,
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false,
)
