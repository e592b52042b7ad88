/*
 * Sends an add or delete favorite request for the asset, then on the main thread replaces
 * oldEntity in the banners list with a copy whose inProgress is false.
 */
package com.belroro.mvvm.general

import com.belroro.entity.GeneralBannerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkFavoriteBanner(
    value: GeneralBannerEntity,
    viewModel: GeneralViewModel,
    assetId: Long,
    oldEntity: GeneralBannerEntity
) {
    // A banner not yet marked favorite gets added; one already marked favorite gets deleted.
    val res =
        if (!value.isFavorite) viewModel.favoritesRepository.addToFavorite(assetId) else viewModel.favoritesRepository.deleteFavorite(assetId)
    withContext(Dispatchers.Main) {
        viewModel.banners.setValue(res.run {
            // On error the copy flips oldEntity's isFavorite, so true becomes false; on success
            // the flag stays as oldEntity had it.
            return@run if (error != null) viewModel.replaceBanner(
                viewModel.banners.getValue(), oldEntity, oldEntity.copy(
                    isFavorite = !oldEntity.isFavorite,
                    inProgress = false
                )
            ) else viewModel.replaceBanner(
                viewModel.banners.getValue(), oldEntity, oldEntity.copy(
                    inProgress = false
                )
            )
        })
    }
}
