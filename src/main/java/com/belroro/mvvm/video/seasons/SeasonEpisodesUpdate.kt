package com.belroro.mvvm.video.seasons

import com.belroro.entity.SeasonsEntity
import kotlin.jvm.internal.Ref

class SeasonEpisodesUpdate(
    private val viewModel: VideoSeasonsViewModel,
    private val seasonId: Long,
    private val seasonRef: Ref.ObjectRef<SeasonsEntity>,
    private val index: Int,
) {
    suspend fun run() {
        viewModel.experienceRepository.fetchEpisode(seasonId).apply {
            if (isSuccess) return@apply

            val episodes = seasonRef.element.episodes
            // An index at or past the episode count leaves the season as is, rather than throwing.
            if (episodes.size > index) {
                // Changes go into a copied list and a new entity, so the previous entity keeps its
                // episodes.
                val updatedEpisodes = ArrayList(seasonRef.element.episodes)
                updatedEpisodes[index] = data
                seasonRef.element = seasonRef.element.copy(episodes = updatedEpisodes)
            }
        }
    }
}
