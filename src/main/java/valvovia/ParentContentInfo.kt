/*
 * Holds the id, titles, slug and video type of a parent item; EMPTY has a zero id, empty strings
 * and VideoType.UNKNOWN.
 */
package valvovia

import com.belroro.repositories.models.VideoType

/**
 * Информация о родительском контенте.
 */
data class ParentContentInfo(
    val id: Long,
    val title: String,
    val originalTitle: String,
    val slug: String,
    val type: VideoType,
) {

    companion object {

        val EMPTY = ParentContentInfo(
            id = 0L,
            title = "",
            originalTitle = "",
            slug = "",
            type = VideoType.UNKNOWN,
        )
    }
}
