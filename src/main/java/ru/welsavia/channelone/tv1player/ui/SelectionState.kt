package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.epg.model.Program

/**
 * The program the guide highlights and the playback moment inside it, in epoch milliseconds.
 */
data class SelectionState(
    val programEntry: Program,
    val timestamp: Long
)
