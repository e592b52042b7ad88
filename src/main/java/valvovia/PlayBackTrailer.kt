/*
 * Immutable trailer model with a shared EMPTY instance whose fields are zero, blank, false or
 * Content.EMPTY.
 */
package valvovia

import androidx.compose.runtime.Immutable

@Immutable
data class PlayBackTrailer(
    val id: Long,
    val title: String,
    val description: String,
    val isMain: Boolean,
    val content: Content,
    val duration: Double,
) {
    companion object {
        val EMPTY = PlayBackTrailer(
            id = 0L,
            title = "",
            description = "",
            isMain = false,
            content = Content.EMPTY,
            duration = 0.0,
        )
    }
}
