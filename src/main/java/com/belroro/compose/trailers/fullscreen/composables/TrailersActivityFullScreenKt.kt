package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor

val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit =
    { snackbarHostState ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The host fills half the width and height, and the centering Box places it in the
            // middle of the screen rather than at the default bottom edge.
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = snackbarLambda,
                modifier = Modifier.fillMaxSize(0.5f)
            )
        }
    }

/**
 * Colors come from the shared theme so every trailer snackbar looks the same; zero elevation draws
 * it without a shadow.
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
