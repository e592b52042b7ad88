/*
 * A Parcelable record of a video's playback progress (its id, position and percent), also usable
 * as showcase line refresh data.
 */
package com.belroro.utils

import android.os.Parcelable
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaybackChangeData(
    val videoId: Long,
    val position: Long,
    val percent: Int,
) : Parcelable, ShowCaseLineRefreshData
