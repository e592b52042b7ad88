/*
 * Tracks an episode's watch progress as a percentage and is parcelable between Android components.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeState(
    val episodeId: Long = 0,
    val progressPercent: Int = 0,
) : Parcelable {

    companion object {
        val EMPTY = EpisodeState()
    }

    /**
     * An episode at 95 percent or more counts as completed, so 94 does not.
     */
    val isCompleted: Boolean
        get() = progressPercent >= 95
}
