package valvovia

import kotlinx.serialization.KSerializer

/**
 * The serializer the network models name for a stream's DRM links (widevine, playready,
 * fairplay): the one the serialization plugin generates for DownloadLinkApi.
 */
object DownloadLinkSerializer : KSerializer<DownloadLinkApi> by DownloadLinkApi.serializer()

/** The same serializer under the name DownloadsStreamsApiSerializer uses. */
typealias DownloadLinkApiSerializer = DownloadLinkSerializer
