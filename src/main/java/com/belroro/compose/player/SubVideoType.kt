/*
 * Kinds of sub-video list, each tied to the string resource used as its title.
 */
package com.belroro.compose.player

import com.belroro.R

import androidx.annotation.StringRes

enum class SubVideoType(@StringRes val title: Int) {
    RECOMMENDATION(R.string.recommended_title),
    NEXT_EPISODE(R.string.next_episode_title),
    EPISODES(R.string.episodes),
    /**
     * Reuses the episodes string, so PLAYLIST and EPISODES show the same heading.
     */
    PLAYLIST(R.string.episodes)
}
