/*
 * Shows a snackbar that invites a signed-out user to start watching, with an action that opens
 * united auth for the promoted title. It is an extension on the playback view model so it can use
 * that view model's resReader and authRouter. Being suspend, it must run in a coroutine; the view
 * model launches it when the favourite check is unavailable.
 */
package com.belroro.compose.showcases.lines.promo.playback

import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback
import com.belroro.repositories.models.toCatalogueType
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController

suspend fun ShowcaseLinePromoPlaybackViewModel.favouriteClickSnackbar(playback: ShowcaseLinePromoPlayback) {
    // The action lambda runs only when tapped and reads playback at that moment. It copies the
    // horizontal and vertical backgrounds, then opens auth with a Watch origin.
    SnackbarController.sendEvent(
        ShowSnackbar(
            message = resReader.getString(R.string.here_you_can_easy_add_to_favourites_picking_your_favourites),
            action = SnackbarAction(
                name = resReader.getString(R.string.start_watching),
                action = {
                    val assets = VideoAssets(
                        hProductBackground = playback.assets.hProductBackground,
                        vProductBackground = playback.assets.vProductBackground
                    )
                    authRouter.openUnitedAuth(
                        AuthStartedFrom.Watch(
                            assets,
                            playback.title,
                            playback.content.id,
                            playback.content.type,
                            playback.content.type.toCatalogueType()
                        ),
                        false
                    )
                }
            )
        )
    )
}
