/*
 * Shows the downloads settings as Compose content inside a fragment. onCreateView sets the
 * analytics screen context, collects the view model's state against the view lifecycle and renders
 * SettingsDownloadsScreen, whose actions return to the view model through accept.
 */
package com.belroro.compose.settings.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.settings.MenuItems
import com.belroro.compose.settings.downloads.composables.SettingsDownloadsScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@UnstableApi
@AndroidEntryPoint
class SettingsDownloadsFragment : Hilt_SettingsDownloadsFragment<SettingsDownloadsViewModel>() {

    companion object {
        val TAG: String = SettingsDownloadsFragment::class.java.simpleName

        /**
         * Built once per class from the downloads menu item's path and reused by every instance.
         */
        private val screenContext =
            SimpleScreenContext(MenuItems.MENU_DOWNLOADS.urlPath)
    }

    // Read from the fragment arguments, falling back to false when absent
    private val showForceBackButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_FORCE_SHOW_BACK_BUTTON_KEY") ?: false
        // A missing key yields false, but a present non-Boolean value fails here instead of being
        // coerced.
        if (value !is Boolean) {
            throw ClassCastException("Property BUNDLE_FORCE_SHOW_BACK_BUTTON_KEY has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        setAnalyticsContext(screenContext)
        AppTheme(false) {
            // Tied to the view lifecycle, so collection pauses below STARTED and ends when the
            // view, not the fragment, is destroyed.
            val screenState = viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
            SettingsDownloadsScreen(
                state = screenState.value,
                action = viewModel::accept
            )
        }
    }
}
