/*
 * Links a download id to an episode id and an owner UUID.
 */
package valvovia

import java.util.UUID

data class OfflineContent(
    val downloadId: Long,
    val episodeId: Long,
    val ownerId: UUID,
) : OfflineRecord
