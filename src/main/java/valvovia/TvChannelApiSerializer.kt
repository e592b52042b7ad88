/*
 * Reads and writes TvChannelModel as a structure of 13 optional named elements. The descriptor,
 * childSerializers and both element switches share the indices 0 to 12, so an element must be
 * added, removed or reordered in all four together. Decoding loops over whatever indices the input
 * supplies until DECODE_DONE, then builds the model and fills every absent element with its
 * default. Encoding writes an element only when it differs from that default, or when the format
 * asks for defaults. An omitted element therefore decodes back to the same value only while the
 * defaults in deserialize and serialize stay identical.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.tv.TvChannelApi.BroadcastApi
import ru.obverix.core.network.api.models.tv.TvChannelApi.ChannelGroupApi

/**
 * Serializer for [TvChannelModel]; elements are only written when they differ from their defaults
 * (unless the format asks for defaults to be encoded).
 */
@OptIn(InternalSerializationApi::class)
object TvChannelApiSerializer : GeneratedSerializer<TvChannelModel> {
    /**
     * The count 13 must match the number of addElement calls. Every element is marked optional, so
     * a missing key is accepted on decode instead of failing as a required field.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.tv.TvChannelApi", this, 13,
    ).also {
        it.addElement("id", isOptional = true)
        it.addElement("type", isOptional = true)
        it.addElement("title", isOptional = true)
        it.addElement("description", isOptional = true)
        it.addElement("group", isOptional = true)
        it.addElement("logo", isOptional = true)
        it.addElement("smallLogo", isOptional = true)
        it.addElement("noTrimLogo", isOptional = true)
        it.addElement("valvoroAndroidUrl", isOptional = true)
        it.addElement("current", isOptional = true)
        it.addElement("broadcasts", isOptional = true)
        it.addElement("valvoroVlight", isOptional = true)
        it.addElement("slug", isOptional = true)
    }

    /**
     * Entries must follow the descriptor's element order. Entry 1 is the ContentType4 enum and
     * entry 10 the list of broadcasts.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 9 is a single BroadcastApi for the current broadcast, while entry 10 wraps the
        // same serializer in a list.
        return arrayOf(
            Long.serializer(),
            ContentType4.serializer(),
            String.serializer(),
            String.serializer(),
            ChannelGroupApi.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            BroadcastApi.serializer(),
            ListSerializer(BroadcastApi.serializer()),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): TvChannelModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // A starting value only reaches the model as data if its presence bit is set; otherwise
        // the model's default is used.
        var id = 0L
        // Null here means the element was not seen. Because the model is built with the elvis
        // fallbacks below, an explicit value and an absent one differ only when the value is not
        // the default.
        var type: ContentType4? = null
        var title: String? = null
        var desc: String? = null
        var group: ChannelGroupApi? = null
        var logo: String? = null
        var smallLogo: String? = null
        var noTrimLogo: String? = null
        var valvoroUrl: String? = null
        var current: BroadcastApi? = null
        var broadcasts: List<BroadcastApi>? = null
        var valvoroVlight: String? = null
        var slug: String? = null
        // Bit n is set when element n was decoded. For example, input with only id and title gives
        // 0b101 = 5; fields whose bit is clear fall back to defaults.
        var bits = 0
        var more = true
        while (more) {
            // Indices arrive in input order, not descriptor order. A key that appears twice is
            // decoded again and the later value replaces the earlier one.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> more = false
                0 -> { id = composite.decodeLongElement(descriptor, 0); bits = bits or 0b1 }
                // The value decoded so far is passed as the previous value, so a repeated element
                // is decoded with the earlier one at hand.
                1 -> { type = composite.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type); bits = bits or 0b10 }
                2 -> { title = composite.decodeStringElement(descriptor, 2); bits = bits or 0b100 }
                3 -> { desc = composite.decodeStringElement(descriptor, 3); bits = bits or 0b1000 }
                4 -> { group = composite.decodeSerializableElement(descriptor, 4, ChannelGroupApi.serializer(), group); bits = bits or 0b10000 }
                5 -> { logo = composite.decodeStringElement(descriptor, 5); bits = bits or 0b100000 }
                6 -> { smallLogo = composite.decodeStringElement(descriptor, 6); bits = bits or 0b1000000 }
                7 -> { noTrimLogo = composite.decodeStringElement(descriptor, 7); bits = bits or 0b10000000 }
                8 -> { valvoroUrl = composite.decodeStringElement(descriptor, 8); bits = bits or 0b100000000 }
                9 -> { current = composite.decodeSerializableElement(descriptor, 9, BroadcastApi.serializer(), current); bits = bits or 0b1000000000 }
                10 -> { broadcasts = composite.decodeSerializableElement(descriptor, 10, ListSerializer(BroadcastApi.serializer()), broadcasts); bits = bits or 0b10000000000 }
                11 -> { valvoroVlight = composite.decodeStringElement(descriptor, 11); bits = bits or 0b100000000000 }
                12 -> { slug = composite.decodeStringElement(descriptor, 12); bits = bits or 0b1000000000000 }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder finishes the structure after
        // every element has been read.
        composite.endStructure(descriptor)
        // Absent elements take these defaults: type TvChannel, empty strings, the EMPTY group and
        // broadcast, an empty list, and id 0. For example, input with only id 5 and title "A"
        // yields id 5, title "A", type TvChannel and "" for slug.
        return TvChannelModel(id, type ?: ContentType4.TvChannel, title ?: "", desc ?: "", group ?: ChannelGroupApi.EMPTY, logo ?: "", smallLogo ?: "", noTrimLogo ?: "", valvoroUrl ?: "", current ?: BroadcastApi.EMPTY, broadcasts ?: emptyList(), valvoroVlight ?: "", slug ?: "")
    }

    override fun serialize(encoder: Encoder, value: TvChannelModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each element follows the same rule. With defaults off, an id of 0 is left out and an id
        // of 7 is written; with defaults on, both are written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            composite.encodeLongElement(descriptor, 0, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != ContentType4.TvChannel) {
            composite.encodeSerializableElement(descriptor, 1, ContentType4.serializer(), value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != "") {
            composite.encodeStringElement(descriptor, 2, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.description != "") {
            composite.encodeStringElement(descriptor, 3, value.description)
        }
        // The comparison uses equality, not identity, so a group equal to ChannelGroupApi.EMPTY is
        // omitted even when it is a different instance.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.channelGroup != ChannelGroupApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 4, ChannelGroupApi.serializer(), value.channelGroup)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.logo != "") {
            composite.encodeStringElement(descriptor, 5, value.logo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.smallLogo != "") {
            composite.encodeStringElement(descriptor, 6, value.smallLogo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.noTrimLogo != "") {
            composite.encodeStringElement(descriptor, 7, value.noTrimLogo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.valvoroUrl != "") {
            composite.encodeStringElement(descriptor, 8, value.valvoroUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.current != BroadcastApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 9, BroadcastApi.serializer(), value.current)
        }
        // Lists are compared by contents, so any empty list is omitted, while a list with one
        // broadcast is written.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.broadcasts != emptyList<BroadcastApi>()) {
            composite.encodeSerializableElement(descriptor, 10, ListSerializer(BroadcastApi.serializer()), value.broadcasts)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.valvoroVlight != "") {
            composite.encodeStringElement(descriptor, 11, value.valvoroVlight)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.slug != "") {
            composite.encodeStringElement(descriptor, 12, value.slug)
        }
        // The structure is closed after all 13 checks, whether or not any element was written, so
        // an all-default model still encodes as an empty structure.
        composite.endStructure(descriptor)
    }
}
