/*
 * Shows the purchases settings screen as Compose content inside a fragment, with user actions sent
 * back through the view model's accept method. When the view is created, it sets the analytics
 * context to the purchases menu path and renders the view model's state through
 * SettingsPurchasesScreen.
 */
package com.belroro.compose.settings.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.MenuItems
import com.belroro.compose.settings.purchases.composables.SettingsPurchasesScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsPurchasesFragment : Hilt_SettingsPurchasesFragment<SettingsPurchasesViewModel>() {

    companion object {
        val TAG: String = SettingsPurchasesFragment::class.java.simpleName
        /**
         * Built once per process from the purchases menu entry's URL path and reused every time
         * the view is created.
         */
        val SCREEN_CONTEXT = SimpleScreenContext(MenuItems.MENU_PURCHASES.urlPath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            setAnalyticsContext(SCREEN_CONTEXT)
            AppTheme(false) {
                // Bound to viewLifecycleOwner, so collection pauses whenever the view is stopped
                // or destroyed, while the fragment itself can outlive it.
                val state = viewModel.state.collectAsStateWithLifecycle(viewLifecycleOwner).value
                SettingsPurchasesScreen(
                    state = state,
                    action = viewModel::accept
                )
            }
        }
    }
}
