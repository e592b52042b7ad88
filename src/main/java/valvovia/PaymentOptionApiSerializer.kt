/*
 * Reads and writes the billing option model as a five-field structure in which every field is
 * optional. Deserialize collects whichever fields arrive, in any order, into locals and builds the
 * model at the end, putting defaults in place of absent fields. Serialize writes each field only
 * when it differs from its default or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import ru.obverix.core.network.api.models.billing.OptionCodeApi
import ru.obverix.core.network.api.models.billing.PaytureOptionsApi.OptionApi

object PaymentOptionApiSerializer : GeneratedSerializer<OptionApi> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.billing.PaytureOptionsApi.OptionApi",
        this,
        5,
    ).apply {
        addElement("code", isOptional = true)
        addElement("id", isOptional = true)
        addElement("name", isOptional = true)
        addElement("type", isOptional = true)
        addElement("url", isOptional = true)
    }

    /**
     * The order must match the descriptor's element indices: 0 code, 1 id, 2 name, 3 type, 4 url.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OptionCodeApi.serializer(),
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): OptionApi {
        var code: OptionCodeApi? = null
        // id falls back to 0 when absent. The other fields stay null and take their defaults.
        var id = 0
        var name: String? = null
        var type: String? = null
        var url: String? = null
        // One bit per element index, from code 0x1 up to url 0x10, records which fields were read.
        // For example, reading only id and url gives 0x12.
        var seen1 = 0

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Elements can arrive in any order, and a repeated element replaces the earlier
                // value. An index outside 0 to 4 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        code = decodeSerializableElement(descriptor, index, OptionCodeApi.serializer(), code)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        id = decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, index)
                        seen1 = seen1 or 0x4
                    }
                    3 -> {
                        type = decodeStringElement(descriptor, index)
                        seen1 = seen1 or 0x8
                    }
                    4 -> {
                        url = decodeStringElement(descriptor, index)
                        seen1 = seen1 or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Absent fields become Unknown for code and empty strings for name, type and url. These
        // are the same values that serialize treats as defaults, so a round trip keeps them.
        return OptionApi(code ?: OptionCodeApi.Unknown, id, name ?: "", type ?: "", url ?: "")
    }

    override fun serialize(encoder: Encoder, value: OptionApi) {
        val output = encoder.beginStructure(descriptor)
        // Each element is skipped when it equals its default, unless the format requests defaults.
        // An option with id 0 and name "Card" therefore writes only name, and deserialize restores
        // the omitted id as 0.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != OptionCodeApi.Unknown) {
            output.encodeSerializableElement(descriptor, 0, OptionCodeApi.serializer(), value.code)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.id != 0) {
            output.encodeIntElement(descriptor, 1, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.name != "") {
            output.encodeStringElement(descriptor, 2, value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.type != "") {
            output.encodeStringElement(descriptor, 3, value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.url != "") {
            output.encodeStringElement(descriptor, 4, value.url)
        }
        output.endStructure(descriptor)
    }
}
