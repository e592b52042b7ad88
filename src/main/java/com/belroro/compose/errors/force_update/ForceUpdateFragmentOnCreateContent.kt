/*
 * Builds the force-update screen on every composition. It first blocks back navigation, then
 * writes the button text into the view model's state, and finally renders that state, sending
 * events to viewModel::accept.
 */
package com.belroro.compose.errors.force_update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.R
import com.belroro.compose.errors.force_update.composables.ForceUpdateScreenContent
import kotlinx.coroutines.flow.update

internal class ForceUpdateFragmentOnCreateContent(private val fragment: ForceUpdateFragment) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        // Keying on the view lifecycle owner registers the callback once per view rather than on
        // every recomposition. The dispatcher removes it when that owner is destroyed.
        remember(fragment.viewLifecycleOwner) {
            fragment.requireActivity().onBackPressedDispatcher.addCallback(
                /* owner = */ fragment.viewLifecycleOwner,
                /* onBackPressedCallback = */ ForceUpdateBackCallback()
            )
        }
        val viewModel: ForceUpdateViewModel = fragment.viewModel

        val message: String = fragment.message

        // An empty message, including one from absent arguments, falls back to the string
        // resource.
        val displayMessage: String =
            if (message.isEmpty())
                viewModel.resReader.getString(
                    R.string.error__force_update__action_button_text
                ) else
                message

        // This runs on every composition. copy changes only actionButtonText and keeps the other
        // fields.
        viewModel.mutableState.update {
            it.copy(actionButtonText = displayMessage)
        }
        val screenState: ForceUpdateScreenState by viewModel.state.collectAsState()
        ForceUpdateScreenContent(
            screenState,
            viewModel::accept,
            Modifier
        )
    }

}
