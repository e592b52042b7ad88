/*
 * Closed set of states for the search content: the Content variants carry preset showcase lines,
 * search result lines or one not-found line, while NetworkError and GeoError sit outside Content.
 */
package com.belroro.compose.search

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

sealed interface ContentState {
    sealed interface Content : ContentState {
        data object Empty : Content
        data class Preset(val lines: List<ShowcaseLine>) : Content {
            companion object {
                /**
                 * Shared Preset with no lines; data class equality makes any empty Preset equal to
                 * it.
                 */
                val EMPTY = Preset(emptyList())
            }
        }
        data class Result(val lines: List<SearchResultLineModel>) : Content
        data class NotFound(val line: ShowcaseLine) : Content
    }

    data class NetworkError(val errorType: NetErrorType) : ContentState
    data object GeoError : ContentState
}
