/*
 * Builds a snackbar whose text invites the user to sign in, then sends it through
 * SnackbarController. Its action block opens united auth started from Watch, passing the clicked
 * item's title, contentId, type and featured artwork.
 */
package com.belroro.compose.showcases.feature

import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.toCatalogueType
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController
import com.belroro.repositories.source.network.api.CatalogueType

internal suspend fun ShowcaseFeatureViewModel.showFavoriteSnackbar(
    action: ShowcaseFeatureAction
) {
    val event = ShowSnackbar(
        resReader.getString(R.string.favorite_banner_text),
        SnackbarAction(resReader.getString(R.string.auth_button)) {
            // This runs only when the snackbar action fires, and action must be OnFavoriteClick or
            // this cast throws at that point. The item's vValvoroFeatured and hValvoroFeatured
            // assets become the auth background.
            val assets = (action as ShowcaseFeatureAction.OnFavoriteClick).model
                .run { VideoAssets(vProductBackground = this.assets.vValvoroFeatured, hProductBackground = this.assets.hValvoroFeatured) }
            authRouter.openUnitedAuth(
                started = AuthStartedFrom.Watch(
                    background = assets,
                    title = action.model.title,
                    contentId = action.model.contentId,
                    videoType = action.model.type,
                    catalogueType = CatalogueType.fromVideoType(action.model.type)
                ),
                clearStack = false
            )
        }
    )
    SnackbarController.sendEvent(event)
}
