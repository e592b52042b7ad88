/*
 * Converts BroadcastApi to and from any kotlinx.serialization format by hand, in the shape of
 * plugin-generated code. The descriptor fixes eight optional elements at indices 0 to 7, and
 * childSerializers, deserialize and serialize all use that same order. Decoding reads elements in
 * whatever order the decoder reports them and records each one in a bitmask. It then fills missing
 * text fields with empty strings and missing times with the current instant. Encoding skips a
 * field equal to its default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, ExperimentalTime::class)
package valvovia

import ru.obverix.core.network.api.models.tv.TvChannelApi.BroadcastApi

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object BroadcastApiSerializer : GeneratedSerializer<BroadcastApi> {
    /**
     * Each addElement call passes true, which marks the element optional, so input may leave out
     * any field; every index here must stay in step with the when branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.tv.TvChannelApi.BroadcastApi", this, 8).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("description", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("thumbnail", true)
            addElement("seasonNumber", true)
            addElement("episodeNumber", true)
        }

    /**
     * Entry i is the serializer for descriptor element i: index 0 is Long, 3 and 4 use
     * InstantSerializer, and 6 and 7 are Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        StringSerializer,
        InstantSerializer,
        InstantSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): BroadcastApi {
        val descriptor = descriptor
        // Every element is read through compositeDecoder, and endStructure closes it only after
        // the loop finishes.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var  id: Long = 0L
        var  title: String? = null
        var  description: String? = null
        var  startTime: Instant? = null
        var  endTime: Instant? = null
        var  thumbnail: String? = null
        // Unlike the text and time fields, id and the two numbers start at their default value, so
        // they need no flag check when absent.
        var  seasonNumber = 0
        var  episodeNumber = 0
        // Bit i is set once element i has been read; for input holding only title and thumbnail,
        // flags ends as 2 or 32 = 34.
        var  flags = 0
        var  decoding = true
        while (decoding) {
            // -1 means no elements remain; any index past 7 ends in UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false

                0 -> {
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    flags = flags or 1
                }

                1 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }

                2 -> {
                    description = compositeDecoder.decodeStringElement(descriptor, 2)
                    flags = flags or 4
                }

                3 -> {

                    // The earlier startTime is passed as the previous value, so a repeated key
                    // reaches the serializer together with what was decoded before.
                    startTime = compositeDecoder.decodeSerializableElement(descriptor, 3, InstantSerializer, startTime)
                    flags = flags or 8
                }

                4 -> {
                    endTime = compositeDecoder.decodeSerializableElement(descriptor, 4, InstantSerializer, endTime)
                    flags = flags or 16
                }

                5 -> {
                    thumbnail = compositeDecoder.decodeStringElement(descriptor, 5)
                    flags = flags or 32
                }

                6 -> {
                    seasonNumber = compositeDecoder.decodeIntElement(descriptor, 6)
                    flags = flags or 64
                }

                7 -> {
                    episodeNumber = compositeDecoder.decodeIntElement(descriptor, 7)
                    flags = flags or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The non-null assertions below run only when the matching bit is set, and each bit is set
        // right after its field is assigned.
        compositeDecoder.endStructure(descriptor)
        // Fields that were never read (their bit clear in flags) take their defaults.
        return BroadcastApi(
            id = id,
            title = if (flags and 2 == 0) "" else title!!,
            description = if (flags and 4 == 0) "" else description!!,
            startTime = if (flags and 8 == 0) Clock.System.now() else startTime!!,
            endTime = if (flags and 16 == 0) Clock.System.now() else endTime!!,
            thumbnail = if (flags and 32 == 0) "" else thumbnail!!,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber
        )
    }

    override fun serialize(encoder: Encoder, value: BroadcastApi) {
        val descriptor = descriptor
        // Values are read out of value first and then written in index order 0 to 7, matching the
        // descriptor.
        val compositeEncoder = encoder.beginStructure(descriptor)
        val id = value.id
        val title = value.title
        val description = value.description
        val startTime = value.startTime
        val endTime = value.endTime
        val thumbnail = value.thumbnail
        val seasonNumber = value.seasonNumber
        val episodeNumber = value.episodeNumber

        // Write each field if defaults are encoded or it differs from its default value
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != 0L) compositeEncoder.encodeLongElement(descriptor, 0, id)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || title != "") compositeEncoder.encodeStringElement(descriptor, 1, title)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || description != "") compositeEncoder.encodeStringElement(
            descriptor,
            2,
            description
        )

        // Instant fields use their own serializer
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || startTime != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, InstantSerializer, startTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || endTime != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, InstantSerializer, endTime)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || thumbnail != "") compositeEncoder.encodeStringElement(
            descriptor,
            5,
            thumbnail
        )
        // With defaults not encoded, a seasonNumber of 0 is left out, and decoding restores 0 from
        // its initial value, so zero round-trips without being written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || seasonNumber != 0) compositeEncoder.encodeIntElement(descriptor, 6, seasonNumber)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || episodeNumber != 0) compositeEncoder.encodeIntElement(descriptor, 7, episodeNumber)

        // Must follow every element write, to close the structure opened by beginStructure.
        compositeEncoder.endStructure(descriptor)
    }
}
