/*
 * Draws the player settings sheet from a ScreenState and turns its clicks into ScreenActions sent
 * through one callback. Option taps become OnVideoQualitySelected, OnAudioTrackSelected or
 * OnSubtitlesSelected with the tapped position, and the sheet's cancel click becomes OnBackClick.
 * The caller must pass a new state back for a selection to show. Alongside, it collects
 * SnackbarController events and shows or hides snackbars on a remembered host state. SectionHeader
 * draws the titles above each list.
 */
package com.belroro.compose.player.settings.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.compose.player.settings.ScreenActions
import com.belroro.compose.player.settings.ScreenState
import com.belroro.widget.compose.theme.bodyLarge
import com.belroro.widget.compose.theme.surfaceColor
import com.belroro.widget.compose.widget.utils.HideSnackbar
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarController
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import kotlin.text.Typography
import kotlinx.coroutines.launch

/**
 * Keeps no settings state of its own: it only reads state and calls action, so selections change
 * only when the caller recomposes with an updated ScreenState.
 */
@Composable
fun PlayerSettingsScreenContent(
    state: ScreenState,
    action: (ScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition; it drives the verticalScroll on
    // the Row below.
    val scrollState = rememberScrollState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope is tied to this composable, so pending snackbar coroutines are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // showSnackbar suspends until the snackbar is dismissed or times out, so each event runs in
    // its own launched coroutine instead of being awaited inline.
    CollectAsEvents(SnackbarController.events, snackbarHostState) { event ->
        scope.launch {
            // HideSnackbar does nothing when no snackbar is visible, because currentSnackbarData
            // is null then.
            when (event) {
                is HideSnackbar -> snackbarHostState.currentSnackbarData?.dismiss()
                is ShowSnackbar -> {
                    // Replace any snackbar that is still visible
                    snackbarHostState.currentSnackbarData?.dismiss()
                    // With the Short duration the message closes by itself unless a later
                    // ShowSnackbar or HideSnackbar dismisses it first.
                    snackbarHostState.showSnackbar(
                        message = event.message,
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }
    // The theme surface color at 90% opacity, so whatever lies behind the sheet shows faintly
    // through.
    Surface(
        color = surfaceColor.copy(alpha = 0.9f),
        modifier = modifier,
    ) {
        // cancelable is false and fullHeight is 1f; the cancel click is mapped to OnBackClick,
        // which leaves closing the screen to the caller.
        ModalBottomSheetPercentUI(
            showDragHandle = true,
            headerPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.size_8),
                vertical = dimensionResource(R.dimen.size_4)
            ),
            cancelViewOnClick = { action(ScreenActions.OnBackClick) },
            fullHeight = 1f,
            cancelable = false
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .verticalScroll(state = scrollState)
                    .fillMaxSize()
                    .padding(all = dimensionResource(R.dimen.size_16))
            ) {

                SNSKStatusBar()
                // Both columns weigh 0.45f, so the Row splits the width left after SNSKStatusBar
                // equally between them; for example, 800 dp left over gives each column 400 dp.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.weight(0.45f)
                ) {
                    // The video quality header and list appear only when enableChangeVideoQuality
                    // is true; otherwise the audio section opens the left column, still with its
                    // top padding.
                    if (state.enableChangeVideoQuality) {
                        SectionHeader(
                            title = stringResource(R.string.change_video_quality),
                            modifier = Modifier
                        )
                        // optionsStyle holds one Default16 per item, so its size always matches
                        // items; three qualities give three styles. The callback forwards the
                        // position OptionList reports.
                        OptionList(
                            selectedItem = state.selectedVideoQuality,
                            items = state.videoQualityItems,
                            onItemClick = { action(ScreenActions.OnVideoQualitySelected(it)) },
                            optionsStyle = state.videoQualityItems.map { Default16 },
                            modifier = Modifier,
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.audio_track),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.size_16))
                    )
                    OptionList(
                        selectedItem = state.selectedAudioTrack,
                        items = state.audioTrackItems,
                        onItemClick = { action(ScreenActions.OnAudioTrackSelected(it)) },
                        optionsStyle = state.audioTrackItems.map { Default16 },
                        modifier = Modifier,
                    )
                }
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.weight(0.45f)
                ) {
                    SectionHeader(
                        title = stringResource(R.string.subtitle_track),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.size_16))
                    )
                    // Follows the same pattern as the audio list; the chosen position is sent as
                    // OnSubtitlesSelected.
                    OptionList(
                        selectedItem = state.selectedSubtitle,
                        items = state.subtitleTrackItems,
                        onItemClick = { action(ScreenActions.OnSubtitlesSelected(it)) },
                        optionsStyle = state.subtitleTrackItems.map { Default16 },
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    // Padding comes after background, so the background fills the whole fixed-height box while the
    // padding only insets the text.
    Box(
        modifier = modifier
            .height(dimensionResource(id = 2131165340))
            .background(surfaceColor)
            .padding(
                horizontal = dimensionResource(R.dimen.size_20),
                vertical = dimensionResource(R.dimen.size_12),
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // softWrap false with maxLines 1 keeps the title on one line, and any overflow ends in an
        // ellipsis.
        Text(
            text = title,
            style = Typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
