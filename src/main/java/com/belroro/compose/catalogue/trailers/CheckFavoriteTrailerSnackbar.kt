/*
 * Suspending extension that asks SnackbarController to show a snackbar built from string
 * resources. Its login action opens united auth with clearStack false and a Watch start built from
 * the trailer's assets, title, content id and type, so sign-in returns to that trailer.
 */
package com.belroro.compose.catalogue.trailers

import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController

/**
 * The catalogue type is worked out from trailer.type only when the action runs, not when the
 * snackbar is sent.
 */
internal suspend fun CatalogueTrailersViewModel.showCheckFavoriteTrailerSnackbar(trailer: ShowcaseTrailerEntity) {
    return SnackbarController.sendEvent(
        event = ShowSnackbar(
            message = resReader.getString(R.string.value_check_fav_trailer_message),
            action = SnackbarAction(
                name = resReader.getString(R.string.common_login),
                action = {
                    val catalogueType = CatalogueType.fromVideoType(trailer.type)
                    authRouter.openUnitedAuth(
                        started = AuthStartedFrom.Watch(
                            background = trailer.assets,
                            title = trailer.title,
                            contentId = trailer.content.id,
                            videoType = trailer.type,
                            catalogueType = catalogueType
                        ),
                        clearStack = false
                    )
                }
            )
        )
    )
}
