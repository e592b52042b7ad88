package com.belroro.compose.splash.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.splash.SplashScreenActions
import com.belroro.compose.splash.SplashScreenState
import com.belroro.widget.compose.theme.SplashBackground
import com.belroro.widget.compose.widget.GeoError

@Composable
fun Content(
    state: SplashScreenState,
    action: (SplashScreenActions) -> Unit,
    modifier: Modifier,
) {

    // Paints the whole area with SplashBackground. The caller's modifier decides the surface's
    // size and placement.
    Surface(
        color = SplashBackground,
        modifier = modifier
    ) {
        // The proxy state (HTTP 403 from the featured banner) holds the splash on the geo error;
        // once a refresh finds the block gone, GeoError dismisses itself and the start goes on.
        if (state.isProxy) {
            GeoError(onDismiss = { action(SplashScreenActions.OnForceRefresh) }, modifier = Modifier.fillMaxSize())
        }
    }
}
