/*
 * Parcelable record of a video's playback position and percent, usable as showcase line refresh
 * data.
 */
package com.belroro.utils.events

import android.os.Parcelable
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaybackChangeData(
    val videoId: Long,
    val position: Long,
    val percent: Int,
) : Parcelable, ShowCaseLineRefreshData
