/*
 * A history item whose equality, hash and text form cover all six fields, with id -1 and episodeId
 * 0 as defaults.
 */
package valvovia

import com.belroro.repositories.models.VideoType

class HistoryEntity(
    val id: Long = -1,
    val episodeId: Long = 0,
    val type: VideoType,
    val title: String,
    val description: String,
    val selected: Boolean = false
) {
    /**
     * Every field must match, including selected, so the same item in its selected and unselected
     * forms compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryEntity) return false
        if (id != other.id) return false
        if (episodeId != other.episodeId) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields as equals with the usual multiply-by-31 step, so equal
        // entities hash alike.
        var result = id.hashCode()
        result = 31 * result + episodeId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryEntity(id=$id, episodeId=$episodeId, type=$type, title=$title, desc=$description, selected=$selected)"
    }
}
