/*
 * Fragment host of the profile form. It collects the view model's state into Compose and renders
 * SettingsProfileDataScreenContent. It maps the form's actions itself: back and avatar taps go to
 * the view model's settingsRouter, and the save tap goes to onCreateOrUpdateAccountClick.
 */
package com.belroro.compose.settings.profile.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import com.belroro.compose.settings.profile.create.composables.SettingsProfileDataScreenContent
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

/** The older host of the profile form; the avatar picker's module finds it by [TAG]. */
@AndroidEntryPoint
internal class SettingsProfileDataFragment : Hilt_SettingsProfileDataFragment<SettingsProfileDataViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        Theme(false) {
            // collectAsState follows the composition, not the view lifecycle, so collection goes
            // on while the view is stopped.
            val state = viewModel.state.collectAsState()
            // Only three actions are handled here; the else branch drops every other form action.
            SettingsProfileDataScreenContent(Modifier, state.value) { action ->
                when (action) {
                    SettingsProfileDataActions.OnBackClick -> viewModel.settingsRouter.close()
                    SettingsProfileDataActions.OnChangeAvatarClick -> viewModel.settingsRouter.showAvatars()
                    SettingsProfileDataActions.OnCreateOrUpdateAccountClick -> viewModel.onCreateOrUpdateAccountClick()
                    else -> Unit
                }
            }
        }
    }

    companion object {
        val TAG: String = SettingsProfileDataFragment::class.java.simpleName
    }
}
