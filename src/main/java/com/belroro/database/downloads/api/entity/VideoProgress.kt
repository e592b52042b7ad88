/*
 * Saved playback position of one episode for one owner UUID.
 */
package com.belroro.database.downloads.api.entity

import java.util.UUID

data class VideoProgress(
    val id: Long,
    val episodeId: Long,
    val position: Long,
    val owner: UUID,
)
