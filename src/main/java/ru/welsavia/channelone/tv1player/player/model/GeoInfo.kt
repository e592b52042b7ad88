/*
 * Pairs non-null geo and country strings, and its empty companion allows companion extensions.
 */
package ru.welsavia.channelone.tv1player.player.model

data class GeoInfo(val geo: String, val country: String) {
    companion object
}
