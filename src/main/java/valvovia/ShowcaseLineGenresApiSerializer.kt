/*
 * Converts ShowcaseLineGenresApi to and from any kotlinx.serialization format through a 12-element
 * descriptor built once in the object's init. deserialize walks whatever elements the decoder
 * reports, in any order, and fills each absent one with a fixed default. serialize skips each
 * property that equals that same default unless the format asks for defaults. The defaults on both
 * sides must stay in step, or a value written by one side would come back changed when read by the
 * other. The items list is delegated to ListSerializer over ShowcaseLineItemSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineGenresApi
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.common.LineTypeApi

object ShowcaseLineGenresApiSerializer : GeneratedSerializer<ShowcaseLineGenresApi> {
    override val descriptor: SerialDescriptor

    init {
        // Every element is added as optional, so no element is required in the input; the order of
        // these calls fixes the indices 0 to 11 used by childSerializers, deserialize and
        // serialize.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLineGenresApi", this, 12)
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("collectionId", true)
        generatedDescriptor.addElement("type", true)
        generatedDescriptor.addElement("title", true)
        generatedDescriptor.addElement("subtitle", true)
        generatedDescriptor.addElement("text", true)
        generatedDescriptor.addElement("lineIndex", true)
        generatedDescriptor.addElement("contentUrl", true)
        generatedDescriptor.addElement("webUrl", true)
        generatedDescriptor.addElement("description", true)
        generatedDescriptor.addElement("items", true)
        generatedDescriptor.addElement("countItems", true)
        descriptor = generatedDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Element 10 (items) is the list of line items read through ShowcaseLineItemSerializers;
        // the others are fixed.
        return arrayOf<KSerializer<*>>(LongSerializer, LongSerializer, LineTypeApi.serializer(), StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, ListSerializer(ShowcaseLineItemSerializers), IntSerializer)
    }

    /**
     * Reads elements until decodeElementIndex returns -1, keeping each in a local, then builds the
     * model in one constructor call; a repeated scalar element overwrites the earlier value.
     */
    public override fun deserialize(decoder: Decoder): ShowcaseLineGenresApi {
        val descriptor = ShowcaseLineGenresApiSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i is read, e.g. id and items present give 1 or 1024 = 1025;
        // absent ones take the model's defaults.
        var mask = 0
        // Non-null locals start at the model's defaults, so a missing lineIndex ends as -1 and a
        // missing countItems or id as 0, matching the checks in serialize.
        var lineIndex = -1
        var countItems = 0
        var id = 0L
        var collectionId = 0L
        // A null local means the element was not read; the constructor call below swaps null for
        // the default, e.g. a missing title becomes an empty string and a missing type becomes
        // LineTypeApi.Genres.
        var items: List<ShowcaseLineItemApi>? = null
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    collectionId = composite.decodeLongElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // The type read so far is passed as the previousValue argument of
                    // decodeSerializableElement.
                    type = composite.decodeSerializableElement(descriptor, 2, LineTypeApi.serializer(), type)
                    mask = mask or 4
                }
                3 -> {
                    title = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    subtitle = composite.decodeStringElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    text = composite.decodeStringElement(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    lineIndex = composite.decodeIntElement(descriptor, 6)
                    mask = mask or 64
                }
                7 -> {
                    contentUrl = composite.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }
                8 -> {
                    webUrl = composite.decodeStringElement(descriptor, 8)
                    mask = mask or 256
                }
                9 -> {
                    description = composite.decodeStringElement(descriptor, 9)
                    mask = mask or 512
                }
                10 -> {
                    // A new ListSerializer is built for each read, and the items read so far go in
                    // as previousValue.
                    items = composite.decodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), items)
                    mask = mask or 1024
                }
                11 -> {
                    countItems = composite.decodeIntElement(descriptor, 11)
                    mask = mask or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; each begin must be paired with this end.
        composite.endStructure(descriptor)
        // Worked case: input holding only title "A" and lineIndex 3 yields id 0, collectionId 0,
        // type Genres, title "A", empty subtitle, text, URLs and description, lineIndex 3, no
        // items and countItems 0.
        return ShowcaseLineGenresApi(id, collectionId, type ?: LineTypeApi.Genres, title ?: "", subtitle ?: "", text ?: "", lineIndex, contentUrl ?: "", webUrl ?: "", description ?: "", items ?: emptyList(), countItems)
    }

    // Properties holding their default value are written only when the format asks for defaults.
    public override fun serialize(encoder: Encoder, value: ShowcaseLineGenresApi): Unit {
        val descriptor = ShowcaseLineGenresApiSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each check writes the element when the format wants defaults or the value differs from
        // the default, e.g. id 0 is left out by default while id 5 is written.
        if ((composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)) {
            composite.encodeLongElement(descriptor, 0, value.id)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 1) || value.collectionId != 0L)) {
            composite.encodeLongElement(descriptor, 1, value.collectionId)
        }
        // type is compared with LineTypeApi.Genres, the same value deserialize puts in when type
        // is absent.
        if ((composite.shouldEncodeElementDefault(descriptor, 2) || value.type != LineTypeApi.Genres)) {
            composite.encodeSerializableElement(descriptor, 2, LineTypeApi.serializer(), value.type)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 3) || value.title != "")) {
            composite.encodeStringElement(descriptor, 3, value.title)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != "")) {
            composite.encodeStringElement(descriptor, 4, value.subtitle)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 5) || value.text != "")) {
            composite.encodeStringElement(descriptor, 5, value.text)
        }
        // lineIndex defaults to -1, not 0, so a lineIndex of 0 is written and -1 is left out.
        if ((composite.shouldEncodeElementDefault(descriptor, 6) || value.lineIndex != -1)) {
            composite.encodeIntElement(descriptor, 6, value.lineIndex)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 7) || value.contentUrl != "")) {
            composite.encodeStringElement(descriptor, 7, value.contentUrl)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 8) || value.webUrl != "")) {
            composite.encodeStringElement(descriptor, 8, value.webUrl)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 9) || value.description != "")) {
            composite.encodeStringElement(descriptor, 9, value.description)
        }
        // Under List equality any empty list equals EmptyList, so an empty items list is left out,
        // just as a missing one is read back as emptyList().
        if ((composite.shouldEncodeElementDefault(descriptor, 10) || value.items != EmptyList)) {
            composite.encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), value.items)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 11) || value.countItems != 0)) {
            composite.encodeIntElement(descriptor, 11, value.countItems)
        }
        composite.endStructure(descriptor)
    }

}
