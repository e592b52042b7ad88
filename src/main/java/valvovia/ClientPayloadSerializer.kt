/*
 * Encodes and decodes ClientPayload for kotlinx.serialization as a structure of three optional
 * elements: accountId and profileId through UUIDSerializer and billingId as a plain string.
 * Serializing omits any element equal to its default unless the format asks for defaults.
 * Deserializing reads elements in whatever order the input gives, notes each one seen in a bit
 * mask and fills the rest with their defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import java.util.UUID

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ClientPayloadSerializer : GeneratedSerializer<ClientPayload> {
    /**
     * The true flag on each element marks it optional, so input without that key still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.amedia_analytics.impl.models.ClientPayload", this, 3).apply {
            addElement("accountId", true)
            addElement("profileId", true)
            addElement("billingId", true)
        }

    override fun serialize(encoder: Encoder, value: ClientPayload) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val self = value
        // An element is written when the format encodes defaults or the value differs from
        // AppIdentifier.EMPTY. For example, an accountId equal to EMPTY is left out when
        // shouldEncodeElementDefault returns false.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.accountId != AppIdentifier.EMPTY) {
            output.encodeSerializableElement(descriptor, 0, UUIDSerializer, self.accountId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.profileId != AppIdentifier.EMPTY) {
            output.encodeSerializableElement(descriptor, 1, UUIDSerializer, self.profileId)
        }
        // An empty billingId is omitted by the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.billingId != "") {
            output.encodeStringElement(descriptor, 2, self.billingId)
        }
        output.endStructure(descriptor)
    }

    /**
     * The order must match element indices 0, 1, 2 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(UUIDSerializer, UUIDSerializer, String.serializer())
    override fun deserialize(decoder: Decoder): ClientPayload {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var accountId: UUID? = null
        var profileId: UUID? = null
        var billingId: String? = null
        var flag = true
        // Bit 0x1 marks accountId as read, 0x2 profileId and 0x4 billingId.
        var oldMask = 0
        while (flag) {
            // decodeElementIndex returns -1 once the structure is finished. An index outside 0..2
            // throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // Passing the value read so far lets the decoder merge it if the element
                    // appears twice.
                    accountId = input.decodeSerializableElement(descriptor, 0, UUIDSerializer, accountId)
                    oldMask = oldMask or 0x1
                }
                1 -> {
                    profileId = input.decodeSerializableElement(descriptor, 1, UUIDSerializer, profileId)
                    oldMask = oldMask or 0x2
                }
                2 -> {
                    billingId = input.decodeStringElement(descriptor, 2)
                    oldMask = oldMask or 0x4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure has to follow the loop so the decoder closes the structure it opened.
        input.endStructure(descriptor)
        // Elements not read stay null here and take their defaults.
        return ClientPayload(accountId ?: AppIdentifier.EMPTY, profileId ?: AppIdentifier.EMPTY, billingId ?: "")
    }
}
