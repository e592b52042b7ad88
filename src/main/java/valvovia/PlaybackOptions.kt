/*
 * Holds the episode, video, live broadcast, trailer, download, stream and DRM settings used for
 * playback as one value. equals compares the seven fields in declaration order. hashCode folds
 * them in that same order with multiplier 31, so objects that compare equal also hash equal.
 * Initializing the companion constructs one instance from each part's EMPTY value together with
 * the DEFAULT DRM options.
 */
package valvovia

import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.PlayBackVideo
import com.belroro.repositories.models.Streams

// Playback options
class PlaybackOptions(
    val episode: PlayBackEpisode,
    val video: PlayBackVideo,
    val liveBroadcast: PlayBackVideo,
    val trailer: PlayBackTrailer,
    val download: PlayBackDownload,
    val streams: Streams,
    val drm: DrmOptions
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackOptions) return false
        // Fields are checked one by one, and the first mismatch returns false without checking the
        // rest.
        if (this.episode != other.episode) return false
        if (this.video != other.video) return false
        if (this.liveBroadcast != other.liveBroadcast) return false
        if (this.trailer != other.trailer) return false
        if (this.download != other.download) return false
        if (this.streams != other.streams) return false
        if (this.drm != other.drm) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash. Two fields
        // with hashes 1 and 2 give 1*31+2=33; Int overflow simply wraps around.
        var result = this.episode.hashCode()
        result = result * 31 + this.video.hashCode()
        result = result * 31 + this.liveBroadcast.hashCode()
        result = result * 31 + this.trailer.hashCode()
        result = result * 31 + this.download.hashCode()
        result = result * 31 + this.streams.hashCode()
        result = result * 31 + this.drm.hashCode()
        return result
    }

    override fun toString(): String {
        // The output is labelled PlayBackOptions and lists all seven fields as name=value pairs.
        return "PlayBackOptions(episode=" + this.episode +
                ", video=" + this.video +
                ", liveBroadcast=" + this.liveBroadcast +
                ", trailer=" + this.trailer +
                ", download=" + this.download +
                ", streams=" + this.streams +
                ", drm=" + this.drm + ")"
    }

    companion object {
        const val FLAG_NONE = 0

        init {
            // Built from each part's EMPTY value and DrmOptions.DEFAULT when the companion
            // initializes.
            PlaybackOptions(
                PlayBackEpisode.EMPTY,
                PlayBackVideo.EMPTY,
                PlayBackVideo.EMPTY,
                PlayBackTrailer.EMPTY,
                PlayBackDownload.EMPTY,
                Streams.EMPTY,
                DrmOptions.DEFAULT
            )
        }
    }
}
