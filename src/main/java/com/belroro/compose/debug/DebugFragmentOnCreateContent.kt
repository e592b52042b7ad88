package com.belroro.compose.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.belroro.compose.debug.composables.DebugScreen

internal class DebugFragmentOnCreateContent(private val fragment: DebugFragment) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        val viewModel: DebugViewModel = fragment.viewModel
        // Recomposes whenever the state emits; user events go back to the view model through the
        // same handler the screen uses.
        val screenState: DebugScreenState by viewModel.state.collectAsState()
        DebugScreen(
            screenState,
            DebugScreenInnerContent(viewModel),
            Modifier
        )
    }

}
