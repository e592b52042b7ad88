/*
 * Reloads one season's video meta and writes it into the shared season reference at the given
 * index.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.entity.SeasonsEntity
import com.belroro.repositories.source.network.api.CatalogueType
import kotlin.jvm.internal.Ref

class SeasonEpisodesUpdate(
    private val viewModel: VideoSeasonsViewModel,
    private val seasonId: Long,
    private val seasonRef: Ref.ObjectRef<SeasonsEntity>,
    private val index: Int,
) {
    suspend fun run() {
        viewModel.contentRepository.getVideoMeta(seasonId, CatalogueType.SEASONS).apply {
            // On a failed result the reference is left unchanged.
            if (hasError()) return@apply

            val episodes = seasonRef.element.seasons
            // Indexes at or past the list size are ignored.
            if (episodes.size > index) {
                // The list is copied, leaving the old entity's list untouched.
                val updatedEpisodes = ArrayList(seasonRef.element.seasons)
                updatedEpisodes[index] = data
                seasonRef.element = seasonRef.element.copy(seasons = updatedEpisodes)
            }
        }
    }
}
