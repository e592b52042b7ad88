/*
 * Stores a saved playback position for one episode and its owner.
 */
package ru.obverix.database.downloads.api.entity

import java.util.UUID
import valvovia.Uuids

data class VideoProgress(
    val id: Long = 0,
    val episodeId: Long = 0,
    val position: Long = 0L,
    val owner: UUID = Uuids.DEFAULT
)
