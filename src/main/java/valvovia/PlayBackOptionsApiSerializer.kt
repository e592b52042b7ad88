/*
 * Reads and writes PlayBackOptionsApi as a structure of seven optional elements: episode, video,
 * liveBroadcast, trailer, download, streams and drm. Decoding takes element indices from the
 * decoder in whatever order it gives them until it reports the end. Any element not seen becomes
 * its EMPTY instance. Encoding leaves out elements equal to EMPTY unless the encoder asks for
 * defaults, so an omitted element decodes back to EMPTY. The element order in the descriptor,
 * childSerializers, the when branches and the constructor call must all agree index by index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.common.playback.StreamsApi

import ru.obverix.core.network.api.models.common.playback.PlayBackOptionsApi
import ru.obverix.core.network.api.models.common.playback.PlayBackEpisodeApi
import ru.obverix.core.network.api.models.common.playback.PlayBackVideoApi
import ru.obverix.core.network.api.models.common.playback.PlayBackTrailerApi
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PlayBackOptionsApiSerializer : GeneratedSerializer<PlayBackOptionsApi> {
    /**
     * The third argument, 7, is the element count and must equal the number of addElement calls
     * that follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.playback.PlayBackOptionsApi",
        this,
        7
    ).apply {
        // Passing true marks each element optional, which lets input without that key decode.
        addElement("episode", true)
        addElement("video", true)
        addElement("liveBroadcast", true)
        addElement("trailer", true)
        addElement("download", true)
        addElement("streams", true)
        addElement("drm", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 reuses the PlayBackVideoApi serializer because liveBroadcast holds the same type
        // as video. Indices 5 and 6 use the StreamsApiSerializer and PlaybackDrmApiSerializer
        // objects, the same ones deserialize and serialize use.
        return arrayOf(
            PlayBackEpisodeApi.serializer(),
            PlayBackVideoApi.serializer(),
            PlayBackVideoApi.serializer(),
            PlayBackTrailerApi.serializer(),
            PlayBackDownloadApi.serializer(),
            StreamsApiSerializer,
            PlaybackDrmApiSerializer
        )
    }

    override fun deserialize(decoder: Decoder): PlayBackOptionsApi {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements present: episode 1, video 2, liveBroadcast 4, trailer 8,
        // download 16, streams 32, drm 64. For example, only video and drm gives 66. Elements not
        // present take their EMPTY defaults.
        var seenMask = 0
        var episode: PlayBackEpisodeApi? = null
        var video: PlayBackVideoApi? = null
        var liveBroadcast: PlayBackVideoApi? = null
        var trailer: PlayBackTrailerApi? = null
        var download: PlayBackDownloadApi? = null
        var streams: StreamsApi? = null
        var drm: PlaybackDrmApi? = null
        while (continueDecoding) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // The earlier value is passed in, so a repeated key decodes with the prior
                    // result as its previous value.
                    episode = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        PlayBackEpisodeApi.serializer(),
                        episode
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    video = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        PlayBackVideoApi.serializer(),
                        video
                    )
                    seenMask = seenMask or 2
                }
                2 -> {
                    // Only the index tells liveBroadcast apart from video, since both use the same
                    // serializer.
                    liveBroadcast = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        PlayBackVideoApi.serializer(),
                        liveBroadcast
                    )
                    seenMask = seenMask or 4
                }
                3 -> {
                    trailer = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        PlayBackTrailerApi.serializer(),
                        trailer
                    )
                    seenMask = seenMask or 8
                }
                4 -> {
                    download = composite.decodeSerializableElement(
                        descriptor,
                        4,
                        PlayBackDownloadApi.serializer(),
                        download
                    )
                    seenMask = seenMask or 16
                }
                5 -> {
                    streams = composite.decodeSerializableElement(
                        descriptor,
                        5,
                        StreamsApiSerializer,
                        streams
                    )
                    seenMask = seenMask or 32
                }
                6 -> {
                    drm = composite.decodeSerializableElement(
                        descriptor,
                        6,
                        PlaybackDrmApiSerializer,
                        drm
                    )
                    seenMask = seenMask or 64
                }
                else -> {
                    // An index outside 0 to 6 throws UnknownFieldException.
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        // Closes the structure opened by beginStructure, and runs only after the loop has read
        // every element the decoder offered.
        composite.endStructure(descriptor)
        // Arguments are positional and follow the constructor order. Because video and
        // liveBroadcast share a type, swapping them would still compile.
        return PlayBackOptionsApi(
            episode ?: PlayBackEpisodeApi.EMPTY,
            video ?: PlayBackVideoApi.EMPTY,
            liveBroadcast ?: PlayBackVideoApi.EMPTY,
            trailer ?: PlayBackTrailerApi.EMPTY,
            download ?: PlayBackDownloadApi.EMPTY,
            streams ?: StreamsApi.EMPTY,
            drm ?: PlaybackDrmApi.EMPTY
        )
    }

    override fun serialize(encoder: Encoder, value: PlayBackOptionsApi) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // An element equal to its default instance is left out unless the encoder encodes
        // defaults. Every element compares with its EMPTY instance.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.episode != PlayBackEpisodeApi.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                PlayBackEpisodeApi.serializer(),
                value.episode
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.video != PlayBackVideoApi.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                PlayBackVideoApi.serializer(),
                value.video
            )
        }
        // liveBroadcast is compared with PlayBackVideoApi.EMPTY, the same instance that video is
        // checked against.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.liveBroadcast != PlayBackVideoApi.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                2,
                PlayBackVideoApi.serializer(),
                value.liveBroadcast
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.trailer != PlayBackTrailerApi.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                3,
                PlayBackTrailerApi.serializer(),
                value.trailer
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.download != PlayBackDownloadApi.EMPTY) {
            composite.encodeSerializableElement(
                descriptor,
                4,
                PlayBackDownloadApi.serializer(),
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
        // PlaybackDrmApi.EMPTY or defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.drm != PlaybackDrmApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 6, PlaybackDrmApiSerializer, value.drm)
        }
        // Pairs with beginStructure above and runs after all seven elements are handled.
        composite.endStructure(descriptor)
    }
}
