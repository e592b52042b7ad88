/*
 * Holds one favorite title for a list, with poster, type, age mark, badge and selection state.
 */
package com.belroro.entity

import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.VideoType

data class FavoriteEntity(
  val id: Long = 0L,
  val type: VideoType = VideoType.UNKNOWN,
  val poster: String = "",
  val newEpisodesCount: Int = 3,
  val selected: Boolean = false,
  val ageRestriction: AgeMarkData = AgeMarkData.Age18,
  val badge: Badge = Badge.EMPTY
) {
    companion object {
        /**
         * Shared default instance; note that its newEpisodesCount is 3, not 0.
         */
        val EMPTY = FavoriteEntity()
    }
}
