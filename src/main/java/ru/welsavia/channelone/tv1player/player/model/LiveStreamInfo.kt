/*
 * Holds optional balancer data for live, DVR and VOD, and any of them may be null.
 */
package ru.welsavia.channelone.tv1player.player.model

data class LiveStreamInfo(
    val live: BalancerData?,
    val dvr: BalancerData?,
    val vod: BalancerData?
)
