/*
 * Converts HistoryRawApi to and from kotlinx.serialization formats through nine optional elements:
 * a date, three doubles, three nested models and two strings. deserialize reads elements in any
 * order, records each index in a bit mask, and fills every unread field with a default: an EMPTY
 * object, 0.0 or an empty string. serialize skips any field still equal to that same default
 * unless the encoder asks for defaults, so what reading fills in and what writing leaves out match
 * field by field. Descriptor order, index branches, mask bits and childSerializers must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import ru.obverix.core.network.api.models.experience.HistoryRawApi
import ru.obverix.core.network.api.models.experience.HistoryRawApi.EpisodeApi
import ru.obverix.core.network.api.models.experience.HistoryRawApi.ParentApi
import ru.obverix.core.network.api.models.experience.HistoryRawApi.SeasonApi
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder

object HistoryApiSerializer: GeneratedSerializer<HistoryRawApi> {
    // The nested models' serializers; the parent goes through HistoryParentSerializer.
    private val episodeSerializer: KSerializer<EpisodeApi> = EpisodeApi.serializer()
    private val seasonSerializer: KSerializer<SeasonApi> = SeasonApi.serializer()

    /**
     * The position of each addElement call is the element's index, and all nine are optional, so
     * any subset may appear in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.experience.HistoryApi", this@HistoryApiSerializer, 9).apply {
            addElement("date", true)
            addElement("position", true)
            addElement("duration", true)
            addElement("parent", true)
            addElement("episode", true)
            addElement("season", true)
            addElement("progressPercent", true)
            addElement("playbackUrl", true)
            addElement("thumbnailUrl", true)
        }

    override fun deserialize(decoder: Decoder): HistoryRawApi {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        // A null holder means that element has not been read yet; the final step treats it as
        // absent.
        var date: DateApi? = null
        // Primitive holders start at 0.0, the same default used when the element is absent.
        var position: Double = 0.0
        var duration: Double = 0.0
        var parent: ParentApi? = null
        var episode: EpisodeApi? = null
        var season: SeasonApi? = null
        var progressPercent: Double = 0.0
        var playbackUrl: String? = null
        var thumbnailUrl: String? = null
        loop@ while (true) {
            // -1 ends the structure; any index past 8 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The date goes through DateSerializer, which is also listed first in
                    // childSerializers.
                    date = composite.decodeSerializableElement(descriptor, index, DateSerializer, date)
                    seen = seen or 1
                }
                1 -> {
                    // Primitive elements are decoded directly, so a repeated key overwrites the
                    // earlier value; the serializable elements get the earlier value passed along.
                    position = composite.decodeDoubleElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    duration = composite.decodeDoubleElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    parent = composite.decodeSerializableElement(descriptor, index, HistoryParentSerializer, parent)
                    // Index n sets bit 1 shl n: index 3 gives 0x8 and index 8 gives 0x100.
                    seen = seen or 0x8
                }
                4 -> {
                    episode = composite.decodeSerializableElement(descriptor, index, episodeSerializer, episode)
                    seen = seen or 0x10
                }
                5 -> {
                    season = composite.decodeSerializableElement(descriptor, index, seasonSerializer, season)
                    seen = seen or 0x20
                }
                6 -> {
                    progressPercent = composite.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x40
                }
                7 -> {
                    // Decoded strings are non-null, so orEmpty at the end only matters for a field
                    // that was never read.
                    playbackUrl = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }
                8 -> {
                    thumbnailUrl = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before the result is built.
        composite.endStructure(descriptor)
        // The mask tells which fields were present (input holding only position and playbackUrl
        // gives 0x2 or 0x80 = 0x82); the others take their defaults.
        return HistoryRawApi(
            date = if (seen and 1 != 0 && date != null) date else DateApi.EMPTY,
            position = if (seen and 2 != 0) position else 0.0,
            duration = if (seen and 4 != 0) duration else 0.0,
            parent = if (seen and 0x8 != 0 && parent != null) parent else ParentApi.EMPTY,
            episode = if (seen and 0x10 != 0 && episode != null) episode else EpisodeApi.EMPTY,
            season = if (seen and 0x20 != 0 && season != null) season else SeasonApi.EMPTY,
            progressPercent = if (seen and 0x40 != 0) progressPercent else 0.0,
            playbackUrl = if (seen and 0x80 != 0) playbackUrl.orEmpty() else "",
            thumbnailUrl = if (seen and 0x100 != 0) thumbnailUrl.orEmpty() else "",
        )
    }

    override fun serialize(encoder: Encoder, value: HistoryRawApi) {
        // Each field below is written only if the encoder asks for defaults or the value differs
        // from the default that deserialize would fill in.
        val output = encoder.beginStructure(descriptor)
        // The date and nested models are compared with their EMPTY values through equals.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.date != DateApi.EMPTY) output.encodeSerializableElement(descriptor, 0, DateSerializer, value.date)
        // compareTo treats -0.0 as different from 0.0 and puts NaN above it, so a position of -0.0
        // or NaN is written rather than dropped.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.position.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 1, value.position)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.duration.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 2, value.duration)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.parent != ParentApi.EMPTY) output.encodeSerializableElement(descriptor, 3, HistoryParentSerializer, value.parent)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.episode != EpisodeApi.EMPTY) output.encodeSerializableElement(descriptor, 4, episodeSerializer, value.episode)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.season != SeasonApi.EMPTY) output.encodeSerializableElement(descriptor, 5, seasonSerializer, value.season)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.progressPercent.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 6, value.progressPercent)
        // An empty URL string is dropped like the other defaults.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.playbackUrl != "") output.encodeStringElement(descriptor, 7, value.playbackUrl)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.thumbnailUrl != "") output.encodeStringElement(descriptor, 8, value.thumbnailUrl)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Entry i must be the serializer used for element i; the three DoubleSerializer entries
        // sit at indices 1, 2 and 6.
        return arrayOf(DateSerializer, DoubleSerializer, DoubleSerializer, HistoryParentSerializer, episodeSerializer, seasonSerializer, DoubleSerializer, stringSerializer, stringSerializer)
    }
}
