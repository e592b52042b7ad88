/*
 * Debug menu destination: it gets a Hilt-provided DebugViewModel, collects its state flow as
 * Compose state, and passes the current value and an action handler to the DebugScreen composable.
 */
package com.belroro.compose.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.debug.composables.DebugScreen
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class DebugScreen : BaseScreen(DebugScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<DebugViewModel>()
        val state = model.state.collectAsState()
        // Keyed on model, so the same handler instance is kept across recompositions.
        val onAction = remember(model) { DebugScreenInnerContent(model) }
        DebugScreen(state.value, onAction, modifier)
    }
}
