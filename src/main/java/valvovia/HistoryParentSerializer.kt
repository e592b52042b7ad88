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

object HistoryParentSerializer : GeneratedSerializer<HistoryParentApi> {

    /**
     * All three elements are optional. Their indices 0, 1 and 2 must match the encode and decode
     * branches below.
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
        val lazySerializers = HistoryParentApi.childSerializers

        // When local.q returns false, an id of 0 is left out. Otherwise the id is always written.
        val shouldEncodeId = local.q(desc)
        if (!shouldEncodeId) {
            if (id == 0L) {
                // skipping default value
            } else {
                local.encodeLongElement(desc, 0, id)
            }
        } else {
            local.encodeLongElement(desc, 0, id)
        }

        val shouldEncodeTitle = local.q(desc)
        if (!shouldEncodeTitle) {
            if (title == "") {
                // skipping default value
            } else {
                local.encodeStringElement(desc, 1, title)
            }
        } else {
            local.encodeStringElement(desc, 1, title)
        }

        val shouldEncodeType = local.q(desc)
        if (!shouldEncodeType) {
            if (type == ContentType4.Unknown) {
                // skipping default value
            } else {
                // The content type serializer is created lazily and shared with childSerializers.
                // It is read from index 2 and cast to the element type.
                val serializer = lazySerializers[2].value as SerializationStrategy<ContentType4>
                local.encodeSerializableElement(desc, 2, serializer, type)
            }
        } else {
            val serializer = lazySerializers[2].value as SerializationStrategy<ContentType4>
            local.encodeSerializableElement(desc, 2, serializer, type)
        }

        local.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = HistoryParentApi.childSerializers
        return arrayOf(
            LongSerializer,
            StringSerializer,
            lazySerializers[2].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): HistoryParentApi {
        val desc = descriptor
        val local = decoder.beginStructure(desc)
        val lazySerializers = HistoryParentApi.childSerializers
        var loopIndex = 1
        // Each decoded field sets a bit: 1 id, 2 title, 4 contentType. Getting only id and
        // contentType gives 5. The mask goes to the constructor, so missing fields can take their
        // defaults.
        var decoded = 0
        var id = 0L
        var title: String? = null
        var type: ContentType4? = null

        while (loopIndex != 0) {
            // A return of -1 ends the structure. Any index outside 0..2 throws.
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
                    val serializer = lazySerializers[2].value as DeserializationStrategy<ContentType4>
                    // The previously decoded value is passed in case contentType occurs more than
                    // once.
                    type = local.decodeSerializableElement(desc, 2, serializer, type)
                    decoded = decoded or 4
                }
                else -> {
                    ThrowHelper.throwUnknownField(index)
                }
            }
        }

        local.endStructure(desc)
        return HistoryParentApi(decoded, id, title, type)
    }
}
