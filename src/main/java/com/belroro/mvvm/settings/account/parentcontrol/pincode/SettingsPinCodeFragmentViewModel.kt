/*
 * Drives a PIN pad screen for parental-control settings in one of three flows held in pinFlow:
 * Switch, Change or Check. A completed PIN, or a successful biometric prompt that stands in for
 * one with an empty passcode, goes by the current flow to a handler launched on Dispatchers.IO.
 * Repository calls go through wrappedResult, which retries via ActionWithRetry, maps each outcome
 * to an ActionState and passes it to a ResultCollector with callbacks for success, messages,
 * errors and 401 logout. Leaving the screen through completeFlow reports the flow's outcome before
 * closing.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinFlow.Change
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinFlow.Check
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinFlow.Switch
import com.belroro.repositories.Result
import com.belroro.repositories.models.PinCodeApiMessages
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ActionState
import com.belroro.utils.ActionWithRetry
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer
import com.belroro.utils.events.SettingsParentControlStateProducer
import com.belroro.widget.otp.PinPadView
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the pin pad callback and the biometric listener itself, so key events and biometric
 * results arrive as calls on this instance.
 */
class SettingsPinCodeFragmentViewModel @Inject constructor(
    internal val router: SettingsRouter,
    val resourceReader: ResourceReader,
    internal val dialogResolver: DialogResolver,
    internal val settingsParentControlStateProducer: SettingsParentControlStateProducer,
    internal val parentControlRepository: ParentControlRepository,
    internal val accountManager: AccountManager,
    internal val mainRouter: MainRouter,
    internal val pinCodeCheckProducer: SettingsParentControlPinCodeCheckProducer,
    private val biometricHelper: BiometricHelper,
    private val securitySettingsRepository: SecuritySettingsRepository,
) : BaseViewModel(), PinPadView.Callback, BiometricAuthListener {

    val passcodeInput = MutableSafeLiveData("")
    val headerText = MutableSafeLiveData("")
    val descriptionText = MutableSafeLiveData("")
    val errorText = MutableSafeLiveData("")
    val forgetPinMessage = MutableSafeLiveData("")
    val forgetPinSubMessage = MutableSafeLiveData("")
    val screenState = MutableSafeLiveData(SettingsPinScreenState.UNKNOWN)
    /**
     * Defaults to Change(true); its value picks the branch in onPinComplete, onAuthSucceeded and
     * completeFlow.
     */
    val pinFlow = MutableSafeLiveData<SettingsPinFlow>(Change(true))
    val biometricAuthenticating = MutableSafeLiveData(false)
    val biometricFallback = MutableSafeLiveData(false)

    /**
     * True only when biometrics are available, enabled in settings (a null setting counts as off)
     * and the flow is Change in prepare state or a Switch turning off; e.g. Switch(newState =
     * false) can yield true, while Switch(newState = true) and Check yield false. Recomputed on
     * each pinFlow change.
     */
    val _isBiometricEnabled = pinFlow.switchMap {
        liveData { emit(biometricHelper.isBiometricAvailable() && securitySettingsRepository.isBiometricEnabled() == true && (
                (it is Change && it.prepareState) || (it is Switch && !it.newState)
                )) }
    }

    init {
        // Empty observer keeps the screen state observed
        screenState.observeForever { }
    }

    /**
     * Set by onAuthSucceeded just before it calls onPinComplete, and cleared at the start of every
     * biometric attempt in onFingerPressed so an earlier success does not carry over.
     */
    internal var biometricSwitchVerified = false
    internal var biometricChangeVerified = false

    override fun onPinComplete(passcode: String) {
        // The loading dialog is shown here for every flow; the handlers run on Dispatchers.IO, so
        // anything they post to LiveData must use postValue.
        dialogResolver.showLoading()
        when (val flow = pinFlow.value) {
            is Switch -> {
                viewModelScope.launch(Dispatchers.IO) { passcodeCompleteBlock(this@SettingsPinCodeFragmentViewModel, flow, passcode) }
            }
            is Change -> {
                viewModelScope.launch(Dispatchers.IO) { passcodeCompleteFlow(flow, passcode) }
            }
            is Check -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Check flow: success navigates as saved, and a refused PIN's message goes to
                    // the pin indicator.
                    wrappedResult({ PasscodeCheck(this@SettingsPinCodeFragmentViewModel, passcode)() }, { pinCodeSavedNavigation() }, { showPasscodeError(it) })
                }
            }
        }
    }

    override fun onFingerPressed() {
        biometricSwitchVerified = false
        biometricChangeVerified = false
        biometricHelper.authenticate(resourceReader.getString(R.string.pin_code_biometric_verify), this)
    }

    override fun onAuthError(errorMessage: String) {
        // Biometric errors are ignored
    }

    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (val flow = pinFlow.value) {
            is Change -> {
                // Change reacts only in prepare state, setting biometricSwitchVerified before
                // onPinComplete runs with an empty passcode.
                if (flow.prepareState) {
                    biometricSwitchVerified = true
                    onPinComplete("")
                }
            }
            is Switch -> {
                // Switch sets biometricChangeVerified, then completes with an empty passcode;
                // Check ignores a biometric success.
                biometricChangeVerified = true
                onPinComplete("")
            }
            Check -> Unit
        }
    }

    override fun onKeyPressed() {
        // Any key press wipes a shown error; the emptiness check avoids setting an empty value
        // again.
        passcodeInput.apply { if (value.isNotEmpty()) value = "" }
    }

    fun onBackPressed(): Boolean {
        // Reports the flow's outcome and closes through the router; returns false in every case.
        completeFlow()
        return false
    }

    // Runs the action with retry support and hands its outcome to the callbacks
    internal suspend fun <T> wrappedResult(
        retryAction: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit = {},
        onErrorMessage: suspend (String) -> Unit = { WrappedResultStringCallback()(it) },
        onShowError: suspend (() -> Unit) -> Unit = { ShowErrorMessageHandler(this)(it) },
        onUnauthorized: suspend () -> Unit = { LogoutHandler(this)() },
    ) {
        // Each outcome from ActionWithRetry's result flow is mapped by actionState and emitted to
        // the collector, which picks the callback; collect suspends this call while the flow runs.
        val retry = ActionWithRetry(retryAction)
        val collector = ResultCollector(this, onSuccess, onErrorMessage, onShowError, onUnauthorized, retry)
        retry.resultFlow.collect { collector.emit(actionState(it)) }
    }

    // A thrown or network/server failure offers a retry, 401 ends the session, and a PIN error
    // carries the server's message.
    private fun <T> actionState(outcome: kotlin.Result<Result<T>>): ActionState<Result<T>> {
        // A thrown failure returns ShowError straight from actionState through the non-local
        // return.
        val result = outcome.getOrElse { return ActionState.ShowError }
        val error = result.error ?: return ActionState.Success(result)
        // Examples: an ApiException with code 401 gives Unauthorized, one with 500 gives
        // ShowError, and a PinCodeException gives ErrorWithMessage with its own message.
        return when {
            error is ApiException && error.code == HttpURLConnection.HTTP_UNAUTHORIZED -> ActionState.Unauthorized
            error is PinCodeException -> ActionState.ErrorWithMessage(error.message, error)
            else -> ActionState.ShowError
        }
    }

    /**
     * A refused PIN: the server's message goes to the pin indicator (passcodeInput, which the pin
     * pad binds as the indicator's error text) until the next key press clears it.
     */
    internal fun showPasscodeError(message: String) {
        // postValue because the Check flow reaches this from a coroutine launched on
        // Dispatchers.IO.
        passcodeInput.postValue(message)
    }

    internal fun showForgetPinMessage(messages: PinCodeApiMessages) {
        // Every {value} placeholder is wrapped in bold tags; e.g. message "sent to {value}" with
        // value "x" becomes "sent to <b>x</b>". Both texts are set before the recover state is
        // posted.
        forgetPinMessage.value = messages.message.replace("{value}", "<b>" + messages.value + "</b>")
        forgetPinSubMessage.value = messages.message2
        screenState.postValue(SettingsPinScreenState.SHOW_RECOVER)
    }

    internal suspend fun logout() {
        // Loading covers only the logout call and is hidden before navigating to the main screen.
        dialogResolver.showLoading()
        accountManager.logout()
        dialogResolver.hideLoading()
        mainRouter.openMainScreen()
    }

    fun onForgetPinClick() {
        dialogResolver.showLoading()
        // Unlike the pin flows this runs on viewModelScope's default dispatcher; success hands the
        // returned messages to ForgetPinMessageHandler, and failures use wrappedResult's default
        // handlers.
        viewModelScope.launch {
            wrappedResult({ parentControlRepository.resetPinCode() }, { ForgetPinMessageHandler(this@SettingsPinCodeFragmentViewModel)(it) })
        }
    }

    fun completeFlow() {
        // Switch emits the opposite of newState, e.g. Switch(newState = true) emits false; Check
        // posts a false check result; Change reports nothing. The router closes in every case.
        when (val flow = pinFlow.value) {
            is Switch -> settingsParentControlStateProducer.parentControlStateFlow.emit(!flow.newState)
            Check -> pinCodeCheckProducer.pinCodeCheckResult.postValue(false)
            is Change -> Unit
        }
        router.close()
    }
}
