/*
 * Events the subtitle settings screen emits: going back, or a style or size index picked.
 */
package com.belroro.compose.player.settings.subtitles

sealed interface ScreenActions {

    data object OnBackClick : ScreenActions

    data class OnSubtitleStyleChanged(val position: Int) : ScreenActions

    data class OnSubtitleSizeChanged(val position: Int) : ScreenActions

}
