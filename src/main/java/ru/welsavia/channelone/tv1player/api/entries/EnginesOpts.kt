/*
 * Holds optional html5shaka engine options in a private field with no accessor.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class EnginesOpts(

	@field:SerializedName("html5shaka")
	private val html5shaka: Html5shaka?
)
