/*
 * Wraps the result object of a capping response, which holds an optional bitrate cap.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class ForceCappingResult(@SerializedName("result") val config: Config) {
    class Config(@SerializedName("forced_capping_max_bitrate_kbps") private val _forcedCappingMaxBitrateKbps: Int?) {
        /**
         * Scales kbps to bits per second, so 2500 becomes 2500000, while null stays null.
         */
        val forcedCappingMaxBitrateKbps: Int?
            get() = _forcedCappingMaxBitrateKbps?.times(1000)
    }
}
