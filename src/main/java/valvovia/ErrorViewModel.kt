/*
 * Backs an error screen. The state flow starts at ErrorUiState.INITIAL and is exposed read-only.
 * Init starts a countdown timer and launches an init coroutine on the IO dispatcher. retry shows
 * an API error dialog when the app state reports an error; otherwise it navigates to the start
 * route and launches a reload. refresh writes the state with a compare-and-set loop, then launches
 * a retry block on IO. onCleared cancels the timer and updates the errorShown state on nav before
 * the base cleanup runs.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import com.belroro.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class ErrorViewModel(
    val navigator: AppNavigator,
    val settings: SettingsFlagStore,
    val jsHandler: JsHandler,
    val accountManager: AccountManager,
    val analytics: ImageRequestOptions,
    val resourcesRepository: ShowcaseRepository,
    val colorRepository: CatalogueController,
    val networkManager: Continuation3,
    val userManager: FocusTree,
    val preRouterInstant: PreRouterInstant,
    val stringResolver: StringResolver,
    val paymentLauncher: MovieNavigator,
    val nav: BillingRepository2,
    val screenRiderNav: DefaultAccountManager,
    val movieLauncherImpl: ErrorSupport,
    val screenRider: PlayerRepository2,
    val screenTarget: SearchNavigator,
) : BaseViewModel() {

    var primaryLauncher: CoroutineLauncher? = null
    var secondaryLauncher: CoroutineLauncher? = null
    var tertiaryLauncher: CoroutineLauncher? = null
    val mutableState: MutableStateFlow<ErrorUiState>
    val state: ReadOnlyState
    val countdownTimer: ErrorCountDownTimer

    init {
        val stateFlow = StateFlows.mutable(ErrorUiState.INITIAL)
        this.mutableState = stateFlow
        this.state = ReadOnlyFlows.readOnly(stateFlow)
        countdownTimer = ErrorCountDownTimer(this)
        countdownTimer.start()
        (this.viewModelScope).launch(IoDispatchers.io, block = InitBlock(this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCleared() {
        countdownTimer.cancel()
        nav.errorShown.updateState(null, true)
        super.onCleared()
    }

    public fun retry() {
        val appState = analytics as AppStateHolder
        // hasError is read as a Boolean. When it is true, a dialog with a refresh button and a
        // support button is shown, and the method returns without navigating or reloading.
        if (appState.apiStatus.hasError.getValue() as Boolean) {
            val os = arrayOfNulls<Any>(0)
            val resolver = stringResolver as ResourceStringResolver
            val title = resolver.getString(R.string.api_error_title, *os)
            val description = resolver.getString(R.string.api_error_desc)
            val refreshButton = DialogButton(resolver.getString(R.string.api_btn_refresh), null, 6)
            val supportButton = SupportButton(resolver.getString(R.string.api_btn_support), ButtonAction.Support, 4)
            Coroutines.launchOnResult(
                PreRouterInstant.showDialog(preRouterInstant, description, refreshButton, title, null, supportButton, 2131230932, true, 593),
                this.viewModelScope,
                ErrorActionBlock(this, null, 19)
            )
            return
        }
        // When there is no API error, the app navigates to the start route with "/" as the third
        // argument. The reload coroutine then runs on viewModelScope's own dispatcher rather than
        // on IO.
        val route = appState.startRoute()
        navigator.navigate(route, false, "/")
        (this.viewModelScope).launch(block = ReloadBlock(this, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    public fun refresh() {
        var flow: MutableStateFlow<ErrorUiState>
        var value: ErrorUiState
        // The loop rereads the value and retries until compareAndSet succeeds, so an update made
        // by another writer between the read and the write is not overwritten.
        do {
            flow = this.mutableState
            value = flow.value
        } while (!flow.compareAndSet(value, (value as ErrorUiState).copy()))
        (this.viewModelScope).launch(IoDispatchers.io, block = RetryBlock(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
