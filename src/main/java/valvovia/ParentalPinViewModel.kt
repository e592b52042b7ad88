/*
 * Drives the parental-control PIN pad by exposing a PinUiState flow that starts as PinPadLoading
 * and is rebuilt from setupStep and biometric availability. At init it feeds each stored latest
 * confirm-request time to setupTimer and launches a further block in the view model scope.
 * refreshState either starts a background job on IO or swaps in a freshly built PinPad state.
 * Input handling and saving suspend on the main dispatcher, and the held CountDownTimer is
 * cancelled when the model is cleared.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import android.os.CountDownTimer
import com.belroro.R
import com.belroro.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.belroro.repositories.models.PinCodeStatus as PinSetupState
import com.belroro.repositories.settings.core.DataStoreWrapper as FlagStoreDelegate
import com.belroro.repositories.settings.security.SecuritySettingsRepositoryImpl
import com.belroro.utils.BiometricHelper as LoginUseCase
import com.belroro.widget.compose.widget.pinpad.PinState.Default as NoPinPadMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valvovia.PinPad as PinPadContent

class ParentalPinViewModel(
    val stringResolver: StringResolver,
    val accountManager: AccountManager,
    val eventTracker: DialogResolver,
    val tabNavigator: TabNavigator,
    val loginUseCase: LoginUseCase,
    val flagStore: FlagStoreDelegate,
    val parentControlRepository: ParentControlRepository,
    val analyticsTracker: AnalyticsTracker,
    val analyticsSender: AnalyticsSender
) : BaseViewModel(), ScreenEventListener {

    /**
     * uiState exposes this flow read-only; writers go through _uiState.
     */
    val _uiState = MutableStateFlow<PinUiState>(PinPadLoading)
    val uiState = _uiState.asStateFlow()
    /**
     * Starts as DISABLED; buildUiState and refreshState branch on UNDEFINED and ENABLED.
     */
    var setupStep: PinSetupState = PinSetupState.DISABLED
    /**
     * While true, refreshState skips the background job even when setupStep is UNDEFINED.
     */
    var pendingSetup: Boolean = false
    /**
     * Both this and the helper's isBiometricAvailable must be true for the biometric option.
     */
    var canUseBiometrics: Boolean = false
    var pinInput: String = ""
    var remainingMillis: Long = 0L
    /**
     * Cancelled and nulled in onCleared so the timer does not outlive the view model.
     */
    var countDownTimer: CountDownTimer? = null

    init {
        // Each stored timer value is passed to setupTimer while the view model scope is alive.
        val timerFlow = flagStore.observe(SecuritySettingsRepositoryImpl.latestRequestConfirmTimeKey, 0L)
        timerFlow
            .onEach(this::setupTimer)
            .launchIn(viewModelScope)
        viewModelScope.launch(block = k80(this, null, 28))
    }

    /**
     * The event argument is ignored; every screen event launches the same block on the IO
     * dispatcher.
     */
    override fun onScreenEvent(some: ScreenEvent) {
        viewModelScope.launch(Dispatchers.IO, block = yqa(this, null, 1))
    }

    public override fun onCleared() {
        val countDownTimer = this.countDownTimer
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
        this.countDownTimer = null
        super.onCleared()
    }

    /**
     * When setup is UNDEFINED and none is pending, it launches a background job instead of
     * rebuilding the state, then returns.
     */
    fun refreshState() {
        if (setupStep == PinSetupState.UNDEFINED && !pendingSetup) {
            viewModelScope.launch(Dispatchers.IO, block = DownloadPlanBlock(this, vqa(this, null, 1), null, 9))
            return
        }
        // The compare-and-set loop retries if another writer changes the value in between; each
        // attempt calls buildUiState again, and the new state does not depend on the old one.
        do {
            val current = _uiState.value
        } while (!_uiState.compareAndSet(current, buildUiState()))
    }

    fun buildUiState(): PinPadContent {
        val step = this.setupStep
        val undefined = PinSetupState.UNDEFINED
        // An UNDEFINED step shows the setup title and description; any other step shows the input
        // title with the empty-string resource.
        val titleRes = if (step == undefined) R.string.parent_control_pin_pad_setup_title else R.string.parent_control_pin_pad_input_title
        val descRes = if (step == undefined) R.string.parent_control_pin_pad_description else R.string.empty_string
        val enabled = PinSetupState.ENABLED
        val step1Complete = step == enabled
        val loginUseCase = this.loginUseCase
        // Biometric confirmation shows only when the helper reports it available and
        // canUseBiometrics is set.
        val confirmStep = loginUseCase.isBiometricAvailable() && this.canUseBiometrics
        // isLast, isEnabled and step1Complete are all true exactly when the step is ENABLED.
        val isUndefined = setupStep == undefined
        val isEnabled = setupStep == enabled
        val isLast = setupStep == enabled

        // Positional arguments: empty strings fill both text slots, NoPinPadMessage is the
        // message, and the seventh flag is fixed true. For example, ENABLED gives the input title,
        // the empty description and true in the fourth, ninth and tenth positions.
        return PinPadContent(
            "",
            titleRes,
            descRes,
            step1Complete,
            "",
            NoPinPadMessage,
            true,
            confirmStep,
            isLast,
            isEnabled,
            isUndefined
        )
    }

    suspend fun handleInput(input: PinPadInput) {
        withContext(Dispatchers.Main, t7(this, input, null, 29))
    }

    /**
     * Main.immediate runs the block without re-dispatching when the caller is already on the main
     * thread.
     */
    suspend fun savePin(entry: PinEntry) {
        withContext(Dispatchers.Main.immediate, k80(this, entry, null, 29))
    }

    /**
     * Builds a handler from onSuccess, onError and two helper blocks, then returns the result of
     * calling c with it on the source from PlayerHolder.p(). onError defaults to gs(7).
     */
    suspend fun runSafely(
        block: Function1<*, *>,
        onSuccess: Function2<*, *, *>,
        onError: Function2<*, *, *> = gs(7)
    ): Any? {
        val planBlock = DownloadPlanBlock(this, null, 11)
        val loadCoroutine = ResourceLoadCoroutine(this, null, 4)
        val playerHolder = PlayerHolder(block, ft9(4, this))
        val source = playerHolder.p()
        val handler = era(this, onSuccess, onError, planBlock, loadCoroutine, playerHolder, 0)
        return source.c(handler)
    }
}
