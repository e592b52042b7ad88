/*
 * Backs the no-account screen by publishing a read-only state flow and turning screen actions into
 * router calls. At creation it loads the background asset from the repository once. The state
 * starts from the default with the debug flag applied, and the asset load replaces only the
 * background field. onScreenTop sends a view analytics event.
 */
package com.belroro.compose.account

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.repositories.Result
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.DefaultAssets
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NoAccountViewModel @Inject constructor(
    private val authRouter: AuthRouter,
    private val commonRepository: CommonRepository,
    private val mainRouter: MainRouter,
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
) : BaseViewModel() {

    /**
     * Always true here, so needsUrlPath below is always true as well, and the screen shows its
     * debug button.
     */
    private val debugButtonVisible = true

    /**
     * debugButtonVisible must stay declared above this line; if it moved below, the copy would
     * read its default false. Collectors see an empty background until the init load finishes.
     */
    private val mutableState = MutableStateFlow(NoAccountScreenState.DEFAULT.copy(debugButtonVisible = debugButtonVisible))
    val state: StateFlow<NoAccountScreenState> = mutableState.asStateFlow()

    override fun needsUrlPath(): Boolean = debugButtonVisible

    /**
     * The sign-up flow NoAccountFragment passes in from its arguments.
     */
    var flow: SignUpFlow = SignUpFlow.SimpleFlow

    init {
        // The load runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result: Result<*> = commonRepository.getDefaultAssets()
            val contentAssets = (result.data as DefaultAssets).productBackground.contentAssets
            // update applies the copy atomically and changes only backgroundAsset, so other fields
            // written meanwhile are kept.
            mutableState.update {
                it.copy(backgroundAsset = contentAssets)
            }
        }
    }

    fun accept(action: NoAccountScreenActions) {
        when (action) {
            // Sign-in opens united auth marked as started from Settings, without clearing the back
            // stack.
            NoAccountScreenActions.OnSignInUpClick ->
                authRouter.openUnitedAuth(AuthStartedFrom.Settings, clearStack = false)
            // The main router's openBack opens the debug screen.
            NoAccountScreenActions.OnDebugClick -> mainRouter.openBack()
            NoAccountScreenActions.OnBackClick -> mainRouter.close()
        }
    }

    /**
     * Sends a VIEW analytics event tagged with the screen context's URL path.
     */
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(
            action = AnalyticsAction.VIEW,
            urlPath = screenContext.urlPath
        )
    }
}
