/*
 * Wraps the broadcast catalogue in a Surface with the surface colour and shows exactly one of two
 * views, chosen by the state's isChannels flag; the state and action callback are passed through
 * unchanged.
 */
package com.belroro.compose.catalogue.broadcast.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastActions
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastState
import com.belroro.widget.compose.theme.surface

@Composable
@UnstableApi
fun CatalogueBroadcastScreenContent(
    state: CatalogueBroadcastState,
    action: (action: CatalogueBroadcastActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the Surface, not to the inner views.
    Surface(
        modifier = modifier,
        color = surface,
    ) {
        // If channels becomes true - load only channels, else only broadcasts
        if (state.isChannels) {
            CatalogueBroadcastChannels(state, action = action)
        } else {
            CatalogueBroadcastBroadcasts(state, action = action)
        }
    }
}
