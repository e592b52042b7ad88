/*
 * Builds a snackbar about favourites with an action to associate an account. Tapping that action
 * runs favouriteAuthAction for the same banner, so the two strings and the banner travel together.
 */
package com.belroro.compose.showcases.lines.video

import com.belroro.R
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController

internal suspend fun ShowcaseLineVideoBannerViewModel.showFavouriteSnackbar(banner: ShowcaseLineVideoBanner) {

    val snackbar = ShowSnackbar(
        message = resReader.getString(R.string.snackbar_add_to_favourites),
        action = SnackbarAction(
            name = resReader.getString(R.string.snackbar_associate_account),
            action = {
                favouriteAuthAction(banner)
            }
        )
    )
    // sendEvent is a suspend call, which is why the view model launches this function inside
    // viewModelScope.
    SnackbarController.sendEvent(
        snackbar
    )

}
