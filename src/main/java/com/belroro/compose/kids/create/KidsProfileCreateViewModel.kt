package com.belroro.compose.kids.create

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Profile
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The kids profile prompt: whether the parental PIN is on picks the first message. */
data class KidsProfileCreateState(val isPinCodeEnabled: Boolean = false)

sealed interface KidsProfileCreateActions {
    data object OnCreateClick : KidsProfileCreateActions
    data object OnCloseClick : KidsProfileCreateActions
}

/**
 * The kids profile prompt, which opens above the tabs: create closes it and opens the profile
 * form for a kid in Settings, cancel only closes it.
 */
@HiltViewModel
class KidsProfileCreateViewModel @Inject constructor(
    accountManager: AccountManager,
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
) : BaseViewModel() {

    val screenState: StateFlow<KidsProfileCreateState> = accountManager.pinCodeFlow
        .map { KidsProfileCreateState(it.status == PinCodeStatus.ENABLED) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, KidsProfileCreateState())

    fun accept(action: KidsProfileCreateActions) {
        when (action) {
            KidsProfileCreateActions.OnCreateClick -> {
                mainRouter.close()
                settingsRouter.editProfile(Profile.EMPTY_KID)
            }
            KidsProfileCreateActions.OnCloseClick -> mainRouter.close()
        }
    }
}
