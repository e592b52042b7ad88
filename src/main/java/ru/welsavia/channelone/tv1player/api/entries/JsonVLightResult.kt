/*
 * Envelope that exposes the result object of a response as a VLightConfig.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class JsonVLightResult(@SerializedName("result") val vLightConfig: VLightConfig)
