package com.belroro.compose.showcases.feature

import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.toCatalogueType
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController

internal suspend fun ShowcaseFeatureViewModel.showFavoriteSnackbar(
    action: ShowcaseFeatureAction
) {
    val event = ShowSnackbar(
        resReader.getString(R.string.favorite_banner_text),
        SnackbarAction(resReader.getString(R.string.auth_button)) {
            // Requires an OnFavoriteClick action. The cast runs only when the auth button is
            // tapped, and it smart-casts action for the model reads below.
            val assets = (action as ShowcaseFeatureAction.OnFavoriteClick).model
                .run { VideoAssets(vValvoroFeatured = this.assets.vValvoroFeatured, hValvoroFeatured = this.assets.hValvoroFeatured) }
            authRouter.openUnitedAuth(
                startedFrom = AuthStartedFrom.Watch(
                    assets = assets,
                    itemName = action.model.title,
                    itemId = action.model.id,
                    itemType = action.model.videoType,
                    videoAssetType = action.model.videoType.toCatalogueType()
                ),
                button = false
            )
        }
    )
    SnackbarController.sendEvent(event)
}
