package com.belroro.compose.general

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

/**
 * State of the home tab: the showcase lines to draw, the pull-to-refresh flag and the two error
 * kinds GeneralScreen tells apart (geo block through inError, network through netErrorType).
 */
data class GeneralScreenState(
    val isRefreshing: Boolean = false,
    val inError: Boolean = false,
    val netErrorType: NetErrorType = NetErrorType.NO_ERROR,
    val mainSectionItems: List<ShowcaseLine> = emptyList(),
) {
    companion object {
        val Initial = GeneralScreenState()
    }
}
