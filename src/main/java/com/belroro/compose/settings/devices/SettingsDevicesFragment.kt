/*
 * Hosts the device-settings Compose screen inside a Fragment. It renders the view model's state
 * with a fixed light theme and forwards UI events to viewModel::accept.
 */
package com.belroro.compose.settings.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.MenuItems
import com.belroro.compose.settings.devices.composables.SettingsDevicesScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsDevicesFragment : Hilt_SettingsDevicesFragment<SettingsDevicesViewModel>() {

    /**
     * Reads the flag through the delegate: missing arguments or a missing key yield false, while a
     * non-Boolean value throws ClassCastException.
     */
    private val showForceBackButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_FORCE_BACK_BUTTON_KEY") ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property BUNDLE_FORCE_BACK_BUTTON_KEY has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        // Tags analytics with the companion's shared screen context before the themed content is
        // drawn.
        setAnalyticsContext(screenContext)
        AppTheme(darkTheme = false) {
            // Collection follows viewLifecycleOwner, so it pauses while the view is below STARTED
            // and ends when the view is destroyed.
            val state by viewModel.state.collectAsStateWithLifecycle(
                lifecycleOwner = viewLifecycleOwner
            )
            SettingsDevicesScreen(
                state,
                viewModel::accept
            )
        }
    }

    companion object {
        const val TAG = "SettingsDevicesFragment"
        /**
         * Built once per class from the devices menu entry's URL path.
         */
        val screenContext = SimpleScreenContext(MenuItems.MENU_DEVICES.urlPath)
    }
}
