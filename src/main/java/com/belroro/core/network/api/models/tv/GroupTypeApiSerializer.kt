package com.belroro.core.network.api.models.tv

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the group type from its name in any letter case ("channel", "TV"); a name that matches
 * none of the types is Unknown. Written back in lower case.
 */
object GroupTypeApiSerializer : KSerializer<GroupTypeApi> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.belroro.core.network.api.models.tv.GroupTypeApi",
        PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): GroupTypeApi {
        val name = decoder.decodeString()
        return GroupTypeApi.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: GroupTypeApi.Unknown
    }

    override fun serialize(encoder: Encoder, value: GroupTypeApi) {
        encoder.encodeString(value.name.lowercase())
    }
}
