/*
 * Hosts the Compose help screen inside a fragment. The view model's state is collected as Compose
 * state and passed to ShowSettingsHelpContent, and every action from that content goes back to
 * viewModel.accept.
 */
package com.belroro.compose.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.help.composables.ShowSettingsHelpContent
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment host of the help screen content, for the fragment-based settings.
 */
@AndroidEntryPoint
class SettingsHelpFragment : Hilt_SettingsHelpFragment<SettingsHelpViewModel>() {

    companion object {
        val TAG: String = SettingsHelpFragment::class.java.simpleName
    }

    /**
     * This returns a ComposeView whose content recomposes on each new state. The fragment itself
     * keeps no view state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Collected against the view lifecycle, so collection pauses while the view is stopped.
        val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
        AppTheme(false) {
            ShowSettingsHelpContent(
                modifier = Modifier,
                state = state,
                action = viewModel::accept,
            )
        }
    }
}
