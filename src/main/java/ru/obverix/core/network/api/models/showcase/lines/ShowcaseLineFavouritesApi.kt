package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers

@Serializable(with = ShowcaseLineFavouritesApi.ShowcaseLineFavouritesApiSerializer::class)
data class ShowcaseLineFavouritesApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Favourites,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0
) : ShowcaseLineApi {
    @OptIn(InternalSerializationApi::class)
    object ShowcaseLineFavouritesApiSerializer : GeneratedSerializer<ShowcaseLineFavouritesApi> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineFavouritesApi", this, 12).apply {
                // Passing true marks every element optional, so a missing key takes the
                // constructor default instead of failing the decode.
                addElement("id", true)
                addElement("collectionId", true)
                addElement("type", true)
                addElement("title", true)
                addElement("subtitle", true)
                addElement("text", true)
                addElement("lineIndex", true)
                addElement("contentUrl", true)
                addElement("webUrl", true)
                addElement("description", true)
                addElement("items", true)
                addElement("countItems", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Serializers must follow the descriptor's index order exactly, with the list for
            // items at index 10.
            return arrayOf(Long.serializer(), Long.serializer(), LineTypeApi.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer(), ListSerializer(ShowcaseLineItemSerializers.itemSerializer), Int.serializer())
        }

        override fun deserialize(decoder: Decoder): ShowcaseLineFavouritesApi {
            val descriptor: SerialDescriptor = this.descriptor
            val composite: CompositeDecoder = decoder.beginStructure(descriptor)
            var items: List<ShowcaseLineItemApi>? = null
            // Bit n is set once element n has been read (index 6 sets 64). Only lineIndex consults
            // it, because its local starts at 0 but its default is -1.
            var seenMask = 0
            var lineIndex = 0
            var countItems = 0
            var id = 0L
            var collectionId = 0L
            var type: LineTypeApi? = null
            var title: String? = null
            var subtitle: String? = null
            var text: String? = null
            var contentUrl: String? = null
            var webUrl: String? = null
            var description: String? = null
            var running = 1
            while (running != 0) {
                val index: Int = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        // -1 is CompositeDecoder.DECODE_DONE, meaning the input has no more
                        // elements for this object.
                        running = 0
                        continue
                    }

                    0 -> {
                        id = composite.decodeLongElement(descriptor, 0)
                        seenMask = seenMask or 1
                        continue
                    }

                    1 -> {
                        collectionId = composite.decodeLongElement(descriptor, 1)
                        seenMask = seenMask or 2
                        continue
                    }

                    2 -> {
                        // The value read so far is passed back in, so the decoder may merge a
                        // repeated key into it rather than replace it.
                        type = composite.decodeSerializableElement(descriptor, 2, LineTypeApi.serializer(), type)
                        seenMask = seenMask or 4
                        continue
                    }

                    3 -> {
                        title = composite.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                        continue
                    }

                    4 -> {
                        subtitle = composite.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 16
                        continue
                    }

                    5 -> {
                        text = composite.decodeStringElement(descriptor, 5)
                        seenMask = seenMask or 32
                        continue
                    }

                    6 -> {
                        lineIndex = composite.decodeIntElement(descriptor, 6)
                        seenMask = seenMask or 64
                        continue
                    }

                    7 -> {
                        contentUrl = composite.decodeStringElement(descriptor, 7)
                        seenMask = seenMask or 128
                        continue
                    }

                    8 -> {
                        webUrl = composite.decodeStringElement(descriptor, 8)
                        seenMask = seenMask or 256
                        continue
                    }

                    9 -> {
                        description = composite.decodeStringElement(descriptor, 9)
                        seenMask = seenMask or 512
                        continue
                    }

                    10 -> {
                        // Nothing here checks the decoded list against countItems; the two are
                        // kept as received.
                        items = composite.decodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers.itemSerializer), items)
                        seenMask = seenMask or 1024
                        continue
                    }

                    11 -> {
                        countItems = composite.decodeIntElement(descriptor, 11)
                        seenMask = seenMask or 2048
                        continue
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // This must run after DECODE_DONE so the decoder closes this object before the caller
            // reads on.
            composite.endStructure(descriptor)
            // A missing lineIndex falls back to its default of -1
            return ShowcaseLineFavouritesApi(id, collectionId, type ?: LineTypeApi.Favourites, title ?: "", subtitle ?: "", text ?: "", if (seenMask and 64 != 0) lineIndex else -1, contentUrl ?: "", webUrl ?: "", description ?: "", items ?: emptyList(), countItems)
        }

        override fun serialize(encoder: Encoder, value: ShowcaseLineFavouritesApi) {
            val descriptor: SerialDescriptor = this.descriptor
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            // Each element is written only when the encoder asks for defaults or the value differs
            // from its constructor default. These compared defaults must stay equal to the
            // constructor ones, or a round trip would change the value.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
                output.encodeLongElement(descriptor, 0, value.id)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.collectionId != 0L) {
                output.encodeLongElement(descriptor, 1, value.collectionId)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.type != LineTypeApi.Favourites) {
                output.encodeSerializableElement(descriptor, 2, LineTypeApi.serializer(), value.type)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.title != "") {
                output.encodeStringElement(descriptor, 3, value.title)
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != "") {
                output.encodeStringElement(descriptor, 4, value.subtitle)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.text != "") {
                output.encodeStringElement(descriptor, 5, value.text)
            }
            // A lineIndex of -1 is left out; reading it back finds no key and restores -1 through
            // the seen mask.
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.lineIndex != -1) {
                output.encodeIntElement(descriptor, 6, value.lineIndex)
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.contentUrl != "") {
                output.encodeStringElement(descriptor, 7, value.contentUrl)
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.webUrl != "") {
                output.encodeStringElement(descriptor, 8, value.webUrl)
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.description != "") {
                output.encodeStringElement(descriptor, 9, value.description)
            }
            // The comparison is by list equality, so any empty list is omitted, not only the
            // shared emptyList instance.
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.items != emptyList<ShowcaseLineItemApi>()) {
                output.encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers.itemSerializer), value.items)
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.countItems != 0) {
                output.encodeIntElement(descriptor, 11, value.countItems)
            }
            output.endStructure(descriptor)
        }
    }
}
