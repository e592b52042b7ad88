/*
 * Serializes the history parent model, which has three optional fields: a Long id, a String title
 * and a VideoTypeApi contentType. The descriptor fixes their indices as 0, 1 and 2, and serialize,
 * deserialize and childSerializers all depend on that order. Writing leaves out a field that holds
 * its default (0, an empty string or Unknown) unless the format asks for defaults. Reading accepts
 * the fields in any order and gives missing ones the same defaults. The file-level annotations
 * allow the internal serialization API this relies on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.experience.HistoryRawApi.ParentApi as HistoryParentApi

object HistoryParentSerializer : GeneratedSerializer<HistoryParentApi> {

    /** The content type's serializer, shared by childSerializers, serialize and deserialize. */
    private val contentTypeSerializer: KSerializer<VideoTypeApi> = VideoTypeApi.serializer()

    /**
     * Each element is added as optional, so input where any field is absent still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.experience.HistoryApi.ParentApi", this, 3
    ).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("contentType", true)
    }

    override fun serialize(encoder: Encoder, value: HistoryParentApi) {
        val type = value.contentType
        val title = value.title
        val id = value.id
        val desc = descriptor
        val local = encoder.beginStructure(desc)

        // When the format does not ask for defaults, an id of 0 is left out. Otherwise the id is always written.
        val shouldEncodeId = local.shouldEncodeElementDefault(desc, 0)
        if (!shouldEncodeId) {
            if (id == 0L) {
                // skipping default value
            } else {
                local.encodeLongElement(desc, 0, id)
            }
        } else {
            local.encodeLongElement(desc, 0, id)
        }

        // Same rule for the title: an empty string is left out unless defaults are requested.
        val shouldEncodeTitle = local.shouldEncodeElementDefault(desc, 1)
        if (!shouldEncodeTitle) {
            if (title == "") {
                // skipping default value
            } else {
                local.encodeStringElement(desc, 1, title)
            }
        } else {
            local.encodeStringElement(desc, 1, title)
        }

        // Same rule for the content type: Unknown is left out unless defaults are requested.
        val shouldEncodeType = local.shouldEncodeElementDefault(desc, 2)
        if (!shouldEncodeType) {
            if (type == VideoTypeApi.Unknown) {
                // skipping default value
            } else {
                local.encodeSerializableElement(desc, 2, contentTypeSerializer, type)
            }
        } else {
            local.encodeSerializableElement(desc, 2, contentTypeSerializer, type)
        }

        // endStructure has to come after every element is written, to close the structure opened
        // above.
        local.endStructure(desc)
    }

    /**
     * The order must match the descriptor indices: id, title, contentType.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer,
            StringSerializer,
            contentTypeSerializer
        )
    }

    override fun deserialize(decoder: Decoder): HistoryParentApi {
        val desc = descriptor
        val local = decoder.beginStructure(desc)
        // Used only as a loop flag; index -1 signals the end of the structure and sets it to 0.
        var loopIndex = 1
        // Each decoded field sets a bit: 1 id, 2 title, 4 contentType. Getting only id and
        // contentType gives 5. Fields that were not read take their defaults.
        var decoded = 0
        var id = 0L
        var title: String? = null
        var type: VideoTypeApi? = null

        while (loopIndex != 0) {
            val index = local.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    loopIndex = 0
                }
                0 -> {
                    id = local.decodeLongElement(desc, 0)
                    decoded = decoded or 1
                }
                1 -> {
                    title = local.decodeStringElement(desc, 1)
                    decoded = decoded or 2
                }
                2 -> {
                    // The previous type is passed as the old value, so a repeated field gives the
                    // decoder that value.
                    type = local.decodeSerializableElement(desc, 2, contentTypeSerializer, type)
                    decoded = decoded or 4
                }
                else -> {
                    // Any index outside 0 to 2 goes to throwUnknownField.
                    ThrowHelper.throwUnknownField(index)
                }
            }
        }

        local.endStructure(desc)
        // For example, input with only a title sets decoded to 2 and yields id 0L and Unknown; a
        // contentType decoded as null also falls back to Unknown.
        return HistoryParentApi(
            id = if (decoded and 1 != 0) id else 0L,
            title = if (decoded and 2 != 0) title.orEmpty() else "",
            contentType = if (decoded and 4 != 0 && type != null) type else VideoTypeApi.Unknown,
        )
    }
}
