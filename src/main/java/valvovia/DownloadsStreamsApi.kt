/*
 * Serializable download links for DASH, MSS and HLS, each taking DownloadLinkApi.DEFAULT when
 * missing from the input.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class DownloadsStreamsApi(
    val dash: DownloadLinkApi = DownloadLinkApi.DEFAULT,
    val mss: DownloadLinkApi = DownloadLinkApi.DEFAULT,
    val hls: DownloadLinkApi = DownloadLinkApi.DEFAULT
) {
    companion object {
        init {
            // default instance, created eagerly
            DownloadsStreamsApi()
        }
    }
}
