@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import com.belroro.repositories.models.Video

import ru.obverix.core.network.api.models.common.playback.StreamsApi

import com.belroro.repositories.models.PlayBackDownload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * There are seven optional elements. Their order here defines the indices shared by
 * childSerializers, deserialize and serialize, so all four must change together.
 */
internal object PlayBackOptionsApiSerializer : GeneratedSerializer<PlayBackOptionsApi> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.playback.PlayBackOptionsApi",
        this,
        7
    ).apply {
        addElement("episode", true)
        // Video and liveBroadcast use the same serializer and are told apart only by index 1
        // versus 2.
        addElement("video", true)
        addElement("liveBroadcast", true)
        addElement("trailer", true)
        addElement("download", true)
        addElement("streams", true)
        addElement("drm", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PlayBackEpisode2Serializer,
            RawPlaybackItemSerializer,
            RawPlaybackItemSerializer,
            PlayBackTrailerApiSerializer,
            PlayBackDownloadSerializer,
            StreamsApiSerializer,
            PlaybackDrmApiSerializer
        )
    }

    override fun deserialize(decoder: Decoder): PlayBackOptionsApi {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements present: episode 1, video 2, liveBroadcast 4, trailer 8,
        // download 16, streams 32, drm 64. For example, only video and drm gives 66. The mask goes
        // to the constructor with the decoded values.
        var seenMask = 0
        var episode: PlayBackEpisode2? = null
        var video: RawPlaybackItem? = null
        var liveBroadcast: RawPlaybackItem? = null
        var trailer: PlayBackTrailerApi? = null
        var download: PlayBackDownload? = null
        var streams: StreamsApi? = null
        var drm: PlaybackDrm? = null
        // Elements come in input order, not index order. The loop ends when decodeElementIndex
        // returns -1.
        while (continueDecoding) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // Each decode gets the previous value for its slot, so a key repeated in the
                    // input merges into the earlier result.
                    episode = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        PlayBackEpisode2Serializer,
                        episode
                    ) as PlayBackEpisode2?
                    seenMask = seenMask or 1
                }
                1 -> {
                    video = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        RawPlaybackItemSerializer,
                        video
                    ) as RawPlaybackItem?
                    seenMask = seenMask or 2
                }
                2 -> {
                    liveBroadcast = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        RawPlaybackItemSerializer,
                        liveBroadcast
                    ) as RawPlaybackItem?
                    seenMask = seenMask or 4
                }
                3 -> {
                    trailer = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        PlayBackTrailerApiSerializer,
                        trailer
                    ) as PlayBackTrailerApi?
                    seenMask = seenMask or 8
                }
                4 -> {
                    download = composite.decodeSerializableElement(
                        descriptor,
                        4,
                        PlayBackDownloadSerializer,
                        download
                    ) as PlayBackDownload?
                    seenMask = seenMask or 16
                }
                5 -> {
                    streams = composite.decodeSerializableElement(
                        descriptor,
                        5,
                        StreamsApiSerializer,
                        streams
                    ) as StreamsApi?
                    seenMask = seenMask or 32
                }
                6 -> {
                    drm = composite.decodeSerializableElement(
                        descriptor,
                        6,
                        PlaybackDrmApiSerializer,
                        drm
                    ) as PlaybackDrm?
                    seenMask = seenMask or 64
                }
                else -> {
                    // An unknown index aborts decoding rather than being ignored.
                    ThrowHelper.throwUnknownField(elementIndex)
                }
            }
        }
        // Must follow the loop so the decoder can check the structure is closed.
        composite.endStructure(descriptor)
        return PlayBackOptionsApi(
            seenMask,
            episode,
            video,
            liveBroadcast,
            trailer,
            download,
            streams,
            drm
        )
    }

    override fun serialize(encoder: Encoder, value: PlayBackOptionsApi) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // An element equal to its default instance is left out unless the encoder encodes
        // defaults. Trailer and drm compare with DEFAULT, the others with EMPTY.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.episode != PlayBackEpisode2.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                PlayBackEpisode2Serializer,
                value.episode
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.video != RawPlaybackItem.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                RawPlaybackItemSerializer,
                value.video
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.liveBroadcast != RawPlaybackItem.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                2,
                RawPlaybackItemSerializer,
                value.liveBroadcast
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.trailer != PlayBackTrailerApi.DEFAULT) {
            composite.encodeSerializableElement(
                descriptor,
                3,
                PlayBackTrailerApiSerializer,
                value.trailer
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.download != PlayBackDownload.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                4,
                PlayBackDownloadSerializer,
                value.download
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.streams != StreamsApi.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                5,
                StreamsApiSerializer,
                value.streams
            )
        }
        // The same skip rule applies to drm: it is written only if it differs from
        // PlaybackDrm.DEFAULT or defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.drm != PlaybackDrm.DEFAULT) {
            composite.encodeSerializableElement(descriptor, 6, PlaybackDrmApiSerializer, value.drm)
        }
        composite.endStructure(descriptor)
    }
}
