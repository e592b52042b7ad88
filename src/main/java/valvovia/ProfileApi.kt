/*
 * Serializable profile in which every field has a default used for missing keys. The id is handled
 * by UuidSerializer.
 */
package valvovia

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ProfileApi(
    @Serializable(with = UuidSerializer::class) val id: UUID = AppIdentifier.DEFAULT,
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false,
)
