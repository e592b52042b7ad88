/*
 * Picks one of three views for the general section from the screen state and turns snackbar events
 * from the shared SnackbarController into snackbars. A single remembered SnackbarHostState links
 * the event collector, which writes to it, with the Scaffold's SnackbarHost, which draws it. Each
 * event is handled in its own coroutine, so a newer event dismisses the snackbar an older one is
 * still waiting on. Every view reports user input only through the actions callback.
 */
package com.belroro.compose.general.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.compose.general.GeneralScreenActions
import com.belroro.compose.general.GeneralScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.screenBackgroundColor
import com.belroro.widget.compose.theme.snackbarActionColor
import com.belroro.widget.compose.theme.snackbarBackgroundColor
import com.belroro.widget.compose.theme.snackbarContentColor
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import com.belroro.widget.compose.widget.utils.HideSnackbar
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarController

import kotlinx.coroutines.launch

/**
 * Main screen of the general section.
 *
 * Shows the geo error, the network error or the screen content depending on [state],
 * forwards user actions to [actions] and displays snackbar notifications sent through [SnackbarController].
 *
 * For each snackbar event the currently displayed snackbar is dismissed, the new one is shown,
 * and the event's action is run when the user presses the snackbar's action button.
 */
@Composable
fun GeneralScreen(
    state: GeneralScreenState,
    actions: (GeneralScreenActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the collector and the SnackbarHost below keep sharing one instance across
    // recompositions; a new instance would leave the host showing nothing.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar closes, so it runs here rather than in the
    // collector. Its coroutines are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    CollectAsEvents(SnackbarController.events, snackbarHostState) { event ->
        scope.launch {
            // Dismissing makes any earlier showSnackbar call still waiting return
            // SnackbarResult.Dismissed, so the replaced snackbar's action never runs.
            snackbarHostState.currentSnackbarData?.dismiss()
            // A hide event only clears the current snackbar and shows nothing new.
            if (event is HideSnackbar) return@launch
            // Any event that is not HideSnackbar is treated as ShowSnackbar, which smart-casts
            // event for the fields read below.
            event as ShowSnackbar
            // With no action, the label is null and the snackbar has no button.
            val result = snackbarHostState.showSnackbar(
                message = event.message,
                actionLabel = event.action?.name,
                duration = event.duration
            )
            // A timeout, a swipe or replacement by a newer event returns Dismissed and skips the
            // action.
            if (result == SnackbarResult.ActionPerformed) {
                event.action?.action?.invoke()
            }
        }
    }
    Scaffold(
        modifier = modifier,
        snackbarHost = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier,
                    snackbar = { data ->
                        Snackbar(
                            data,
                            backgroundColor = snackbarBackgroundColor,
                            contentColor = snackbarContentColor,
                            actionColor = snackbarActionColor,
                            elevation = 0.dp
                        )
                    }
                )
            }
        },
        backgroundColor = screenBackgroundColor
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The geo error takes priority over the network error. Content is shown only when
            // inError is false and netErrorType is NO_ERROR. Both error views send OnRefresh.
            if (state.inError) GeoError(onDismiss = {
                actions(GeneralScreenActions.OnRefresh)
            }, modifier = Modifier.fillMaxSize())
            else if (state.netErrorType != NetErrorType.NO_ERROR) {
                InternetProblem(onRefresh = {
                    actions(GeneralScreenActions.OnRefresh)
                }, type = state.netErrorType, showActions = true)
            }
            else GeneralScreenContent(state = state, actions = actions)
        }
    }
}

/**
 * Renders the screen with the Initial state and a no-op actions callback; which branch appears
 * depends on that state's fields.
 */
@Preview
@Composable
private fun GeneralFragmentV2ContentPreview() {
    GeneralScreen(GeneralScreenState.Initial, {})
}
