/*
 * Bundles restriction endpoints, a replacement URL and a Long time-to-live.
 */
package ru.welsavia.channelone.tv1player.api.model

class RestrictionsApiInfo(
    val restrictionsApiUrl: String,
    val restrictionsApiUrls: List<String>,
    val restrictionsReplacementUrl: String,
    val restrictionsTtl: Long
)
