@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import ru.obverix.core.network.api.models.common.SeasonApi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * All nine elements are optional, so any subset, including none, decodes.
 */
object HistoryApiSerializer: GeneratedSerializer<HistoryApi> {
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

    override fun deserialize(decoder: Decoder): HistoryApi {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var date: CustomDate? = null
        var position: Double = 0.0
        var duration: Double = 0.0
        var parent: HistoryParent? = null
        var episode: Episode? = null
        var season: SeasonApi? = null
        var progressPercent: Double = 0.0
        var playbackUrl: String? = null
        var thumbnailUrl: String? = null
        // Reads elements in whatever order the input gives until -1 (done). Any index outside 0..8
        // throws UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The value decoded so far is passed in as the previous value for this
                    // element.
                    date = composite.decodeNullableSerializableElement<CustomDate>(descriptor, index, CustomDate.serializer(), date)
                    seen = seen or 1
                }
                1 -> {
                    position = composite.decodeDoubleElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    duration = composite.decodeDoubleElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    parent = composite.decodeNullableSerializableElement<HistoryParent>(descriptor, index, HistoryParentSerializer, parent)
                    seen = seen or 0x8
                }
                4 -> {
                    episode = composite.decodeNullableSerializableElement<Episode>(descriptor, index, EpisodeSerializer, episode)
                    seen = seen or 0x10
                }
                5 -> {
                    season = composite.decodeNullableSerializableElement<SeasonApi>(descriptor, index, SeasonSerializer, season)
                    seen = seen or 0x20
                }
                6 -> {
                    progressPercent = composite.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x40
                }
                7 -> {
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
        composite.endStructure(descriptor)
        // The mask goes first so HistoryApi receives which fields were present. Input holding only
        // position and playbackUrl gives 0x2 or 0x80 = 0x82.
        return HistoryApi(seen, date, position, duration, parent, episode, season, progressPercent, playbackUrl, thumbnailUrl)
    }

    override fun serialize(encoder: Encoder, value: HistoryApi) {
        val output = encoder.beginStructure(descriptor)
        // Each element is written when the encoder asks for defaults, or when it differs from its
        // default. Otherwise it is left out.
        if (output.shouldEncodeElementDefault(descriptor) || value.date != DateDefaults.DEFAULT) output.encodeNullableSerializableElement(descriptor, 0, CustomDate.serializer(), value.date)
        // Double.compareTo treats -0.0 as different from 0.0, so -0.0 is still written.
        if (output.shouldEncodeElementDefault(descriptor) || value.position.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 1, value.position)
        if (output.shouldEncodeElementDefault(descriptor) || value.duration.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 2, value.duration)
        if (output.shouldEncodeElementDefault(descriptor) || value.parent != HistoryParent.DEFAULT) output.encodeNullableSerializableElement(descriptor, 3, HistoryParentSerializer, value.parent)
        if (output.shouldEncodeElementDefault(descriptor) || value.episode != Episode.DEFAULT) output.encodeNullableSerializableElement(descriptor, 4, EpisodeSerializer, value.episode)
        if (output.shouldEncodeElementDefault(descriptor) || value.season != SeasonApi.DEFAULT) output.encodeNullableSerializableElement(descriptor, 5, SeasonSerializer, value.season)
        if (output.shouldEncodeElementDefault(descriptor) || value.progressPercent.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 6, value.progressPercent)
        if (output.shouldEncodeElementDefault(descriptor) || value.playbackUrl != "") output.encodeStringElement(descriptor, 7, value.playbackUrl)
        if (output.shouldEncodeElementDefault(descriptor) || value.thumbnailUrl != "") output.encodeStringElement(descriptor, 8, value.thumbnailUrl)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Must list serializers in the same order as the descriptor elements.
        return arrayOf(CustomDate.serializer(), DoubleSerializer, DoubleSerializer, HistoryParentSerializer, EpisodeSerializer, SeasonSerializer, DoubleSerializer, stringSerializer, stringSerializer)
    }
}
