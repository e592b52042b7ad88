/*
 * Shows the splash screen as Compose content inside a fragment and blocks back navigation while it
 * is visible. The view model's state flow drives the Content composable. Content's single action
 * calls start() on that same view model, which closes the loop between the UI and its state
 * source.
 */
package com.belroro.compose.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import androidx.compose.ui.Modifier
import com.belroro.compose.splash.composables.Content
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<SplashViewModel>() {
    companion object {
        val TAG: String = SplashFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is enabled from construction and bound to viewLifecycleOwner, so it stops
        // intercepting once the fragment's view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // intentionally left blank, to prevent back press
            }
        })
        Theme(false) {
            val vm = viewModel
            // Recomposes on each state emission; the only action (a forced refresh) restarts the
            // view model.
            val state by vm.state.collectAsState()
            // Passing the bare Modifier companion gives Content no extra layout constraints from
            // the fragment.
            Content(state = state, action = { vm.start() }, modifier = Modifier)
        }
    }
}
