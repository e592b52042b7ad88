/*
 * Season screen display state; the defaults mean no network error, no proxy, an empty title and no
 * episodes.
 */
package com.belroro.compose.video.season

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Episode

data class SeasonScreenState(
    val internetProblem: NetErrorType = NetErrorType.NO_ERROR,
    val isProxy: Boolean = false,
    val title: String = "",
    val episodes: List<Episode> = emptyList()
)
