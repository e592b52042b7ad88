/*
 * Shows the PIN code settings screen for the SettingsPinFlow read from the fragment arguments.
 * When the composable content runs, it first gives that flow and a fixed analytics screen context
 * to the view model. It then collects the view model's state against the view lifecycle and
 * renders SettingsPinCodeScreen with it.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.account.parentcontrol.pincode.composables.SettingsPinCodeScreen
import com.belroro.extensions.argument
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment<SettingsPinCodeFragmentViewModel>() {
    companion object {
        val TAG: String = SettingsPinCodeFragment::class.java.simpleName
        /**
         * Fixed screen path handed to the view model as its analytics context each time the root
         * content composes.
         */
        val screenContext = SimpleScreenContext("settings/parent-control/pincode")
    }

    // Flow passed in through the fragment arguments
    private val flow: SettingsPinFlow by argument("BUNDLE_FLOW_KEY")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content {
        // Runs inside the composable block, so it happens whenever this outer scope composes and
        // before the state below is collected.
        viewModel.flow = flow
        viewModel.setAnalyticsContext(screenContext)
        com.belroro.widget.compose.theme.Theme {
            // Uses viewLifecycleOwner, so collection follows the fragment's view rather than the
            // fragment itself.
            val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)

            SettingsPinCodeScreen(
                state = state,
                action = {}
            )
        }
    }
}
