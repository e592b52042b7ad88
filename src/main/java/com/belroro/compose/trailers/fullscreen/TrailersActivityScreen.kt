/*
 * Shows a full-screen player for a list of trailers, opened at a chosen one. The screen seeds the
 * activity-scoped view model's state from its constructor arguments, collects that state and
 * passes it to TrailersActivityFullScreenContent. Each user event becomes a
 * TrailersFullscreenActions value sent to the view model. While shown, the screen keeps the
 * display on, asks for sensor landscape and ignores back presses. The keep-screen-on flag is
 * cleared when the screen is disposed.
 */
package com.belroro.compose.trailers.fullscreen

import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.trailers.fullscreen.composables.TrailersActivityFullScreenContent
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.navigation.BaseScreen
import com.belroro.utils.OrientationController
import com.github.terrakok.modo.lifecycle.DisposableScreenEffect

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the navigation stack can save and restore the screen with its arguments; with the
 * defaults it opens an empty list at index 0.
 */
@UnstableApi
@Parcelize
class TrailersActivityScreen(
    val list: List<ShowcaseTrailerEntity> = emptyList(),
    val selectedId: Long = 0L,
    val selectedIndex: Int = 0,
) : BaseScreen(TrailersActivityScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // Throws if there is no current activity or it is not a ComponentActivity.
        val context = LocalActivity.current as ComponentActivity
        val coroutineScope = rememberCoroutineScope()
        // Scoped to the activity rather than this screen, so any caller asking with the same
        // activity gets this same instance and state.
        val viewModel = hiltViewModel<TrailersActivityViewModel>(context)

        // Seeded in composition, before the state is collected below, so the first frame already
        // holds the trailers and the pager opens on the tapped one. Keyed on the constructor
        // arguments, so it reseeds the state only when they change, not on every recomposition.
        remember(selectedIndex, selectedId, list) {
            viewModel.setState {
                // Autoplay is forced off on every seed, whatever the previous state held.
                it.copy(
                    trailers = list,
                    currentIndex = selectedIndex,
                    currentPlayPosition = selectedId,
                    isAutoPlay = false,
                )
            }
        }
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // value.
        val playerState by viewModel.state.collectAsStateWithLifecycle()

        // Runs after every successful recomposition, so the flag and orientation request are
        // reapplied each time; adding an already set flag changes nothing.
        SideEffect {
            context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The launched job belongs to the composition's scope and is cancelled when this
            // screen leaves composition.
            coroutineScope.launch {
                OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
        }
        DisposableScreenEffect {
            onDispose {
                // Only the flag is undone here; no orientation is sent on dispose.
                context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // Leaving this screen therefore depends on the close button.
        BackHandler {
            // No-op: back presses are swallowed
        }

        TrailersActivityFullScreenContent(
            state = playerState,
            getPlayEntity = viewModel::getPlayEntity,
            onVolumeMuteToggle = { viewModel.onAction(TrailersFullscreenActions.OnVolumeMuteToggle(it)) },
            onWatchVideo = { trailer, index, position ->
                viewModel.onAction(TrailersFullscreenActions.OnWatchVideo(index, position, trailer))
            },
            onLogoClick = { trailer, index, position ->
                viewModel.onAction(TrailersFullscreenActions.OnLogoClick(index, position, trailer))
            },
            onTrailerFavoriteClick = { trailer, index, position ->
                viewModel.onAction(TrailersFullscreenActions.OnTrailerFavoriteClick(trailer, index, position))
            },
            onAutoPlayClick = { viewModel.onAction(TrailersFullscreenActions.OnAutoplayClick) },
            onCloseClick = { index, position ->
                viewModel.onAction(TrailersFullscreenActions.OnCloseClick(index, position))
            },
            resetPosition = { viewModel.onAction(TrailersFullscreenActions.OnResetPosition) },
            onAnalyticsPlayedThreeSec = {},
            modifier = modifier,
        )
    }

    companion object {
        private val TAG: String = TrailersActivityScreen::class.java.simpleName
    }
}
