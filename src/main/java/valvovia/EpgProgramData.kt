/*
 * Bundles a program entry with its ad positions, TVIS entries and tracking data, any of which may
 * be null.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry

data class EpgProgramData(
    val program: ProgramEntry,
    val adPositions: List<AdPositionEntry>?,
    val tvisEntries: List<TvisEntry>?,
    val tracking: Tracking?
)
