/*
 * Accepts a video only when it has no seasons, at most one episode, and published episodes.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.Video

internal object HasRootDownloadFilter : (Video) -> Boolean {
    override fun invoke(video: Video): Boolean {
        return video.episodes.size <= 1 && video.seasons.isEmpty() && video.hasPublishedEpisodes()
    }
}
