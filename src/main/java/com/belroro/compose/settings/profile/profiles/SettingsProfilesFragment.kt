/*
 * Shows the profiles settings screen as Compose content inside a fragment, with user actions sent
 * back through the view model's accept method. When the view is created, it sets the analytics
 * context to the profiles menu path and renders the view model's profiles state through
 * SettingsProfilesScreen.
 */
package com.belroro.compose.settings.profile.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.MenuItems
import com.belroro.compose.settings.profile.profiles.composables.SettingsProfilesScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsProfilesFragment : Hilt_SettingsProfilesFragment<SettingsProfilesViewModel>() {

    companion object {
        val TAG: String = SettingsProfilesFragment::class.java.simpleName
        val SCREEN_CONTEXT = SimpleScreenContext(MenuItems.MENU_PROFILES.urlPath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            setAnalyticsContext(SCREEN_CONTEXT)
            AppTheme(false) {
                // Collection is tied to the view lifecycle, not the fragment's, and runs only
                // while that view is at least STARTED. Reading value makes this block recompose on
                // each new state.
                val state = viewModel.profilesState.collectAsStateWithLifecycle(viewLifecycleOwner).value
                SettingsProfilesScreen(
                    state = state,
                    action = viewModel::accept
                )
            }
        }
    }
}
