/*
 * Reads and writes HboActivationApi with kotlinx.serialization, mapping activation_url to link and
 * need_user_activation to needActivation. deserialize loops over element indexes until the decoder
 * reports -1, then builds the object from the decoded values and the mask. serialize writes a
 * field only when it differs from its default ("" or false) or the format asks for defaults, so an
 * object holding only defaults can come out as an empty structure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.billing.HboActivationApi

internal object HboActivationApiSerializer : GeneratedSerializer<HboActivationApi> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.HboActivationApi", this, 2).apply {
            // The true flag marks each element optional, so input may leave either one out.
            addElement("activation_url", true)
            addElement("need_user_activation", true)
        }

    /**
     * Order must match the element indexes 0 and 1 above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
    )

    override fun deserialize(decoder: Decoder): HboActivationApi {
        // Bit 0 marks activation_url as decoded and bit 1 need_user_activation. The mask is handed
        // to the constructor with the values. A field that was not decoded keeps its default.
        var bitMask0 = 0
        var local0: String? = null
        var local1 = false
        val composite = decoder.beginStructure(descriptor)
        var done0 = false
        while (!done0) {
            // Unknown indexes other than -1 raise UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = composite.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                -1 -> done0 = true
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For input holding only need_user_activation true the mask is 2, so link falls back to ""
        // and needActivation becomes true.
        return HboActivationApi(
            link = if (bitMask0 and 0x00000001 != 0) local0.orEmpty() else "",
            needActivation = if (bitMask0 and 0x00000002 != 0) local1 else false,
        )
    }

    override fun serialize(encoder: Encoder, value: HboActivationApi) {
        val local0 = value.needActivation
        val local1 = value.link
        val output = encoder.beginStructure(descriptor)
        // A link of "" is skipped unless the output asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || local1 != "") {
            output.encodeStringElement(descriptor, 0, local1)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || local0 != false) {
            output.encodeBooleanElement(descriptor, 1, local0)
        }
        output.endStructure(descriptor)
    }
}
