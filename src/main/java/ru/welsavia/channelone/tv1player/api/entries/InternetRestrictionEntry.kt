/*
 * Reads restriction URLs and a polling period from JSON, and toConfig turns them into an
 * InternetRestrictionConfig, passing the URLs through unchanged.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName



data class InternetRestrictionEntry(@SerializedName("internet_restriction_regular_url") private val regularUrl: String?,
                                    @SerializedName("internet_restriction_white_list_url") private val whiteListUrl: String?,
                                    @SerializedName("internet_restriction_request_period_sec") private val _requestPeriodSec: Int?) {
    fun toConfig(): InternetRestrictionConfig {
        return InternetRestrictionConfig(regularUrl,
                whiteListUrl,
                if (_requestPeriodSec != null && _requestPeriodSec > 0) {
                    _requestPeriodSec
                } else {
                    10 * 60
                })
    }
}
