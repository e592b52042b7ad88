package valvovia

import kotlinx.serialization.KSerializer

import kotlinx.serialization.SerialName

/**
 * 角色介绍
 */
@kotlinx.serialization.Serializable
@SerialName("com.belroro.core.network.api.models.content.video.CharacterPersonApi")
data class CharacterPersonApi(
    val id: Int = 0,
    val fullName: String = "",
    val slug: String = "",
)

/**
 * The serializer that the network models name for CharacterPersonApi: the one the serialization
 * plugin generates for the class above.
 */
object CharacterPersonSerializer : kotlinx.serialization.KSerializer<CharacterPersonApi> by CharacterPersonApi.serializer()
