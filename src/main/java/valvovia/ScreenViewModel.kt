/*
 * View model for a PIN-code settings screen. Its state starts with empty texts and no loaders and
 * is exposed read-only as uiState. Effects and reportError route work by the current PageState,
 * and each state subtype launches a different coroutine in the view-model scope, most of them on
 * IoScheduler. A startup coroutine is launched at construction. loadItems runs the auth sequence,
 * and submitAction hands its block to the main dispatcher.
 */
package valvovia

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.utils.analytics.models.AnalyticsErrorType

class ScreenViewModel(
    val screenArgs: StringResolver,
    val router: DialogResolver,
    val interactor: ScreenInteractor,
    val mapper: ParentControlRepository,
    val analytics: AccountManager,
    val channel: TabNavigator,
    val scope: CoroutineScopeHolder,
    val settings: FlagStoreDelegate,
    val eventLogger: AnalyticsTracker,
    val resourceProvider: AnalyticsSender,
) : BaseViewModel(),
    EffectHandler {

    var step: ParentControlStep? = null

    /**
     * Set to true by onEffect just before it calls reportError.
     */
    var finished = false
    
    var paused = false

    val ready = true

    var currentState: PageState = PageState.UNKNOWN_PLACEHOLDER
    
    override fun isReady(): Boolean = ready

    override fun onEffect(effect: PyEffect) {
        val cur = currentState
        // Because && binds tighter than ||, this reads as an active CrState, or any ErState,
        // FrState or DrState whether active or not.
        if (cur is CrState && cur.active || cur is ErState || cur is FrState || cur is DrState) {
            finished = true
            reportError("")
        }
    }

    /**
     * Initial screen state: both loaders off, empty pin and error list, protection off, and the
     * two codes treated as the same.
     */
    val mutableState = MutableStateFlow(
        SettingsPinCodeState(
            pinDialogState = PinDialogState.UNKNOWN,
            mainText = R.string.empty_string,
            firstString = R.string.empty_string,
            secondText = R.string.empty_string,
            firstLoader = false,
            secondLoader = false,
            pin1 = "",
            pinErrors = listOf(),
            protectEnabled = false,
            isCodesSame = true,
            yesNo = Pair("", ""),
            pinText = Pair("", ""),
            purchaseErrorText = "",
        )
    )
    val uiState = mutableState.asStateFlow()

    init {
        // Launched once per instance, during construction, in the view-model scope.
        CoroutineLauncher2.launch(
            ComposeHelpers5.getViewModelScope(this),
            block = SuspendContinuationLambda(this, null, 10)
        )
    }

    /**
     * The auth attempts are wrapped between startSession and endSession. Only after that is the
     * tab navigator reset and reopened with null. analytics must be a DefaultAccountManager, or
     * the cast throws.
     */
    suspend fun loadItems() {
        router.startSession()
        (analytics as DefaultAccountManager).tryAllAuths()
        router.endSession()
        channel.reset()
        channel.open(null)
    }

    suspend fun submitAction(tag: DispatchingFunction0) {
        // Hands the tagged case block to withContext on Dispatchers.Main.
        CoroutineLauncher2.withContext(Dispatchers.Main, runCaseBlock(this, tag, null, 5))
    }

    fun reportError(s: String) {
        // The router session starts on every call, even when the current state matches no branch
        // below and nothing is launched.
        router.startSession()
        val cur = currentState
        when (cur) {
            is DrState -> {
                // The active DrState refresh is launched without an explicit dispatcher. The
                // inactive DrState branch and every other branch pass IoScheduler.
                if (cur.active) {
                    CoroutineLauncher2.launch(
                        ComposeHelpers5.getViewModelScope(this),
                        block = SessionRefreshCollector(this, s, null, 0)
                    )
                } else {
                    CoroutineLauncher2.launch(
                        ComposeHelpers5.getViewModelScope(
                            this
                        ), IoScheduler, block = SessionRefreshCollector(
                            this,
                            s,
                            null,
                            1
                        )
                    )
                }
            }

            is ErState -> {
                // ErState and CrState both launch LoadSequenceCoroutine, but with the view model
                // and the state passed in opposite order.
                CoroutineLauncher2.launch(
                    ComposeHelpers5.getViewModelScope(this),
                    IoScheduler,
                    block = LoadSequenceCoroutine(this, cur, s, null)
                )
            }

            is CrState -> {
                CoroutineLauncher2.launch(
                    ComposeHelpers5.getViewModelScope(this),
                    IoScheduler,
                    block = LoadSequenceCoroutine(cur, this, s, null)
                )
            }

            // FrState is matched by equality and BrState by type, and both launch the refresh with
            // trailing number 2.
            FrState, is BrState -> {
                CoroutineLauncher2.launch(
                    ComposeHelpers5.getViewModelScope(this),
                    IoScheduler,
                    block = SessionRefreshCollector(this, s, null, 2)
                )
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Keeps insertion order errorCode, errorText, errorType, and errorCode is always null. For
         * example, errorParams("x") gives {errorCode=null, errorText=x, errorType=OnScreen}.
         */
        fun errorParams(s: String): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>(
                mapOf(
                    Pair("errorCode", null),
                    Pair("errorText", s)
                )
            )
            map["errorType"] = AnalyticsErrorType.OnScreen
            return map
        }

        /**
         * Combines block with a CaseLambda for this view model and collects the result with a
         * RetryCollector. The collector also receives the skip and done callbacks, a loader and a
         * prefetch step. The combined flow must be a TransformingFlow, or the cast throws. onDone
         * defaults to a new UpdateMapper on each call.
         */
        suspend fun collectWithRetry(
            viewModel: ScreenViewModel,
            block: Function1<Any?, Any?>,
            onAdSkip: Function2<Any?, Any?, Any?>,
            onDone: Function2<Any?, Any?, Any?> = UpdateMapper(2, 8, null),
        ) {
            val loader = SuspendContinuationLambda(viewModel, null, 12)
            val prefetch = PrefetchLambda(viewModel, null, 2)
            val combined = labels(block, CaseLambda(18, viewModel))
            (combined.flow as TransformingFlow).collect(
                RetryCollector(
                    viewModel,
                    onAdSkip,
                    onDone,
                    loader,
                    prefetch,
                    combined,
                    1
                )
            )
        }
    }
}
