/*
 * Shows a snackbar confirming that a favourite was added; its action opens the united auth flow
 * for that trailer's content.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import com.belroro.R
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController

internal suspend fun showCheckFavouriteSnackbar(model: ShowcaseLinePromoTrailersViewModel, entity: ShowcaseTrailerEntity) {
    val snackbar = ShowSnackbar(model.resReader.getString(R.string.favourite_add_success),
        SnackbarAction(model.resReader.getString(R.string.go_to_favourites)) {
            // Only the vertical and horizontal product backgrounds are copied from the trailer's
            // assets into the assets handed to auth.
            val assets = VideoAssets(vProductBackground = entity.assets.vProductBackground, hProductBackground = entity.assets.hProductBackground)
            model.authRouter.openUnitedAuth(
                AuthStartedFrom.Watch(
                    assets,
                    entity.content.title,
                    entity.content.id,
                    entity.content.type,
                    CatalogueType.fromVideoType(entity.content.type)
                ), false)
        }
    )
    // The snackbar is not shown here; it is sent as an event to SnackbarController, and whatever
    // collects that event displays it.
    SnackbarController.sendEvent(snackbar)
}
