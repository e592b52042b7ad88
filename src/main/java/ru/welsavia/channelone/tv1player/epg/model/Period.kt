/*
 * Holds a start time and an end time as two Long values.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Period(
    val startTime: Long,
    val endTime: Long
) {
    companion object
}
