/*
 * Serializable set of download link data for the widevine, playready and fairplay schemes, each
 * defaulting to the empty value.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class DownloadLinkApi(
    val widevine: DownloadLinkDataApi = DownloadLinkDataApi.EMPTY,
    val playready: DownloadLinkDataApi = DownloadLinkDataApi.EMPTY,
    val fairplay: DownloadLinkDataApi = DownloadLinkDataApi.EMPTY
) {
    companion object {
        val DEFAULT = DownloadLinkApi()
    }
}
