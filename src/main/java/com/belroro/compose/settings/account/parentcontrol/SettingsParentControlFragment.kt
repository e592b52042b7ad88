/*
 * Hosts the parent-control settings screen as Compose content inside a Hilt-injected fragment.
 * onCreateView builds the view from a composable block that wraps everything in Theme, turns the
 * view model's state flow into Compose state, and passes each new value to
 * SettingsParentControlScreen with an empty action handler.
 */
package com.belroro.compose.settings.account.parentcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.account.parentcontrol.composables.SettingsParentControlScreen
import com.belroro.mvvm.BaseFragment
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsParentControlFragment : Hilt_SettingsParentControlFragment<SettingsParentControlFragmentViewModel>() {
    companion object {
        /**
         * Taken from the class's simple name, so it follows any rename of the class.
         */
        val TAG: String = SettingsParentControlFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content {

        Theme {
            // Collected against the fragment's own lifecycle
            val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = this@SettingsParentControlFragment)

            // Recomposes with each state value emitted while the lifecycle is at least STARTED.
            SettingsParentControlScreen(
                state = state,
                action = {},
            )

        }
    }

}
