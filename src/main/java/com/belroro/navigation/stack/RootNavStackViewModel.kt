/*
 * Holds whether the root stack is on its first tab and maps root stack actions to router and
 * deeplink calls. The state starts as true and then follows each index the router emits for the
 * selected tab.
 */
package com.belroro.navigation.stack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belroro.router.MainRouter
import com.belroro.utils.DeeplinkHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RootNavStackViewModel @Inject constructor(
    val mainRouter: MainRouter,
    val deeplinkHandler: DeeplinkHandler,
) : ViewModel() {

    private val mutableState = MutableStateFlow(RootNavStackState(true))
    val state: StateFlow<RootNavStackState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            mainRouter.observeSelectedTab()
                .collect { tabIndex ->
                    mutableState.update { RootNavStackState(tabIndex == 0) }
                }
        }
    }

    fun onAction(action: RootNavStackActions) {
        when (action) {
            RootNavStackActions.SelectHomeTab -> mainRouter.openErrorCode(0)
            // Clears the deeplink handler's loading flag without touching the router.
            RootNavStackActions.OnClose -> deeplinkHandler.loadingState.value = false
        }
    }
}
