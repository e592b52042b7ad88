/*
 * Shows downloaded episodes grouped by season inside a pull-to-refresh box. Each season's episodes
 * are laid out in rows of one or two equal-width cells, depending on the device. Every gesture
 * (back, refresh, item click, long click, menu action and the bottom button) becomes a
 * WatchingDownloadScreenActions value handed to the one actionHandler. Apart from remembered
 * layout choices, this code keeps no state. Each season adds a header item and then its rows, and
 * a single ActionButton item ends the list.
 */
package com.belroro.compose.watching.downloads.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.R
import com.belroro.compose.watching.downloads.WatchingDownloadScreenActions
import com.belroro.compose.watching.downloads.WatchingDownloadsScreenStates
import com.belroro.entity.DownloadEntity
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.headerStyle
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

import kotlin.text.Typography

/**
 * Draws nothing when text is empty, so an empty buttonText leaves the last list item blank. On
 * phones the button gets a minimum height from action_button_height, while tablets keep the
 * button's natural height and use the larger top padding.
 */
@Composable
internal fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    val deviceConfig = LocalDeviceConfig.current
    val isTablet = deviceConfig.isTablet
    val buttonModifier = if (isTablet) Modifier else Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.action_button_height))
    if (text.isNotEmpty()) SecondaryButton(
            modifier = buttonModifier.padding(
                top = dimensionResource(if (isTablet) R.dimen.size_mega else R.dimen.size_grande),
                bottom = dimensionResource(R.dimen.size_grande)
            ),
            text = text,
            onClick = onClick
        )
}

@Composable
fun EpisodesScreenContent(
    state: WatchingDownloadsScreenStates.SeasonDownloads,
    actionHandler: (WatchingDownloadScreenActions) -> Unit
) {
    val deviceConfig = LocalDeviceConfig.current
    val isTablet = deviceConfig.isTablet
    val isWide = deviceConfig.isWide
    // Both remembers have no keys, so the column count and spacing are fixed from the first
    // composition and are not recomputed while this content stays composed.
    val columnItems = remember { if (isWide) 2 else 1 }
    val columnSpacing = remember { if (isTablet) R.dimen.size_mega else R.dimen.size_small }

    // Enabled unconditionally, so while this content is composed, system back is sent as a Back
    // action instead of the default back behaviour.
    BackHandler(enabled = true) { actionHandler(WatchingDownloadScreenActions.Back) }

    PullRefreshBox(
        modifier = Modifier.fillMaxSize(fraction = 1f),
        enabled = state.isRefreshing,
        onRefresh = { actionHandler(WatchingDownloadScreenActions.ForceRefresh) },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = dimensionResource(columnSpacing))
            ) {
                // Seasons appear in seasonItems order, each as one header item followed by its
                // rows, all inside the same LazyColumn.
                state.seasonItems.forEach { season ->
                item {
                    EpisodesHeader(headerModifier = Modifier.fillMaxWidth(), count = season.seasonNumber)
                }
                // chunked splits episodes into rows: 5 episodes with 2 columns give [1,2], [3,4],
                // [5], and with 1 column every episode is its own row. chunked never yields an
                // empty chunk, so first() always has an element. Its id is the row key, so ids
                // must be unique across all seasons, because LazyColumn rejects duplicate keys.
                items(
                    items = season.items.chunked(columnItems),
                    key = { row -> row.first().id }
                ) { list ->
                    Row(
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.size_grande)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Every cell is a Box with weight 1f, so cells split the row width equally
                        // whatever each item's content measures.
                        list.forEach { entity ->
                            val itemPadding = dimensionResource(
                                id = if (isTablet) R.dimen.size_mega else R.dimen.size_standard,
                            )
                            Box(modifier = Modifier.weight(weight = 1f), contentAlignment = Alignment.Center) {
                                DownloadItem(
                                    modifier = Modifier.padding(bottom = itemPadding),
                                    model = entity,
                                    onItemClick = { actionHandler(WatchingDownloadScreenActions.ItemClick(entity)) },
                                    onItemLongClick = { actionHandler(WatchingDownloadScreenActions.ItemLongClick(entity)) },
                                    onMenuAction = { itemEntity, action ->
                                        actionHandler(WatchingDownloadScreenActions.DownloadStateMenuClick(itemEntity, action))
                                    },
                                )
                            }
                        }
                        // Fills an incomplete row with empty cells so all cells keep the same width
                        repeat((0 until columnItems - list.size).count()) {
                            // With 2 columns and a last row of one episode, 2 - 1 gives one empty
                            // Box; a full row adds none.
                            Box(
                                modifier = Modifier.weight(weight = 1f),
                                contentAlignment = Alignment.Center
                            ) {
                            }
                        }
                    }
                }
                }
                // Added once after every season, so the button sits at the very end of the
                // scrollable list.
                item {
                    ActionButton(
                        text = state.buttonText,
                        onClick = { actionHandler(WatchingDownloadScreenActions.OpenTitleButton) }
                    )
                }
            }
        }
    )
}

/**
 * count is formatted into season_header as the season number and then uppercased. The header is
 * centred on tablets and start-aligned on phones, with top padding that is always size_mega.
 */
@Composable
fun EpisodesHeader(headerModifier: Modifier, count: Int) {
    val isTablet = LocalDeviceConfig.current.isTablet
    Text(
        modifier = headerModifier.padding(
            top = dimensionResource(R.dimen.size_mega),
            bottom = dimensionResource(if (isTablet) R.dimen.size_mega else R.dimen.size_grande)
        ),
        text = stringResource(R.string.season_header, count).uppercase(),
        style = Typography.headerStyle(),
        textAlign = if (isTablet) TextAlign.Center else TextAlign.Start,
    )
}

// Sample download entities, for previews
private val testEpisodes = listOf(createTestEntity(1), createTestEntity(2), createTestEntity(3))

/**
 * Kotlin initialises top-level properties in textual order, so testEpisodes must stay declared
 * above this value or items would read it before it is set.
 */
private val testEntity = DownloadEntity(
    id = 10L,
    subItemCount = 2,
    items = testEpisodes
)

/**
 * Builds a completed Full HD sample whose title carries the given index.
 */
private fun createTestEntity(index: Int): DownloadEntity {
    // id equals index, so the three samples get ids 1 to 3, apart from the parent's 10. Each has
    // zero progress and zero bytes but COMPLETED state, and parent 0.
    return DownloadEntity(
        id = index.toLong(),
        title = "Test Serial $index ",
        progressPercent = 0f,
        bytesDownloaded = 0L,
        state = DownloadState.COMPLETED,
        parentContentId = 0L,
        quality = VideoQuality.FULL_HD
    )
}
