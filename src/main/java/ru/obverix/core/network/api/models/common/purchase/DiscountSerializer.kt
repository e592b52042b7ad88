/*
 * Under a JSON decoder the element is read whole and the content of any primitive is taken, so 15
 * and "15" both become the text 15, and true becomes true. An object, an array or null becomes "".
 * Other decoders read a plain string. Serializing writes the text as a JSON string, so a number
 * that was read in goes back out quoted.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The discount arrives as a number or as a string (or null); it is kept as its text, empty for
 * null.
 */
object DiscountSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ru.obverix.core.network.api.models.common.purchase.Discount", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        if (decoder !is JsonDecoder) return decoder.decodeString()
        val element = decoder.decodeJsonElement()
        return if (element is JsonPrimitive && element !is JsonNull) element.content else ""
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
