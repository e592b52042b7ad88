/*
 * Holds one history row; type, title and desc must be given, and id defaults to -1.
 */
package com.belroro.entity

import com.belroro.repositories.models.VideoType

data class HistoryEntity(
  val id: Long = -1L,
  val episodeId: Long = 0L,
  val type: VideoType,
  val title: String,
  val desc: String,
  val selected: Boolean = false,
)
