/*
 * Holds whether debug info shows and the current video, audio and subtitle track names.
 */
package com.belroro.compose.player

data class PlayerDebugInfo(
    val show: Boolean = false,
    val videoTrackName: String = "",
    val audioTrackName: String = "",
    val subtitlesTrackName: String = "",
)
