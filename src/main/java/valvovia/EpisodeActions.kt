package valvovia

import com.belroro.repositories.models.VideoType

/**
 * The actions an episode row sends to its callback (ActionDispatcher2): open the content an item
 * event points at, report an item event on the episode, or select the whole episode.
 */
data class OpenContentAction(val event: ItemEvent, val id: Long, val type: VideoType)

data class ContentEventAction(val event: ItemEvent, val id: Long)

data class SelectEpisodeAction(val episode: Episode2)
