package ru.welsavia.channelone.tv1player.api.entries

/**
 * Internet-restriction check settings from the remote config: the regular and white-list check
 * URLs (null when not sent) and the check period in seconds.
 */
data class InternetRestrictionConfig(
    val regularUrl: String?,
    val whiteListUrl: String?,
    val requestPeriodSec: Int,
)
