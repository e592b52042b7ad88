/*
 * Loads one season's video metadata from the content repository by querying the seasons catalogue
 * with the season id.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.models.Season
import com.belroro.repositories.source.network.api.CatalogueType

internal suspend fun PlayerViewModel.fetchSeasonVideo(season: Season) = contentRepository.getVideoMeta(
    videoId = season.id,
    catalogueType = CatalogueType.SEASONS,
).data
