/*
 * Holds download URLs nested by streaming protocol, then DRM system, then quality tier, and each
 * level defaults to a shared EMPTY instance. Callers choose a protocol and a DRM link, and
 * getQuality then maps a VideoQuality to one URL string.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.repositories.settings.download.entities.VideoQuality
import kotlinx.parcelize.Parcelize

data class DownloadsStreams(
    val dash: DownloadLink = DownloadLink.EMPTY,
    val mss: DownloadLink = DownloadLink.EMPTY,
    val hls: DownloadLink = DownloadLink.EMPTY,
) {

    data class DownloadLink(
        val widevine: DownloadLinkData = DownloadLinkData.EMPTY,
        val playready: DownloadLinkData = DownloadLinkData.EMPTY,
        val fairplay: DownloadLinkData = DownloadLinkData.EMPTY,
    ) {

        companion object {
            val EMPTY = DownloadLink()
        }
    }

    @Parcelize
    data class DownloadLinkData(
        val ld: String = "",
        val sd: String = "",
        val hd: String = "",
        val fhd: String = "",
    ) : Parcelable {

        companion object {
            val EMPTY = DownloadLinkData()
        }

        fun getQuality(quality: VideoQuality): String {
            return when (quality) {
                // UNKNOWN falls back to the full HD link, the same as FULL_HD.
                VideoQuality.FULL_HD,
                VideoQuality.UNKNOWN -> fhd
                VideoQuality.HD -> hd
                VideoQuality.SD -> sd
            }
        }
    }

    companion object {
        val EMPTY = DownloadsStreams()
    }
}
