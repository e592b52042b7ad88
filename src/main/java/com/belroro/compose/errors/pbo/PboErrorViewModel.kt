/*
 * Holds the PBO error screen's state and hands the user's choice to a callback set by the caller,
 * then closes the screen through the main router. The callback is cleared before it runs, so a set
 * callback gets one result: from accept, or Cancel from onCleared if no choice was made. errorType
 * decides whether a Submit also opens the devices screen.
 */
package com.belroro.compose.errors.pbo

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PboErrorViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val settingsRouter: SettingsRouter,
    internal val resReader: ResourceReader,
    internal val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    /**
     * Starts at defaultState and is internal, so code in this module can replace it, while state
     * exposes it read-only.
     */
    internal val mutableState = MutableStateFlow(PboErrorScreenState.defaultState)

    val state: StateFlow<PboErrorScreenState> = mutableState.asStateFlow()

    var resultCallback: ((PboErrorScreenResult) -> Unit)? = null
    var errorType: PboErrorType = PboErrorType.UNDEFINED

    /**
     * The user's choice goes to the caller once, then the error screen closes.
     */
    fun accept(result: PboErrorScreenResult) {
        // Copying and nulling the callback before it runs means a later onCleared finds null and
        // cannot send a second result.
        val callback = resultCallback
        resultCallback = null
        callback?.invoke(result)
        mainRouter.close()
        // "Manage devices" of the too-many-devices error leads to the devices screen.
        if (errorType == PboErrorType.MANY_DEVICES && result is PboErrorScreenResult.Submit) settingsRouter.showDevices()
    }

    override fun onCleared() {
        // Reached with a non-null callback only when accept never ran, so a dismissed screen still
        // reports Cancel.
        resultCallback?.invoke(PboErrorScreenResult.Cancel)
        resultCallback = null
        super.onCleared()
    }
}
