/*
 * Draws the broadcast category screen from a BroadcastScreenState by choosing a network-error
 * view, a geo-error view or a list of showcase lines. Retrying and dismissing both send OnRefresh
 * through the action callback, so the caller handles reloading.
 */
package com.belroro.compose.video.broadcast.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.video.broadcast.BroadcastScreenActions
import com.belroro.compose.video.broadcast.BroadcastScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.utils.statusBarPadding

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BroadcastCategoryScreenContent(state: BroadcastScreenState, action: (BroadcastScreenActions) -> Unit, modifier: Modifier = Modifier) {
    // Branch order sets priority: a network error wins even when isProxy is also true, so GeoError
    // shows only when there is no network error.
    when {
        state.networkError != NetErrorType.NO_ERROR -> {
            // On a network error the action offered is retrying.
            InternetProblem(
                onRefresh = { action(BroadcastScreenActions.OnRefresh) },
                type = state.networkError,
            )
        }
        state.isProxy -> {
            // This view uses its own fresh Modifier and ignores the modifier passed in by the
            // caller.
            GeoError(onDismiss = { action(BroadcastScreenActions.OnRefresh) }, modifier = Modifier.fillMaxWidth().statusBarPadding(), showLogo = false)
        }
        else -> {
            Surface(modifier = modifier, color = BackgroundColor) {
                LazyColumn {
                    // Each row is keyed by its line's hashCode, so equal hashes give the same key
                    // across recompositions.
                    items(state.lines, key = { line -> line.hashCode() }) { line ->
                        line.DrawLine(Modifier, ShowcaseStyle.General)
                    }
                }
            }
        }
    }
}
