package valvovia

import kotlinx.serialization.Serializable

@SerializableModel
data class PlaybackDrmApi(
    val widevine: WidevineApi = WidevineApi.DEFAULT
) {
    companion object {
        /**
         * Built from defaults only, so widevine is WidevineApi.DEFAULT.
         */
        @JvmField
        val DEFAULT = PlaybackDrmApi()
    }
}
