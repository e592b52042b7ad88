package valvovia

import kotlinx.serialization.KSerializer

/**
 * The serializer the network models name for one DRM system's download URLs (ld, sd, hd, fhd):
 * the one the serialization plugin generates for DownloadLinkDataApi.
 */
object DownloadLinkDataSerializer : KSerializer<DownloadLinkDataApi> by DownloadLinkDataApi.serializer()
