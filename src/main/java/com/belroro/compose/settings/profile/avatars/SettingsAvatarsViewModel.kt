package com.belroro.compose.settings.profile.avatars

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.profile.create.Channels
import com.belroro.managers.auth.AccountManager
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The avatar picker: a chosen avatar goes to the profile data screen through the shared channel,
 * then the picker closes.
 */
@HiltViewModel
class SettingsAvatarsViewModel @Inject constructor(
    accountManager: AccountManager,
    private val settingsRouter: SettingsRouter,
    @Named(Channels.CHANGE_AVATAR_CHANNEL)
    private val changeAvatarChannel: Channel<String>,
) : BaseViewModel() {

    val avatars = accountManager.avatars

    fun accept(action: SettingsAvatarsAction) {
        when (action) {
            SettingsAvatarsAction.OnBackClick -> settingsRouter.close()
            is SettingsAvatarsAction.OnItemClick -> viewModelScope.launch {
                // The choice is sent before navigating back, while this screen is still shown.
                changeAvatarChannel.send(action.selectedImageId)
                settingsRouter.close()
            }
        }
    }
}
