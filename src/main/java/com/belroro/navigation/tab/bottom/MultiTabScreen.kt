/*
 * Draws the bottom-tab host: the selected tab's screen fills the space, while a download progress
 * bar, the tab bar and a navigation bar overlay stack at the bottom. Content collects the view
 * model's state and works out the bottom padding from whether the progress bar shows. It passes
 * that padding and a shared graphics layer holder to the screens below through composition locals.
 * Tab clicks, download bar clicks and back presses become MultiTabScreenActions sent to the view
 * model, and the state is refreshed on each resume.
 */
package com.belroro.navigation.tab.bottom

import com.belroro.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.belroro.navigation.widget.bottombar.BottomNavigationItem
import com.belroro.navigation.widget.downloadprogress.DownloadProgressBar
import com.belroro.widget.compose.theme.navigationBarOverlayColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.belroro.navigation.widget.blureffect.GraphicsLayerRecordingState
import com.belroro.navigation.widget.blureffect.LocalGraphicsLayerRecordingState
import com.belroro.navigation.widget.bottomspacer.LocalContentPadding
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreen
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import kotlinx.parcelize.Parcelize

@Parcelize
class MultiTabScreen(
    private val navModel: NavModel<MultiScreenState, MultiScreenAction>,
) : MultiScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // hiltViewModel scopes the view model to the current owner, so recompositions reuse the
        // same instance and its state.
        val vaultVM = hiltViewModel<MultiTabViewModel>()
        val state by vaultVM.state.collectAsState()
        val bottomNavigationHeight = dimensionResource(R.dimen.bottom_navigation_height)
        val downloadProgressHeight = dimensionResource(R.dimen.download_progress_height)
        // Keyed on state, so it is rebuilt whenever a new state arrives. The bar shows only when
        // the flag is set and there is an active download.
        val showDownloadProgressBar =
            remember(state) {
                mutableStateOf(state.showDownloadProgressBar && state.firstActiveDownload != null)
            }
        // For example, with a 56.dp tab bar and a 4.dp progress bar, the padding is 60.dp while
        // the bar shows and 56.dp otherwise.
        val contentPadding by remember(state) {
            derivedStateOf(
                calculation = {
                    if (showDownloadProgressBar.value) {
                        bottomNavigationHeight + downloadProgressHeight
                    } else {
                        bottomNavigationHeight
                    }
                }
            )
        }
        // Runs on each resume, so the state is refreshed after the user returns to this screen.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            vaultVM.refreshState()
        }
        // Back is handled here only when a tab other than the first is selected. On the first tab
        // the press goes on to the next handler.
        BackHandler(enabled = navigationState.selected != 0) {
            vaultVM.onAction(MultiTabScreenActions.OnBack)
        }
        val mutableStateRegion = remember { mutableStateOf(Rect.Zero) }
        val graphicsLayer = rememberGraphicsLayer()
        // Created once and kept across recompositions, so every screen reading
        // LocalGraphicsLayerRecordingState shares the same layer and region, which starts as
        // Rect.Zero.
        val graphicsLayerRecordingState =
            remember {
                GraphicsLayerRecordingState(
                    graphicsLayer,
                    mutableStateRegion
                )
            }
        CompositionLocalProvider(
            LocalContentPadding provides contentPadding,
            LocalGraphicsLayerRecordingState provides graphicsLayerRecordingState
        ) {
            ShowcaseFeatureContentLambda(
                modifier = modifier,
                contentPadding = contentPadding,
                multiScreen = this@MultiTabScreen,
                state = state,
                vaultVM = vaultVM
            )
        }
    }
}

/**
 * The selected tab's screen fills the space; the download bar (while a download runs and the bar
 * is not dismissed), the tab bar and the system navigation bar overlay sit at the bottom. The
 * screens below read contentPadding through LocalContentPadding.
 */
@Composable
private fun ShowcaseFeatureContentLambda(
    modifier: Modifier,
    contentPadding: Dp,
    multiScreen: MultiTabScreen,
    state: MultiTabScreenState,
    vaultVM: MultiTabViewModel,
) {
    Box(modifier = modifier.fillMaxSize()) {
        multiScreen.SelectedScreen(Modifier.fillMaxSize())
        Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            val download = state.firstActiveDownload
            // Same condition as showDownloadProgressBar, so the bar is drawn exactly when
            // contentPadding includes its height.
            if (state.showDownloadProgressBar && download != null) {
                DownloadProgressBar(Modifier.fillMaxWidth(), download) {
                    vaultVM.onAction(MultiTabScreenActions.OnDownloadBarClick)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.bottom_navigation_height))
                    .background(navigationBarOverlayColor, RectangleShape)
            ) {
                // The highlighted tab comes from the navigation state's selected index, not from
                // the view model state. A click passes both the tab's index and its name.
                state.tabs.forEachIndexed { index, tab ->
                    BottomNavigationItem(
                        modifier = Modifier.weight(1f),
                        selected = index == multiScreen.navigationState.selected,
                        onClick = { vaultVM.onAction(MultiTabScreenActions.OnTabSelect(index, tab.name)) },
                        iconRes = tab.icon,
                        labelRes = tab.title,
                    )
                }
            }
            NavigationBarOverlay()
        }
    }
}
