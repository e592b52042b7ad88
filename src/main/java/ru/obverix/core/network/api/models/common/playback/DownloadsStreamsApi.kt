/*
 * Serializable model of download links nested three levels deep: streaming format, then DRM
 * system, then quality tier. Every property has a default, so keys missing from the input decode
 * to EMPTY objects or blank strings, not nulls.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.Serializable

@Serializable
data class DownloadsStreamsApi(
    val dash: DownloadLinkApi = DownloadLinkApi.EMPTY,
    val mss: DownloadLinkApi = DownloadLinkApi.EMPTY,
    val hls: DownloadLinkApi = DownloadLinkApi.EMPTY
) {

    @Serializable
    data class DownloadLinkApi(
        val widevine: DownloadLinkDataApi = DownloadLinkDataApi.EMPTY,
        val playready: DownloadLinkDataApi = DownloadLinkDataApi.EMPTY,
        val fairplay: DownloadLinkDataApi = DownloadLinkDataApi.EMPTY
    ) {
        companion object {
            /**
             * One shared instance is reused as the default for all three format fields above.
             */
            val EMPTY = DownloadLinkApi()
        }
    }

    @Serializable
    data class DownloadLinkDataApi(
        val ld: String = "",
        val sd: String = "",
        val hd: String = "",
        val fhd: String = ""
    ) {
        companion object {
            val EMPTY = DownloadLinkDataApi()
        }
    }

    companion object {
        /**
         * Equals a fully blank tree built from the nested EMPTY defaults.
         */
        val EMPTY = DownloadsStreamsApi()
    }
}
