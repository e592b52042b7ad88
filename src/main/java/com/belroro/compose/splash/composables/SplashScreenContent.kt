package com.belroro.compose.splash.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.splash.SplashScreenActions
import com.belroro.compose.splash.SplashScreenState
import com.belroro.widget.compose.theme.SplashBackground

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

    }
}
