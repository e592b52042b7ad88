/*
 * Gson model of tracking settings: an events block, three heartbeat periods in seconds and a
 * frequency setting for failed ad tracking sends.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys leave the periods at 0 and the other two fields
 * null.
 */
data class Tracking(
    @SerializedName("events")
    val events: Events? = null,
    @SerializedName("heartbeat_period_sec")
    val heartbeatPeriodSec: Int = 0,
    @SerializedName("heartbeat_tns_period_sec")
    val heartbeatTnsPeriodSec: Int = 0,
    @SerializedName("heartbeat_mediascope2021_period_sec")
    val heartbeatMediascope2021PeriodSec: Int = 0,
    @SerializedName("ad_tracking_failed_sending_frequency")
    val adTrackingFailedSendingFrequency: Int? = null
)
