/*
 * Serializes SimpleProfileApi by hand as three optional elements: userName, avatarUrl and isKid.
 * deserialize reads elements in whatever order the decoder reports them until DECODE_DONE, and
 * absent ones fall back to defaults. serialize skips any element that equals its default unless
 * the format asks for defaults to be encoded. The descriptor's element order fixes indices 0 to 2,
 * and both directions rely on them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.auth.SimpleProfileApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SimpleProfileApiSerializer : GeneratedSerializer<SimpleProfileApi> {
    /**
     * The third argument is the element count; passing true to addElement marks an element
     * optional, so its key may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.auth.SimpleProfileApi", this, 3).apply {
            addElement("userName", true)
            addElement("avatarUrl", true)
            addElement("isKid", true)
        }

    /**
     * The order must match the element indices in the descriptor: two strings, then a boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): SimpleProfileApi {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            var bitMask0 = 0

            var userName: String? = null
            var avatarUrl: String? = null
            // false is also the value used when isKid is absent.
            var isKid = false

            var shouldLoop = true

            while (shouldLoop) {
                // Decoding follows input order, so keys may come in any order; a repeated key
                // overwrites the earlier value.
                when (val fieldIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldLoop = false
                    0 -> {
                        userName = decodeStringElement(descriptor, fieldIndex)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        avatarUrl = decodeStringElement(descriptor, fieldIndex)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        isKid = decodeBooleanElement(descriptor, fieldIndex)
                        bitMask0 = bitMask0 or 4
                    }

                    else -> throw UnknownFieldException(fieldIndex)
                }
            }

            // Absent fields keep their defaults ("" and false).
            SimpleProfileApi(userName ?: "", avatarUrl ?: "", isKid)
        }
    }

    override fun serialize(encoder: Encoder, value: SimpleProfileApi) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            // The property name is written under the element userName. Without encodeDefaults, an
            // empty name is omitted while "Ann" is written, and isKid is written only when true.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
                encodeStringElement(descriptor, 0, value.name)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.avatarUrl != "") {
                encodeStringElement(descriptor, 1, value.avatarUrl)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.isKid) {
                encodeBooleanElement(descriptor, 2, value.isKid)
            }
        }
    }
}
