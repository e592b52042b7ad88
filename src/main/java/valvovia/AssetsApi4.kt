package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class AssetsApi4(
    val poster: String = "",
    val posterWide: String = ""
) {
    companion object {
        /**
         * Shared instance equal to AssetsApi4(), with both strings empty. Any default-built value
         * equals it.
         */
        val EMPTY: AssetsApi4 = AssetsApi4()
    }
}
