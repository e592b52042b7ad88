/*
 * Groups download models, each encoded through its own imported serializer rather than one
 * generated by the serialization plugin, so changes to the wire shape belong in those serializer
 * classes.
 */
package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.DownloadLinkDataSerializer
import valvovia.DownloadLinkSerializer
import valvovia.DownloadsStreamsApiSerializer

@Serializable(with = DownloadsStreamsApiSerializer::class)
class DownloadsStreamsApi {

    /**
     * Encoding of a single link is done entirely by DownloadLinkSerializer.
     */
    @Serializable(with = DownloadLinkSerializer::class)
    class DownloadLinkApi

    /**
     * Link data has its own serializer, separate from the link's serializer.
     */
    @Serializable(with = DownloadLinkDataSerializer::class)
    class DownloadLinkDataApi

}
