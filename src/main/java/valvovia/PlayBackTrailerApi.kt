/*
 * A serializable trailer record whose fields all default to zero, empty or false values; DEFAULT
 * exposes one such empty instance as a static Java field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class PlayBackTrailerApi(
    val id: Long = 0L,
    val title: String = "",
    val description: String = "",
    val isMain: Boolean = false,
    val content: PlaybackContentModel = PlaybackContentModel.EMPTY,
    val duration: Double = 0.0,
) {
    companion object {
        @JvmField
        val DEFAULT: PlayBackTrailerApi = PlayBackTrailerApi()
    }
}
