/*
 * Supplies state and action handling for a screen shown when content is denied to a kid profile.
 * On creation it starts collecting the account's profiles and keeps only the non-kid ones in the
 * state. The screen is expected to send OnInit first: it logs an error event and stores the
 * content type. OnDismiss later reads that stored type for its click event, then routes away.
 */
package com.belroro.compose.kids.errors.unavailable

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.NetErrorType
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class UnavailableForKidsViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val analyticsHelper: AnalyticsHelper,
    accountManager: AccountManager,
): BaseViewModel() {
    /**
     * All changes go through update, which replaces the whole state copy, so the profiles and
     * content type fields never overwrite each other.
     */
    private val _state = MutableStateFlow(UnavailableForKidsScreenState.initialState)
    val state: StateFlow<UnavailableForKidsScreenState> = _state.asStateFlow()

    val backEnabled: Boolean = true

    init {
        // Each emission replaces the profile list with its non-kid subset: three profiles with one
        // kid yield two. Collection stops when viewModelScope is cleared.
        accountManager.profilesState.onEach {
            val profiles = it.filter { !it.isKid }
            _state.update { it.copy(profiles = profiles) }
        }.launchIn(viewModelScope)
    }

    fun onAction(action: UnavailableForKidsScreenActions) {
        when (action) {
            is UnavailableForKidsScreenActions.OnInit -> {
                val contentType = action.contentType
                // The error code falls back to 0 when KID_PROFILE_DENIAL has no code, so the map
                // never holds null.
                analyticsHelper.trackEvent(
                    action = AnalyticsAction.ERROR,
                    screenContext.urlPath,
                ) {
                    mapOf<String, Any>(
                        "contentType" to contentType.name,
                        "errorCode" to (NetErrorType.KID_PROFILE_DENIAL.code ?: 0),
                    )
                }
                // The content type is kept in the state so that OnDismiss can report the same
                // value.
                _state.update { it.copy(contentType = contentType) }
            }

            UnavailableForKidsScreenActions.OnCloseError -> _state.update { it.copy(netErrorType = NetErrorType.NO_ERROR) }
            UnavailableForKidsScreenActions.OnDismiss -> {
                // If OnInit never ran, this is the content type from the initial state.
                val contentType = _state.value.contentType
                analyticsHelper.trackEvent(
                    action = AnalyticsAction.CLICK,
                    screenContext.urlPath,
                ) {
                    mapOf("contentType" to contentType.name)
                }
                // The main screen is opened before this screen closes itself.
                mainRouter.run {
                    openMainScreen()
                    close()
                }
            }
        }
    }
}
