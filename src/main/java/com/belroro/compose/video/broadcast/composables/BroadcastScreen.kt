/*
 * Builds the broadcast screen as a Scaffold that shows BroadcastScreenContent with the given state
 * and action callback. Its snackbar host is driven by events from SnackbarController. Each
 * collected event first clears the visible snackbar, and a show event then displays a new one and
 * runs its action if the user taps the label.
 */
package com.belroro.compose.video.broadcast.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.belroro.compose.video.broadcast.BroadcastScreenActions
import com.belroro.compose.video.broadcast.BroadcastScreenState
import com.belroro.widget.compose.theme.ScreenBackgroundColor
import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import com.belroro.widget.compose.widget.utils.SnackbarController
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import androidx.compose.ui.Alignment
import kotlinx.coroutines.launch

@Composable
internal fun BroadcastScreen(
    state: BroadcastScreenState,
    action: (BroadcastScreenActions) -> Unit
) {
    // Remembered so the same host state, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Needed because showSnackbar suspends until the snackbar goes away, and this scope is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Each event launches its own coroutine, so a new event can be handled while an earlier
    // showSnackbar is still suspended.
    CollectAsEvents(SnackbarController.events, snackbarHostState) { event ->
        scope.launch {
            // SnackbarHostState otherwise queues showSnackbar calls, so without this dismissal a
            // new message would wait until the current one times out.
            snackbarHostState.currentSnackbarData?.dismiss()
            // A hide event only dismisses; only a show event carries a message.
            if (event !is ShowSnackbar) return@launch

            // A null action gives a null label, so the snackbar has no action button.
            val result = snackbarHostState.showSnackbar(
                message = event.message,
                actionLabel = event.action?.name,
                duration = event.duration
            )

            // Only a tap on the label gives ActionPerformed, while a dismissal by a later event
            // gives Dismissed and skips the action.
            if (result == SnackbarResult.ActionPerformed) {
                event.action?.action?.invoke()
            }
        }
    }

    // The content gets innerPadding so it is not laid out under the Scaffold's own slots.
    Scaffold(
        modifier = Modifier,
        snackbarHost = {
            Box(Modifier.fillMaxSize()) {
                // The full-size Box gives the host the whole screen to place the host in,
                // rather than the Scaffold's own slot.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = {
                        Snackbar(
                            snackbarData = it,
                            backgroundColor = SnackbarBackgroundColor,
                            contentColor = SnackbarContentColor,
                            actionColor = SnackbarActionColor,
                            elevation = Dp.Hairline,
                        )
                    }
                )
            }
        },
        backgroundColor = ScreenBackgroundColor
    ) { innerPadding ->
        BroadcastScreenContent(
            state = state,
            action = action,
            modifier =  Modifier.padding(innerPadding)
        )
    }
}
