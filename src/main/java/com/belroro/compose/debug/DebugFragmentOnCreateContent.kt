package com.belroro.compose.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belroro.compose.debug.composables.DebugScreenContent

internal class DebugFragmentOnCreateContent(private val fragment: DebugFragment) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        val viewModel: DebugViewModel = fragment.viewModel
        // Recomposes whenever screenState emits; user events go back to the view model through
        // accept.
        val screenState: DebugScreenState by viewModel.screenState.collectAsState()
        DebugScreenContent(
            screenState,
            viewModel::accept
        )
    }

}
