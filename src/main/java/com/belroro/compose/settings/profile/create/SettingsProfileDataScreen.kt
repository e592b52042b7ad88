/*
 * Shows a form for creating a new profile or editing an existing one, picking the mode from
 * whether the passed profile is empty. When the screen launches, it seeds the view model's mutable
 * state with the title, button text, edit flag, delete eligibility, name and avatar. The content
 * then renders model.state and sends user actions back. Each action goes to the settings router, a
 * confirmation dialog or the view model, and name edits revalidate the primary button.
 */
package com.belroro.compose.settings.profile.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.settings.profile.create.composables.SettingsProfileDataScreenContent
import com.belroro.extensions.collectOnce
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.SetSoftInputMode
import com.belroro.repositories.models.Profile
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Without an argument the screen gets Profile.EMPTY_ADULT; create versus edit mode is decided
 * later only from profile.isEmpty.
 */
@Parcelize
class SettingsProfileDataScreen(private val profile: Profile = Profile.EMPTY_ADULT) :
    BaseScreen(SettingsProfileDataScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<SettingsProfileDataViewModel>()

        LaunchedScreenEffect {
            val newProfile = profile.isEmpty
            // This is set before any save can run, so the view model knows which kind of profile
            // it is handling.
            model.isKid = profile.isKid
            val resourceReader = model.resourceReader
            val accountManager = model.accountManager
            // For a new profile hasMoreAccounts is false without reading the list. Example: with
            // profiles A (this one, adult) and B (kid), only B survives the filter, and it is a
            // kid, so delete stays hidden.
            val stateHolder = model.mutableState
            // Deleting is only offered when another non-kid profile remains
            val hasMoreAccounts =
                newProfile.not() && accountManager.profilesState.value
                    .filter { it.id != profile.id }
                    .any { !it.isKid }
                    .and(accountManager.profilesState.value.count() > 1)
            // Title, primary button text, edit flag and delete flag are written together in one
            // update, so the content never shows a mix of create and edit values.
            stateHolder.update {
                val title = if (newProfile.not()) {
                    resourceReader.getString(R.string.screen_edit_profile_title)
                } else {
                    resourceReader.getString(R.string.screen_edit_profile_new_title)
                }
                val primaryBtnTitle = if (newProfile.not()) {
                    resourceReader.getString(R.string.profile_save)
                } else {
                    resourceReader.getString(R.string.createProfile_title)
                }
                it.copy(
                    title = title,
                    isEditMode = newProfile.not(),
                    primaryButtonText = primaryBtnTitle,
                    canDeleteAccount = hasMoreAccounts
                )
            }
            when (newProfile) {
                true -> {
                    // A new profile starts with the first entry of loginIdsFlow as its avatar; the
                    // isNotEmpty check avoids indexing an empty list and leaves selectedAvatar
                    // blank.
                    val avatarUrl = accountManager.loginIdsFlow.value
                    if (avatarUrl.isNotEmpty())
                        stateHolder.update {
                            it.copy(
                                selectedAvatar = avatarUrl[0]
                            )
                        }
                }
                else -> {
                    // Only edit mode stores the profile id on the view model; create mode leaves
                    // it untouched.
                    model.profileId = profile.id
                    stateHolder.update {
                        it.copy(
                            profileName = profile.name,
                            selectedAvatar = profile.avatarUrl
                        )
                    }
                }
            }
        }

        SetSoftInputMode()

        val state by model.state.collectAsState()

        SettingsProfileDataScreenContent(modifier, state) { action ->
            when (action) {
                is SettingsProfileDataActions.OnBackClick -> model.settingsRouter.close()
                is SettingsProfileDataActions.OnChangeAvatarClick -> model.settingsRouter.showAvatars()
                is SettingsProfileDataActions.OnDeleteProfileClick -> {
                    // The alert title is formatted with the name currently in the state, which may
                    // already differ from the saved name if the user edited it.
                    val alertTitle = model.resourceReader.getString(R.string.screen_delete_profile_alert_title, model.state.value.profileName)
                    val alertDescription = model.resourceReader.getString(R.string.screen_delete_profile_alert_text)
                    val confirmButton = model.resourceReader.getString(R.string.screen_delete_profile_alert_delete_button)
                    val cancelButton = model.resourceReader.getString(R.string.screen_delete_profile_alert_cancel_button)
                    model.dialogResolver.showDialog(
                        title = alertTitle,
                        message = alertDescription,
                        neutral = confirmButton,
                        negative = cancelButton,
                        isCancelable = true,
                    ).collectOnce(model.viewModelScope) {
                        // Deletion starts from the dialog's result flow, not from the click
                        // itself; the view model acts on the delete (neutral) button only.
                        model.onDeleteProfileClick(it)
                    }
                }
                is SettingsProfileDataActions.OnCreateOrUpdateAccountClick -> {
                    // The enabled flag doubles as a guard: it is cleared and loading is shown
                    // before the coroutine starts, so repeated clicks while saving are ignored.
                    if (model.state.value.primaryBtnEnabled) {
                        model.mutableState.update {
                            it.copy(primaryBtnEnabled = false, isLoading = true)
                        }
                        model.viewModelScope.launch {
                            model.onCreateOrUpdateAccountClick()
                        }
                    }
                }
                is SettingsProfileDataActions.OnTextChanged -> {
                    model.mutableState.update {
                        it.copy(profileName = action.text)
                    }

                    // State is read back after the update so validation sees the new text.
                    // Example: a 25-character name, or one of only spaces, disables the button, as
                    // does a blank avatar even with a valid name.
                    val name = model.state.value.profileName
                    val avatar = model.state.value.selectedAvatar
                    val valid = name.isBlank().not() && name.length <= 24 && avatar.isBlank()
                        .not()

                    model.mutableState.update {
                        it.copy(primaryBtnEnabled = valid)
                    }
                }
            }
        }
    }
}
