/*
 * Hosts the settings screen as Compose content. Screen state and most user actions go through a
 * ChangeProfileViewModel. The single trailing callback instead reaches this fragment's
 * SettingsKidsViewModel, which navigates back.
 */
package com.belroro.compose.settings.kids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.kids.composables.SettingsKidsScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsKidsFragment : Hilt_SettingsKidsFragment<SettingsKidsViewModel>() {

    companion object {
        val tag: String = SettingsKidsFragment::class.java.simpleName
        val screenContext = SimpleScreenContext("/settings/profiles")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        val chaingeProfileVM = hiltViewModel<ChangeProfileViewModel>()
        setAnalyticsContext(screenContext)
        // The fragment's analytics context and the profile view model get the same path, the
        // latter as a new SimpleScreenContext instance.
        chaingeProfileVM.updateScreenContext(SimpleScreenContext("/settings/profiles"))
        AppTheme {
            // Collection is tied to the view lifecycle, so state updates stop while the view is
            // below STARTED and resume once it is started again.
            val kidsScreenState by chaingeProfileVM.screenStateFlow.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
            // Screen actions go to ChangeProfileViewModel.handleAction, while the trailing lambda
            // sends OnDebugClick to SettingsKidsViewModel.accept, which calls router.openBack.
            SettingsKidsScreen(kidsScreenState, chaingeProfileVM::handleAction) {
                viewModel.accept(SettingsKidsScreenActions.OnDebugClick)
            }
        }
    }

}
