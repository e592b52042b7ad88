/*
 * Holds a mutable index and timestamp, both starting at zero, with an empty companion object.
 */
package ru.welsavia.channelone.tv1player.entities

internal class TrackIndex {
    var index = 0
    var timestamp = 0L

    companion object
}
