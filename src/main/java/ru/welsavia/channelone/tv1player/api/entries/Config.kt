/*
 * Wraps the sdk_config object, which only Gson can set, through reflection.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class Config {
    @SerializedName("sdk_config")
    var config: RemoteConfig? = null
        private set
}
