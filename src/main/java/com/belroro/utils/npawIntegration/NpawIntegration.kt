/*
 * Keeps mutable NPAW analytics state in a companion object and chooses a playback title: the
 * episode title first, then the channel's current broadcast, then the entity title.
 */
package com.belroro.utils.npawIntegration

import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.TvChannel
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions

class NpawIntegration {

    companion object {
        var adapter: VideoAdapter? = null
        var options: VideoOptions? = null
        var channel: TvChannel? = null


       fun resolveTitle(entity: PlayBackEntity): String {
            var title: String? = entity.episodeTitle
            if (entity.episodeTitle.isBlank()) {
                // Fall back to the current broadcast of the channel
                title = channel?.current?.title?.let { if (it.isBlank()) entity.title else it }
            }

            // A blank episode title with no channel leaves title null, so entity.title is used.
            return title ?: entity.title
        }

    }
}
