/*
 * Chooses one of three views for the title screen from TitleScreenState and sends every user
 * action up through the single onAction callback. The network error check comes before the loaded
 * check, so an error replaces even content already shown, and its refresh button sends
 * ForceRefresh. Loaded content is a lazy column built from uiState.video. The header and the
 * information block always appear. The season selector, episodes, trailers and similar titles
 * appear only when their lists are non-empty. TitleScreenContent only forwards its arguments to
 * TitleScreen.
 */
package com.belroro.compose.video.title.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.compose.video.title.TitleScreenState
import com.belroro.compose.video.title.composable.lines.TrailerLine
import com.belroro.compose.video.title.composable.lines.series.EpisodesLine
import com.belroro.compose.video.title.composable.lines.series.SeasonEpisodesLineHeader
import com.belroro.compose.video.title.composable.lines.similarLine
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.widget.InternetProblem

/**
 * The title screen: the skeleton until the first load, the network error view while a load
 * fails, otherwise the header, the episodes of the chosen season, trailers, the description block
 * and similar titles.
 */
@UnstableApi
@Composable
fun TitleScreen(
    modifier: Modifier = Modifier,
    uiState: TitleScreenState,
    onAction: (TitleScreenActions) -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        when {
            // Any value other than NO_ERROR wins over isLoaded, so a failed refresh of a title
            // that is already loaded shows this view.
            uiState.internetProblem != NetErrorType.NO_ERROR -> InternetProblem(
                onRefresh = { onAction(TitleScreenActions.ForceRefresh) },
                type = uiState.internetProblem,
                isRefreshing = uiState.isRefreshing,
            )
            !uiState.isLoaded -> SkeletonScreen()
            else -> {
                val video = uiState.video
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { titleHeader(state = uiState, actionHandler = onAction) }
                    // With an empty seasons list the selector row is left out, and the header is
                    // followed directly by episodes or trailers.
                    if (video.seasons.isNotEmpty()) {
                        item {
                            SeasonEpisodesLineHeader(
                                modifier = Modifier.withHorizontalPadding(),
                                seasons = video.seasons,
                                selectedSeason = uiState.selectedSeason,
                                actionHandler = onAction,
                            )
                        }
                    }
                    if (video.episodes.isNotEmpty()) {
                        item {
                            // The selected season is passed as a Long key, so season 3 gives 3L
                            // and switching seasons changes the key. The start position comes from
                            // episodeLineScrollPosition.
                            EpisodesLine(
                                modifier = Modifier,
                                episodes = video.episodes,
                                showProgress = true,
                                initialIndex = uiState.episodeLineScrollPosition,
                                stateKey = uiState.selectedSeason.toLong(),
                                actionHandler = onAction,
                            )
                        }
                    }
                    if (video.trailers.isNotEmpty()) {
                        item { TrailerLine(trailers = video.trailers, actionHandler = onAction) }
                    }
                    // Unlike the rows around it, the information block is always added, even when
                    // every list is empty.
                    item { VideoInformation(video = video) }
                    if (video.recommendations.isNotEmpty()) {
                        item {
                            similarLine(
                                modifier = Modifier,
                                recommendations = video.recommendations,
                                actionHandler = onAction,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Fragment form of [TitleScreen]. */
@UnstableApi
@Composable
fun TitleScreenContent(
    modifier: Modifier,
    state: TitleScreenState,
    actions: (TitleScreenActions) -> Unit,
) {
    TitleScreen(modifier = modifier, uiState = state, onAction = actions)
}
