package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class AssetsApi(
    val poster: String = "",
    val posterWide: String = ""
) {
    companion object {
        /**
         * Shared instance equal to AssetsApi(), with both strings empty. Any default-built value
         * equals it.
         */
        val EMPTY: AssetsApi = AssetsApi()
    }
}
