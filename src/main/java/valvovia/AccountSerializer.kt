/*
 * Converts Account values to and from a three-element structure (tokenInfo, token,
 * isSocialCreated) under kotlinx.serialization's generated-serializer contract. The descriptor
 * fixes the element order. childSerializers, deserialize and serialize all address elements by the
 * same indices 0 to 2. Every element is optional: decoding fills unread elements with defaults,
 * and encoding skips values equal to those defaults unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AccountSerializer : GeneratedSerializer<Any?> {
    /**
     * The order of the addElement calls fixes indices 0, 1 and 2 for both directions, and the
     * count passed here must equal the number of those calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.common.models.auth.Account", this, 3,
    ).apply {
        // The true argument marks the element optional, so input without it is not an error.
        addElement("tokenInfo", true)
        addElement("token", true)
        addElement("isSocialCreated", true)
    }

    /**
     * Entries must follow descriptor index order, because element i is handled by entry i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TokenInfoSerializer, StringSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var readMore = true
        // One bit per element that was read: 1 for tokenInfo, 2 for token, 4 for isSocialCreated.
        // An element that was not read keeps its default.
        var seenMask = 0
        var isSocialCreated = false
        var tokenInfo: TokenInfo? = null
        var token: String? = null
        while (readMore) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    // The previously decoded tokenInfo is passed as the old value, so a repeated
                    // key hands the earlier result to the serializer.
                    tokenInfo = compositeDecoder.decodeSerializableElement(
                        serialDescriptor, 0, TokenInfoSerializer, tokenInfo,
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    token = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    isSocialCreated = compositeDecoder.decodeBooleanElement(serialDescriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> {
                    // An unknown index aborts decoding, and endStructure is never called.
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Example: input holding only token "x" leaves seenMask at 2, so tokenInfo becomes
        // TokenInfo.EMPTY, token becomes "x" and isSocialCreated stays false; each !! is reached
        // only when its bit is set.
        return Account(
            tokenInfo = if (seenMask and 1 == 0) TokenInfo.EMPTY else tokenInfo!!,
            token = if (seenMask and 2 == 0) "" else token!!,
            isSocialCreated = isSocialCreated,
        )
    }

    /**
     * A value that is not an Account fails this cast with ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: Any?) {
        val self = value as Account
        val isSocialCreated = self.isSocialCreated
        val token = self.token
        val tokenInfo = self.tokenInfo
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // When defaults are not requested, an Account with EMPTY tokenInfo, an empty token and
        // false isSocialCreated writes an empty structure, and deserialize turns that back into
        // the same three defaults.
        val writeTokenInfo = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || tokenInfo != TokenInfo.EMPTY
        if (writeTokenInfo) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, TokenInfoSerializer, tokenInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || token != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, token)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || isSocialCreated) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, isSocialCreated)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
