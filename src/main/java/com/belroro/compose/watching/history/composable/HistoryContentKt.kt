/*
 * Renders the watch-history screen as date-grouped entries inside a pull-to-refresh box, with a
 * layout chosen by device type. HistoryScreen reads the device configuration and passes the same
 * state and action handler to PhoneLayout or TabletLayout. Each layout makes one lazy-list item
 * per date group, holding a SectionTitle followed by a HistoryItem for each entry. Taps, long
 * presses and pull-to-refresh become ItemClick, ItemLongClick and ForceRefresh actions sent
 * through the handler. Selection display is driven by the state's selectionMode flag and each
 * entity's selected flag, which nothing in these functions changes.
 */
@file:JvmName("HistoryContentKt")

package com.belroro.compose.watching.history.composable

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.R
import com.belroro.compose.watching.history.WatchingHistoryScreenActions
import com.belroro.compose.watching.history.WatchingHistoryScreenState
import com.belroro.entity.HistoryEntity
import com.belroro.entity.HistoryEntityHolder
import com.belroro.navigation.widget.bottomspacer.rememberContentPadding
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.checkboxColors
import com.belroro.widget.compose.theme.deviceConfigLocal
import com.belroro.widget.compose.theme.descStyle
import com.belroro.widget.compose.theme.labelStyle
import com.belroro.widget.compose.theme.secondaryTextColor
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.utils.spacerOf

import kotlin.text.Typography

// Sample history entries grouped by day, for previews.
private val sampleHolders = listOf(
    HistoryEntityHolder(
        "Сегодня",
        2,
        listOf(
            HistoryEntity(type = VideoType.EPISODE, title = "Series Name", desc = "Season 1 episode 1", episodeId = 35),
            HistoryEntity(type = VideoType.EPISODE, title = "Series Name", desc = "Season 1 episode 2", episodeId = 3)
        )
    ),
    HistoryEntityHolder(
        "Вчера, 21 августа",
        2,
        listOf(
            HistoryEntity(type = VideoType.MOVIE, title = "Movie", desc = "", episodeId = 35),
            HistoryEntity(type = VideoType.EPISODE, title = "Series Name 2", desc = "Season 3 episode 1", episodeId = 35)
        )
    )
)

/**
 * Shows a group's date heading upper-cased and centered, so a heading of "Today" is drawn as
 * "TODAY".
 */
@Composable
private fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text.uppercase(),
        modifier = modifier,
        style = Typography.labelStyle,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun HistoryScreen(
    state: WatchingHistoryScreenState.History,
    actionHandler: (WatchingHistoryScreenActions) -> Unit
) {

    // Read here only to pick between the two layouts.
    val config = deviceConfigLocal().current

    // The refresh gesture only dispatches ForceRefresh; the box's enabled flag is taken from
    // state.isRefreshing.
    PullRefreshBox(
        enabled = state.isRefreshing,
        onRefresh = { actionHandler(WatchingHistoryScreenActions.ForceRefresh) },
        modifier = Modifier.fillMaxSize()
    ) {
        // Every configuration that is not a phone, not only a large screen, gets the tablet
        // layout.
        if (config.isPhone) {
            PhoneLayout(state, actionHandler)
        } else {
            TabletLayout(state, actionHandler)
        }
    }
}

/**
 * One entry row: an optional checkbox, then the title and description. The whole row reacts to tap
 * and long press, and toggling the checkbox also calls onLongClick, so checking a box sends the
 * same action as a long press.
 */
@Composable
private fun HistoryItem(
    entity: HistoryEntity,
    selectionMode: Boolean,
    isTablet: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keying on selectionMode throws away and recreates the checkbox subtree whenever the mode
        // flips, instead of updating it in place.
        key(selectionMode) {
            // On phones the checkbox exists only in selection mode, so the text shifts right when
            // it appears; on tablets it is always composed, so the text column keeps its position.
            if (selectionMode || isTablet) {
                Checkbox(
                    checked = entity.selected,
                    onCheckedChange = { onLongClick() },
                    modifier =
                        if (isTablet) {
                            // On tablets the checkbox stays in place and is only scaled out of view.
                            Modifier.graphicsLayer {
                                // The scale jumps straight between 0 and 1 with no animation in
                                // between.
                                val scale = if (selectionMode) 1f else 0f
                                scaleX = scale
                                scaleY = scale
                                // For a checkbox 48px tall, scale 0 gives a 24px downward shift
                                // and scale 1 gives none.
                                translationY = (size.height * (1 - scale)) / 2
                            }
                        } else {
                            Modifier
                        },
                    colors = checkboxColors()
                )
            }
        }
        // An empty desc, as in the movie sample, is still drawn with its padding, so every row
        // keeps the same vertical spacing.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                entity.title,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_medium)),
                style = Typography.titleStyle
            )

            Text(
                entity.desc,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.padding_small),
                    bottom = dimensionResource(id = R.dimen.padding_medium)
                ),
                style = Typography.descStyle,
                color = secondaryTextColor
            )
        }
    }
}

/**
 * Lays out a full-width list where each lazy item is a whole date group, so all entries of one
 * group are composed together rather than one at a time.
 */
@Composable
private fun PhoneLayout(
    history: WatchingHistoryScreenState.History,
    function: (WatchingHistoryScreenActions) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_normal))
            .padding(top = dimensionResource(id = R.dimen.padding_normal)),
        contentPadding = rememberContentPadding(),
    ) {
        // No key is passed, so groups are identified by their position in history.items.
        items(history.items) { holder ->
            SectionTitle(text = holder.dateText)
            for (item in holder.items) {
                HistoryItem(
                    entity = item,
                    selectionMode = history.selectionMode,
                    isTablet = false,
                    onClick = { function(WatchingHistoryScreenActions.ItemClick(item)) },
                    onLongClick = { function(WatchingHistoryScreenActions.ItemLongClick(item)) }
                )
            }
            // Adds the phone gap after each group's last entry.
            spacerOf(dimensionResource(id = R.dimen.padding_phone_item))
        }
    }
}

@Composable
private fun TabletLayout(
    history: WatchingHistoryScreenState.History,
    function: (WatchingHistoryScreenActions) -> Unit
) {
    // Read again here to choose the column width.
    val config = deviceConfigLocal().current

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
        // The list takes 73% of the width on large screens and 68% otherwise, centered by the Box;
        // in a 1000dp-wide box that is a 730dp or 680dp column before the horizontal padding.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(if(config.isLargeScreen) .73f else .68f)
                .padding(horizontal = dimensionResource(id = R.dimen.padding_normal))
                .padding(top = dimensionResource(id = R.dimen.padding_normal)),
            contentPadding = rememberContentPadding()
        ) {
            items(history.items) { holder ->
                SectionTitle(text = holder.dateText)
                // Entries are indented from the group heading by padding_abnormal and pushed below
                // it by padding_medium.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.padding_abnormal),
                            top = dimensionResource(id = R.dimen.padding_medium)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    for (item in holder.items) {
                        // isTablet is always true here, so each row always has its checkbox and
                        // only its scale depends on selectionMode.
                        HistoryItem(
                            entity = item,
                            onClick = { function(WatchingHistoryScreenActions.ItemClick(item)) },
                            onLongClick = { function(WatchingHistoryScreenActions.ItemLongClick(item)) },
                            isTablet = true,
                            selectionMode = history.selectionMode
                        )
                    }
                }
                // Adds the tablet gap after each group.
                spacerOf(dimensionResource(id = R.dimen.padding_tablet_item))
            }
        }
    }
}
