/*
 * Asks the user to sign in when they try to favourite a trailer without an account. It shows a
 * short snackbar with a login action on the view model's snackbar host, and run suspends until the
 * user acts on it or it is dismissed. Only the action opens the united sign-in flow, handing it
 * the trailer's assets, title, content id and type.
 */
package com.belroro.mvvm.catalogue.trailers

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import com.belroro.R
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

internal class CheckFavoriteSnackbar(private val model: CatalogueTrailersViewModel, private val entity: ShowcaseTrailerEntity) {
    suspend fun run() {
        val action = model.resReader.getString(R.string.common_login)
        val message = model.resReader.getString(R.string.common_login_for_add)

        val snackbarResult =
            model.snackbarHostState.showSnackbar(
                message = message,
                actionLabel = action, duration = SnackbarDuration.Short
            )
        when (snackbarResult) {
            SnackbarResult.ActionPerformed -> {
                // Movies and TV movies go to the movies catalogue; every other type, seasons
                // included, goes to series.
                val type =
                    when (entity.type) {
                        VideoType.MOVIE, VideoType.TV_MOVIE -> CatalogueType.MOVIES
                        else -> CatalogueType.SERIES
                    }
                model.authRouter.openUnitedAuth(
                    AuthStartedFrom.Watch(
                        entity.assets, entity.title,
                        entity.content.id,
                        entity.type, type
                    ),
                    clearStack = false
                )
            }

            // A dismissed snackbar leaves everything as it was.
            SnackbarResult.Dismissed -> {

            }
        }
    }

}
