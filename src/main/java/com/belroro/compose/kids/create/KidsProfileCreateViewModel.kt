package com.belroro.compose.kids.create

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Profile
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/** The kids profile prompt: whether the parental PIN is on picks the first message. */
data class KidsProfileCreateState(val isPinCodeEnabled: Boolean = false)

sealed interface KidsProfileCreateActions {
    data object OnCreateClick : KidsProfileCreateActions
    data object OnCloseClick : KidsProfileCreateActions
}

/**
 * The kids profile prompt, which opens above the tabs: create asks for the parental PIN (or a
 * new one when none is set), and once the PIN screen passes the check it closes the prompt and
 * opens the profile form for a kid in Settings; cancel only closes it.
 */
@HiltViewModel
class KidsProfileCreateViewModel @Inject constructor(
    accountManager: AccountManager,
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
    @param:Named("checkPinCodeResultChannel")
    private val checkPinCodeResultChannel: Channel<Boolean>,
) : BaseViewModel() {

    val screenState: StateFlow<KidsProfileCreateState> = accountManager.pinCodeFlow
        .map { KidsProfileCreateState(it.status == PinCodeStatus.ENABLED) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, KidsProfileCreateState())

    fun accept(action: KidsProfileCreateActions) {
        when (action) {
            KidsProfileCreateActions.OnCreateClick -> {
                // On the main looper, one step after the PIN screen's own close, so that close
                // removes the PIN screen and this one removes the prompt.
                viewModelScope.launch(Dispatchers.Main) {
                    if (checkPinCodeResultChannel.receiveAsFlow().firstOrNull { it } == true) {
                        yield()
                        mainRouter.close()
                        settingsRouter.editProfile(Profile.EMPTY_KID)
                    }
                }
                mainRouter.openCheckPin(CheckPinCodeFlow.CreateKidProfile(screenState.value.isPinCodeEnabled))
            }
            KidsProfileCreateActions.OnCloseClick -> mainRouter.close()
        }
    }
}
