/*
 * Reads and writes a RightsHolderApi as a structure of two optional elements: a long id at index 0
 * and a string title at index 1. The descriptor declares both elements, and childSerializers lists
 * their serializers in the same order. deserialize reads element indices until the decoder reports
 * the end. serialize skips an element that holds its default unless the encoder asks for defaults.
 * The file-level suppressions and opt-ins allow use of the internal serialization classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object RightsHolderApiSerializer : GeneratedSerializer<RightsHolderApi> {
    /**
     * The last argument is the element count and must match the number of addElement calls below;
     * the first is the serial name that formats use for this type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.playback.PlayBackEpisodeApi.RightsHolderApi",
        this,
        2
    ).apply {
        // true marks the element optional, so input that lacks it still decodes.
        addElement(
            "id",
            true
        )
        addElement(
            "title",
            true
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): RightsHolderApi = decoder.beginStructure(descriptor).run {
        // The start value doubles as the default: input with no id element yields 0L.
        var id = 0L
        var title: String? = null
        var seen = 0

        // Keep reading until we get the end of structure.
        while (true) {
            // -1 is the decoder's end-of-structure marker; any index other than 0 or 1 raises
            // UnknownFieldException.
            when (val index = decodeElementIndex(
                descriptor
            )) {
                -1 -> break
                0 -> {
                    id = decodeLongElement(
                        descriptor,
                        0
                    )
                    seen = seen or 1
                }
                1 -> {
                    title = decodeStringElement(
                        descriptor,
                        1
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(
                    index
                )
            }
        }

        // The structure is closed before the object is built, so the decoder finishes its input
        // even when the constructor would throw.
        endStructure(
            descriptor
        )
        // An absent title takes the default "".
        RightsHolderApi(
            id,
            title ?: ""
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RightsHolderApi
    ) {
        // Every element write must fall between beginStructure and the endStructure call at the
        // end.
        val output = encoder.beginStructure(descriptor)
        // An element is written only when the encoder asks for defaults or the value differs from
        // its default (0L, ""). Omitted elements come back with their defaults.
        if (output.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.id != 0L
        ) {
            output.encodeLongElement(
                descriptor,
                0,
                value.id
            )
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.title != ""
        ) {
            output.encodeStringElement(
                descriptor,
                1,
                value.title
            )
        }
        output.endStructure(descriptor)
    }
}
