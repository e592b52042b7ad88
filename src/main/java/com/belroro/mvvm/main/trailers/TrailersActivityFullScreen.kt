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

@Composable
internal fun KeepScreenOn() {
    // With no activity behind the context, the screen-on flag is never set.
    findActivity(LocalContext.current)?.let {
        val window = it.window
        // Keyed on Unit, so the flag is added once when this enters composition and cleared when
        // it leaves, which keeps the screen awake only while the fullscreen trailers are shown.
        DisposableEffect(Unit) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            onDispose {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

    }

}

@Composable
internal fun TrailersActivityFullScreen(
    state: TrailersFullscreenState,
    action: (TrailersFullscreenActions) -> Unit,
    getPlayEntity: suspend (model: TrailerEntity) -> PlayBackEntity?,
    snackbarHostState: SnackbarHostState
) {
    KeepScreenOn()
    BackHandler(enabled = false) {

    }
    // Wraps the caller's host state, so snackbars the caller shows through it appear in this
    // scaffold.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { snackBarHostState ->
            SnackbarHost(hostState = snackBarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        modifier = Modifier,

        ) { contentPadding ->

        TrailersFullscreenContent(
            trailersFullscreenState = state,
            getPlayEntity = getPlayEntity,
            videoMuteClick = { isMuted ->
                action(TrailersFullscreenActions.OnVolumeMuteToggle(isMuted))
            },
            watchVideoClick = { type, videoId, lastPosition, duration ->
                action(
                    TrailersFullscreenActions.OnWatchVideo(
                        duration,
                        videoId,
                        lastPosition,
                        type
                    )
                )
            },
            imageClick = { model, lastPosition, duration ->
                action(TrailersFullscreenActions.OnLogoClick(duration, lastPosition, model))
            },
            addToFavoriteClick = { model, lastPosition, duration ->
                action(
                    TrailersFullscreenActions.OnTrailerFavoriteClick(
                        duration,
                        lastPosition,
                        model
                    )
                )
            },
            autoplayClick = {
                action(TrailersFullscreenActions.OnAutoplayClick)
            },
            closeClick = { duration, lastPosition ->
                action(TrailersFullscreenActions.OnCloseClick(lastPosition, duration))
            },
            resetClick = { action(TrailersFullscreenActions.OnResetPosition) },
            isPlayerInFullScreen = {

            },
            modifier = Modifier.padding(contentPadding)
        )

    }

}
