/*
 * Wraps the optional list of ad positions parsed from the ad_positions key.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdvertStream(@SerializedName("ad_positions") val adPositions: List<AdPositionEntry>?)
