/*
 * Pairs a list of geo strings with a list of VideoType values.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.VideoType

data class GeoSrcOrder(
    val geo: List<String>,
    val srcOrder: List<VideoType>
)
