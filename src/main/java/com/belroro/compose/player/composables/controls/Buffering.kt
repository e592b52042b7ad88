/*
 * Shows a centred indeterminate spinner over a buffering background colour, filling whatever
 * bounds the caller's modifier gives.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belroro.widget.compose.theme.BufferingBackground

@Composable
internal fun Buffering(modifier: Modifier) {
    // The Surface and the inner Column share the same background colour; the Column fills the
    // Surface so the spinner lands in its exact centre.
    Surface(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.background(BufferingBackground).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                content = {
                    CircularProgressIndicator()
                }
            )
        },
        color = BufferingBackground
    )
}
