/*
 * Shows a bottom-anchored panel over a dark vertical gradient, with a horizontal row of episodes
 * or recommendations for the player. It takes everything from SubControlState and reports user
 * choices only through the actions callback. One LazyListState is shared by the sticky season
 * headers and the LazyRow, so the headers follow the row's scroll position. A launched collector
 * scrolls the row whenever state.scrollToPosition changes. The header area depends on subListType:
 * season headers for episodes and playlists, otherwise a title, plus a countdown timer for the
 * next-episode type that sends OnDurationReached.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.R
import com.belroro.compose.player.SubControlState
import com.belroro.compose.player.SubVideoType
import com.belroro.compose.player.composables.components.PlayNextEpisodeTimer
import com.belroro.compose.player.composables.components.PlayNextEpisodeTimerState
import com.belroro.compose.player.composables.lists.PlayerEpisodeItem
import com.belroro.compose.player.composables.lists.PlayerRecommendationItem
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.Recommendation
import com.belroro.widget.compose.theme.ColorPrimary
import com.belroro.widget.compose.theme.ColorS300
import com.belroro.widget.compose.theme.ColorS900
import com.belroro.widget.compose.theme.textS100
import com.belroro.widget.compose.widget.buttons.IconButton
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

import kotlin.text.Typography

import me.gingerninja.lazy.ListStickyHeaders

@UnstableApi
@Composable
fun SubControl(state: SubControlState, actions: (PlayerActions) -> Unit, modifier: Modifier = Modifier) {
    // This single list state is given to both ListStickyHeaders and LazyRow, so the headers read
    // the same visible items the row is showing.
    val listState = rememberLazyListState()
    val padding = dimensionResource(id = R.dimen.horizontal_padding)

    // Keyed on Unit, this collector starts once and lives as long as the composable. snapshotFlow
    // emits only when scrollToPosition changes, so setting the same index twice does not scroll
    // again. An index outside items.indices is ignored instead of being passed to scrollToItem,
    // for example -1, or 0 on an empty list.
    LaunchedEffect(Unit) {
        snapshotFlow { state.scrollToPosition }
            .collect { index ->
                if (index in state.items.indices) listState.scrollToItem(index)
            }
    }

    // BottomCenter pins the column to the bottom of the panel, while the spinner overrides this
    // with its own Center alignment.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(ColorS900, ColorS300)
                )
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The spinner is drawn first, so the column is laid on top of it. It appears alongside the
        // list rather than replacing it.
        if (state.isLoadingSeries) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.icon_size))
                    .align(Alignment.Center),
                color = ColorPrimary
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = padding),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large)),
            horizontalAlignment = Alignment.Start
        ) {
            // The cast button is left out for the next-episode type. align(End) right-aligns it,
            // overriding the column's Start alignment.
            if (state.subListType != SubVideoType.NEXT_EPISODE) {
                IconButton(
                    icon = R.drawable.ic_player_cast,
                    modifier = Modifier.align(Alignment.End),
                    interactionSource = NoRippleInteractionSource(),
                    onClick = { actions(PlayerActions.OnChromecastSelect) }
                )
            }

            // Episodes and Playlist may have a header that depends on the visible item
            if (state.subListType == SubVideoType.EPISODES || state.subListType == SubVideoType.PLAYLIST) {
                // groupKey maps each visible item to its season number. Non-Episode items and
                // episodes without a season give null, which the header renders as "Other
                // Episodes"; items from season 2 give "Season 2". Placeholder headers are drawn at
                // alpha 0, so they keep their space but stay invisible.
                ListStickyHeaders(
                    listState = listState,
                    groupKey = { (state.items[it.info.index] as? Episode)?.season?.seasonNumber },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = padding
                ) { info, key ->
                    Text(
                        text = key?.let { "Season $it" } ?: "Other Episodes",
                        style = Typography.textS100,
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.spacing_medium))
                            .alpha(if (info.placeholder) 0f else 1f)
                    )
                }
            } else {
                // Header for Recommendations or Next Episode
                Row(
                    modifier = Modifier.padding(start = padding),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title text comes from the string resource id carried by the current
                    // subListType.
                    Text(
                        text = stringResource(state.subListType.title),
                        style = Typography.textS100
                    )
                    if (state.subListType == SubVideoType.NEXT_EPISODE) {
                        // remember keeps one timer state across recompositions, so its callback
                        // captures the actions lambda from the first composition.
                        val timerState = remember { PlayNextEpisodeTimerState { actions(PlayerActions.OnDurationReached) } }
                        // Component specific side-effects like timers are contained here
                        LifecycleResumeEffect(Unit) {
                            // The countdown runs while the screen is resumed.
                            timerState.timer.start()
                            // The timer is cancelled when the screen pauses or this effect leaves
                            // composition, and started again on the next resume.
                            onPauseOrDispose { timerState.timer.cancel() }
                        }
                        PlayNextEpisodeTimer(state = timerState, modifier = Modifier.size(dimensionResource(R.dimen.icon_size)))
                    }
                }
            }

            // The row shares listState with the sticky headers and is the target of the
            // scrollToPosition collector above.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = padding),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large))
            ) {
                // Items are keyed by id, so ids must be unique across the list, because LazyRow
                // rejects duplicate keys. The when has no else branch, so items that are neither
                // Recommendation nor Episode render nothing. Only an Episode whose id equals
                // selectedItemId is shown as selected.
                itemsIndexed(state.items, key = { _, item -> item.id }) { _, item ->
                    when (item) {
                        is Recommendation -> PlayerRecommendationItem(
                            model = item,
                            onClick = { actions(PlayerActions.OnRecommendationClick(it)) })

                        is Episode -> PlayerEpisodeItem(
                            model = item,
                            isSelected = state.selectedItemId == item.id,
                            onClick = { actions(PlayerActions.OnEpisodeClick(it)) })
                    }
                }
            }
        }
    }
}
