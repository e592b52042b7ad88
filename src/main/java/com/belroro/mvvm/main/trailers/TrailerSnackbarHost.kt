/*
 * Snackbar host for trailer screens that places snackbars at the bottom centre of the full
 * available space. It draws each snackbar with TrailerSnackbar.
 */
package com.belroro.mvvm.main.trailers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun TrailerSnackbarHost(state: SnackbarHostState) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The host fills half the width and half the height of the full-size box, so snackbars
        // stay inside the lower middle area.
        SnackbarHost(
            hostState = state,
            modifier = Modifier.fillMaxSize(fraction = 0.5f),
            snackbar = { TrailerSnackbar(data = it) },
        )
    }
}
