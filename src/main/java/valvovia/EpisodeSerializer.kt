/*
 * Reads and writes EpisodeApi as a 16-element structure through kotlinx.serialization. The
 * descriptor built in init fixes the element names and indices, childSerializers gives the
 * serializer for each index in that same order, and deserialize and serialize branch on those same
 * indices. Decoding records which elements arrived in a bit mask and fills every missing one with
 * its default. Encoding skips any element equal to that default unless the format asks for
 * defaults. Adding or reordering an element therefore means changing the descriptor,
 * childSerializers, both when/if chains and the mask bits together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.EpisodeApi
import ru.obverix.core.network.api.models.common.EpisodeApi.EpisodeParentContentApi
import ru.obverix.core.network.api.models.common.EpisodeStateApi
import ru.obverix.core.network.api.models.common.SeasonApi
import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object EpisodeSerializer : GeneratedSerializer<Any?> {
    /**
     * Assigned once in init; every decode and encode call passes this same descriptor so indices
     * line up with the element names below.
     */
    override val descriptor: SerialDescriptor

    // The nested models' own serializers.
    private val SeasonApiSerializer: KSerializer<SeasonApi> = SeasonApi.serializer()
    private val VideoAssetsApiSerializer: KSerializer<VideoAssetsApi> = VideoAssetsApi.serializer()
    private val EpisodeStateSerializer: KSerializer<EpisodeStateApi> = EpisodeStateApi.serializer()
    private val EpisodeParentContentApiSerializer: KSerializer<EpisodeParentContentApi> = EpisodeParentContentApi.serializer()

    init {
        // Sixteen elements, each added with the optional flag true, so the input may omit any of
        // them without the decoder rejecting it; the index of each addElement call is the index
        // used everywhere else.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.EpisodeApi", this, 16)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        pluginGeneratedSerialDescriptor.addElement("title", true)
        pluginGeneratedSerialDescriptor.addElement("season", true)
        pluginGeneratedSerialDescriptor.addElement("assets", true)
        pluginGeneratedSerialDescriptor.addElement("number", true)
        pluginGeneratedSerialDescriptor.addElement("originalTitle", true)
        pluginGeneratedSerialDescriptor.addElement("description", true)
        pluginGeneratedSerialDescriptor.addElement("shortDescription", true)
        pluginGeneratedSerialDescriptor.addElement("playbackUrl", true)
        pluginGeneratedSerialDescriptor.addElement("videoPublished", true)
        pluginGeneratedSerialDescriptor.addElement("duration", true)
        pluginGeneratedSerialDescriptor.addElement("free", true)
        pluginGeneratedSerialDescriptor.addElement("state", true)
        pluginGeneratedSerialDescriptor.addElement("publishDate", true)
        pluginGeneratedSerialDescriptor.addElement("isFromCache", true)
        pluginGeneratedSerialDescriptor.addElement("content", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Position i in this array is the serializer for descriptor element i. For example, index 10
     * (duration) is DoubleSerializer and index 12 (state) is the EpisodeStateApi serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LongSerializer,
            StringSerializer,
            SeasonApiSerializer,
            VideoAssetsApiSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            DoubleSerializer,
            BooleanSerializer,
            EpisodeStateSerializer,
            StringSerializer,
            BooleanSerializer,
            EpisodeParentContentApiSerializer,
        )
    }

    /**
     * Loops over the element indices reported by the decoder in whatever order the input has them.
     * It stores each value in a local and sets that element's bit, then builds EpisodeApi from the
     * locals and the mask after endStructure.
     */
    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        // All element reads go through this composite decoder until endStructure closes it.
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input
        var seen = 0
        // Locals start at placeholder values. The seen mask, not these values, decides whether a
        // field counts as present.
        var videoPublished = false
        var free = false
        var isFromCache = false
        var id = 0L
        var number = 0L
        var state: EpisodeStateApi? = null
        var title: String? = null
        var season: SeasonApi? = null
        var assets: VideoAssetsApi? = null
        var originalTitle: String? = null
        var description: String? = null
        var shortDescription: String? = null
        var playbackUrl: String? = null
        var publishDate: String? = null
        var duration = 0.0
        var reading = true
        var content: EpisodeParentContentApi? = null
        while (reading) {
            // The decoder returns -1 once the structure has no more elements, which ends the loop;
            // any other value is an element index.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    // Element i sets bit 1 shl i. Id is index 0 and sets 0x1, while duration is
                    // index 10 and sets 0x400.
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The value decoded so far is passed as the previous value, so a repeated key
                    // gives the format the earlier SeasonApi rather than null.
                    season = composite.decodeSerializableElement(descriptor, 2, SeasonApiSerializer, season)
                    seen = seen or 4
                }
                3 -> {
                    assets = composite.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
                    seen = seen or 0x8
                }
                4 -> {
                    number = composite.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    originalTitle = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    description = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    shortDescription = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    playbackUrl = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    videoPublished = composite.decodeBooleanElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    duration = composite.decodeDoubleElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    free = composite.decodeBooleanElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    state = composite.decodeSerializableElement(descriptor, 12, EpisodeStateSerializer, state)
                    seen = seen or 0x1000
                }
                13 -> {
                    publishDate = composite.decodeStringElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    isFromCache = composite.decodeBooleanElement(descriptor, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    content = composite.decodeSerializableElement(descriptor, 15, EpisodeParentContentApiSerializer, content)
                    seen = seen or 0x8000
                }
                else -> {
                    // Indices outside 0..15 go to ThrowHelper.throwUnknownField; the null return
                    // only ends the method after that call.
                    ThrowHelper.throwUnknownField(index)
                    return null
                }
            }
        }
        // Must run after the loop finishes and before the object is built, closing the structure
        // opened by beginStructure.
        composite.endStructure(descriptor)
        // seen tells an absent element, which takes its default, from one decoded with the
        // placeholder value.
        return EpisodeApi(
            id = if (seen and 0x1 != 0) id else 0L,
            title = if (seen and 0x2 != 0) title.orEmpty() else "",
            season = if (seen and 0x4 != 0) season ?: SeasonApi.EMPTY else SeasonApi.EMPTY,
            assets = if (seen and 0x8 != 0) assets ?: VideoAssetsApi.EMPTY else VideoAssetsApi.EMPTY,
            number = if (seen and 0x10 != 0) number else 0L,
            originalTitle = if (seen and 0x20 != 0) originalTitle.orEmpty() else "",
            description = if (seen and 0x40 != 0) description.orEmpty() else "",
            shortDescription = if (seen and 0x80 != 0) shortDescription.orEmpty() else "",
            playbackUrl = if (seen and 0x100 != 0) playbackUrl.orEmpty() else "",
            videoPublished = if (seen and 0x200 != 0) videoPublished else false,
            duration = if (seen and 0x400 != 0) duration else 0.0,
            free = if (seen and 0x800 != 0) free else false,
            state = if (seen and 0x1000 != 0) state ?: EpisodeStateApi.EMPTY else EpisodeStateApi.EMPTY,
            publishDate = if (seen and 0x2000 != 0) publishDate.orEmpty() else "",
            isFromCache = if (seen and 0x4000 != 0) isFromCache else false,
            content = if (seen and 0x8000 != 0) content ?: EpisodeParentContentApi.EMPTY else EpisodeParentContentApi.EMPTY,
        )
    }

    /**
     * Takes Any? to match GeneratedSerializer<Any?>, but only an EpisodeApi is accepted; any other
     * value fails the cast.
     */
    override fun serialize(encoder: Encoder, value: Any?) {
        val episodeApi = value as EpisodeApi
        val content = episodeApi.content
        val isFromCache = episodeApi.isFromCache
        val publishDate = episodeApi.publishDate
        val state = episodeApi.state
        val free = episodeApi.free
        val duration = episodeApi.duration
        val videoPublished = episodeApi.videoPublished
        val playbackUrl = episodeApi.playbackUrl
        val shortDescription = episodeApi.shortDescription
        val description = episodeApi.description
        val originalTitle = episodeApi.originalTitle
        val number = episodeApi.number
        val assets = episodeApi.assets
        val season = episodeApi.season
        val title = episodeApi.title
        val id = episodeApi.id
        val descriptor = this.descriptor
        // Every element is written through this composite encoder and closed by endStructure at
        // the end.
        val composite = encoder.beginStructure(descriptor)
        // Elements equal to their defaults are skipped unless the format asks for them
        if (composite.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            composite.encodeLongElement(descriptor, 0, id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            composite.encodeStringElement(descriptor, 1, title)
        }
        // Nested models are compared with their EMPTY instances by equals, so a season equal to
        // SeasonApi.EMPTY is left out like an absent one.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || season != SeasonApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 2, SeasonApiSerializer, season)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || assets != VideoAssetsApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || number != 0L) {
            composite.encodeLongElement(descriptor, 4, number)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || originalTitle != "") {
            composite.encodeStringElement(descriptor, 5, originalTitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || description != "") {
            composite.encodeStringElement(descriptor, 6, description)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || shortDescription != "") {
            composite.encodeStringElement(descriptor, 7, shortDescription)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || playbackUrl != "") {
            composite.encodeStringElement(descriptor, 8, playbackUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || videoPublished) {
            composite.encodeBooleanElement(descriptor, 9, videoPublished)
        }
        // Double.compareTo orders -0.0 below 0.0 and NaN above everything, so a duration of -0.0
        // or NaN is still written. Only exactly 0.0 is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || duration.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 10, duration)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || free) {
            composite.encodeBooleanElement(descriptor, 11, free)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || state != EpisodeStateApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 12, EpisodeStateSerializer, state)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || publishDate != "") {
            composite.encodeStringElement(descriptor, 13, publishDate)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || isFromCache) {
            composite.encodeBooleanElement(descriptor, 14, isFromCache)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || content != EpisodeParentContentApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 15, EpisodeParentContentApiSerializer, content)
        }
        // Closes the structure; the skipped elements are restored to the same defaults by
        // deserialize.
        composite.endStructure(descriptor)
    }
}
