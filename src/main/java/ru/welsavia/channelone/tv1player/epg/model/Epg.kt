package ru.welsavia.channelone.tv1player.epg.model

/**
 * The programme guide of one channel, in the order the EPG API returned it.
 */
data class Epg(
    val programs: List<Program>
)
