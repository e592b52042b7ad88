/*
 * Hand-written kotlinx.serialization serializer for WatchContext2 under the serial name
 * WatchContextApi. The descriptor lists six optional elements in a fixed index order that
 * childSerializers, deserialize and serialize all share, so reordering one without the others
 * would mismatch fields. Decoding starts every field at its default and overwrites only the
 * elements present. Encoding skips a field equal to its default unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object WatchContextApiSerializer : GeneratedSerializer<WatchContext2> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.belroro.core.network.api.models.experience.WatchContextApi") {
            element<String>("playName", isOptional = true)
            element<String>("playContext", isOptional = true)
            element<String>("videoPublishDate", isOptional = true)
            element<Boolean>("videoPublished", isOptional = true)
            element<Int>("percentage", isOptional = true)
            element<Int>("season", isOptional = true)
        }

    /**
     * Gives the element serializers by index, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): WatchContext2 {
        val serialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)

        // These are the defaults for absent keys, and they must match the values serialize
        // compares against, or a round trip changes data. For example, {} decodes to empty
        // strings, false, 0 and season -1.
        var playName = ""
        var playContext = ""
        var videoPublishDate = ""
        var videoPublished = false
        var percentage = 0
        var season = -1
        var notDone = true

        // decodeElementIndex returns the index of the next present element, or -1 at the end of
        // the object. Any other index raises UnknownFieldException.
        while (notDone) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> notDone = false
                0 -> playName = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                1 -> playContext = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                2 -> videoPublishDate = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                3 -> videoPublished = compositeDecoder.decodeBooleanElement(serialDescriptor, 3)
                4 -> percentage = compositeDecoder.decodeIntElement(serialDescriptor, 4)
                5 -> season = compositeDecoder.decodeIntElement(serialDescriptor, 5)
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must follow the loop so the decoder can finish the object.
        compositeDecoder.endStructure(serialDescriptor)
        return WatchContext2(playName, playContext, videoPublishDate, videoPublished, percentage, season)
    }

    override fun serialize(encoder: Encoder, value: WatchContext2) {
        val serialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)

        // Each field is written only when the format encodes defaults or the value differs from
        // its default. For example, percentage 0 is omitted but 40 is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.playName != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.playName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.playContext != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.playContext)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.videoPublishDate != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.videoPublishDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.videoPublished) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 3, value.videoPublished)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.percentage != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 4, value.percentage)
        }
        // The default for season is -1, so season 0 is still written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.season != -1) {
            compositeEncoder.encodeIntElement(serialDescriptor, 5, value.season)
        }

        // Closes the object opened by beginStructure.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
