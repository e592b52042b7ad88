/*
 * Shows the episodes of one season as a navigation screen; the view model is set up once on screen
 * creation from the constructor ids, then rendered from its state. The view model's state flow
 * drives SeasonEpisodesScreen, and user events go back through its accept method.
 */
package com.belroro.compose.video.season

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.video.season.composeable.SeasonEpisodesScreen
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.blureffect.RecordLayer
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.OnScreenCreated
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes these constructor values parcelable, so the screen can be restored with the same
 * ids.
 */
@UnstableApi
@Parcelize
class SeasonsScreen(
    val seasonId: Long,
    val seriesId: Long,
    val catalogueType: CatalogueType,
    val seasonNumber: Int,
    val ownerId: Long,
    val slug: String
) : BaseScreen(SeasonsScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<SeasonsViewModel>()
        // Sets the analytics context and loads the season's episodes.
        OnScreenCreated {
            // For example, seriesId 12, slug "foo", seasonNumber 2 and seasonId 99 give
            // "/watch/series_12_foo/season_2_99"; a blank slug drops the "_foo" part.
            viewModel.updateScreenContext(
                SimpleScreenContext(
                    urlPath = "/watch/series_$seriesId${if (slug.isNotBlank()) "_$slug" else ""}/season_${seasonNumber}_$seasonId",
                )
            )
            // seriesId is passed as showId and ownerId as parentId.
            viewModel.initData(
                seasonId = seasonId,
                showId = seriesId,
                seasonIndex = seasonNumber,
                catalogueType = catalogueType,
                parentId = ownerId
            )
            // refresh is called only after initData has received the ids.
            viewModel.refresh()
        }
        val viewState = viewModel.screenState.collectAsState()
        val mod = Modifier.RecordLayer().statusBarPadding()
        SeasonEpisodesScreen(mod, viewState.value, viewModel::accept)
    }
}
