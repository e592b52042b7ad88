/*
 * Serializes TokenInfoApi with kotlinx.serialization as a structure of three optional elements:
 * two UUIDs and a string. deserialize reads elements in whatever order the decoder gives them and
 * fills absent ones with AppIdentifier.EMPTY or an empty string. serialize writes a default value
 * only when the format asks for defaults, and reading an omitted element restores that same
 * default. The descriptor, childSerializers and both methods share one index order, from 0 to 2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.auth.TokenInfoApi
import java.util.UUID
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object TokenInfoSerializer2 : GeneratedSerializer<TokenInfoApi>
{
    /**
     * The order of elements here fixes the indices that the decode loop and serialize use. All
     * three are optional, so the input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.belroro.core.network.api.models.auth.TokenInfoApi",
        generatedSerializer = this,
        elementsCount = 3
    ).also {
        it.addElement(name = "accountId", isOptional = true)
        it.addElement(name = "userId", isOptional = true)
        it.addElement(name = "billingId", isOptional = true)
    }

    /**
     * Index i of this array must hold the serializer for element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UuidSerializer,
        UuidSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): TokenInfoApi {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        var flags = 0
        var cont = true
        var accountId: UUID? = null
        var userId: UUID? = null
        var billingId: String? = null

        while (cont) {
            // -1 ends the structure, and any index outside 0 to 2 fails with
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    cont = false
                }

                0 -> {
                    accountId = input.decodeSerializableElement(descriptor, 0, UuidSerializer, accountId)
                    flags = flags or 0x1
                }

                1 -> {
                    // The serial name userId is read into profileId.
                    userId = input.decodeSerializableElement(descriptor, 1, UuidSerializer, userId)
                    flags = flags or 0x2
                }

                2 -> {
                    billingId = input.decodeStringElement(descriptor, 2)
                    flags = flags or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs only after the loop has seen -1.
        input.endStructure(descriptor)

        // flags records which fields the input held; the others take their defaults.
        return TokenInfoApi(
            accountId = accountId ?: AppIdentifier.EMPTY,
            profileId = userId ?: AppIdentifier.EMPTY,
            billingId = billingId ?: ""
        )
    }

    override fun serialize(encoder: Encoder, value: TokenInfoApi) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        when {
            output.shouldEncodeElementDefault(descriptor, 0) -> {
                output.encodeSerializableElement(descriptor, 0, UuidSerializer, value.accountId)
            }
            // Otherwise accountId is written only when it differs from AppIdentifier.EMPTY; the
            // same rule applies to userId.
            value.accountId != AppIdentifier.EMPTY ->
                output.encodeSerializableElement(descriptor, 0, UuidSerializer, value.accountId)
        }

        when {
            output.shouldEncodeElementDefault(descriptor, 1) -> {
                output.encodeSerializableElement(descriptor, 1, UuidSerializer, value.profileId)
            }
            value.profileId != AppIdentifier.EMPTY ->
                output.encodeSerializableElement(descriptor, 1, UuidSerializer, value.profileId)
        }

        when {
            // billingId follows the same rule: an empty string is left out unless defaults are
            // requested, and decoding puts the empty string back.
            output.shouldEncodeElementDefault(descriptor, 2) || value.billingId != "" ->
                output.encodeStringElement(descriptor, 2, value.billingId)
        }

        output.endStructure(descriptor)
    }
}
