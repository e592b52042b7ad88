/*
 * Builds the full-screen trailers screen. It keeps the display awake while shown, wraps the
 * content in a Scaffold that shows snackbars from the caller's SnackbarHostState, and turns each
 * content callback into a TrailersFullscreenActions value sent to the single action handler. Data
 * comes in through state and getPlayEntity, and events leave only through action.
 */
package com.belroro.mvvm.main.trailers

import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.TrailerEntity
import com.belroro.widget.compose.widget.utils.findActivity

/**
 * Holds FLAG_KEEP_SCREEN_ON on the host activity's window for as long as this composable stays in
 * composition.
 */
@Composable
internal fun KeepScreenOn() {
    // If no activity is found from the context, nothing is set and the screen may sleep as usual.
    findActivity(LocalContext.current)?.let {
        val window = it.window
        // The Unit key runs the effect once on entry, and onDispose clears the flag when the
        // caller leaves composition.
        DisposableEffect(Unit) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            onDispose {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

    }

}

/**
 * Stateless screen: the caller owns state, play lookup and snackbar state, and handles every user
 * event through action.
 */
@Composable
internal fun TrailersActivityFullScreen(
    state: TrailersFullscreenState,
    action: (TrailersFullscreenActions) -> Unit,
    getPlayEntity: suspend (model: TrailerEntity) -> PlayBackEntity?,
    snackbarHostState: SnackbarHostState
) {
    // Called first, so the screen stays awake for this screen's whole lifetime.
    KeepScreenOn()
    // With enabled = false this handler never intercepts back presses, so other handlers or the
    // default take them.
    BackHandler(enabled = false) {

    }
    // Reusing the caller's host lets snackbars it shows appear in this Scaffold.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    // The argument order changes between callbacks and actions. For example, onWatchVideo gets
    // lastPosition before index, but OnWatchVideo takes index before lastPosition.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { snackBarHostState ->
            SnackbarHost(hostState = snackBarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        modifier = Modifier,

        ) { contentPadding ->

        TrailersActivityFullScreenContent(
            state = state,
            getPlayEntity = getPlayEntity,
            onVolumeMuteToggle = { isMuted ->
                action(TrailersFullscreenActions.OnVolumeMuteToggle(isMuted))
            },
            onWatchVideo = { type, videoId, lastPosition, index ->
                action(
                    TrailersFullscreenActions.OnWatchVideo(
                        type,
                        videoId,
                        index,
                        lastPosition
                    )
                )
            },
            onLogoClick = { model, lastPosition, index ->
                action(TrailersFullscreenActions.OnLogoClick(index, lastPosition, model))
            },
            onTrailerFavoriteClick = { model, lastPosition, index ->
                action(
                    TrailersFullscreenActions.OnTrailerFavoriteClick(
                        model,
                        index,
                        lastPosition
                    )
                )
            },
            onAutoPlayClick = {
                action(TrailersFullscreenActions.OnAutoplayClick)
            },
            onCloseClick = { lastPosition, index ->
                action(TrailersFullscreenActions.OnCloseClick(index, lastPosition))
            },
            resetPosition = { action(TrailersFullscreenActions.OnResetPosition) },
            onAnalyticsPlayedThreeSec = {

            },
            modifier = Modifier.padding(contentPadding)
        )

    }

}
