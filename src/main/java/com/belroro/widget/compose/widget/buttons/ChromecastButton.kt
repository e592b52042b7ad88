/*
 * Embeds the Cast framework's MediaRouteButton view in Compose, sets it up through
 * CastButtonFactory and mirrors the enabled flag onto it. Clicks go to the caller's latest
 * onClick.
 */
package com.belroro.widget.compose.widget.buttons

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

@Composable
fun ChromecastButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The click listener is installed once in the factory. It reads this state so that it reaches
    // the most recent onClick rather than the one from the first composition.
    val currentOnClick = rememberUpdatedState(onClick)
    // Both view callbacks are rebuilt only when the enabled state changes
    val factory = remember(enabled) {
        { context: Context ->
            MediaRouteButton(context).apply {
                CastButtonFactory.setUpMediaRouteButton(context, this)
                isEnabled = enabled
                setOnClickListener { currentOnClick.value() }
            }
        }
    }
    val update = remember(enabled) {
        { button: MediaRouteButton -> button.isEnabled = enabled }
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update
    )
}
