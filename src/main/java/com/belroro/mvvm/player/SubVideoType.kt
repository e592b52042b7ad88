/*
 * Enumerates four kinds of secondary video: recommendation, next episode, episodes and playlist.
 */
package com.belroro.mvvm.player

enum class SubVideoType {
    RECOMMENDATION,
    NEXT_EPISODE,
    EPISODES,
    PLAYLIST,
}
