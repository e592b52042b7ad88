/*
 * Hosts the fullscreen trailer screen in Compose. TrailersActivityFullScreen keeps the display
 * awake, ignores system back presses and wraps the content in a Scaffold whose snackbar host reads
 * from the caller's SnackbarHostState. Each content callback is wrapped into a
 * TrailersFullscreenActions value and passed to the single action handler, so state flows down and
 * events flow up. The two top-level lambdas describe a centered, half-size snackbar host drawn in
 * theme colors, which TrailersActivityFullScreen itself does not use.
 */
package com.belroro.compose.trailers.fullscreen.composables

import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belroro.compose.trailers.fullscreen.TrailersFullscreenActions
import com.belroro.compose.trailers.fullscreen.TrailersFullscreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor
import com.belroro.widget.compose.widget.utils.findActivity

/**
 * The full-size Box centers the host, and fillMaxSize(0.5f) limits the host to half the available
 * width and height; each snackbar inside it is drawn by snackbarLambda.
 */
val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit =
    { snackbarHostState ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = snackbarLambda,
                modifier = Modifier.fillMaxSize(0.5f)
            )
        }
    }

/**
 * Zero elevation removes the shadow, so the snackbar is drawn flat in the theme's background,
 * content and action colors.
 */
val snackbarLambda: @Composable (SnackbarData) -> Unit =
    { snackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            backgroundColor = SnackbarBackgroundColor,
            contentColor = SnackbarContentColor,
            actionColor = SnackbarActionColor,
            elevation = 0.dp,
        )
    }

@Composable
internal fun KeepScreenOn() {
    // When findActivity yields no activity, the effect below is skipped entirely, so the flag is
    // neither set nor cleared.
    val window = LocalContext.current.findActivity()?.window
    if (window != null) {
        // Keyed on Unit, the effect adds the flag once when it enters composition. Its onDispose
        // clears the flag when this composable leaves, so the screen can sleep again once the
        // trailers are gone.
        DisposableEffect(Unit) {
            window.run {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                onDispose {
                    clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }
}

@Composable
internal fun TrailersActivityFullScreen(
    state: TrailersFullscreenState,
    action: (TrailersFullscreenActions) -> Unit,
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    snackbarHostState: SnackbarHostState,
) {
    KeepScreenOn()
    // Disabling back press
    BackHandler {}
    // The scaffold shares the caller's SnackbarHostState, so snackbars shown through that state
    // from outside this composable appear here.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    // This host uses default snackbar colors with 8dp padding and keeps the action on the same
    // line as the message, unlike the themed lambdas above.
    Scaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(it) { data ->
                Snackbar(
                    modifier = Modifier.padding(8.dp),
                    snackbarData = data,
                    actionOnNewLine = false
                )
            }
        }
    ) { padding ->
        // Each callback becomes its action.
        TrailersActivityFullScreenContent(
            state = state,
            getPlayEntity = getPlayEntity,
            onVolumeMuteToggle = { action(TrailersFullscreenActions.OnVolumeMuteToggle(it)) },
            onWatchVideo = { model, index, position ->
                action(TrailersFullscreenActions.OnWatchVideo(index, position, model))
            },
            onLogoClick = { model, index, position ->
                action(TrailersFullscreenActions.OnLogoClick(index, position, model))
            },
            onTrailerFavoriteClick = { model, index, position ->
                action(TrailersFullscreenActions.OnTrailerFavoriteClick(model, index, position))
            },
            onAutoPlayClick = { action(TrailersFullscreenActions.OnAutoplayClick) },
            onCloseClick = { index, position ->
                action(TrailersFullscreenActions.OnCloseClick(index, position))
            },
            resetPosition = { action(TrailersFullscreenActions.OnResetPosition) },
            onAnalyticsPlayedThreeSec = {},
            modifier = Modifier.padding(padding),
        )
    }
}
