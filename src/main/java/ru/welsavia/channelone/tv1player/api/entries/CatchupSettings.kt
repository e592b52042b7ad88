/*
 * Holds nullable DVR and VOD flags for catchup, with the annotations placed on the backing fields.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class CatchupSettings(

	@field:SerializedName("is_dvr_enabled")
	val isDvrEnabled: Boolean?,

	@field:SerializedName("is_vod_enabled")
	val isVodEnabled: Boolean?
)
